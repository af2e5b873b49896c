// Stand-in for AppCompat's AlertController: only its parameter holder.
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {
    /** A dialog's parameters. */
    public static class b_2 {
        public int c;
        public CharSequence e;
        public CharSequence g;
        public CharSequence h;
        public DialogInterface.OnClickListener i;
        public CharSequence j;
        public DialogInterface.OnClickListener k;
        public boolean l = true;
    }
}
