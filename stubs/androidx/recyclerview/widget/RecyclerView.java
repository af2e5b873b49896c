// Stand-in for RecyclerView: a vertical LinearLayout that shows every row of its adapter.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import a.q.b.l;

public class RecyclerView extends LinearLayout {
    public GridLayoutManager layoutManager;
    public d_2 adapter;
    public boolean hasFixedSize;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        this.hasFixedSize = hasFixedSize;
    }

    /** Adds a divider between the rows. */
    public void g(l divider) {
        setDividerDrawable(divider.drawable);
        setShowDividers(SHOW_DIVIDER_MIDDLE);
    }

    public void setAdapter(d_2 adapter) {
        this.adapter = adapter;
        adapter.a_5.view = this;
        showRows();
    }

    void showRows() {
        removeAllViews();
        for (int position = 0; position < adapter.a(); position++) {
            // Makes a fresh holder of view type 0 for every row, unlike RecyclerView, which makes
            // only the visible rows, recycles them and asks the adapter each row's type.
            z holder = adapter.d(this, 0);
            holder.position = position;
            adapter.c(holder, position);
            addView(holder.itemView);
        }
    }

    /** The adapter: the row count, a row's making and its binding. */
    public abstract static class d_2 {
        public final Observer a_5 = new Observer();

        public abstract int a();

        public abstract void c(z holder, int position);

        public abstract z d(android.view.ViewGroup parent, int viewType);
    }

    /** Tells the list to show the adapter's rows anew. */
    public static class Observer {
        RecyclerView view;

        public void b() {
            if (view != null) {
                view.showRows();
            }
        }
    }

    /** One row. */
    public abstract static class z {
        public final View itemView;
        int position = -1;

        public z(View itemView) {
            this.itemView = itemView;
        }

        /** The row's position. */
        public int e() {
            return position;
        }
    }
}
