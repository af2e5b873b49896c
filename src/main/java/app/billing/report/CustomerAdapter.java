/*
 * Builds a customer list from the device contacts' phone entries and shows each one as a row with
 * name, number and thumbnail. The constructor does all of the loading on the calling thread. It
 * queries the phone entries and turns each into a Customer, skipping any the list already
 * contains. It then sorts by name, points limitedCustomers at the result and posts a
 * CustomerListRefresher. Binding, counting and clicks all read limitedCustomers, so replacing that
 * list changes both what is shown and what a click reports.
 */
package app.billing.report;

import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.db.Customer;

import b.d.a.s;
import b.d.a.w;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pririzo.khatabook.R;

public class CustomerAdapter extends RecyclerView.d_2 {
    public LayoutInflater inflater;
    public CustomerActivity activity;
    public ItemClickListener<Customer> listener;
    /**
     * Every contact phone entry left after duplicate removal, sorted by name.
     */
    public List<Customer> customers;
    /**
     * Rows are drawn from this list; after construction it is the same list object as customers,
     * so a change to one shows in the other.
     */
    public List<Customer> limitedCustomers;

    public CustomerAdapter(CustomerActivity activity, ItemClickListener<Customer> listener) {
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.listener = listener;

        customers = new ArrayList<>();
        // No selection or sort order is given, so every phone row comes back; a contact with
        // several numbers yields several entries.
        Cursor cursor = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[] { ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI }, null, null, null);

        if(cursor != null) {
            while(cursor.moveToNext()) {
               String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
               String phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
               String photoUri = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI));
               Customer c = new Customer();
               c.name = name;
               c.phone = phoneNumber;
               c.photoUri = photoUri;
               // contains uses Customer.equals, so that method decides what counts as a duplicate.
               if(!customers.contains(c)) {
                   customers.add(c);
               }
            }
            cursor.close();
        }

        // The comparator treats a null name as an empty string, so customers without a name sort
        // first.
        Collections.sort(customers, new CustomerNameComparator(this));
        limitedCustomers = customers;

        // The refresh goes through runOnUiThread and is not queued at all once the activity is
        // finishing.
        if (!this.activity.isFinishing()) {
            this.activity.runOnUiThread(new CustomerListRefresher(this));
        }
    }

    /**
     * A customer with no photo URI gets the empty_user drawable instead, so a reused row never
     * keeps the previous customer's picture.
     */
    @Override
    public void c(RecyclerView.z holder, int position) {
        CustomerAdapter.CustomerViewHolder cvh = (CustomerAdapter.CustomerViewHolder) holder;
        Customer customer = limitedCustomers.get(position);
        cvh.nameView.setText(customer.name);
        cvh.phoneView.setText(customer.phone);

        if(customer.photoUri != null) {
            w request = s.d().e(customer.photoUri);
            request.d = true;
            request.a(cvh.photoView, null);
        } else {
            w request = new w(s.d(), null, R.drawable.empty_user);
            request.d = true;
            request.a(cvh.photoView, null);
        }

    }

    /**
     * Every row uses the customer_line layout, whatever the view type.
     */
    @Override
    public RecyclerView.z d(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.customer_line, parent, false);
        return new CustomerAdapter.CustomerViewHolder(v);
    }

    /**
     * Reports zero rows while limitedCustomers is null.
     */
    @Override
    public int a() {
        if(limitedCustomers == null) {
            return 0;
        }
        return limitedCustomers.size();
    }

    public class CustomerViewHolder extends RecyclerView.z implements View.OnClickListener {
        public TextView nameView;
        public TextView phoneView;
        public ImageView photoView;

        public CustomerViewHolder(View parent) {
            super(parent);
            nameView = parent.findViewById(R.id.name);
            phoneView = parent.findViewById(R.id.phone);
            photoView = parent.findViewById(R.id.photo);
            parent.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = e();

            // A missing list or an out-of-range position never reaches the listener; the adapter's
            // a_5.b() is called instead, the same call CustomerListRefresher makes.
            if(limitedCustomers != null && position >= 0 && position < limitedCustomers.size()) {
                listener.onItemClick(limitedCustomers.get(position));
            } else {
                CustomerAdapter.this.a_5.b();
            }
        }
    }
}
