/*
 * Tests mobile recharge on the home fragment against the server's account, whose balance starts at
 * 500. `home` logs in and returns the home fragment. `recharge` fills number and amount and clicks
 * Recharge; only if a new dialog appeared does it enter the PIN and submit it, and then it settles
 * the looper for the reply. The tests cover a successful charge, refusals before and at the
 * server, how the number prefix and the operator picker set the operator code, icon and offer
 * label, and the exact form posted for a postpaid recharge. That form is captured by rebuilding
 * the shared Retrofit client with an interceptor.
 */
package app.topup;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.EditText;

import com.lanbefen.topupbd.AppTestBase;
import com.lanbefen.topupbd.MainActivity;
import com.lanbefen.topupbd.R;

import app.topup.data.RetrofitClient;

import okhttp3.OkHttpClient;
import okio.Buffer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Mobile recharge from the home screen: number and amount, PIN, the server's recharge. */
public class RechargeTest extends AppTestBase {

    /** Logs in as the seeded account 1001 and clicks Ok on the notice, as a user reaches home. */
    static TopupFragment home() {
        return (TopupFragment) shownFragment(loginToHome());
    }

    /** Fills the form, clicks Recharge and, when the PIN dialog opens, submits the PIN. */
    static void recharge(TopupFragment home, String number, String amount, String pin) {
        home.phoneNumberEdit.setText(number);
        home.amountEdit.setText(amount);
        // The latest dialog is compared before and after the click. If validation fails, no PIN
        // dialog opens and the latest dialog stays the same object, so the PIN step is skipped.
        Dialog before = ShadowDialog.getLatestDialog();
        home.rechargeButton.performClick();
        Dialog pinDialog = ShadowDialog.getLatestDialog();
        // A null PIN also skips the submit, leaving any PIN dialog open.
        if (pinDialog != before && pin != null) {
            ((EditText) pinDialog.findViewById(R.id.offerpin)).setText(pin);
            pinDialog.findViewById(R.id.submitpinid).performClick();
        }
        settle();
    }

    @Test
    public void rechargeTakesBalanceOffAndNotifies() {
        TopupFragment home = home();
        // 500 minus the 50 recharged gives 450, checked on the server, on the fragment's user info
        // and on the menu title.
        recharge(home, "01710000099", "50", "12345");
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("RECHARGE PROCESSED SUCCESSFUL!!", shadowOf(nm).getAllNotifications().get(0).extras.getString("android.title"));
        assertEquals("RECHARGE Processed SUCCESS", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(450, server.account("rahim@example.com").user_balance);
        assertEquals("450", home.userInfo.getUser_balance());
        assertEquals("450 TK", MainActivity.balanceItem.getTitle().toString());
    }

    @Test
    public void checksStopBadRechargesAndRefusalShowsServerText() {
        TopupFragment home = home();
        // 011 names no operator, so none is sent and the server refuses
        recharge(home, "01110000099", "50", "12345");
        // The toast is compared as exact text, so the refusal message is checked word for word.
        assertEquals("Please Select An Operator", ShadowToast.getTextOfLatestToast());
        // Each case lists number, amount and the expected toast: an empty number, a 10-digit
        // number, 600 over the 500 balance, and 5 below the minimum.
        String[][] cases = {
                {"", "50", "Please Insert number and amount"},
                {"0171000009", "50", "Enter A valid Number"},
                {"01710000099", "600", "Insufficient Amount."},
                {"01710000099", "5", "Min BDT 9 and MAX BDT 2000"}};
        for (String[] c : cases) {
            recharge(home, c[0], c[1], "12345");
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // The number and amount are valid but the PIN is wrong. The balance checks below confirm
        // that none of these attempts charged.
        recharge(home, "01710000099", "50", "11111");
        assertEquals("Incorrect Pin", ShadowToast.getTextOfLatestToast());
        assertEquals(500, server.account("rahim@example.com").user_balance);
        assertEquals("500", home.userInfo.getUser_balance());
    }

    private static int icon(TopupFragment home) {
        // Reads which drawable resource the operator icon was created from, so the test compares
        // resource ids rather than images.
        return shadowOf(home.operatorButton.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void numberPrefixAndPickerChooseTheOperator() {
        TopupFragment home = home();
        // Setting the text alone switches the operator: 013 maps to `gp` here and 016 to `at`
        // below.
        home.phoneNumberEdit.setText("01310000021");
        assertEquals("gp", home.operatorCode);
        assertEquals(R.drawable.grameenphonelogo, icon(home));
        assertEquals("Gp PowerLoad Offer", home.operatorOfferButton.getText().toString());
        home.phoneNumberEdit.setText("01610000004");
        assertEquals("at", home.operatorCode);
        assertEquals(R.drawable.airtel, icon(home));
        assertEquals("Airtel Data Minute Drive offer", home.operatorOfferButton.getText().toString());
        home.operatorButton.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker dialog must hold 8 icon buttons, each with a visible word label.
        assertEquals(8, assertIconButtonsHaveWords(picker.getWindow().getDecorView()));
        picker.findViewById(R.id.blbtn).performClick();
        assertEquals("bl", home.operatorCode);
        assertEquals(R.drawable.banlalinklogo, icon(home));
        assertEquals("BL AMAR OFFER", home.operatorOfferButton.getText().toString());
        // Choosing an operator also closes the picker dialog.
        assertFalse(picker.isShowing());
        home.operatorButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.RobiGechang).performClick();
        assertEquals("rbgd", home.operatorCode);
        assertEquals(R.drawable.robi_gechang, icon(home));
    }

    @Test
    public void packagesMyNumberAndPaymentTypeFillTheForm() {
        TopupFragment home = home();
        // Fills the field with the logged-in account's own number.
        home.setMyNumberText.performClick();
        assertEquals("01710000001", home.phoneNumberEdit.getText().toString());
        home.operatorOfferButton.performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog packages = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Operator : gp", packages.getTitle().toString());
        // Choosing item 1 of the package list puts 49 into the amount field.
        assertEquals("GP 40 Min 7 Days", packages.getItems()[1].toString());
        packages.clickOnItem(1);
        assertEquals("49", home.amountEdit.getText().toString());
        // Postpaid is sent as `type=2` in the posted form.
        home.postpaidRadio.performClick();
        // the same client, also keeping each form it sends
        List<String> sent = new ArrayList<>();
        // The shared instance is replaced with a copy whose HTTP client records each request body
        // and then proceeds unchanged, so the recharge still reaches the same server.
        RetrofitClient.instance = RetrofitClient.instance.newBuilder().client(new OkHttpClient.Builder().addInterceptor(chain -> {
            Buffer form = new Buffer();
            // The body is written into a buffer to read it as text; the request itself is passed
            // on as it was.
            chain.request().body().writeTo(form);
            sent.add(form.readUtf8());
            return chain.proceed(chain.request());
        }).build()).build();
        recharge(home, "01710000001", home.amountEdit.getText().toString(), "12345");
        // The form is URL-encoded, so the @ in the email appears as %40, and the key field matches
        // the login password.
        assertEquals("key=rahim1234&useremail=rahim%40example.com&number=01710000001&type=2&operator=gp&amount=49", sent.get(0));
        // 500 minus 49 gives 451.
        assertEquals(451, server.account("rahim@example.com").user_balance);
    }
}
