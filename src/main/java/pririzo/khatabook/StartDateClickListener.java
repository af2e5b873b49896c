/*
 * Handles taps on the start date button by showing a date picker opened at the activity's current
 * startDate. The chosen date reaches a StartDateSetListener, which reads the activity, button,
 * customer and operations back from this object.
 */
package pririzo.khatabook;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.Button;

import app.db.Customer;

import java.util.Calendar;
import java.util.List;

public class StartDateClickListener implements View.OnClickListener {

    public final ReportActivity activity;
    public final Button startButton;
    public final Customer customer;
    /**
     * Raw List of the customer's operations, forwarded to generateReport on every start date
     * change.
     */
    public final List operations;

    public StartDateClickListener(ReportActivity activity, Button startButton, Customer customer, List operations) {
        this.activity = activity;
        this.startButton = startButton;
        this.customer = customer;
        this.operations = operations;
    }

    @Override
    public void onClick(View v) {
        DatePickerDialog datePickerdialog = new DatePickerDialog(activity,
                new StartDateSetListener(this),
                activity.startDate.get(Calendar.YEAR), activity.startDate.get(Calendar.MONTH),
                activity.startDate.get(Calendar.DAY_OF_MONTH));
        datePickerdialog.show();
    }
}
