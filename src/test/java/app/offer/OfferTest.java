/*
 * Robolectric tests of the offers list and the SIM offer purchase, starting from the logged-in
 * home screen. rows(id) waits until the RecyclerView with that id in the shown fragment has at
 * least one item, then settles so its holders exist. The SIM test picks an operator from a list
 * dialog, opens the offer's PIN dialog, checks its validation toasts, and then checks a purchase
 * against the server balance, the toolbar balance, a result dialog and a posted notification.
 */
package app.offer;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.topup.TopupFragment;

import c.e.a.offers.OffersFragment;

import com.lanbefen.topupbd.AppTestBase;
import com.lanbefen.topupbd.MainActivity;
import com.lanbefen.topupbd.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The offers list from home and the drawer, and the SIM offers with their recharge. */
public class OfferTest extends AppTestBase {

    private MainActivity main;

    /** Logs in as Rahim, accepts the notice and returns the home screen. */
    private TopupFragment home() {
        main = loginToHome();
        return (TopupFragment) shownFragment(main);
    }

    /** The shown screen's list, once its reply has filled it. */
    private RecyclerView rows(int id) {
        RecyclerView rows = shownFragment(main).getView().findViewById(id);
        // The adapter is null until the reply arrives; any count above zero will do, since the
        // lists differ in size.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        settle();
        return rows;
    }

    private static String text(RecyclerView rows, int row, int id) {
        // Throws a NullPointerException if that row has no laid-out holder.
        return ((TextView) rows.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void offersFromHomeAndDrawer() {
        home().offerButton.performClick();
        RecyclerView rows = rows(R.id.offerrecycler);
        assertEquals("Offers", main.getTitle().toString());
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("Weekend Bonus", text(rows, 0, R.id.offertitiletext));
        assertEquals("Offer End: 2024-12-31", text(rows, 0, R.id.timeofoffer));
        assertEquals("Airtel and Robi drive packs at 5 Tk off.", text(rows, 2, R.id.offerdetails));
        main.onNavigationItemSelected(MainActivity.navigationView.getMenu().findItem(R.id.nav_offer));
        // The drawer entry builds a new list; the old reference is taken as the first argument
        // before the assignment replaces it.
        assertNotSame(rows, rows = rows(R.id.offerrecycler));
        assertEquals("Refer And Earn", text(rows, 1, R.id.offertitiletext));
    }

    @Test
    public void simOfferRecharge() {
        home().simOfferButton.performClick();
        // Item 5 of the SIM list opens OffersFragment with one offer.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5);
        assertTrue(shownFragment(main) instanceof OffersFragment);
        RecyclerView rows = rows(R.id.historyrecycler);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Skitto 10GB 30 Days", text(rows, 0, R.id.offername));
        assertEquals("Amount: 399", text(rows, 0, R.id.amountText));
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String[] toasts = {"Enter Number !!", "Enter PIN!!", "PIN Miss Matched!!"};
        String[][] inputs = {{"", ""}, {"01510000031", ""}, {"01510000031", "54321"}};
        // Each pass sets the number and the PIN, submits, and expects the matching toast: empty
        // number, then empty PIN, then wrong PIN.
        for (int i = 0; i < 3; i++) {
            ((TextView) dialog.findViewById(R.id.numberoremail)).setText(inputs[i][0]);
            ((TextView) dialog.findViewById(R.id.offerpin)).setText(inputs[i][1]);
            dialog.findViewById(R.id.submitpinid).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        // The failed attempts leave the server balance at 500.
        assertEquals(500, server.account("rahim@example.com").user_balance);
        ((TextView) dialog.findViewById(R.id.offerpin)).setText("12345");
        dialog.findViewById(R.id.submitpinid).performClick();
        waitFor(() -> "Processed Successfull".equals(ShadowToast.getTextOfLatestToast()));
        // 500 - 399 = 101, on the server and in the toolbar.
        assertEquals(101, server.account("rahim@example.com").user_balance);
        assertEquals("101 TK", MainActivity.balanceItem.getTitle().toString());
        assertEquals("RECHARGE Processed SUCCESS", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A second tap with 101 against the price of 399 gives the low-balance toast.
        assertEquals("Balance Low!!!", ShadowToast.getTextOfLatestToast());
    }
}
