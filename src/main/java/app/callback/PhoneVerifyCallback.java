/*
 * Handles the reply to a phone verification request made from the Forgotpassword screen, following
 * the same steps as the email variant with a different success text. Only the exact body "Phone
 * Verified!!" counts: the shared user object is marked verified with "1", the stored verifystate
 * flag is set to false, and MainActivity replaces the current screen. Anything else the server
 * returns is toasted unchanged; an unsuccessful HTTP status, a body read error or a network
 * failure also ends in a toast.
 */
package app.callback;

import android.content.Intent;
import android.widget.Toast;

import com.lanbefen.topupbd.LoginSignUp.Forgotpassword;
import com.lanbefen.topupbd.MainActivity;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

public class PhoneVerifyCallback implements Callback<ResponseBody> {

    public final Forgotpassword activity;

    public PhoneVerifyCallback(Forgotpassword activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if(response.isSuccessful()) {

            try {

                String result = response.body().string();

                if(result.equals("Phone Verified!!")) {

                    Toast.makeText(activity, "Phone Verified", Toast.LENGTH_SHORT).show();

                    activity.user.setUser_isverified("1");
                    activity.store.saveboolean("verifystate", false);

                    // finish() removes the verification screen, so Back does not return to it.
                    Intent intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                    activity.finish();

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
            Toast.makeText(activity, "Request Not Successful", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(activity, t.toString(), Toast.LENGTH_SHORT).show();
    }
}
