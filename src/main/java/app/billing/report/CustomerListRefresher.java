/*
 * Runnable that CustomerAdapter's constructor posts to make the adapter's a_5.b() call once the
 * contact list is loaded.
 */
package app.billing.report;

public class CustomerListRefresher implements Runnable {
    public final CustomerAdapter adapter;

    public CustomerListRefresher(CustomerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.a_5.b();
    }
}
