/*
 * Handles the server's reply to the device-verification request. Only the exact text "OTP sent to
 * your email!" counts as success; then the verify flag is set in memory and in preferences, and
 * MainActivity is replaced by Forgotpassword. Any other reply text is shown as is, and HTTP
 * errors, read errors and network failures each show a fixed message.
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
 * Retrofit callback for the email OTP request.
 * When the OTP was sent marks the user as verifying and opens the Forgotpassword activity.
 */
public class SendEmailOtpCallback implements Callback<ResponseBody> {

    public final MainActivity activity;

    public SendEmailOtpCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (!response.isSuccessful()) {
            Toast.makeText(activity,"Request Failed!",Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // string() reads the whole body and can be called only once, so the text is kept in
            // bdy for both the comparison and the toast.
            String bdy = response.body().string();
            // The match is exact and case-sensitive, so any change in wording, spacing or case
            // from the server lands in this branch.
            if (!bdy.equals("OTP sent to your email!")){
                Toast.makeText(activity,bdy,Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(activity,"OTP Sent To Your email",Toast.LENGTH_SHORT).show();
            boolean emailverify = true;
            activity.balanceHolder.setIsverify(emailverify);
            activity.prefs.saveboolean("verifystate",emailverify);
            activity.startActivity(new Intent(activity, Forgotpassword.class));
            activity.finish();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(activity,"Something Went Wrong",Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(activity.notificationStore,"Something Went Wrong",Toast.LENGTH_SHORT).show();
    }
}
