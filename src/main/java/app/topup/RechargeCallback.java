package app.topup;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import app.notification.NotificationHelper;

import b.i.e.i;

import f.g0;

import h.b_2;
import h.d_2;
import h.n;

import java.io.IOException;

public class RechargeCallback implements d_2<g0> {
    public final RechargeFragment owner;
    public final String amount;

    public RechargeCallback(RechargeFragment rechargeFragment, String amount) {

        this.owner = rechargeFragment;
        this.amount = amount;
    }

    /**
     * The progress bar is hidden first so it never stays visible, whatever the outcome.
     */
    @Override
    public void a(b_2<g0> call, n<g0> response) {
        owner.progressBar.setVisibility(View.GONE);
        if(response.a()==false){
            Toast.makeText(owner.g(), "Request Failed", Toast.LENGTH_SHORT).show();
        }else {
            try {
                String result = response.b.n();
                // Any body containing "SUCCESS" anywhere counts as success. Any other body is
                // shown as a toast.
                if(result.contains("SUCCESS")){
                    Toast.makeText(owner.g(), "Processed Successfull", Toast.LENGTH_SHORT).show();
                    owner.dataStore = new NotificationHelper(owner.g());
                    // The title starts with "SERVICE", so the MainActivity branch is used and the
                    // shown title is "RECHARGE PROCESSED SUCCESSFUL!!".
                    i builder = owner.dataStore.buildNotification("SERVICERECHARGE PROCESSED SUCCESSFUL!!","Thank You for using our service.");
                    // Id 1 is always used, so a later recharge replaces this notification instead
                    // of adding another.
                    owner.dataStore.getManager().notify(1, builder.a());
                    new AlertDialog.Builder(owner.g())
                            .setTitle("ATTENTION!!!")
                            .setMessage("RECHARGE Processed SUCCESS")
                            .setCancelable(true)
                            .setPositiveButton("OK", new EmptyDialogListener(owner))
                            .show();
                    // Deduct the recharged amount from the locally known balance
                    int currentBalance = Integer.parseInt(amount);
                    // For example, balance "500" minus amount "100" gives "400". That value is
                    // passed to getBalanceUpdate().c and then saved in userSession.
                    String balance = String.valueOf(Integer.parseInt(owner.userSession.getUser_balance())-currentBalance);
                    owner.apiClient.getBalanceUpdate().c(balance);
                    owner.userSession.setUser_balance(balance);

                }else {
                    Toast.makeText(owner.g(), result, Toast.LENGTH_SHORT).show();
                    owner.dataStore = new NotificationHelper(owner.g());
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void a(b_2<g0> call, Throwable t) {
        owner.progressBar.setVisibility(View.GONE);
        Toast.makeText(owner.g(), t.toString(), Toast.LENGTH_SHORT).show();
    }
}
