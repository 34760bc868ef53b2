/*
 * Handles the response to a SIM offer recharge request. A successful HTTP reply whose body
 * contains "SUCCESS" triggers a toast, a system notification and an alert, then deducts the offer
 * amount from the locally stored balance and reports the new balance to RechargeState's balance
 * listener. Any other body is shown as a toast, and a transport failure shows the throwable's
 * text.
 */
package c.e.a.offers;

import android.app.AlertDialog;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import app.notification.NotificationHelper;
import app.topup.data.Offer;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

class RechargeCallback implements Callback<ResponseBody> {

    private final OffersFragment fragment;
    private final Offer offer;

    RechargeCallback(OffersFragment fragment, Offer offer) {
        this.fragment = fragment;
        this.offer = offer;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if(!response.isSuccessful()) {
            Toast.makeText(fragment.getActivity(), "Request Failed", Toast.LENGTH_SHORT).show();
        } else {
            try {
                // ResponseBody.string() reads and closes the body, so it is read once into this
                // variable.
                String resultMessage = response.body().string();
                // The match is a case-sensitive substring test on the whole body.
                if(resultMessage.contains("SUCCESS")) {
                    Toast.makeText(fragment.getActivity(), "Processed Successfull", Toast.LENGTH_SHORT).show();
                    fragment.notificationHelper = new NotificationHelper(fragment.getActivity());
                    NotificationCompat.Builder notification = fragment.notificationHelper.buildNotification("SERVICERECHARGE PROCESSED SUCCESSFUL!!","Thank You for using our service.");
                    // Id 1 is reused, so a later success notification replaces an earlier one
                    // still showing.
                    fragment.notificationHelper.getManager().notify(1,notification.build());

                    new AlertDialog.Builder(fragment.getActivity()).setTitle("ATTENTION!!!").setMessage("RECHARGE Processed SUCCESS").setCancelable(true)
                            .setPositiveButton("OK", new AlertOkListener(fragment)).show();

                   int cost = Integer.parseInt(offer.getAmount());
                   // The new balance is computed locally, not read from the server: stored balance
                   // "500" and offer amount "49" give "451".
                   String updatedAmount = String.valueOf(Integer.parseInt(fragment.userStore.getUser_balance()) - cost);

                   fragment.serviceLocator.getBalanceUpdate().onMessage(updatedAmount);
                   fragment.userStore.setUser_balance(updatedAmount);
                } else {
                    Toast.makeText(fragment.getActivity(), resultMessage, Toast.LENGTH_SHORT).show();
                    fragment.notificationHelper = new NotificationHelper(fragment.getActivity());
                }

            } catch (IOException e) {
                // A body read failure is only printed to the log, with no message to the user.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(fragment.getActivity(), t.toString(), Toast.LENGTH_SHORT).show();
    }

}
