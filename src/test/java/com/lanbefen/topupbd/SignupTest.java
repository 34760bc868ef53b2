/*
 * Tests the sign-up form of Signuplogin in email and phone mode. open() switches the screen to
 * sign-up, fill() types every field, and expect() clicks and reads the toast at once. By breaking
 * one field at a time, each test pins down the order of the form's checks. The final click goes to
 * the test server, after which the tests follow the app to MainActivity and check the stored
 * account and the verification prompt.
 */
package com.lanbefen.topupbd;

import android.provider.Settings;
import android.view.View;
import android.widget.RadioButton;

import com.lanbefen.topupbd.LoginSignUp.Signuplogin;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Sign-up in email and in phone mode: the screen's checks, then the new account logs in. */
public class SignupTest extends AppTestBase {

    @Test
    public void emailModeChecksFieldsThenCreatesAndLogsIn() {
        Signuplogin screen = open(false);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.pintext).getVisibility());
        // Everything is valid except the phone, which has ten digits, so each message below comes
        // from a check that runs before the phone length.
        fill(screen, "nila@example.com", "nila1234", "nila1234", "Nila Akter", "0171000000", "56789");
        // An empty pin gives the generic message; four digits give the pin-length string.
        type(screen, R.id.pintext, "");
        expect(screen, "Enter Valid Input");
        type(screen, R.id.pintext, "5678");
        expect(screen, screen.getString(R.string.pinlenght));
        type(screen, R.id.pintext, "56789");
        type(screen, R.id.passwordtext, "nila123");
        expect(screen, "Password Min Length must be 8");
        type(screen, R.id.passwordtext, "nila1234");
        type(screen, R.id.nameText, "Nila");
        expect(screen, "Enter Your Full Name ,Not Short Name");
        type(screen, R.id.nameText, "Nila Akter");
        type(screen, R.id.passwordtext2, "nila4321");
        expect(screen, "Password Mismatch");
        type(screen, R.id.passwordtext2, "nila1234");
        expect(screen, "Phone Number Must Be 11 Digit");
        // Eleven characters with a letter pass the length check but fail the number check.
        type(screen, R.id.phoneText, "0171000000x");
        expect(screen, "Enter A Valid BD phone Number");
        type(screen, R.id.phoneText, "01710000001");
        type(screen, R.id.emailtext, "nila");
        expect(screen, "Enter A Valid Email Please");
        type(screen, R.id.emailtext, "rahim@example.com");
        screen.findViewById(R.id.loginbutton).performClick();
        // A taken email is known only once the server answers, so the toast is awaited.
        waitFor(() -> "Email Already Registered".equals(ShadowToast.getTextOfLatestToast()));
        type(screen, R.id.emailtext, "nila@example.com");
        type(screen, R.id.phoneText, "01510000005");
        // The refer code is the existing account's phone number; that account's refer count is
        // read from the server after sign-up.
        type(screen, R.id.referText, "01710000001");
        // a fresh install that signs up before it ever logs in still sends its device id
        Settings.Secure.putString(screen.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        screen.findViewById(R.id.loginbutton).performClick();
        follow(screen, MainActivity.class);
        assertEquals("a1b2c3d4e5f60718", server.account("nila@example.com").user_imei);
        assertEquals(2, server.account("01710000001").user_refercount);
        assertEquals("Please Verify Your Email Account",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void phoneModeChecksFieldsThenCreatesAndLogsIn() {
        Signuplogin screen = open(true);
        // Phone mode swaps the fields: the first takes the phone, here ten digits, and the second
        // the email.
        fill(screen, "0151000000", "mita1234", "mita1234", "Mita Rani", "mita@example.com", "67890");
        expect(screen, "Phone Number Must Be 11 Digit");
        type(screen, R.id.emailtext, "01510000006");
        type(screen, R.id.phoneText, "mita");
        expect(screen, "Enter A Valid Email Please");
        type(screen, R.id.phoneText, "mita@example.com");
        screen.findViewById(R.id.loginbutton).performClick();
        follow(screen, MainActivity.class);
        assertEquals("mita@example.com", server.account("01510000006").user_email);
        assertEquals("Please Verify Your Mobile Number",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    private static Signuplogin open(boolean byPhone) {
        Signuplogin screen = Robolectric.buildActivity(Signuplogin.class).setup().get();
        ((RadioButton) screen.findViewById(byPhone ? R.id.phoneradio : R.id.emailradio)).setChecked(true);
        screen.findViewById(R.id.signuporlogintext).performClick();
        return screen;
    }

    /** Fills the fields as the screen names them: in phone mode the phone goes first. */
    private static void fill(Signuplogin screen, String first, String password, String again,
                             String name, String second, String pin) {
        type(screen, R.id.emailtext, first);
        type(screen, R.id.passwordtext, password);
        type(screen, R.id.passwordtext2, again);
        type(screen, R.id.nameText, name);
        type(screen, R.id.phoneText, second);
        type(screen, R.id.pintext, pin);
    }

    private static void expect(Signuplogin screen, String toast) {
        // The toast is read right after the click, so this suits only checks that answer without
        // the server.
        screen.findViewById(R.id.loginbutton).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }
}
