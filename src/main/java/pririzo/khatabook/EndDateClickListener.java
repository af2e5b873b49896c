/*
 * Opens a date picker preset to the report activity's current end date when the end button is
 * tapped, and hands an EndDateSetListener a reference to itself.
 */
package pririzo.khatabook;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.Button;

import app.db.Customer;

import java.util.Calendar;
import java.util.List;

public class EndDateClickListener implements View.OnClickListener {

    public final ReportActivity activity;
    public final Button endButton;
    public final Customer customer;
    /**
     * The customer's full operation list, passed on unchanged so each regenerated report filters
     * from it.
     */
    public final List operations;

    public EndDateClickListener(ReportActivity activity, Button endButton, Customer customer, List operations) {
        this.activity = activity;
        this.endButton = endButton;
        this.customer = customer;
        this.operations = operations;
    }

    @Override
    public void onClick(View v) {
        // Calendar.MONTH is zero-based, as DatePickerDialog expects.
        DatePickerDialog datePickerdialog = new DatePickerDialog(activity,
                new EndDateSetListener(this),
                activity.endDate.get(Calendar.YEAR), activity.endDate.get(Calendar.MONTH),
                activity.endDate.get(Calendar.DAY_OF_MONTH));
        datePickerdialog.show();
    }
}
