/*
 * Checks where Spalsh sends the app on start: to Signuplogin with no saved account, to Nonetwork
 * with no active network, to MainActivity after a saved account logs in again, and back to
 * Signuplogin with the server's reason when that login is refused.
 */
package com.lanbefen.topupbd;

import android.content.Context;
import android.net.ConnectivityManager;

import app.topup.data.AppConfig;
import app.topup.data.UserProfile;

import com.lanbefen.topupbd.LoginSignUp.Signuplogin;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The app starts: the splash screen opens the screen that fits the network and the saved account. */
public class StartTest extends AppTestBase {

    @Test
    public void splashWithoutAccountOpensLogin() {
        Spalsh splash = Robolectric.buildActivity(Spalsh.class).setup().get();
        follow(splash, Signuplogin.class);
    }

    @Test
    public void splashWithoutNetworkOpensNonetwork() {
        // Clearing the active network is what the splash treats as offline.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        follow(Robolectric.buildActivity(Spalsh.class).setup().get(), Nonetwork.class);
    }

    @Test
    public void splashLogsSavedPhoneAccountInAgain() {
        loginToMain("01810000002", "karim1234", true).finish();
        // Clearing both singletons makes the splash log in from saved data rather than from
        // memory.
        UserProfile.instance = null;
        AppConfig.instance = null;
        follow(Robolectric.buildActivity(Spalsh.class).setup().get(), MainActivity.class);
        settle();
        assertEquals("300Tk", MainActivity.balanceItem.getTitle().toString());
        assertEquals("Notice", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void splashWithRefusedLoginOpensLoginWithReason() {
        loginToMain("rahim@example.com", "rahim1234", false).finish();
        // Changing the password on the server makes the saved login fail.
        server.account("rahim@example.com").user_pass = "changed99";
        follow(Robolectric.buildActivity(Spalsh.class).setup().get(), Signuplogin.class);
        assertEquals("Wrong Password", ShadowToast.getTextOfLatestToast());
    }
}
