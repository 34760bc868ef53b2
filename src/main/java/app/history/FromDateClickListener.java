/*
 * Opens a date picker seeded with today's date and stores the chosen day on the history fragment
 * as a year-month-day string, both in its fromDate field, which the search listener reads, and as
 * the from button's label.
 */
package app.history;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;

public class FromDateClickListener implements View.OnClickListener {
    public final HistoryFragment historyFragment;

    public FromDateClickListener(HistoryFragment historyFragment) {
        this.historyFragment=historyFragment;
    }

    @Override
    public void onClick(View view) {
        final Calendar calendar = Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day_of_month = calendar.get(Calendar.DAY_OF_MONTH);


        DatePickerDialog datePickerDialog = new DatePickerDialog(historyFragment.getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                // DatePicker reports months zero-based, so index 2 becomes 3; a single-digit month
                // gets a leading zero, giving 03, while the day is written as reported.
                int i1new = i1 + 1; //why? months start from 0 prcticaly
                String osvistaNull = "";
                if (i1new < 10)
                    osvistaNull = "0";
                String selectedDate = i + "-" + osvistaNull + (i1new) + "-" + i2;
                historyFragment.fromDate = selectedDate;
                historyFragment.fromDateButton.setText(selectedDate);
            }
        }, year, month, day_of_month);

        datePickerDialog.show();
    }
}
