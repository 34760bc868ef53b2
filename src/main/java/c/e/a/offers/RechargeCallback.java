package c.e.a.offers;

import android.app.AlertDialog;
import android.widget.Toast;

import b.i.e.i;

import app.notification.NotificationHelper;
import app.topup.data.Offer;

import f.g0;

import h.b_2;
import h.d_2;
import h.n;

import java.io.IOException;

class RechargeCallback implements d_2<g0> {

    private final OffersFragment fragment;
    private final Offer offer;

    RechargeCallback(OffersFragment fragment, Offer offer) {
        this.fragment = fragment;
        this.offer = offer;
    }

    @Override
    public void a(b_2<g0> call, n<g0> response) {
        if(!response.a()) {
            Toast.makeText(fragment.g(), "Request Failed", Toast.LENGTH_SHORT).show();
        } else {
            try {
                String resultMessage = response.b.n();
                if(resultMessage.contains("SUCCESS")) {
                    Toast.makeText(fragment.g(), "Processed Successfull", Toast.LENGTH_SHORT).show();
                    fragment.notificationHelper = new NotificationHelper(fragment.g());
                    i notification = fragment.notificationHelper.buildNotification("SERVICERECHARGE PROCESSED SUCCESSFUL!!","Thank You for using our service.");
                    fragment.notificationHelper.getManager().notify(1,notification.a());

                    new AlertDialog.Builder(fragment.g()).setTitle("ATTENTION!!!").setMessage("RECHARGE Processed SUCCESS").setCancelable(true)
                            .setPositiveButton("OK", new AlertOkListener(fragment)).show();

                   int cost = Integer.parseInt(offer.getAmount());
                   String updatedAmount = String.valueOf(Integer.parseInt(fragment.userStore.getUser_balance()) - cost);

                   fragment.serviceLocator.getBalanceUpdate().c(updatedAmount);
                   fragment.userStore.setUser_balance(updatedAmount);
                } else {
                    Toast.makeText(fragment.g(), resultMessage, Toast.LENGTH_SHORT).show();
                    fragment.notificationHelper = new NotificationHelper(fragment.g());
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void a(b_2<g0> call, Throwable t) {
        Toast.makeText(fragment.g(), t.toString(), Toast.LENGTH_SHORT).show();
    }

}
