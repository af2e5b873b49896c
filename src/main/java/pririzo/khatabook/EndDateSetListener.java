/*
 * Applies the picked end date to the activity's shared endDate, shows it on the end button and
 * rebuilds the report for the current start and end.
 */
package pririzo.khatabook;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.billing.report.Formats;

public class EndDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final EndDateClickListener clickListener;

    public EndDateSetListener(EndDateClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Only the date fields change, so the 23:59 time set in onCreate stays.
        clickListener.activity.endDate.set(year, month, dayOfMonth);
        clickListener.endButton.setText(Formats.formatDate(clickListener.activity.endDate.getTimeInMillis()));
        clickListener.activity.generateReport(clickListener.customer, clickListener.activity.startDate.getTimeInMillis(), clickListener.activity.endDate.getTimeInMillis(), clickListener.operations);
    }
}
