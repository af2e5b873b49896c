/*
 * Home screen: lists all customers with their balances through CustomerBalanceAdapter, opens
 * CustomerActivity on a tap, and opens SelectCustomerActivity from the add button through a
 * READ_CONTACTS permission request. onResume reloads every customer from the customer table,
 * newest date first, into both the adapter's full list (customers) and its shown list
 * (balanceCustomers); the search view then narrows balanceCustomers from customers by name or
 * phone. onCreate also hands a NotificationWorker request with a one-hour interval to WorkManager
 * under the name "tuik". The share menu opens a dialog, and back first closes an open search.
 */
package pririzo.khatabook.app;

import a.q.b.l;
import a.r.i;
import a.x.k;
import a.x.n;
import a.x.s;
import a.x.v.g_2;

import android.Manifest;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.report.BillingActivity;
import app.billing.report.CustomerBalanceAdapter;
import app.billing.report.ItemClickListener;
import app.billing.report.ReviewDialogClickListener;
import app.billing.report.ShareClickListener;
import app.db.Customer;
import app.db.CustomerDaoImpl;

import com.android.billingclient.api.Purchase;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pririzo.khatabook.R;
import pririzo.khatabook.app.notif.NotificationWorker;

public class MainActivity extends BillingActivity {
    public Menu menu;
    /**
     * Holds two lists: customers, the full set loaded in onResume, and balanceCustomers, the
     * subset shown, which the search handler replaces.
     */
    public CustomerBalanceAdapter adapter;
    /**
     * Null until onCreateOptionsMenu runs; onBackPressed checks for that before touching it.
     */
    public SearchView searchView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        setTitle(Helpers.appName(getApplicationContext()));

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setHasFixedSize(true);
        l dividerItemDecoration = new l(recyclerView.getContext(), LinearLayout.VERTICAL);
        recyclerView.g(dividerItemDecoration);
        // Tapping a row opens CustomerActivity with that customer as the "customer" extra.
        adapter = new CustomerBalanceAdapter(this, new ItemClickListener() {
            @Override
            public void onItemClick(Object item) {
                Customer customer = (Customer) item;
                Intent intent = new Intent(MainActivity.this, CustomerActivity.class);
                intent.putExtra("customer", customer);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.a_5.b();
        FloatingActionButton floatingActionButton = findViewById(R.id.select_customer_button);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View button) {
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
                mFirebaseAnalytics.a("add_contact_pressed", null);
                // SelectCustomerActivity is reached only from the helper's b() callback; no other
                // callback is overridden here, so other outcomes of the request do nothing.
                b.c.a.a.b_2.a(MainActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, null, null, new b.c.a.a.a_2() {
                    @Override
                    public void b() {
                        Intent intent = new Intent(MainActivity.this, SelectCustomerActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });

        // schedule the hourly notification worker
        try {
            // The string "tuik" is added to the builder here and reused as the name when
            // enqueueing below.
            s.a_2 workRequestBuilder = new n.a_2(NotificationWorker.class, 1L, TimeUnit.HOURS);
            workRequestBuilder.c.add("tuik");
            // Constraints are set field by field on their builder, then attached to the request
            // spec before a() builds the request.
            a.x.c_2.a_2 constraintsBuilder = new a.x.c_2.a_2();
            constraintsBuilder.c = true;
            constraintsBuilder.b = k.NOT_REQUIRED;
            constraintsBuilder.a_5 = false;
            a.x.c_2 constraints = new a.x.c_2(constraintsBuilder);
            workRequestBuilder.b.k = constraints;
            n workRequest = (n) workRequestBuilder.a();
            // A null instance becomes an IllegalStateException, which the catch only prints, so
            // the screen still opens without the worker.
            a.x.v.l workManager = a.x.v.l.a();
            if (workManager == null) {
                throw new IllegalStateException("WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.");
            }
            // This runs on every onCreate with the same name "tuik" and the value 2 as passed.
            new g_2(workManager, "tuik", 2, Collections.singletonList(workRequest), null).a();
        } catch (Exception e) {
            e.printStackTrace();
        }



    }


    @Override
    public void onPurchasesUpdated(int i, List<Purchase> list) {



    }

    @Override
    public void onBillingError(b.a.a.a.g_2 result) {

    }

    @Override
    public void onBillingConnected() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Kept for later use; the search view below is taken from this menu.
        this.menu = menu;


        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // searchView is assigned here, which is why it stays null until the menu exists.
        searchView =
                (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.name_or_phone));
        // a(s) rebuilds balanceCustomers from the full customers list for each string s and
        // returns false; b(s) only returns false.
        searchView.setOnQueryTextListener( new SearchView.l() {

            @Override
            public boolean a(String s) {
                // An empty query restores the full list by pointing at the same list object.
                if (TextUtils.isEmpty(s)) {
                    adapter.balanceCustomers = adapter.customers;
                } else {
                    // match by name or phone
                    String query = s.toLowerCase().trim();
                    // A customer matches if the lower-cased, trimmed query is in the lower-cased
                    // name, or in the phone as stored, with null phones skipped; " Ravi " becomes
                    // "ravi" and matches name "Ravindra", and "98" matches phone "9876543210".
                    ArrayList<Customer> list = new ArrayList<>();
                    for (Customer customer : adapter.customers) {
                        if (!customer.name.toLowerCase().contains(query)) {
                            String phone = customer.phone;
                            if (phone == null || !phone.contains(query)) {
                                continue;
                            }
                        }
                        list.add(customer);
                    }
                    adapter.balanceCustomers = list;
                }
                adapter.a_5.b();
                return false;
            }

            @Override
            public boolean b(String s) {
                return false;
            }
        });


        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebuilds the whole customer list on every resume, so customers added or changed on other
        // screens appear.
        if (adapter != null) {
            CustomerDaoImpl customerDao = (CustomerDaoImpl) App.instance.database.customerDao();
            // Reads customers through a raw query, newest date first, mapping each of the six
            // columns by name; getColumnIndexOrThrow throws if any column is missing.
            i query = i.K("SELECT * FROM customer order by date desc", 0);
            Cursor cursor = customerDao.database.k(query, null);
            ArrayList<Customer> list;
            try {
                int idIndex = cursor.getColumnIndexOrThrow("id");
                int nameIndex = cursor.getColumnIndexOrThrow("name");
                int phoneIndex = cursor.getColumnIndexOrThrow("phone");
                int netIndex = cursor.getColumnIndexOrThrow("net");
                int dateIndex = cursor.getColumnIndexOrThrow("date");
                int photoUriIndex = cursor.getColumnIndexOrThrow("photoUri");
                // The list is sized from the row count up front.
                list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    Customer customer = new Customer();
                    customer.id = cursor.getLong(idIndex);
                    customer.name = cursor.getString(nameIndex);
                    customer.phone = cursor.getString(phoneIndex);
                    customer.net = cursor.getDouble(netIndex);
                    customer.date = cursor.getLong(dateIndex);
                    customer.photoUri = cursor.getString(photoUriIndex);
                    list.add(customer);
                }
            } finally {
                // The cursor and the query object are released even if reading a row throws.
                cursor.close();
                query.O();
            }
            // Both fields point to the same list, so any earlier search filter is dropped until
            // the query text changes again.
            adapter.customers = list;
            adapter.balanceCustomers = list;
            adapter.a_5.b();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.share) {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
            mFirebaseAnalytics.a("main_menu_share", null);
            FirebaseAnalytics.getInstance(this).a("open_share_dialog", null);
            // The dialog is built only while the activity is not finishing.
            if (!isFinishing()) {
                // The builder's fields are filled directly: the cancel text is paired with
                // ReviewDialogClickListener and the share text with ShareClickListener.
                a.b.c.g_2.a_2 builder = new a.b.c.g_2.a_2(this);
                builder.a_5.e = getString(R.string.share_message);
                builder.a_5.c = R.drawable.whatsapp_green;
                builder.a_5.l = false;
                builder.a_5.j = getString(android.R.string.cancel);
                builder.a_5.k = new ReviewDialogClickListener(this);
                builder.a_5.h = getString(R.string.share_button);
                builder.a_5.i = new ShareClickListener(this);
                builder.a().show();
            }
        }

        // Share has no early return, so even after the dialog opens the result comes from the
        // superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard first; a new View stands in when nothing has focus so getWindowToken
        // has a view to call.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if (view == null) {
            view = new View(this);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        // close an open search first
        if(searchView != null && !searchView.d0) {
            searchView.setIconified(true);
            searchView.clearFocus();
            searchView.e();
        } else {
            o.a();
        }

    }

}
