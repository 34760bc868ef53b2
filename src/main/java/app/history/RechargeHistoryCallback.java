/*
 * Handles the recharge history response sent when the history screen opens in recharge mode. It
 * dismisses the progress dialog, then on an HTTP success replaces historyItems with the body and
 * attaches a new adapter to the recycler; other statuses show a short error and transport failures
 * say no history was found.
 */
package app.history;

import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.topup.data.BalanceHistoryItem;

import java.util.List;

public class RechargeHistoryCallback implements Callback<List<BalanceHistoryItem>> {
    public final HistoryFragment historyFragment;

    public RechargeHistoryCallback(HistoryFragment historyFragment) {
        this.historyFragment=historyFragment;
    }

    @Override
    public void onResponse(Call<List<BalanceHistoryItem>> call, Response<List<BalanceHistoryItem>> response) {
        historyFragment.progressDialog.dismiss();
        if (response.isSuccessful()) {
            historyFragment.historyItems = response.body();
            // The new adapter reads ishistory while binding, so rows loaded here show the
            // pre-balance line.
            historyFragment.historyAdapter = new HistoryAdapter(historyFragment.historyItems, historyFragment.getActivity(), historyFragment.actionListener);

            historyFragment.historyRecycler.setAdapter(historyFragment.historyAdapter);

        } else {
            Toast.makeText(historyFragment.getActivity(), "Request Not Completed!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<List<BalanceHistoryItem>> call, Throwable t) {
        historyFragment. progressDialog.dismiss();
        Toast.makeText(historyFragment.getActivity(), "No History Found!", Toast.LENGTH_SHORT).show();
    }
}
