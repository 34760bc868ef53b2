/*
 * Handles the reply to a recharge request made by a RechargeFragment. The progress bar is hidden
 * on every outcome, and a non-2xx response or a transport failure shows a toast. A 2xx body
 * containing "SUCCESS" brings a toast, a notification, a confirmation dialog and a balance
 * deduction; any other body is shown as a toast.
 */
package app.topup;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import app.notification.NotificationHelper;

import androidx.core.app.NotificationCompat;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

public class RechargeCallback implements Callback<ResponseBody> {
    public final RechargeFragment owner;
    /**
     * The amount as sent in the request, kept so it can be deducted from the balance once the
     * recharge succeeds.
     */
    public final String amount;

    public RechargeCallback(RechargeFragment rechargeFragment, String amount) {

        this.owner = rechargeFragment;
        this.amount = amount;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        owner.progressBar.setVisibility(View.GONE);
        if(!response.isSuccessful()){
            Toast.makeText(owner.getActivity(), "Request Failed", Toast.LENGTH_SHORT).show();
        }else {
            try {
                // string() consumes the body, so it is read once here and the same text serves
                // both the check and the toast.
                String result = response.body().string();
                if(result.contains("SUCCESS")){
                    Toast.makeText(owner.getActivity(), "Processed Successfull", Toast.LENGTH_SHORT).show();
                    owner.dataStore = new NotificationHelper(owner.getActivity());
                    // The "SERVICE" prefix makes buildNotification strip it and open MainActivity
                    // on tap; notification id 1 means each new success replaces the previous one.
                    NotificationCompat.Builder builder = owner.dataStore.buildNotification("SERVICERECHARGE PROCESSED SUCCESSFUL!!","Thank You for using our service.");
                    owner.dataStore.getManager().notify(1, builder.build());
                    new AlertDialog.Builder(owner.getActivity())
                            .setTitle("ATTENTION!!!")
                            .setMessage("RECHARGE Processed SUCCESS")
                            .setCancelable(true)
                            .setPositiveButton("OK", new EmptyDialogListener(owner))
                            .show();
                    // Deduct the recharged amount from the locally known balance
                    int currentBalance = Integer.parseInt(amount);
                    // Example: a stored balance of "500" and an amount of "50" give "450".
                    String balance = String.valueOf(Integer.parseInt(owner.userSession.getUser_balance())-currentBalance);
                    // The balance listener receives the new value before the session stores it, so
                    // in the example both end up holding "450".
                    owner.apiClient.getBalanceUpdate().onMessage(balance);
                    owner.userSession.setUser_balance(balance);

                }else {
                    Toast.makeText(owner.getActivity(), result, Toast.LENGTH_SHORT).show();
                    owner.dataStore = new NotificationHelper(owner.getActivity());
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        owner.progressBar.setVisibility(View.GONE);
        Toast.makeText(owner.getActivity(), t.toString(), Toast.LENGTH_SHORT).show();
    }
}
