package pririzo.khatabook;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.billing.report.Formats;

public class StartDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final StartDateClickListener clickListener;

    public StartDateSetListener(StartDateClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Calendar.set with three arguments only changes the date fields, so the midnight set in
        // onCreate is kept; DatePicker months are zero-based like Calendar's.
        clickListener.activity.startDate.set(year, month, dayOfMonth);
        clickListener.startButton.setText(Formats.formatDate(clickListener.activity.startDate.getTimeInMillis()));
        clickListener.activity.generateReport(clickListener.customer, clickListener.activity.startDate.getTimeInMillis(), clickListener.activity.endDate.getTimeInMillis(), clickListener.operations);
    }
}
