package app.callback;

import android.widget.Toast;

import com.lanbefen.topupbd.LoginSignUp.Forgotpassword;

import f.g0;

import h.b_2;
import h.d_2;
import h.n;

import java.io.IOException;

public class OtpSentCallback implements d_2<g0> {

    public final Forgotpassword activity;
    public final String email;

    public OtpSentCallback(Forgotpassword activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void a(b_2<g0> call, n<g0> response) {
        if (response.a()) {

            try {

                String result = (response.b).n();

                if(result.equals("OTP sent to your email!")) {

                    Toast.makeText(activity, "OTP Sent To Your email", Toast.LENGTH_SHORT).show();

                    activity.prefs.saveboolean("forgot", true);
                    activity.prefs.savestring("email", email);

                    activity.showOtpFields();
                }

                else {
                    Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        else {
            Toast.makeText(activity, "Request Failed!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void a(b_2<g0> call, Throwable t) {
        Toast.makeText(activity, t.toString(), Toast.LENGTH_SHORT).show();
    }


}
