/*
 * Retrofit callback for the recharge request. A non-2xx reply shows "Request Failed". Otherwise
 * the body text decides: text containing SUCCESS triggers a toast, a system notification, the
 * success dialog and a local balance deduction, and any other text is shown to the user as it is.
 * A failed call shows the throwable's text.
 */
package app.topup;

import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import app.notification.NotificationHelper;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

public class RechargeCallback2 implements Callback<ResponseBody> {
    private final TopupFragment fragment;

    public RechargeCallback2(TopupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (!response.isSuccessful()) {
            Toast.makeText(this.fragment.getActivity(), "Request Failed", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            // A ResponseBody can be read only once, so the text is kept in hh and reused below.
            String hh = response.body().string();
            Log.e("FRAGMENTTOPUP", "onResponse: " + hh);
            // Plain case-sensitive substring test: "STATUS SUCCESS" matches, "success" does not.
            if (hh.contains("SUCCESS")) {
                Toast.makeText(this.fragment.getActivity(), "Processed Successfull", Toast.LENGTH_SHORT).show();
                this.fragment.notificationHelper = new NotificationHelper(this.fragment.getActivity());
                NotificationCompat.Builder notification = this.fragment.notificationHelper.buildNotification("SERVICERECHARGE PROCESSED SUCCESSFUL!!", "Thank You for using our service.");
                // Fixed id 1, so a later success notification replaces the earlier one instead of
                // adding another.
                this.fragment.notificationHelper.getManager().notify(1, notification.build());
                TopupFragment.showSuccessDialog(this.fragment);
                // The balance is recomputed locally, not fetched: balance "500" and amount "50"
                // give "450". Both strings must parse as int.
                int Amount = Integer.parseInt(this.fragment.rechargeAmount);
                String update = String.valueOf(Integer.parseInt(this.fragment.userInfo.getUser_balance()) - Amount);
                // The new balance goes to the balance listener first, then into userInfo.
                this.fragment.userSession.getBalanceUpdate().onMessage(update);
                this.fragment.userInfo.setUser_balance(update);
            } else {
                Toast.makeText(this.fragment.getActivity(), hh, Toast.LENGTH_SHORT).show();
                this.fragment.notificationHelper = new NotificationHelper(this.fragment.getActivity());
            }
        } catch (IOException e) {
            // A read error is only printed; the user sees no message for it.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(this.fragment.getActivity(), t.toString(), Toast.LENGTH_SHORT).show();
    }
}
