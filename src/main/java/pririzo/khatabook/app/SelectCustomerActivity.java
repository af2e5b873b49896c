/*
 * Lists customers in one column with dividers, plus a search box that narrows the list by name or
 * phone. Choosing a customer opens NewCustomerActivity with that customer, and the new-contact
 * button opens it with a blank Customer. The search listener reads customerAdapter.customers and
 * writes customerAdapter.limitedCustomers, so filtering does nothing until the adapter holds a
 * list.
 */
package pririzo.khatabook.app;

import a.q.b.l;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.report.CustomerActivity;
import app.billing.report.CustomerAdapter;
import app.billing.report.ItemClickListener;
import app.db.Customer;

import java.util.ArrayList;

import pririzo.khatabook.R;

public class SelectCustomerActivity extends CustomerActivity {

  public CustomerAdapter customerAdapter;

  public static final int DEFAULT_TYPE = 0;
  public Menu menu;
  public SearchView searchView;

  @Override
  public void onBackPressed() {
    o.a();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_select_customer);

    Button newContactButton = findViewById(R.id.new_contact);
    newContactButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Customer customer = new Customer();
        startNewCustomer(customer);
      }
    });


    RecyclerView recyclerView = findViewById(R.id.recyclerView);
    // A span count of 1 lays the items out as a single column.
    recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
    recyclerView.setHasFixedSize(true);
    l divider = new l(recyclerView.getContext(), LinearLayout.VERTICAL);
    recyclerView.g(divider);
    customerAdapter = new CustomerAdapter(this, new ItemClickListener() {
      @Override
      public void onItemClick(Object entity) {
        startNewCustomer((Customer) entity);
      }
    });
    recyclerView.setAdapter(customerAdapter);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_select_contact, menu);
    this.menu = menu;
    SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
    MenuItem searchMenuItem = menu.findItem(R.id.search);
    searchView = (SearchView) searchMenuItem.getActionView();
    searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
    searchView.setQueryHint(getString(R.string.name_or_phone));
    searchView.setOnQueryTextListener(new SearchView.l() {
      @Override
      public boolean b(String query) {
        return false;
      }
      @Override
      public boolean a(String query) {
        // Queries are ignored while the adapter has no customer list yet.
        if (customerAdapter.customers != null) {
          if (TextUtils.isEmpty(query)) {
            // An empty query restores the full list by sharing the same list object rather than a
            // copy.
            customerAdapter.limitedCustomers = customerAdapter.customers;
          } else {
            // The query is lowercased and trimmed, so " Ra " becomes "ra".
            String lowerQuery = query.toLowerCase().trim();
            ArrayList<Customer> matches = new ArrayList<>();
            // match by name, ignoring case, or by phone
            for (Customer customer : customerAdapter.customers) {
              // A customer matches when the lowercased name contains the query or the raw phone
              // contains it; a null name or phone simply fails that test. Example: the query "98"
              // matches a phone of "+9198...".
              String name = customer.name;
              if (name == null || !name.toLowerCase().contains(lowerQuery)) {
                String phone = customer.phone;
                if (phone == null || !phone.contains(lowerQuery)) {
                  continue;
                }
              }
              matches.add(customer);
            }
            customerAdapter.limitedCustomers = matches;
          }
          // Called after either branch, so the list redraws from the new limitedCustomers.
          customerAdapter.a_5.b();
        }
        return false;
      }
    });
    searchView.c();
    return true;
  }

  private void startNewCustomer(Customer customer) {
    Intent intent = new Intent(this, NewCustomerActivity.class);
    // A blank Customer from the button and a listed one from the adapter both travel in the same
    // "customer" extra.
    intent.putExtra("customer", customer);
    startActivity(intent);
  }

}
