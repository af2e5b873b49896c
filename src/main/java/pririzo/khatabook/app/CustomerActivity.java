/*
 * Shows one customer's ledger: a list of their operations from OperationListAdapter, buttons that
 * add a debit (type 0) or credit (type 1) operation, a report screen, and call and message menu
 * actions. The customer comes from getCustomer() in onCreate and is passed as the "customer" extra
 * to the operation, new-operation and report screens. onResume reloads the operations and
 * recomputes debit, credit and net totals from the database, so changes made on those screens show
 * up on return. Each onCreate also bumps a visit counter in shared preferences and may start the
 * in-app review flow.
 */
package pririzo.khatabook.app;

import a.q.b.l;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.report.BillingActivity;
import app.billing.report.Formats;
import app.billing.report.ItemClickListener;
import app.billing.report.OperationListAdapter;
import app.billing.report.ReviewCompleteListener;
import app.billing.report.ReviewFlowListener;
import app.billing.report.SkuDetailsHolder;
import app.db.Customer;
import app.db.Operation;
import app.db.OperationDaoImpl;

import b.a.a.a.g_2;
import b.b.a.d.a.d.f_2;
import b.b.a.d.a.f.e_2;
import b.b.a.d.a.f.h;

import com.android.billingclient.api.Purchase;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;
import java.util.Random;

import pririzo.khatabook.R;
import pririzo.khatabook.ReportActivity;

/**
 * reviewManager, reviewInfo, getPayInterval, hasActiveSubscription and launchPurchaseFlow are
 * inherited, not declared here.
 */
public class CustomerActivity extends BillingActivity {
    /**
     * Created in onCreate and used by the debit and credit handlers for the a() check and by
     * onResume to reload; onResume skips its work while this is null.
     */
    public OperationListAdapter adapter;
    /**
     * Set in onCreate from getCustomer(); its name titles the screen and its id keys the adapter
     * and both totals.
     */
    public Customer customer;

