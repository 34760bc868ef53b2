/*
 * Walks the forgot password flow from the login screen's link. The same send button first mails a
 * code for the entered email, which reveals two password fields. The second time, it submits the
 * code, typed into the email field, together with the new password entered twice. The test reads
 * the mailed code from the server and checks the empty-field, wrong-code and mismatch toasts. It
 * ends by logging in with the new password.
 */
package com.lanbefen.topupbd;

import android.view.View;

import com.lanbefen.topupbd.LoginSignUp.Forgotpassword;
import com.lanbefen.topupbd.LoginSignUp.Signuplogin;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** Forgot password from the login screen's link: the mailed code sets a new password. */
public class ForgotPasswordTest extends AppTestBase {

    @Test
    public void mailedCodeAndMatchingPasswordsChangeThePassword() {
        Signuplogin login = Robolectric.buildActivity(Signuplogin.class).setup().get();
        login.findViewById(R.id.passwordforgottext).performClick();
        Forgotpassword screen = follow(login, Forgotpassword.class);
        send(screen);
        assertEquals("Enter Your Email ", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.emailtext2, "rahim@example.com");
        send(screen);
        // The password fields appear only after the server answers, so the looper is polled.
        waitFor(() -> screen.findViewById(R.id.pass1).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.pass2).getVisibility());
        String code = server.lastCode("rahim@example.com");
        type(screen, R.id.pass1, "fresh1234");
        send(screen);
        assertEquals("Insert All Input", ShadowToast.getTextOfLatestToast());
        // The email field is reused for the code, and dropping its first character makes the code
        // wrong.
        type(screen, R.id.emailtext2, code.substring(1));
        type(screen, R.id.pass2, "fresh1234");
        send(screen);
        assertEquals("Wrong OTP", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.emailtext2, code);
        type(screen, R.id.pass2, "fresh4321");
        send(screen);
        assertEquals("Password Not Matched!!", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.pass2, "fresh1234");
        send(screen);
        // A successful change returns to the login screen, which shows the toast checked next.
        follow(screen, Signuplogin.class);
        assertEquals("Password Changed", ShadowToast.getTextOfLatestToast());
        loginToMain("rahim@example.com", "fresh1234", false);
    }

    private static void send(Forgotpassword screen) {
        screen.findViewById(R.id.emailsentbutotn).performClick();
    }
}
