package app.ui.handlers;

import android.content.Intent;
import android.widget.Toast;

import app.topup.data.AppConfig;

import com.lanbefen.topupbd.MainActivity;
import com.lanbefen.topupbd.Spalsh;

import h.b_2;
import h.d_2;
import h.n;

/**
 * Retrofit callback for Notice/AppConfig loading.
 * On success → starts MainActivity, finishes Splash.
 */
public class NoticeLoadCallback implements d_2<AppConfig> {

    public final Spalsh splash;

    public NoticeLoadCallback(Spalsh splash) {
        this.splash = splash;
    }

    @Override
    public void a(b_2<AppConfig> call, n<AppConfig> response) {
        if (!response.a()) {
            Toast.makeText(splash, "Notice Loading Failed!", Toast.LENGTH_SHORT).show();
            return;
        }
        AppConfig config = response.b;
        AppConfig.instance = config;
        if (config != null) {
            splash.startActivity(new Intent(splash, MainActivity.class));
            splash.finish();
        }
    }

    @Override
    public void a(b_2<AppConfig> call, Throwable t) {
        Toast.makeText(splash, t.toString(), Toast.LENGTH_SHORT).show();
    }
}
