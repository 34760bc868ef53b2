/*
 * Handles the login reply for the Signuplogin screen, then chains a second request. The parsed
 * UserProfile replaces the shared UserProfile.instance before its response text is checked, so the
 * shared profile holds the server's reply whatever that text says. On "Success" the profile and
 * the entered password are saved to the screen's preferences and the app config is requested, with
 * NoticeCallback opening the main screen once it arrives. Both outcomes hide the progress bar
 * first.
 */
package app.callback;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lanbefen.topupbd.LoginSignUp.Signuplogin;

import app.topup.data.UserProfile;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginCallback implements Callback<UserProfile> {

    public final Signuplogin activity;
    public final String password;

    public LoginCallback(Signuplogin activity, String password) {
        this.activity = activity;
        this.password = password;
    }

    @Override
    public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {
        activity.progressBar.setVisibility(View.GONE);

        if(response.isSuccessful()) {

            UserProfile.getInstance();
            UserProfile userProfileData = response.body();
            UserProfile.instance = userProfileData;

            if(userProfileData.getUser_response().equals("Success")) {

                Log.e("LOGIN","onResponse: Succes"+userProfileData.getUser_email());


                activity.prefs.saveobject("Topupuser", userProfileData);
                activity.prefs.savestring("user_depass", password);
                // load the app config before opening the main screen
                activity.apiService.getAppConfig().enqueue(new NoticeCallback(activity));

            }

            else {
                // On a non-Success reply, the server's response text itself is the message shown.
                Toast.makeText(activity.context, userProfileData.getUser_response(), Toast.LENGTH_SHORT).show();
            }

        }
        else {
            Toast.makeText(activity.context, "Request Failed!", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onFailure(Call<UserProfile> call, Throwable t) {

        activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(activity.context, t.toString(), Toast.LENGTH_SHORT).show();
    }
}
