/*
 * Runnable that hides a ReportActivity's loading view by setting it to GONE, which also frees the
 * layout space it took.
 */
package app.report;

import android.view.View;

import pririzo.khatabook.R;
import pririzo.khatabook.ReportActivity;

public class ReportLoadingHider implements Runnable {
    public final ReportActivity activity;

    public ReportLoadingHider(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.findViewById(R.id.loading).setVisibility(View.GONE);
    }
}
