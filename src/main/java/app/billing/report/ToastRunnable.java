/*
 * Runnable that shows a long toast with the stored message in the stored activity;
 * CustomerActivity.showToast posts it through runOnUiThread.
 */
package app.billing.report;

import android.widget.Toast;

public class ToastRunnable implements Runnable {
    public final CustomerActivity activity;
    public final String message;

    public ToastRunnable(CustomerActivity activity, String message) {
        this.activity  = activity;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(activity, message,
                Toast.LENGTH_LONG).show();
    }
}
