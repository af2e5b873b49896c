/*
 * Shows customers with their net balance: each row gives the name, the phone, a formatted net
 * amount coloured red when negative and green otherwise, and a photo. The constructor only stores
 * the inflater, activity and listener. balanceCustomers must therefore be set from outside before
 * any rows appear, and until then the row count is zero. Binding, counting and clicks all read
 * balanceCustomers.
 */
package app.billing.report;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.db.Customer;

import b.d.a.s;
import b.d.a.w;

import java.util.List;

import pririzo.khatabook.R;

public class CustomerBalanceAdapter extends RecyclerView.d_2 {
    public List<Customer> customers;
    public List<Customer> balanceCustomers;
    public LayoutInflater inflater;
    public CustomerActivity activity;
    public ItemClickListener listener;

    public CustomerBalanceAdapter(CustomerActivity activity, ItemClickListener listener) {
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Phone text is written only when the customer has a phone; the photo falls back to the
     * empty_user drawable when there is no URI.
     */
    @Override
    public void c(RecyclerView.z holder, int position) {
        CustomerBalanceAdapter.CustomerBalanceViewHolder cvh = (CustomerBalanceAdapter.CustomerBalanceViewHolder) holder;
        Customer customer = balanceCustomers.get(position);

        cvh.nameView.setText(customer.name);
        if(customer.phone != null) {
            cvh.phoneView.setText(customer.phone);
        }
        cvh.netView.setText(Formats.formatMoney(customer.net));
        // Example: a net of -250.0 is drawn in red, while 0 and any positive net are drawn in
        // green.
        cvh.netView.setTextColor(activity.getResources().getColor(customer.net < 0 ? R.color.red : R.color.green));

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
     * Uses the same customer_line layout as CustomerAdapter, but this holder also looks up a net
     * view in it.
     */
    @Override
    public RecyclerView.z d(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.customer_line, parent, false);
        return new CustomerBalanceAdapter.CustomerBalanceViewHolder(v);
    }

    @Override
    public int a() {
        if(balanceCustomers == null) {
            return 0;
        }
        return balanceCustomers.size();
    }

    public class CustomerBalanceViewHolder extends RecyclerView.z implements View.OnClickListener {
        public TextView nameView;
        public TextView phoneView;
        public TextView netView;
        public ImageView photoView;

        public CustomerBalanceViewHolder(View parent) {
            super(parent);
            nameView = parent.findViewById(R.id.name);
            phoneView = parent.findViewById(R.id.phone);
            netView = parent.findViewById(R.id.net);
            photoView = parent.findViewById(R.id.photo);
            parent.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = e();

            // With a list present, an out-of-range position is ignored; a_5.b() is called only
            // when balanceCustomers is null.
            if(balanceCustomers != null) {
                if (position >= 0 && position < balanceCustomers.size()) {
                    listener.onItemClick(balanceCustomers.get(position));
                }
            } else {
                CustomerBalanceAdapter.this.a_5.b();
            }
        }
    }
}
