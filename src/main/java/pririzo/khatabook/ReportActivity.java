/*
 * Shows a customer's statement as an image for a chosen date range and lets the user share it.
 * onCreate loads the operations once, sets the default range, wires the date and share buttons,
 * and builds the first report. generateReport filters by range and hands the result to an
 * ExportTask on a new thread. Its ReportPhotoHolder callback stores the Uri in shareUri and posts
 * UI updates to the main thread. The date listeners change startDate and endDate and call
 * generateReport again.
 */
package pririzo.khatabook;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.billing.report.CustomerActivity;
import app.billing.report.ExportTask;
import app.billing.report.Formats;
import app.billing.report.ReportCallback;
import app.billing.report.StatementImageExporter;
import app.db.Customer;
import app.db.Operation;
import app.db.OperationDaoImpl;
import app.report.ReportImageUpdater;
import app.report.ReportLoadingHider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pririzo.khatabook.app.App;

public class ReportActivity extends CustomerActivity {
    public static final int INITIAL_VALUE = 0;

    public ImageView reportImage;
    /**
     * Read and changed by the start and end date listeners; generateReport receives their
     * millisecond values.
     */
    public Calendar startDate;
    public Calendar endDate;
    /**
     * Null until an export succeeds and written from the export thread; both share buttons do
     * nothing while it is null.
     */
    public Uri shareUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);

        reportImage = findViewById(R.id.image);

        Customer customer = getCustomer();
        // Queried once here; every later report filters this same list instead of querying again.
        List<Operation> operations = ((OperationDaoImpl) App.instance.database.operationDao()).findByCustomerId(customer.id);

        Button startButton = findViewById(R.id.start_date);
        startDate = Calendar.getInstance();
        startDate.setTime(new Date());
        // default range starts a week ago, clamped to the start of the year
        startDate.set(Calendar.DAY_OF_YEAR, Math.max(1,
                startDate.get(Calendar.DAY_OF_YEAR) - 7));
        // Start is that day at midnight, so the whole first day falls inside the range; on day 5 of
        // the year it becomes day 1, on day 40 it becomes day 33.
        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.set(Calendar.MINUTE, 0);
        startDate.set(Calendar.SECOND, 0);
        startDate.set(Calendar.MILLISECOND, 0);
        startButton.setText(Formats.formatDate(startDate.getTimeInMillis()));
        startButton.setOnClickListener(new StartDateClickListener(this, startButton, customer, operations));

        Button endButton = findViewById(R.id.end_date);
        endDate = Calendar.getInstance();
        endDate.setTime(new Date());
        // End is today at 23:59 with the current seconds and milliseconds kept: opened at
        // 14:05:30.250, it becomes 23:59:30.250.
        endDate.set(Calendar.HOUR_OF_DAY, 23);
        endDate.set(Calendar.MINUTE, 59);
        endButton.setText(Formats.formatDate(endDate.getTimeInMillis()));
        endButton.setOnClickListener(new EndDateClickListener(this, endButton, customer, operations));

        // The first report uses the default range as soon as the screen opens.
        generateReport(customer, startDate.getTimeInMillis(), endDate.getTimeInMillis(), operations);

        Button shareInWhatsAppButton = findViewById(R.id.share_in_whatsapp);
        shareInWhatsAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(ReportActivity.this.getApplicationContext());
                // This runs before the Uri check, so it happens on every tap.
                mFirebaseAnalytics.a("report_shareInWhatsApp", null);

                Uri shareUri = ReportActivity.this.shareUri;
                if (shareUri != null) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    // Restricting the intent to one package makes startActivity throw
                    // ActivityNotFoundException when that app is missing, and the catch shows a
                    // toast instead.
                    intent.setPackage("com.whatsapp");
                    intent.putExtra(Intent.EXTRA_TEXT, getStoreUrl());
                    intent.putExtra(Intent.EXTRA_STREAM, shareUri);
                    intent.setType("image/jpeg");
                    // Grants the receiving app read access to the image Uri.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        showToast(getString(R.string.no_whatsapp));
                    }
                }
            }
        });

        Button shareButton = findViewById(R.id.share);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(ReportActivity.this.getApplicationContext());
                mFirebaseAnalytics.a("report_share", null);

                Uri shareUri = ReportActivity.this.shareUri;
                // Like the WhatsApp button, nothing happens until a report has been produced.
                if (shareUri == null) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setData(shareUri);
                intent.setType("image/jpeg");
                intent.putExtra(Intent.EXTRA_TEXT, getStoreUrl());
                intent.putExtra(Intent.EXTRA_STREAM, shareUri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The chooser, titled Share, lets the user pick any app that handles an image/jpeg
                // send.
                startActivity(Intent.createChooser(intent, "Share"));
            }
        });

    }

    /**
     * Each call starts its own export thread, so several can run at once when dates change
     * quickly; whichever calls onSuccess last sets shareUri.
     */
    public void generateReport(Customer customer, long start, long end, List<Operation> operations) {
        // The spinner stays visible until ReportPhotoHolder hides it on success or error.
        findViewById(R.id.loading).setVisibility(View.VISIBLE);
        List<Operation> filtered = new ArrayList<>();
        for (Operation operation : operations) {
            // Both bounds are exclusive: with start 1000 and end 5000, dates 1000 and 5000 are
            // dropped while 1001 and 4999 are kept.
            if (operation.date > start && operation.date < end) {
                filtered.add(operation);
            }
        }

        // the report image is built off the main thread
        new Thread(new ExportTask(new StatementImageExporter(), this, customer, filtered, new ReportPhotoHolder(this))).start();
    }

    /**
     * Told by ExportTask on its worker thread; keeps the finished report's Uri for sharing and
     * has the UI thread show the image and hide the spinner.
     */
    public static class ReportPhotoHolder implements ReportCallback {
        public final ReportActivity activity;

        public ReportPhotoHolder(ReportActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(Uri uri) {
            // Set from the export thread before the UI work is posted, so the share buttons can
            // use it as soon as this runs.
            activity.shareUri = uri;
            activity.runOnUiThread(new ReportImageUpdater(this, uri));
            activity.runOnUiThread(new ReportLoadingHider(activity));
        }

        @Override
        public void onError() {
            // On failure only the spinner is hidden; shareUri and the image keep the previous
            // report's values.
            activity.runOnUiThread(new ReportLoadingHider(activity));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar's home arrow acts like the back button.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
