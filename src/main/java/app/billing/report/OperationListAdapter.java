/*
 * Lists the operations recorded for one customer id. Each row shows the date, the comment, the
 * amount, a credit or debit icon and an optional attached image. The constructor loads the list at
 * once through loadOperations, which reads from the app database and logs the list size as an
 * analytics event. Calling loadOperations again replaces the list. A click hands the Operation at
 * the clicked position to the listener.
 */
package app.billing.report;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.db.Operation;
import app.db.OperationDao;
import app.db.OperationDaoImpl;

import b.d.a.s;
import b.d.a.w;

import java.io.File;
import java.util.List;

import pririzo.khatabook.R;
import pririzo.khatabook.app.App;

public class OperationListAdapter extends RecyclerView.d_2 {
    public List<Operation> operations;
    public LayoutInflater inflater;
    /**
     * Passed to findByCustomerId on every load.
     */
    public long accountId;
    public CustomerActivity activity;
    public ItemClickListener<Operation> listener;

    public OperationListAdapter(CustomerActivity activity, long accountId, ItemClickListener<Operation> listener) {
        this.inflater = LayoutInflater.from(activity);
        this.accountId = accountId;
        this.activity = activity;
        this.listener = listener;
        loadOperations();
    }

    /**
     * Type 1 gets red text and the credit icon, and every other type gets green text and the debit
     * icon. Example: an amount of 50.0 with type 1 is shown as the formatted 50.0 in red, not
     * negated.
     */
    @Override
    public void c(RecyclerView.z holder, int position) {
        OperationViewHolder cvh = (OperationViewHolder) holder;
        Operation operation = operations.get(position);
        cvh.dateView.setText(Formats.formatDate(operation.date));
        cvh.commentView.setText(operation.comment);
        cvh.amountView.setText(Formats.formatMoney(operation.amount));
        // type 1 is a credit
        cvh.amountView.setTextColor(activity.getResources().getColor(operation.type == 1 ? R.color.red : R.color.green));

        // Visibility is set in both branches, so a recycled row does not keep showing the previous
        // operation's image.
        if(operation.imagePath != null) {
            cvh.imageView.setVisibility(View.VISIBLE);
            w request = new w(s.d(), Uri.fromFile(new File(operation.imagePath)), 0);
            request.d = true;
            request.a(cvh.imageView, null);
        } else {
            cvh.imageView.setVisibility(View.GONE);
        }
        cvh.iconView.setImageResource(operation.type == 1 ? R.drawable.credit : R.drawable.debit);
    }

    @Override
    public RecyclerView.z d(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.operation_line, parent, false);
        return new OperationViewHolder(v);
    }

    @Override
    public int a() {
        if(operations == null) {
            return 0;
        }
        return operations.size();
    }

    /**
     * Runs on the calling thread and does not itself refresh any rows; the new size is sent as the
     * "size" parameter of an "operations" event.
     */
    public void loadOperations() {
        OperationDao operationDao = App.instance.database.operationDao();
        // The cast requires the DAO to be an OperationDaoImpl; any other implementation throws
        // ClassCastException.
        operations = ((OperationDaoImpl) operationDao).findByCustomerId(accountId);

        Bundle params = new Bundle();
        params.putInt("size", operations.size());
        FirebaseAnalytics.getInstance(activity).a("operations", params);
    }

    public class OperationViewHolder extends RecyclerView.z implements View.OnClickListener {
        public TextView dateView;
        public TextView commentView;
        public TextView amountView;
        public ImageView imageView;
        public ImageView iconView;

        public OperationViewHolder(View parent) {
            super(parent);
            dateView = parent.findViewById(R.id.date);
            commentView = parent.findViewById(R.id.comment);
            amountView = parent.findViewById(R.id.amount);
            imageView = parent.findViewById(R.id.image);
            iconView = parent.findViewById(R.id.operation_icon);
            parent.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Operation operation = operations.get(e());
            listener.onItemClick(operation);
        }
    }
}
