/*
 * Handles the SMS gateway's reply to the OTP send request. Success sets the verify flag under
 * "verifystate" and in the balance holder, then replaces MainActivity with Forgotpassword; any
 * other reply text is shown to the user.
 */
package app.ui.handlers;

import android.content.Intent;
import android.widget.Toast;

import com.lanbefen.topupbd.LoginSignUp.Forgotpassword;
import com.lanbefen.topupbd.MainActivity;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

/**
 * Retrofit callback for the SMS OTP request.
 * On an "OK" reply marks the user as verifying and opens the Forgotpassword activity.
 */
public class SendSmsOtpCallback implements Callback<ResponseBody> {

    public final MainActivity activity;

    public SendSmsOtpCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (!response.isSuccessful()) {
            Toast.makeText(activity,"Please Contact US",Toast.LENGTH_SHORT).show();
            return;
        }
        try {
           // The body can be read only once, so it is kept in snd for both the check and the
           // toast.
           String snd = response.body().string();
            // This is a substring test, so any reply holding OK, for example "OK:12", passes,
            // while "ok" in lower case is shown as an error.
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
            Toast.makeText(activity,"Please Contact US",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(activity,"Please Contact US ",Toast.LENGTH_SHORT).show();
    }
}
