package app.topup;

import android.util.Log;
import android.widget.Toast;

import app.notification.NotificationHelper;

import f.g0;

import java.io.IOException;

/**
 * Handles the recharge reply. Success is decided by the body text, not only by the HTTP status.
 */
public class RechargeCallback2 implements h.d_2<g0> {
    private final TopupFragment fragment;

    public RechargeCallback2(TopupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(h.b_2<g0> call, h.n<g0> response) {
        // A non-success status shows a toast and changes nothing.
        if (!response.a()) {
            Toast.makeText(this.fragment.g(), "Request Failed", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            String hh = response.b.n();
            Log.e("FRAGMENTTOPUP", "onResponse: " + hh);
            // Any body containing "SUCCESS" counts as success. Any other body text is shown to the
            // user as is.
            if (hh.contains("SUCCESS")) {
                Toast.makeText(this.fragment.g(), "Processed Successfull", Toast.LENGTH_SHORT).show();
                this.fragment.notificationHelper = new NotificationHelper(this.fragment.g());
                b.i.e.i notification = this.fragment.notificationHelper.buildNotification("SERVICERECHARGE PROCESSED SUCCESSFUL!!", "Thank You for using our service.");
                this.fragment.notificationHelper.getManager().notify(1, notification.a());
                TopupFragment.showSuccessDialog(this.fragment);
                // The balance is updated locally. For example, balance "500" and amount "50" give
                // "450", which goes to both the session balance update and the profile.
                int Amount = Integer.parseInt(this.fragment.rechargeAmount);
                String update = String.valueOf(Integer.parseInt(this.fragment.userInfo.getUser_balance()) - Amount);
                this.fragment.userSession.getBalanceUpdate().c(update);
                this.fragment.userInfo.setUser_balance(update);
            } else {
                Toast.makeText(this.fragment.g(), hh, Toast.LENGTH_SHORT).show();
                this.fragment.notificationHelper = new NotificationHelper(this.fragment.g());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(h.b_2<g0> call, Throwable t) {
        Toast.makeText(this.fragment.g(), t.toString(), Toast.LENGTH_SHORT).show();
    }
}
