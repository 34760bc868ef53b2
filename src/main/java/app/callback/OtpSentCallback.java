/*
 * Handles the reply to an OTP request on the Forgotpassword screen. The exact text "OTP sent to
 * your email!" marks success: the forgot flag is set and the email this callback was built with is
 * saved in the screen's store, then the screen reveals its OTP fields. Other text is toasted
 * as-is; HTTP errors and network failures toast too.
 */
package app.callback;

import android.widget.Toast;

import com.lanbefen.topupbd.LoginSignUp.Forgotpassword;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

public class OtpSentCallback implements Callback<ResponseBody> {

    public final Forgotpassword activity;
    public final String email;

    public OtpSentCallback(Forgotpassword activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {

            try {

                String result = response.body().string();

                if(result.equals("OTP sent to your email!")) {

                    Toast.makeText(activity, "OTP Sent To Your email", Toast.LENGTH_SHORT).show();

                    // ForgotPasswordCallback sets this back to false once the password is changed.
                    activity.store.saveboolean("forgot", true);
                    activity.store.savestring("email", email);

                    activity.showOtpFields();
                }

                else {
                    Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
                }

            } catch (IOException e) {
                e.printStackTrace();

                Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show();
            }
        }
        else {
            Toast.makeText(activity, "Request Failed!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(activity, t.toString(), Toast.LENGTH_SHORT).show();
    }


}
