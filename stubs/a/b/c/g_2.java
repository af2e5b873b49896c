// Stand-in for the compiled AppCompat AlertDialog and its builder, on the framework AlertDialog.
package a.b.c;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

public class g_2 extends AlertDialog {
    protected g_2(Context context) {
        super(context);
    }

    public static class a_2 {
        public final Context context;
        public final AlertController.b_2 a_5 = new AlertController.b_2();

        public a_2(Context context) {
            this.context = context;
        }

        /** Creates the dialog from the parameters. */
        public g_2 a() {
            // Only the icon, title, message, two buttons and cancelable flag reach a framework
            // AlertDialog, while AppCompat's builder also applies item lists, custom views and
            // cancel and dismiss listeners.
            g_2 dialog = new g_2(context);
            AlertController.b_2 params = a_5;
            if (params.c != 0) {
                dialog.setIcon(params.c);
            }
            dialog.setTitle(params.e);
            if (params.g != null) {
                dialog.setMessage(params.g);
            }
            if (params.h != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, params.h, params.i);
            }
            if (params.j != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, params.j, params.k);
            }
            dialog.setCancelable(params.l);
            return dialog;
        }
    }
}
