package app.callback;

import android.content.Intent;
import android.widget.Toast;

import com.lanbefen.topupbd.LoginSignUp.Forgotpassword;
import com.lanbefen.topupbd.MainActivity;

import f.g0;

import h.b_2;
import h.d_2;
import h.n;

import java.io.IOException;

public class PhoneVerifyCallback implements d_2<g0> {

    public final Forgotpassword activity;

    public PhoneVerifyCallback(Forgotpassword activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2<g0> call, n<g0> response) {
        if(response.a()) {

            try {

                String result = (response.b).n();

                if(result.equals("Phone Verified!!")) {

                    Toast.makeText(activity, "Phone Verified", Toast.LENGTH_SHORT).show();

                    activity.userInfo.setUser_isverified("1");
                    activity.prefs.saveboolean("verifystate", false);

                    Intent intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                    activity.finish();

                }

                else {
                    Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        else {
            Toast.makeText(activity, "Request Not Successful", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void a(b_2<g0> call, Throwable t) {
        Toast.makeText(activity, t.toString(), Toast.LENGTH_SHORT).show();
    }
}
