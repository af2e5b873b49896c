/*
 * Runnable that sets the report image of the activity reached through a ReportPhotoHolder to the
 * given URI.
 */
package app.report;

import android.net.Uri;

import pririzo.khatabook.ReportActivity.ReportPhotoHolder;

public class ReportImageUpdater implements Runnable {
    public final ReportPhotoHolder owner;
    public final Uri imageUri;

    public ReportImageUpdater(ReportPhotoHolder owner, Uri imageUri) {
        this.owner = owner;
        this.imageUri = imageUri;
    }

    @Override
    public void run() {
        // With the image cleared first, setImageURI has no previous URI to compare against, so it
        // loads again even if imageUri is unchanged.
        owner.activity.reportImage.setImageBitmap(null);
        owner.activity.reportImage.setImageURI(imageUri);
    }
}
