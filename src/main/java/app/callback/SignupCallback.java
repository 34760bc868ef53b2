/*
 * Handles the sign-up reply for the Signuplogin screen and, on success, logs the new user straight
 * in. The progress bar is hidden first on every path. Only the exact text "Account Created
 * Successfully" counts as success; it then calls startLogin with the email and password captured
 * when this callback was made, so the user need not retype them.
 */
package app.callback;

import android.view.View;
import android.widget.Toast;

import com.lanbefen.topupbd.LoginSignUp.Signuplogin;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

public class SignupCallback implements Callback<ResponseBody> {

    public final Signuplogin signupActivity;
    public final String email;
    public final String password;

    public SignupCallback(Signuplogin activity, String email, String password) {
        this.signupActivity = activity;
        this.email = email;
        this.password = password;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        signupActivity.progressBar.setVisibility(View.GONE);

        if(response.isSuccessful()) {

            try {

                // A failed read lands in the IOException handler below, which toasts the exception
                // text.
                String result = response.body().string();

                if(result.equals("Account Created Successfully")) {

                    Toast.makeText(signupActivity.context, "Account Created Successfully!!", Toast.LENGTH_SHORT).show();


                    signupActivity.startLogin(email, password);

                }

                else {
                    Toast.makeText(signupActivity.context, result, Toast.LENGTH_SHORT).show();
                }

            } catch (IOException e) {
                e.printStackTrace();

                Toast.makeText(signupActivity.context, e.toString(), Toast.LENGTH_SHORT).show();
            }
        }
        else {
            // Appends the raw HTTP status code with no space, e.g. a 500 reply shows "Request
            // Failed!500".
            Toast.makeText(signupActivity.context, "Request Failed!"+response.raw().code(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {

        signupActivity.progressBar.setVisibility(View.GONE);
        Toast.makeText(signupActivity.context, t.toString(), Toast.LENGTH_SHORT).show();

    }
}
