package app.ui.handlers;

import android.widget.Toast;

import app.topup.data.UserProfile;

import com.lanbefen.topupbd.Spalsh;

import h.b_2;
import h.d_2;
import h.n;

/**
 * Retrofit callback for user login result.
 * On success → saves user and password, then loads the notice.
 * On failure → shows the server's response.
 */
public class UserLoginCallback implements d_2<UserProfile> {

    public final Spalsh splash;
    public final String password;

    public UserLoginCallback(Spalsh splash, String password) {
        this.splash = splash;
        this.password = password;
    }

    @Override
    public void a(b_2<UserProfile> call, n<UserProfile> response) {
        if (!response.a()) {
            Toast.makeText(splash, "Request Failed!", Toast.LENGTH_SHORT).show();
            return;
        }

        UserProfile user = response.b;
        UserProfile.instance = user;

        if (user.getUser_response().equals("Success")) {
            splash.prefs.saveobject("Topupuser", user);
            splash.prefs.savestring("user_depass", password);
            Toast.makeText(splash, "Welcome " + user.getUser_name(), Toast.LENGTH_SHORT).show();
            splash.repository.loadNotice().a(new NoticeLoadCallback(splash));
        } else {
            Spalsh.navigateToSignup(splash);
            Toast.makeText(splash, user.getUser_response(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void a(b_2<UserProfile> call, Throwable t) {
        Toast.makeText(splash, t.toString(), Toast.LENGTH_SHORT).show();
    }



}
