/*
 * Finishes login by storing the fetched AppConfig as the shared AppConfig.instance, then replacing
 * Signuplogin with MainActivity. A successful response with a null body leaves the user on the
 * login screen with no message; HTTP errors and network failures show a toast.
 */
package app.callback;

import android.content.Intent;
import android.widget.Toast;

import com.lanbefen.topupbd.LoginSignUp.Signuplogin;
import com.lanbefen.topupbd.MainActivity;

import app.topup.data.AppConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoticeCallback implements Callback<AppConfig> {

    public final Signuplogin activity;

    public NoticeCallback(Signuplogin activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<AppConfig> call, Response<AppConfig> response) {
        if(response.isSuccessful()) {

           // Set before MainActivity starts, so screens opened from there, such as
           // LiveChatFragment, find it already loaded.
           AppConfig.instance = response.body();

            if(AppConfig.instance != null) {

                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }
        }
        else {
            Toast.makeText(activity, "Notice Loading Failed!", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onFailure(Call<AppConfig> call, Throwable t) {
        Toast.makeText(activity, t.toString(), Toast.LENGTH_SHORT).show();
    }
}