    public CustomerActivity() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_customer);
        customer = getCustomer();
        setTitle(customer.name);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // A one-column grid lays the operations out as a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setHasFixedSize(true);
        l dividerItemDecoration = new l(recyclerView.getContext(), LinearLayout.VERTICAL);
        recyclerView.g(dividerItemDecoration);
        // Tapping an operation opens OperationActivity with both the operation and its customer as
        // extras.
        adapter = new OperationListAdapter(this, customer.id, new ItemClickListener() {
            @Override
            public void onItemClick(Object item) {
                Operation operation = (Operation) item;
                Intent intent = new Intent(CustomerActivity.this, OperationActivity.class);
                intent.putExtra("operation", operation);
                intent.putExtra("customer", CustomerActivity.this.customer);
                startActivity(intent);
            }
        });

        recyclerView.setAdapter(adapter);

        Button debit = findViewById(R.id.debit);
        debit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
                mFirebaseAnalytics.a("customer_debit_pressed", null);
                // The purchase flow for firstSku replaces the form only when the adapter's a() is
                // above getPayInterval() and hasActiveSubscription() is true; with an interval of
                // 5, a() of 6 starts the purchase flow while a() of 5 opens NewOperationActivity.
                if(adapter.a() > getPayInterval() && hasActiveSubscription()) {
                    launchPurchaseFlow(SkuDetailsHolder.getInstance().firstSku);
                } else {
                    Intent intent = new Intent(CustomerActivity.this, NewOperationActivity.class);
                    intent.putExtra("customer", customer);
                    // operationType 0 is what onResume sums as debit.
                    intent.putExtra("operationType", 0);
                    startActivity(intent);
                }
            }
        });
        Button credit = findViewById(R.id.credit);
        credit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
                mFirebaseAnalytics.a("customer_credit_pressed", null);
                // Same check as the debit button; only the operationType extra differs, 1 here,
                // which onResume sums as credit.
                if(adapter.a()  > getPayInterval() && hasActiveSubscription()) {
                    launchPurchaseFlow(SkuDetailsHolder.getInstance().firstSku);
                } else {
                    Intent intent = new Intent(CustomerActivity.this, NewOperationActivity.class);
                    intent.putExtra("customer", customer);
                    intent.putExtra("operationType", 1);
                    startActivity(intent);
                }
            }
        });

        // Opens the same report screen as the report item in the options menu.
        View report = findViewById(R.id.report);
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
                mFirebaseAnalytics.a("customer_report_pressed", null);
                Intent intent = new Intent(CustomerActivity.this, ReportActivity.class);
                intent.putExtra("customer", customer);
                startActivity(intent);
            }
        });

        Context context = getApplicationContext();
        // The counter reads as 1 when the key is absent, so the first visit stores 2, the second
        // 3, and the third visit reaches 4, the first value that can pass the review check below.
        int count = context.getSharedPreferences("wtrhwth", Context.MODE_PRIVATE).getInt("show_customer", 1);
        count++;

        SharedPreferences.Editor editor = context.getSharedPreferences("wtrhwth", Context.MODE_PRIVATE).edit();
        editor.putInt("show_customer", count);
        // commit writes synchronously, so the new count is stored before the review branch runs.
        editor.commit();

        // after a few visits, randomly ask for an in-app review
        if(count > 3 && new Random().nextBoolean()) {
            // The review manager is built once and kept in the inherited field; before building
            // it, the dialog wrapper activity component is enabled with DONT_KILL_APP so the
            // running process is not stopped.
            if(reviewManager == null) {
                getPackageManager().setComponentEnabledSetting(new ComponentName(getPackageName(), "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                Context appContext = getApplicationContext();
                if(appContext == null) {
                    appContext = this;
                }
                reviewManager = new b.b.a.d.a.f.c_2(new h(appContext));
            }
            b.b.a.d.a.f.c_2 manager = reviewManager;
            // Without a cached reviewInfo a review is requested and ReviewFlowListener gets the
            // task; with reviewInfo already set, manager.a launches the flow directly and
            // ReviewCompleteListener is attached.
            if(reviewInfo == null) {
                h playCore = manager.a;
                f_2 logger = h.a;
                logger.b(Log.INFO, "requestInAppReview (%s)", new Object[]{playCore.c});
                b.b.a.d.a.h.r task;
                // When playCore.b_4 is null the error is logged and a new task is given an e_2
                // error object instead of sending a request; either way ReviewFlowListener is
                // attached to the resulting task.
                if (playCore.b_4 == null) {
                    logger.b(Log.ERROR, "Play Store app is either not installed or not the official version", new Object[0]);
                    e_2 error = new e_2();
                    task = new b.b.a.d.a.h.r<>();
                    task.d(error);
                } else {
                    b.b.a.d.a.h.n taskSource = new b.b.a.d.a.h.n<>();
                    playCore.b_4.a(new b.b.a.d.a.f.f_2(playCore, taskSource, taskSource));
                    task = taskSource.a;
                }
                task.b(new ReviewFlowListener(this, manager));
            } else {
                manager.a(this, reviewInfo).b(new ReviewCompleteListener(this));
            }
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_customer, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {

            // The toolbar's up arrow behaves exactly like the back button.
            onBackPressed();
            return true;
        }

        if (id == R.id.call) {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
            mFirebaseAnalytics.a("customer_call_pressed", null);
            String phone = customer.phone;
            // ACTION_DIAL only fills the dialer with the number; the user still places the call,
            // so no call permission is used.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)));
            return true;
        }

        if (id == R.id.message) {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
            mFirebaseAnalytics.a("customer_message_pressed", null);
            String phone = customer.phone;
            final Intent smsIntent = new Intent(Intent.ACTION_VIEW);

            // try WhatsApp first, fall back to SMS
            try {
                // setPackage pins the intent to WhatsApp; if that app is missing, startActivity
                // throws and the catch opens an SMS composer for the same number instead.
                String toNumber = "https://api.whatsapp.com/send?phone=" + phone;
                smsIntent.setPackage("com.whatsapp");
                smsIntent.setData(Uri.parse(toNumber));
                startActivity(smsIntent);
            } catch (Exception e) {
                Uri uri = Uri.parse("smsto:" + phone);
                Intent i = new Intent(Intent.ACTION_SENDTO, uri);
                startActivity(i);
            }


            return true;
        }

        // Same report screen as the report view set up in onCreate.
        if (id == R.id.report) {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
            mFirebaseAnalytics.a("customer_report_pressed", null);
            Intent intent = new Intent(CustomerActivity.this, ReportActivity.class);
            intent.putExtra("customer", customer);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, so operations added or edited elsewhere appear in
        // the list and the totals.
        if(adapter != null && customer != null) {
            adapter.loadOperations();
            adapter.a_5.b();
            // Type 0 is summed as debit and type 1 as credit, matching the operationType extras
            // the two buttons send.
            double debit = ((OperationDaoImpl) App.instance.database.operationDao()).sumAmountByCustomerAndType(customer.id, 0);
            double credit = ((OperationDaoImpl) App.instance.database.operationDao()).sumAmountByCustomerAndType(customer.id, 1);
            // Net is debit minus credit: debit 500 and credit 200 give 300, shown green; debit 100
            // and credit 250 give -150, shown red; exactly zero counts as green.
            double net = debit - credit;
            TextView debitTextView = findViewById(R.id.debitTextView);
            TextView creditTextView = findViewById(R.id.creditTextView);
            TextView netTextView = findViewById(R.id.netTextView);

            debitTextView.setText(Formats.formatMoney(debit));
            creditTextView.setText(Formats.formatMoney(credit));
            netTextView.setText(Formats.formatMoney(net));

            netTextView.setTextColor(getResources().getColor(net >= 0 ? R.color.green : R.color.red));


        }



    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Overrides of the BillingActivity callbacks; this screen takes no action on purchase updates,
     * billing errors or connection.
     */
    @Override
    public void onPurchasesUpdated(int i, List<Purchase> list) {

    }

    @Override
    public void onBillingError(g_2 result) {

    }

    @Override
    public void onBillingConnected() {

    }
}
