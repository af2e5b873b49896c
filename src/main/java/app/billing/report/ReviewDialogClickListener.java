/*
 * Dialog button handler that takes no action for any button; the owner activity passed in is not
 * stored.
 */
package app.billing.report;

import android.content.DialogInterface;

public class ReviewDialogClickListener implements DialogInterface.OnClickListener {
    public ReviewDialogClickListener(CustomerActivity owner) {

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Ignore the button press
    }
}
