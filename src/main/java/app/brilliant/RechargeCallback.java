/*
 * Receives the result of the queued recharge request and reports it with toasts on the fragment's
 * root view context. Both methods first hide the fragment's progress bar. The balance is deducted
 * through BrilliantFragment.deductBalance only when the HTTP call succeeds and the body text
 * contains "Success", using the amount stored at construction.
 */
package app.brilliant;

import android.view.View;
import android.widget.Toast;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.TextUtil;

public class RechargeCallback implements Callback<ResponseBody> {
    public final BrilliantFragment fragment;
    public final String amount;

    public RechargeCallback(BrilliantFragment fragment, String amount) {
        this.fragment = fragment;
        this.amount = amount;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        fragment.progressBar.setVisibility(View.GONE);
        // A status outside 200–299 shows the raw HTTP code and leaves the balance untouched.
        if (!response.isSuccessful()) {
            Toast.makeText(fragment.rootView.getContext(), TextUtil.newBuilder("Request Failed Code:  ").append(response.raw().code()).toString(), Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            // Reading the body may throw IOException. In that case the error is shown and nothing
            // is deducted.
            String res = response.body().string();

            Toast.makeText(fragment.rootView.getContext(), res, Toast.LENGTH_SHORT).show();
            // Case-sensitive substring match on the whole reply; any other text is only shown,
            // with nothing deducted.
            if (res.contains("Success")) {
                BrilliantFragment.deductBalance(fragment, amount);
            }

        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(fragment.rootView.getContext(), TextUtil.newBuilder("Request Failed . ").append(e.toString()).toString(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Called when no response was received, such as on a network error; no deduction happens.
        fragment.progressBar.setVisibility(View.GONE);
        Toast.makeText(fragment.rootView.getContext(), TextUtil.newBuilder("Request Failed . ").append(t.toString()).toString(), Toast.LENGTH_SHORT).show();
    }
}
