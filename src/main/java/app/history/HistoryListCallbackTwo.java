/*
 * Handles the payment history response for a date-range search and behaves like the initial
 * payment load: the dialog is dismissed first, an HTTP success replaces the list and attaches a
 * new adapter, any other status shows a short error, and a transport failure reports that no
 * history was found.
 */
package app.history;

import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.topup.data.BalanceHistoryItem;

import java.util.List;

public class HistoryListCallbackTwo implements Callback<List<BalanceHistoryItem>> {
    public final HistoryFragment historyFragment;

    public HistoryListCallbackTwo(HistoryFragment historyFragment) {
        this.historyFragment = historyFragment;
    }

    @Override
    public void onResponse(Call<List<BalanceHistoryItem>> call, Response<List<BalanceHistoryItem>> response) {
        historyFragment.progressDialog.dismiss();
        if (response.isSuccessful()) {
            // The body replaces the earlier list outright, so results from the previous query are
            // not merged in.
            historyFragment.historyItems = response.body();
            historyFragment.historyAdapter = new HistoryAdapter(historyFragment.historyItems, historyFragment.getActivity(), historyFragment.actionListener);
            historyFragment.historyRecycler.setAdapter(historyFragment.historyAdapter);

        } else {
            Toast.makeText(historyFragment.getActivity(), "Request Not Completed!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<List<BalanceHistoryItem>> call, Throwable t) {
        historyFragment.progressDialog.dismiss();

        Toast.makeText(historyFragment.getActivity(), "No History Found!", Toast.LENGTH_SHORT).show();
    }
}
