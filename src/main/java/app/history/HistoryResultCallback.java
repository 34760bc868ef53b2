/*
 * Handles the recharge history response for a date-range search. The dialog is dismissed first; on
 * an HTTP success the old entries are cleared and, when a body is present, replaced by it in a new
 * adapter, while a missing body only shows a message. Other statuses show an error carrying the
 * HTTP code, and a transport failure reports that no history was found.
 */
package app.history;

import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.topup.data.BalanceHistoryItem;

import java.util.List;

public class HistoryResultCallback implements Callback<List<BalanceHistoryItem>> {
    public final HistoryFragment historyFragment;

    public HistoryResultCallback(HistoryFragment historyFragment) {
        this.historyFragment=historyFragment;
    }

    @Override
    public void onResponse(Call<List<BalanceHistoryItem>> call, Response<List<BalanceHistoryItem>> response) {
        historyFragment.progressDialog.dismiss();
        if (response.isSuccessful()) {
            // clear empties the list object the current adapter still holds; the null check covers
            // an earlier response that left the field null.
            if (historyFragment.historyItems != null) historyFragment.historyItems.clear();
            List<BalanceHistoryItem>onlinehistoryItems;
            if(response.body()==null){
                Toast.makeText(historyFragment.getActivity(), "No History Found!", Toast.LENGTH_SHORT).show();
            }else {
                onlinehistoryItems=response.body();
                historyFragment.historyItems = onlinehistoryItems;
                historyFragment.historyAdapter = new HistoryAdapter(historyFragment.historyItems, historyFragment.getActivity(), historyFragment.actionListener);

                historyFragment.historyRecycler.setAdapter(historyFragment.historyAdapter);
            }


        } else {
            // The raw status code is appended, so a 404 gives Request Not Completed!404.
            Toast.makeText(historyFragment.getActivity(), "Request Not Completed!"+response.raw().code(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<List<BalanceHistoryItem>> call, Throwable t) {
        historyFragment.progressDialog.dismiss();
        Toast.makeText(historyFragment.getActivity(), "No History Found!", Toast.LENGTH_SHORT).show();
    }
}
