/*
 * Tests the prompt shown after logging in to an unverified account. verify() checks the prompt's
 * message, presses its positive button and settles, after which Forgotpassword opens with a Verify
 * button. A wrong code is refused, the code the server recorded is accepted, and the app returns
 * to MainActivity with the account marked verified. Email codes go through the main test server,
 * phone codes through a second server named by the topup.sms property.
 */
package com.lanbefen.topupbd;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

import com.lanbefen.topupbd.LoginSignUp.Forgotpassword;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Verification after login: an unverified account verifies by a mailed or a texted code. */
public class VerificationTest extends AppTestBase {

    @Test
    public void unverifiedEmailAccountVerifiesByMailedCode() {
        MainActivity main = loginToMain("salma@example.com", "salma1234", false);
        verify("Please Verify Your Email Account");
        Forgotpassword screen = follow(main, Forgotpassword.class);
        Button button = screen.findViewById(R.id.emailsentbutotn);
        assertEquals("Verify", button.getText().toString());
        type(screen, R.id.emailtext2, "000000");
        button.performClick();
        // The email code is checked by the server, so the refusal arrives later.
        waitFor(() -> "Wrong OTP".equals(ShadowToast.getTextOfLatestToast()));
        type(screen, R.id.emailtext2, server.lastCode("salma@example.com"));
        button.performClick();
        follow(screen, MainActivity.class);
        assertEquals("1", server.account("salma@example.com").user_isverified);
        assertEquals("Notice", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void failedEmailCodeRequestSaysSo() {
        loginToMain("salma@example.com", "salma1234", false);
        // With the server stopped, the code request fails and the screen says so.
        server.stop();
        verify("Please Verify Your Email Account");
        waitFor(() -> "Something Went Wrong".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void unverifiedPhoneAccountVerifiesByTextedCode() {
        // the code goes through the SMS gateway's client, here a stand-in of its own
        StubServer sms = StubServer.start(0);
        System.setProperty("topup.sms", sms.baseUrl());
        MainActivity main = loginToMain("01610000004", "nasir1234", true);
        verify("Please Verify Your Mobile Number");
        Forgotpassword screen = follow(main, Forgotpassword.class);
        Button button = screen.findViewById(R.id.emailsentbutotn);
        type(screen, R.id.emailtext2, "000000");
        button.performClick();
        // A wrong texted code is refused at once, with no wait.
        assertEquals("Pin code Not matched", ShadowToast.getTextOfLatestToast());
        // The SMS server is stopped before the right code goes in; the code it recorded stays
        // readable, and accepting it needs no further SMS call.
        sms.stop();
        type(screen, R.id.emailtext2, sms.lastCode("01610000004"));
        button.performClick();
        follow(screen, MainActivity.class);
        assertEquals("1", server.account("01610000004").user_isverified);
        assertEquals("Notice", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    private static void verify(String message) {
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Settling lets the press's work finish before the caller follows the screen it starts.
        settle();
    }
}
