/*
 * Sends the app's Play Store link to WhatsApp as plain text, and shows a toast instead when no
 * WhatsApp app can take it.
 */
package app.billing.report;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;

import pririzo.khatabook.R;

/**
 * The share dialog's share button: sends the app's store link as text through WhatsApp.
 */
public class ShareClickListener implements DialogInterface.OnClickListener {
    public final CustomerActivity activity;

    public ShareClickListener(CustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // Pinning the package means only WhatsApp may take the intent, so no chooser appears, and
        // startActivity throws when WhatsApp is missing.
        intent.setPackage("com.whatsapp");
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getStoreUrl());
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            activity.showToast(activity.getString(R.string.no_whatsapp));
        }
    }
}
