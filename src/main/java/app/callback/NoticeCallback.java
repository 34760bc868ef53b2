package app.callback;

import android.content.Intent;
import android.widget.Toast;

import com.lanbefen.topupbd.LoginSignUp.Signuplogin;
import com.lanbefen.topupbd.MainActivity;

import app.topup.data.AppConfig;

import h.b_2;
import h.d_2;
import h.n;

public class NoticeCallback implements d_2<AppConfig> {

    public final Signuplogin activity;

    public NoticeCallback(Signuplogin activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2<AppConfig> call, n<AppConfig> response) {
        if(response.a()) {

           AppConfig.instance = response.b;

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
    public void a(b_2<AppConfig> call, Throwable t) {
        Toast.makeText(activity, t.toString(), Toast.LENGTH_SHORT).show();
    }
}
