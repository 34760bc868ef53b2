/*
 * Opens a date picker seeded with today's date and stores the chosen day as the end of the search
 * range, both in the fragment's toDate field, which the search listener checks and reads, and as
 * the to button's label.
 */
package app.history;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;

public class ToDateClickListener implements View.OnClickListener {
    public final HistoryFragment historyFragment;

    public ToDateClickListener(HistoryFragment historyFragment) {
        this.historyFragment = historyFragment;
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
                // Months come zero-based from DatePicker, so index 11 becomes 12 with no padding,
                // while index 0 becomes 1 and is padded to 01; the day is left unpadded.
                int i1new = i1 + 1; //why? months start from 0 prcticaly
                String osvistaNull = "";
                if (i1new < 10)
                    osvistaNull = "0";
                String selectedDate = i + "-" + osvistaNull + (i1new) + "-" + i2;
                historyFragment.toDate = selectedDate;
                historyFragment.toDateButton.setText(selectedDate);
            }
        }, year, month, day_of_month);

        datePickerDialog.show();
    }
}
