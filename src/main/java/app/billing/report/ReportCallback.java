/*
 * Two ways an export can end: with a Uri to the written file, or with a bare failure.
 */
package app.billing.report;

import android.net.Uri;

/**
 * Told on ExportTask's worker thread how writing a report ended.
 */
public interface ReportCallback {
    void onSuccess(Uri uri);

    void onError();
}
