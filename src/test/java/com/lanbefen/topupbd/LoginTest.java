/*
 * Tests login through the login screen and what the main activity shows afterwards. That covers
 * the balance in the menu, the stored password, the server's notice whose Ok opens the home
 * fragment, and the update dialog when the installed version name differs. It also covers sign-out
 * from the menu and from the home screen. Each sign-out asks for confirmation, finishes the
 * activity and leaves the stored user entry null.
 */
package com.lanbefen.topupbd;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import app.topup.TopupFragment;
import app.topup.data.PreferenceStore;

import com.lanbefen.topupbd.LoginSignUp.Signuplogin;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login by email, the version check with its update and notice dialogs, and both sign-outs. */
public class LoginTest extends AppTestBase {

    @Test
    public void loginShowsNoticeAndBalanceAndOkOpensHome() {
        MainActivity main = loginToMain("rahim@example.com", "rahim1234", false);
        // The balance and notice arrive after login, so the looper is run before they are read.
        settle();
        assertEquals("500Tk", MainActivity.balanceItem.getTitle().toString());
        assertEquals("rahim1234", PreferenceStore.getInstance(main).getstring("user_depass"));
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Welcome! Recharges are processed within 5 minutes.", shadowOf(notice).getMessage().toString());
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(shownFragment(main) instanceof TopupFragment);
    }

    @Test
    public void loginRefusesEmptyFieldAndShowsServerReason() {
        // An empty password is refused locally with a toast before any request.
        Signuplogin login = submitLogin("rahim@example.com", "", false);
        assertEquals("Enter Every Value", ShadowToast.getTextOfLatestToast());
        type(login, R.id.passwordtext, "wrong1234");
        login.findViewById(R.id.loginbutton).performClick();
        // The server's reason arrives asynchronously, so the test waits for that exact toast.
        waitFor(() -> "Wrong Password".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login must start no next screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void otherVersionShowsUpdateWhoseButtonsOpenStoreOrClose() {
        // Changing the installed version name makes the app's version check see another version,
        // which triggers the update dialog.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.lanbefen.topupbd").versionName = "0.9";
        MainActivity main = loginToMain("rahim@example.com", "rahim1234", false);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("UPDATE AVAILABLE !!", shadowOf(update).getTitle().toString());
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.lanbefen.topupbd", store.getDataString());
        // A fresh main activity shows the update dialog again, and its negative button must finish
        // that activity.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertTrue(again.isFinishing());
    }

    @Test
    public void signOutFromMenuAndFromHomeAsksClearsAndCloses() {
        MainActivity main = loginToMain("rahim@example.com", "rahim1234", false);
        shadowOf(main).clickMenuItem(R.id.action_settings);
        signOut(main);
        // Logging in again gives a new main activity. Its notice must be accepted to reach the
        // home fragment, which holds the logout button.
        main = loginToMain("rahim@example.com", "rahim1234", false);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shownFragment(main).getView().findViewById(R.id.logoutbtn).performClick();
        signOut(main);
    }

    private static void signOut(MainActivity main) {
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to sign out now?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(main.isFinishing());
        // After sign-out, the stored user entry reads as null.
        assertNull(PreferenceStore.getInstance(main).getstring("Topupuser"));
    }
}
