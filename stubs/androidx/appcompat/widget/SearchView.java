// Stand-in for AppCompat's SearchView, on the framework SearchView.
package androidx.appcompat.widget;

import android.content.Context;

public class SearchView extends android.widget.SearchView {
    /** True while the search is closed. */
    public boolean d0 = true;

    public SearchView(Context context) {
        super(context);
        setOnSearchClickListener(view -> d0 = false);
    }

    public void setOnQueryTextListener(final l listener) {
        setOnQueryTextListener(new OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return listener.b(query);
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return listener.a(newText);
            }
        });
    }

    @Override
    public void setIconified(boolean iconify) {
        super.setIconified(iconify);
        d0 = isIconified();
    }

    /** Opens the search. */
    public void c() {
        onActionViewExpanded();
    }

    /** Closes the search. */
    public void e() {
        onActionViewCollapsed();
        d0 = true;
    }

    public interface l {
        /** The text changed. */
        boolean a(String text);

        /** The text was submitted. */
        boolean b(String text);
    }
}
