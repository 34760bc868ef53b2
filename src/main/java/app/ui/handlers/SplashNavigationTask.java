/*
 * Decides where the splash screen goes. With no connection it opens Nonetwork, and with no stored
 * user or saved password it opens Signuplogin; otherwise it starts an automatic login whose reply
 * UserLoginCallback handles. Each branch that opens a screen also finishes the splash; the login
 * branch leaves it open for the callbacks.
 */
package app.ui.handlers;

import android.content.Intent;
import android.util.Log;

import app.topup.data.UserProfile;

import com.lanbefen.topupbd.LoginSignUp.Signuplogin;
import com.lanbefen.topupbd.Nonetwork;
import com.lanbefen.topupbd.Spalsh;

/**
 * Runnable for the splash screen.
 * Handles auto-login flow: check session → login, or open the sign-up or no-network screen.
 */
public class SplashNavigationTask implements Runnable {

    public final Spalsh splash;

    public SplashNavigationTask(Spalsh splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        if (splash.connected) {
            splash.userSession = UserProfile.getInstance();
            // The singleton is passed to getobject with the "Topupuser" key, and the result
            // replaces userSession; a null result or a profile without a user id means no usable
            // login.
            splash.userSession = (UserProfile) splash.prefs.getobject("Topupuser", splash.userSession);
            if (splash.userSession == null || splash.userSession.getUser_id() == null) {
                Log.e(splash.placeholderId, "run: NULL VALUE paiceh");
                splash.startActivity(new Intent(splash, Signuplogin.class));
                splash.finish();
            } else {
                String reallogindata = splash.userSession.getUser_email();
                String passw = splash.prefs.getstring("user_depass");
                if (passw == null) {
                    splash.startActivity(new Intent(splash, Signuplogin.class));
                    splash.finish();
                } else {
                    // The stored "imei" value is kept in splash.status and sent as the third login
                    // argument.
                    splash.status = splash.prefs.getstring("imei");
                    String empty;
                    String type = splash.userSession.getUser_type();
                    // Type "1" users log in with their phone number, others with their email
                    if (type.equals("1")) {
                        empty = splash.userSession.getUser_phone();
                    }

                    else {
                        empty = reallogindata;
                    }
                    // The password goes to UserLoginCallback so it can be saved again once the
                    // login succeeds.
                    splash.repository.login(empty, passw, splash.status, type)
                            .enqueue(new UserLoginCallback(splash, passw));
                }
            }
        } else {
            splash.startActivity(new Intent(splash, Nonetwork.class));
            splash.finish();
        }
    }

}
