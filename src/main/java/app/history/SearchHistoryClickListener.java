/*
 * Runs a date-range history search once both dates have been picked, choosing the payment or
 * recharge endpoint from the shared ishistory flag. Each branch replaces the fragment's progress
 * dialog and enqueues the call with a callback that fills the list and dismisses that dialog;
 * without both dates it only shows a prompt.
 */
package app.history;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

public class SearchHistoryClickListener implements View.OnClickListener {
    public final HistoryFragment historyFragment;

    public SearchHistoryClickListener(HistoryFragment historyFragment) {
        this.historyFragment=historyFragment;
    }

    @Override
    public void onClick(View view) {
        if(historyFragment.toDate!=null && historyFragment.fromDate!=null){
            if(!historyFragment.apiSession.isIshistory()){
                // Payment searches send timestamps, so the end bound is the last second of
                // the end day.
                String startdate = historyFragment.fromDate + " 00:00:00";
                // For example, a range from Y-03-5 to Y-03-7 is sent as Y-03-5 00:00:00 and Y-03-7
                // 23:59:59.
                String enddate = historyFragment.toDate + " 23:59:59";

                // Any open dialog is dismissed before the field is reassigned, since the callback
                // dismisses only the dialog the field holds when the response arrives.
                if (historyFragment.progressDialog != null) historyFragment.progressDialog.dismiss();
                historyFragment.progressDialog = new ProgressDialog(historyFragment.getActivity());
                historyFragment.progressDialog.setTitle("Loading History");
                historyFragment.progressDialog.setMessage("Please Wait");
                historyFragment.progressDialog.show();

                historyFragment.apiSession.getService().getPaymentHistoryByDate(historyFragment.userSession.getUser_email(), historyFragment.userSession.getUser_pass(), startdate, enddate).enqueue(new HistoryListCallbackTwo(historyFragment));
            }else {
                if (historyFragment.progressDialog != null) historyFragment.progressDialog.dismiss();
                historyFragment.progressDialog = new ProgressDialog(historyFragment.getActivity());
                historyFragment.progressDialog.setTitle("Loading History");
                historyFragment.progressDialog.setMessage("Please Wait");
                historyFragment.progressDialog.show();

                // Recharge searches send the picked dates as they are, with no time part.
                historyFragment.apiSession.getService().getHistoryByDate(historyFragment.userSession.getUser_email(), historyFragment.userSession.getUser_pass(), historyFragment.fromDate, historyFragment.toDate).enqueue(new HistoryResultCallback(historyFragment));
            }
        }else {
            Toast.makeText(historyFragment.getActivity(), "Please Selcet date first!!", Toast.LENGTH_SHORT).show();
        }
    }
}
