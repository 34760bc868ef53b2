package app.callback;

import android.view.View;
import android.widget.Toast;

import com.lanbefen.topupbd.LoginSignUp.Signuplogin;

import f.g0;

import h.b_2;
import h.d_2;
import h.n;

import java.io.IOException;

public class SignupCallback implements d_2<g0> {

    public final Signuplogin signupActivity;
    public final String email;
    public final String password;

    public SignupCallback(Signuplogin activity, String email, String password) {
        this.signupActivity = activity;
        this.email = email;
        this.password = password;
    }

    @Override
    public void a(b_2<g0> call, n<g0> response) {
        signupActivity.progressBar.setVisibility(View.GONE);

        if(response.a()) {

            try {

                String result = (response.b).n();

                if(result.equals("Account Created Successfully")) {

                    Toast.makeText(signupActivity.context, "Account Created Successfully!!", Toast.LENGTH_SHORT).show();


                    Signuplogin.startLogin(signupActivity, email, password);

                }

                else {
                    Toast.makeText(signupActivity.context, result, Toast.LENGTH_SHORT).show();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        else {
            Toast.makeText(signupActivity.context, "Request Failed!"+response.a.d, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void a(b_2<g0> call, Throwable t) {

        signupActivity.progressBar.setVisibility(View.GONE);
        Toast.makeText(signupActivity.context, t.toString(), Toast.LENGTH_SHORT).show();

    }
}
