/*
 * Handles the payment history response sent when the history screen opens. On an HTTP success it
 * replaces the fragment's list with the body and attaches a fresh adapter; any other status shows
 * a short error, and a transport failure shows a no-history message. The progress dialog is
 * dismissed first in both paths.
 */
package app.history;

import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.topup.data.BalanceHistoryItem;

import java.util.List;

public class HistoryListCallback implements Callback<List<BalanceHistoryItem>> {

    public final HistoryFragment historyFragment;

    public HistoryListCallback(HistoryFragment historyFragment) {
        this.historyFragment = historyFragment;
    }

    @Override
    public void onResponse(Call<List<BalanceHistoryItem>> call, Response<List<BalanceHistoryItem>> response) {
        historyFragment.progressDialog.dismiss();
        if (response.isSuccessful()) {
            // A success with no body leaves the list null, which the adapter counts as zero rows.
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
