/*
 * Runnable that makes one writeReport call with the stored context, customer and operations, then
 * passes the resulting Uri to the callback, or calls onError when anything throws; with a null
 * callback both outcomes go unreported.
 */
package app.billing.report;

import android.content.Context;
import android.net.Uri;

import java.util.List;

import app.db.Customer;

public class ExportTask implements Runnable {
    public final ReportExporter exporter;
    public final Context context;
    public final Customer customer;
    /**
     * A raw List, passed on as is to writeReport, which expects List<Operation>.
     */
    public final List operations;
    public final ReportCallback callback;

    public ExportTask(ReportExporter exporter, Context context, Customer customer, List operations, ReportCallback callback) {
        this.exporter = exporter;
        this.context = context;
        this.customer = customer;
        this.operations = operations;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            Uri uri = exporter.writeReport(context, customer, operations);
            if (callback != null) {
                callback.onSuccess(uri);
            }
        } catch (Exception exception) {
            if (callback != null) {
                callback.onError();
            }
        }
    }
}
