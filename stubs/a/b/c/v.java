// Stand-in for the compiled AppCompat action bar: hands on to the framework ActionBar.
package a.b.c;

import android.app.ActionBar;

public class v {
    public final ActionBar bar;
    public final Decor g = new Decor();

    public v(ActionBar bar) {
        this.bar = bar;
    }

    /** Sets the display options under the mask. */
    public void e(int options, int mask) {
        bar.setDisplayOptions(options, mask);
    }

    /** The bar's icon and title. */
    public class Decor {
        public void k(int iconRes) {
            bar.setIcon(iconRes);
        }

        public void setTitle(CharSequence title) {
            bar.setTitle(title);
        }
    }
}
