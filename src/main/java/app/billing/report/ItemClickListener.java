/*
 * Generic over the item type, so each list hands its own row object to whoever listens.
 */
package app.billing.report;

/**
 * Told which item of a list was tapped.
 */
public interface ItemClickListener<T> {
    void onItemClick(T item);
}
