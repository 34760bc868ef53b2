/*
 * Handles the splash screen's automatic login reply. A "Success" response saves the profile and
 * password and chains the app-config request, whose NoticeLoadCallback opens MainActivity. Any
 * other response text sends the user to sign-up and shows the server's message.
 */
package app.ui.handlers;

import android.widget.Toast;

import app.topup.data.UserProfile;

import com.lanbefen.topupbd.Spalsh;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for user login result.
 * On success → saves user and password, then loads the notice.
 * On failure → shows the server's response.
 */
public class UserLoginCallback implements Callback<UserProfile> {

    public final Spalsh splash;
    public final String password;

    public UserLoginCallback(Spalsh splash, String password) {
        this.splash = splash;
        this.password = password;
    }

    @Override
    public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {
        if (!response.isSuccessful()) {
            Toast.makeText(splash, "Request Failed!", Toast.LENGTH_SHORT).show();
            return;
        }

        UserProfile user = response.body();
        // The shared UserProfile instance is set from the body before the response text is
        // checked, so it holds the reply even for a rejected login.
        UserProfile.instance = user;

        if (user.getUser_response().equals("Success")) {
            splash.prefs.saveobject("Topupuser", user);
            // Saving the password again keeps "user_depass" in step with the saved profile for the
            // next splash start.
            splash.prefs.savestring("user_depass", password);
            Toast.makeText(splash, "Welcome " + user.getUser_name(), Toast.LENGTH_SHORT).show();
            splash.repository.getAppConfig().enqueue(new NoticeLoadCallback(splash));
        } else {
            Spalsh.navigateToSignup(splash);
            Toast.makeText(splash, user.getUser_response(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<UserProfile> call, Throwable t) {
        Toast.makeText(splash, t.toString(), Toast.LENGTH_SHORT).show();
    }



}
