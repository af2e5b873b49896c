// Stand-in for the compiled DividerItemDecoration: the theme's list divider.
package a.q.b;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

public class l {
    public final Drawable drawable;
    public final int orientation;

    public l(Context context, int orientation) {
        TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        drawable = attributes.getDrawable(0);
        attributes.recycle();
        // Any orientation is stored and nothing is drawn, whereas DividerItemDecoration rejects
        // values other than HORIZONTAL and VERTICAL.
        this.orientation = orientation;
    }
}
