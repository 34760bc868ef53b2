/*
 * Handles the reply to the app-config request made after a successful splash login. A good reply
 * becomes the shared AppConfig instance and moves the user from the splash screen to MainActivity.
 */
package app.ui.handlers;

import android.content.Intent;
import android.widget.Toast;

import app.topup.data.AppConfig;

import com.lanbefen.topupbd.MainActivity;
import com.lanbefen.topupbd.Spalsh;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for Notice/AppConfig loading.
 * On success → starts MainActivity, finishes Splash.
 */
public class NoticeLoadCallback implements Callback<AppConfig> {

    public final Spalsh splash;

    public NoticeLoadCallback(Spalsh splash) {
        this.splash = splash;
    }

    @Override
    public void onResponse(Call<AppConfig> call, Response<AppConfig> response) {
        if (!response.isSuccessful()) {
            Toast.makeText(splash, "Notice Loading Failed!", Toast.LENGTH_SHORT).show();
            return;
        }
        AppConfig config = response.body();
        // The body is stored even when null, but only a non-null config leaves the splash screen;
        // with null the user stays on splash and sees no message.
        AppConfig.instance = config;
        if (config != null) {
            splash.startActivity(new Intent(splash, MainActivity.class));
            splash.finish();
        }
    }

    @Override
    public void onFailure(Call<AppConfig> call, Throwable t) {
        Toast.makeText(splash, t.toString(), Toast.LENGTH_SHORT).show();
    }
}
