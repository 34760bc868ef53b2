package app.ui.handlers;

import android.content.Intent;
import android.widget.Toast;

import com.lanbefen.topupbd.LoginSignUp.Forgotpassword;
import com.lanbefen.topupbd.MainActivity;

import f.g0;

import h.b_2;
import h.d_2;
import h.n;

import java.io.IOException;

/**
 * Retrofit callback for the SMS OTP request.
 * On an "OK" reply marks the user as verifying and opens the Forgotpassword activity.
 */
public class SendSmsOtpCallback implements d_2<g0> {

    public final MainActivity activity;

    public SendSmsOtpCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2<g0> call, n<g0> response) {
        if (!response.a()) {
            Toast.makeText(activity,"Please Contact US",Toast.LENGTH_SHORT).show();
            return;
        }
        try {
           String snd = response.b.n();
            if (snd.contains("OK")){
                boolean sendverify = true;
                activity.prefs.saveboolean("verifystate",sendverify);
                activity.balanceHolder.setIsverify(sendverify);
                activity.startActivity(new Intent(activity, Forgotpassword.class));
                activity.finish();
            }else {
                Toast.makeText(activity,snd,Toast.LENGTH_SHORT).show();

            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(b_2<g0> call, Throwable t) {
        Toast.makeText(activity,"Please Contact US ",Toast.LENGTH_SHORT).show();
    }
}
