/*
 * Walks the navigation buttons on the home screen, checking which fragment each one shows and that
 * popping the back stack returns to the home fragment. It first checks that the recharge layout
 * holds 12 icon buttons, each with a visible word label. The update button and the Browse Plans
 * link are handled after the loop. Neither one is followed by a back-stack pop: the update button
 * starts the store listing, and Browse Plans shows the offer recharge fragment.
 */
package app.topup;

import android.app.AlertDialog;

import com.lanbefen.topupbd.AppTestBase;
import com.lanbefen.topupbd.MainActivity;
import com.lanbefen.topupbd.R;

import app.balance.BalanceFragment;
import app.brilliant.BrilliantFragment;
import app.fragment.LiveChatFragment;
import app.history.HistoryFragment;
import app.notification.NotificationFragment;
import app.offer.OfferFragment;
import app.refer.ui.ReferFragment;
import app.topup.data.RechargeState;
import c.e.a.offers.OffersFragment;
import c.e.a.profile.ProfileFragment;
import c.e.a.sendmoney.SendMoneyFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Every button on the home screen opens its screen; Back comes home again. */
public class HomeButtonsTest extends AppTestBase {

    @Test
    public void everyHomeButtonOpensItsScreen() {
        MainActivity main = (MainActivity) RechargeTest.home().getActivity();
        assertEquals(12, assertIconButtonsHaveWords(main.findViewById(R.id.rechargeLayout)));
        // Each entry pairs a button id with the expected fragment class. The two history buttons
        // share one fragment and differ only in the shared state's history flag, which is checked
        // inside the loop.
        Object[][] buttons = {
                {R.id.livechatbutton, LiveChatFragment.class},
                {R.id.notificationbutton, NotificationFragment.class},
                {R.id.briliantRechargeButton, BrilliantFragment.class},
                {R.id.simOfferButton, OffersFragment.class},
                {R.id.offerbutton, OfferFragment.class},
                {R.id.addbalancebtn, BalanceFragment.class},
                {R.id.refferbutton, ReferFragment.class},
                {R.id.historybutton, HistoryFragment.class},
                {R.id.paymenthistorybtn, HistoryFragment.class},
                {R.id.accountsettingbtn, ProfileFragment.class},
                {R.id.sendmoneybtn, SendMoneyFragment.class}};
        for (Object[] b : buttons) {
            main.findViewById((Integer) b[0]).performClick();
            // `b[0]` is a boxed Integer, so `equals` compares the id value rather than object
            // identity.
            if (b[0].equals(R.id.simOfferButton)) {
                // the operator is asked first
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
                assertEquals("Robi", RechargeState.getInstance().getSimoffer_opcode());
            }
            assertEquals(b[1], shownFragment(main).getClass());
            if (b[1] == HistoryFragment.class) {
                // recharge history or payment history
                assertEquals(b[0].equals(R.id.historybutton), RechargeState.getInstance().isIshistory());
            }
            // Popping immediately restores home, so the next iteration's `findViewById` finds the
            // next home button.
            main.getSupportFragmentManager().popBackStackImmediate();
            assertEquals(TopupFragment.class, shownFragment(main).getClass());
        }
        main.findViewById(R.id.updatebtn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The store intent is started only after the looper runs, so it is settled before being
        // read.
        settle();
        assertEquals("market://details?id=com.lanbefen.topupbd", shadowOf(main).getNextStartedActivity().getDataString());
        // Browse Plans keeps no way back
        main.findViewById(R.id.browseplanestext).performClick();
        assertEquals(RechargeFragment.class, shownFragment(main).getClass());
    }
}
