/*
 * Robolectric tests, through AppTestBase, that log in with home() and drive the add-balance,
 * Brilliant recharge and send-money screens by typing into fields and clicking buttons. They check
 * the latest toast, the next started intent, dialogs, and balances on screen, in the profile and
 * in the test server's account records. Each test starts from a balance of 500 and a Brilliant
 * balance of 200, as the first assertions show. Requests to the server reply asynchronously, so
 * results after a successful submit are awaited with waitFor.
 */
package app.balance;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.brilliant.BrilliantFragment;
import app.topup.TopupFragment;
import app.topup.data.AppConfig;
import app.topup.data.UserProfile;

import com.lanbefen.topupbd.AppTestBase;
import com.lanbefen.topupbd.MainActivity;
import com.lanbefen.topupbd.R;

import c.e.a.sendmoney.SendMoneyFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.lanbefen.topupbd.MainScreensTest.drawer;
import static com.lanbefen.topupbd.MainScreensTest.home;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Add balance, Brilliant recharge and send money, from the home screen. */
public class WalletTest extends AppTestBase {

    private MainActivity main;

    /**
     * Throws a NullPointerException if the id is not inside root.
     */
    private void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    /**
     * Checks only the most recent toast; earlier ones are ignored.
     */
    private void toasted(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Pops the next started activity from the shadow's queue, so each call consumes one intent; it
     * fails with a NullPointerException if none was started.
     */
    private String opened() {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void addBalanceSendsThePaymentToWhatsApp() {
        main = home();
        View v = drawer(main, R.id.nav_balance, BalanceFragment.class).getView();
        assertEquals("500 TAKA", ((TextView) v.findViewById(R.id.textView3)).getText().toString());
        // With every method configured, bkash is preselected.
        assertTrue(((BalanceFragment) shownFragment(main)).bkashRadio.isChecked());
        click(v, R.id.addbalancebutton);
        toasted("Please Insert All Input");
        type(v, R.id.phonenumber, "01911111111");
        type(v, R.id.transactionid, "TRX9");
        type(v, R.id.ammount, "100");
        click(v, R.id.addbalancebutton);
        // The bkash text lists transaction id, number and amount, then a blank line and the user's
        // name and phone, all URL-encoded into the WhatsApp send link.
        assertEquals("https://api.whatsapp.com/send?phone=8801700000000&text=" + Uri.encode("Trans ID: TRX9\nBkash No: 01911111111"
                + "\nAmount: 100\n\nUserName: Rahim Uddin\nPhone: 01710000001"), opened());

        // Choosing bank hides the phone field; the bank path needs only the amount.
        click(v, R.id.bankradio);
        assertEquals(View.GONE, v.findViewById(R.id.phonenumber).getVisibility());
        type(v, R.id.ammount, "");
        click(v, R.id.addbalancebutton);
        toasted("Please Insert amount Input");
        // The earlier opened() consumed the first intent, so null here proves the empty amount
        // started nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        type(v, R.id.ammount, "250");
        click(v, R.id.addbalancebutton);
        // The bank text carries no transaction id or number, only the user's details and the
        // amount inside fixed text.
        assertEquals("https://api.whatsapp.com/send?phone=8801700000000&text=" + Uri.encode("\nUserName: Rahim Uddin\nPhone: 01710000001"
                + "\n\n আমি Bank এ 250 টাকা পাঠাইছি। আমার Bank এর Screenshoot নিচে দিতেছি "), opened());
    }

    @Test
    public void addBalanceShowsOnlyConfiguredMethods() {
        main = home();
        // Set before the screen opens, so the fragment reads it when it builds its radios.
        AppConfig.getInstance().appPaymentMethods = "nagad,rocket";
        shadowOf(main).clickMenuItem(R.id.action_balance);
        BalanceFragment f = (BalanceFragment) shownFragment(main);
        View v = f.getView();
        // With only nagad and rocket configured, rocket is preselected and supplies the hint, and
        // the other radios are hidden.
        assertTrue(f.rocketRadio.isChecked());
        assertEquals(View.GONE, f.bkashRadio.getVisibility());
        assertEquals(View.GONE, f.bankRadio.getVisibility());
        assertEquals(View.VISIBLE, f.nagadRadio.getVisibility());
        assertEquals("Rocket Number", f.phoneInput.getHint().toString());
        click(v, R.id.nagadradio);
        type(v, R.id.phonenumber, "01611111111");
        type(v, R.id.transactionid, "N1");
        // A missing amount still gives the all-input toast.
        click(v, R.id.addbalancebutton);
        toasted("Please Insert All Input");
        type(v, R.id.ammount, "50");
        click(v, R.id.addbalancebutton);
        // contains() because the text also carries the user's details after these lines.
        assertTrue(opened().contains("text=" + Uri.encode("Trans ID: N1\nNagad No: 01611111111\nAmount: 50")));
    }

    @Test
    public void brilliantRechargeTakesTheBalance() {
        main = home();
        TopupFragment topup = (TopupFragment) shownFragment(main);
        click(topup.getView(), R.id.briliantRechargeButton);
        View v = shownFragment(main).getView();
        assertTrue(shownFragment(main) instanceof BrilliantFragment);
        TextView balance = v.findViewById(R.id.textView3);
        assertEquals("200 TAKA", balance.getText().toString());
        click(v, R.id.rechargeBriliantButton);
        toasted("Please Insert All Inputs");
        type(v, R.id.briliantNumber, "01710000009");
        type(v, R.id.brilantAmount, "50");
        click(v, R.id.rechargeBriliantButton);
        // 01710000009 is refused as a Brilliant number, while 09638000001 below is accepted.
        toasted("Please Insert A briliant Number");
        type(v, R.id.briliantNumber, "09638000001");
        type(v, R.id.brilantAmount, "201");
        click(v, R.id.rechargeBriliantButton);
        // 201 is more than the Brilliant balance of 200.
        toasted("Your Briliant Balance Low!!");
        type(v, R.id.brilantAmount, "50.5");
        click(v, R.id.rechargeBriliantButton);
        // A decimal amount is refused even though it is within the balance.
        toasted("Please Insert A Valid Amount");
        type(v, R.id.brilantAmount, "50");
        click(v, R.id.rechargeBriliantButton);
        waitFor(() -> "Brilliant Recharge Success".equals(ShadowToast.getTextOfLatestToast()));
        // 200 - 50 = 150, on screen and on the server.
        assertEquals("150 TAKA", balance.getText().toString());
        assertEquals(150, server.account("rahim@example.com").user_briliantBalance);
        // the reply that comes after the user left the screen is still told and counted
        ShadowToast.reset();
        type(v, R.id.brilantAmount, "20");
        click(v, R.id.rechargeBriliantButton);
        main.onBackPressed();
        // The reset above makes this wait for the second reply's toast; 150 - 20 = 130.
        waitFor(() -> "Brilliant Recharge Success".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("130", UserProfile.getInstance().getUser_briliantBalance());
    }

    @Test
    public void sendMoneyMovesTheBalance() {
        main = home();
        shownFragment(main).getView().findViewById(R.id.sendmoneybtn).performClick();
        View v = shownFragment(main).getView();
        assertTrue(shownFragment(main) instanceof SendMoneyFragment);
        click(v, R.id.sendmoneybutton);
        toasted("Please Insert all Input");
        type(v, R.id.receiveruserid, "1002");
        type(v, R.id.sendmoneyamount, "100");
        type(v, R.id.userpin, "11111");
        click(v, R.id.sendmoneybutton);
        toasted("Incorrect Pin");
        type(v, R.id.userpin, "12345");
        // 501 is more than the balance of 500.
        type(v, R.id.sendmoneyamount, "501");
        click(v, R.id.sendmoneybutton);
        toasted("Insufficient Balance");
        type(v, R.id.sendmoneyamount, "100");
        click(v, R.id.sendmoneybutton);
        // The success dialog is an androidx AlertDialog, and it appears only after the server
        // reply.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Send Money Successful", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // 500 - 100 = 400 in the menu title, the profile and the server record keyed 01810000002.
        assertEquals("400 TK", MainActivity.balanceItem.getTitle().toString());
        assertEquals("400", UserProfile.getInstance().getUser_balance());
        assertEquals(400, server.account("01810000002").user_balance);

        type(v, R.id.receiveruserid, "9999");
        click(v, R.id.sendmoneybutton);
        // Waits for a dialog other than the success one; the unknown receiver 9999 leaves the
        // balance at 400.
        waitFor(() -> ShadowDialog.getLatestDialog() != dialog);
        assertEquals("Receiver Not Found", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals("400", UserProfile.getInstance().getUser_balance());
    }
}
