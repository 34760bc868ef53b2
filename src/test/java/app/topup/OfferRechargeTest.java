/*
 * Covers the offer recharge fragment that the home screen's Browse Plans link opens. `offerScreen`
 * logs in and opens it. `recharge` fills number, amount and PIN in the fragment's root view,
 * clicks Recharge, then runs the looper so the server reply lands. The tests check three things:
 * operator radios switch the operator code and offer text; bad input is refused with a toast and
 * the balance stays at 500; and the GP offer check validates the number, shows the server's offer
 * list and makes the user wait 300 seconds between checks, using a time stored in preferences.
 */
package app.topup;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import com.lanbefen.topupbd.AppTestBase;
import com.lanbefen.topupbd.MainActivity;
import com.lanbefen.topupbd.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The offer recharge screen opened by Browse Plans: operator radios, checks, recharge, GP offer check. */
public class OfferRechargeTest extends AppTestBase {

    private static RechargeFragment offerScreen() {
        TopupFragment home = RechargeTest.home();
        home.browsePlansText.performClick();
        // `shownFragment` settles the looper first, so the transaction started by the click has
        // committed before the cast.
        return (RechargeFragment) shownFragment((MainActivity) home.getActivity());
    }

    private static void recharge(RechargeFragment screen, String number, String amount, String pin) {
        type(screen.rootView, R.id.numberText, number);
        type(screen.rootView, R.id.amountText, amount);
        type(screen.rootView, R.id.pintextid, pin);
        screen.rechargeButton.performClick();
        // Replies arrive on OkHttp threads, so without settling, the assertions would run before
        // the balance and dialogs update.
        settle();
    }

    @Test
    public void offerRechargeTakesBalanceOff() {
        RechargeFragment screen = offerScreen();
        // `gp` is the operator before any radio is clicked.
        assertEquals("gp", screen.operatorCode);
        assertEquals(screen.getString(R.string.gppowerload), screen.offerText.getText().toString());
        screen.robiRadio.performClick();
        assertEquals("rb", screen.operatorCode);
        assertEquals(screen.getString(R.string.robigechang), screen.offerText.getText().toString());
        // The offer check button is hidden once `rb` is chosen. The GP check test uses the button
        // with the default `gp` selection.
        assertEquals(View.GONE, screen.checkOfferButton.getVisibility());
        screen.banglalinkRadio.performClick();
        assertEquals("bl", screen.operatorCode);
        assertEquals(screen.getString(R.string.banglalinkdata), screen.offerText.getText().toString());
        screen.optionPicker.setValue(3);
        recharge(screen, "01910000060", "60", "12345");
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("RECHARGE PROCESSED SUCCESSFUL!!", shadowOf(nm).getAllNotifications().get(0).extras.getString("android.title"));
        assertEquals("RECHARGE Processed SUCCESS", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // 500 minus the 60 recharged gives 440, checked on the server account, on the session copy
        // and on the menu title.
        assertEquals(440, server.account("rahim@example.com").user_balance);
        assertEquals("440", screen.userSession.getUser_balance());
        assertEquals("440 TK", MainActivity.balanceItem.getTitle().toString());
    }

    @Test
    public void offerRechargeChecks() {
        RechargeFragment screen = offerScreen();
        // Each case lists number, amount, PIN and the expected toast: an empty PIN, a 10-digit
        // number, a wrong PIN, 600 over the 500 balance, and 8 below the minimum.
        String[][] cases = {
                {"01910000060", "60", "", "Enter Your number and amount and pin"},
                {"0191000006", "60", "12345", "Number Must be 11 Digit"},
                {"01910000060", "60", "11111", "Pin mismatch"},
                {"01910000060", "600", "12345", "Insufficient Balance"},
                {"01910000060", "8", "12345", "Minimum 9Tk Maximum 2000Tk"}};
        // Each case runs a full recharge, and none may charge, as the final balance check of 500
        // shows.
        for (String[] c : cases) {
            recharge(screen, c[0], c[1], c[2]);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        assertEquals(500, server.account("rahim@example.com").user_balance);
    }

    @Test
    public void gpOfferCheckAnswersThenAsksToWait() {
        RechargeFragment screen = offerScreen();
        // An empty number and a 10-digit number are refused before any request is sent.
        String[][] cases = {{"", "Please Enter A gp Number"}, {"0171000001", "Number must be 11 digit"}};
        for (String[] c : cases) {
            type(screen.rootView, R.id.gpnumberoffer, c[0]);
            screen.checkOfferButton.performClick();
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        type(screen.rootView, R.id.gpnumberoffer, "01710000011");
        screen.checkOfferButton.performClick();
        // The offer list comes back asynchronously, so the looper is polled until its dialog
        // shows.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog answer = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Server Response", answer.getTitle().toString());
        assertEquals("GP Offers For 01710000011:\n1.5GB 7 Days at 98 Tk\n60 Min 7 Days at 54 Tk", answer.getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        screen.checkOfferButton.performClick();
        // The pattern accepts 290 to 300 seconds left, allowing for time that passes between the
        // first check and this click.
        assertTrue(ShadowToast.getTextOfLatestToast().matches("Please Wait (29\\d|300) Second For check again!!"));
        // 300 s pass: the app reads the wall clock, so the stored time is moved back instead
        screen.preferences.savestring("reqTime", String.valueOf(System.currentTimeMillis() / 1000 - 300));
        type(screen.rootView, R.id.gpnumberoffer, "01310000021");
        screen.checkOfferButton.performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // A different number gets its own offer list from the server, which shows the wait has
        // been cleared.
        assertEquals("GP Offers For 01310000021:\n10GB 30 Days at 349 Tk", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
