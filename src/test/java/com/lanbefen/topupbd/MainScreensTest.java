/*
 * Tests the logged-in main screen under Robolectric: each test logs in, opens screens through the
 * drawer or the toolbar menu, and checks their texts, what they store on the test server and the
 * outside intents they start. drawer() fires an entry on MainActivity's static navigationView and
 * asserts the exact class of the fragment then shown. started() pops the next started intent and
 * checks its action, so its calls must follow the order in which the app starts activities.
 */
package com.lanbefen.topupbd;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.aboutus.AboutFragment;
import app.balance.BalanceFragment;
import app.fragment.LiveChatFragment;
import app.history.HistoryFragment;
import app.notification.NotificationFragment;
import app.offer.OfferFragment;
import app.refer.ui.ReferFragment;
import app.topup.TopupFragment;
import app.topup.data.AppConfig;
import app.topup.data.UserProfile;
import app.ui.about.AboutUsFragment;

import c.e.a.profile.ProfileFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's drawer and menu, and the screens they open. */
public class MainScreensTest extends AppTestBase {

    /** Logs rahim in and clicks Ok on the notice, which shows the home screen. */
    public static MainActivity home() {
        return loginToHome();
    }

    /** Picks a drawer entry and returns the screen it shows, checking its class. */
    public static Fragment drawer(MainActivity main, int id, Class<?> expected) {
        // The entry's selection handler runs as a tap would, on the menu taken from the static
        // field rather than from main.
        MainActivity.navigationView.getMenu().performIdentifierAction(id, 0);
        Fragment shown = shownFragment(main);
        // Exact class equality, so a subclass of the expected fragment fails.
        assertEquals(expected, shown.getClass());
        return shown;
    }

    private static Intent started(MainActivity main, String action) {
        // Robolectric gives null when nothing was started, so getAction then throws a
        // NullPointerException.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(action, intent.getAction());
        return intent;
    }

    @Test
    public void drawerAndMenuOpenEveryScreen() {
        MainActivity main = home();
        DrawerLayout layout = main.findViewById(R.id.drawer_layout);
        // Opened without animation, so the drawer is open at once for Back to close.
        layout.openDrawer(GravityCompat.START, false);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // The close is animated; calling computeScroll on each poll moves the drawer along until
        // it reports closed.
        waitFor(() -> {
            layout.computeScroll();
            return !layout.isDrawerOpen(GravityCompat.START);
        });
        // ids[i] must show screens[i], so both arrays keep the same order; the loop runs over ids,
        // so a shorter screens array throws.
        int[] ids = {R.id.nav_history, R.id.nav_balance, R.id.nav_offer, R.id.nav_refer, R.id.nav_notification,
                R.id.nav_contact, R.id.nav_accountsetting, R.id.livechating, R.id.nav_topup};
        Class<?>[] screens = {HistoryFragment.class, BalanceFragment.class, OfferFragment.class, ReferFragment.class,
                NotificationFragment.class, AboutUsFragment.class, ProfileFragment.class, LiveChatFragment.class, TopupFragment.class};
        for (int i = 0; i < ids.length; i++) {
            drawer(main, ids[i], screens[i]);
        }
        // The loop ended on the top-up entry, and sharing leaves that fragment shown while it
        // starts a send intent whose refer code is the account's phone number.
        drawer(main, R.id.nav_share, TopupFragment.class);
        assertTrue(started(main, Intent.ACTION_SEND).getStringExtra(Intent.EXTRA_TEXT).contains("Refer Code : 01710000001 TO"));
        drawer(main, R.id.nav_rateus, TopupFragment.class);
        assertEquals("market://details?id=com.lanbefen.topupbd", started(main, Intent.ACTION_VIEW).getDataString());

        // The toolbar's balance item shows the account balance with a Tk suffix.
        assertEquals("500Tk", MainActivity.balanceItem.getTitle().toString());
        shadowOf(main).clickMenuItem(R.id.action_about);
        // The toolbar's about action shows AboutFragment, a different class from the drawer's
        // AboutUsFragment, and sets the title.
        assertTrue(shownFragment(main) instanceof AboutFragment);
        assertEquals("Contact Us", main.getTitle().toString());
        shadowOf(main).clickMenuItem(R.id.action_balance);
        assertTrue(shownFragment(main) instanceof BalanceFragment);
    }

    @Test
    public void profileChangesThePin() {
        MainActivity main = home();
        View v = drawer(main, R.id.nav_accountsetting, ProfileFragment.class).getView();
        assertEquals("Name: Rahim Uddin", ((TextView) v.findViewById(R.id.profilename)).getText().toString());
        assertEquals("Email: rahim@example.com", ((TextView) v.findViewById(R.id.profileemail)).getText().toString());
        assertEquals("Phone: 01710000001", ((TextView) v.findViewById(R.id.profilenumber)).getText().toString());
        v.findViewById(R.id.changepinbutton).performClick();
        // The pin dialog is the latest dialog; its fields are found through its window's decor
        // view.
        View pin = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View submit = pin.findViewById(R.id.submitpinid);
        submit.performClick();
        // The empty-pin message, double space and trailing space included, must match exactly.
        assertEquals("Pin Can't Be  Empty ", ShadowToast.getTextOfLatestToast());
        // offerpin holds the current pin, editText2 the new one and numberoremail its repeat; a
        // wrong current pin with a four-digit new pin reports the wrong pin, so the current pin is
        // checked before the length.
        type(pin, R.id.offerpin, "11111");
        type(pin, R.id.editText2, "5432");
        type(pin, R.id.numberoremail, "5432");
        submit.performClick();
        assertEquals(" Wrong Pin Number", ShadowToast.getTextOfLatestToast());
        type(pin, R.id.offerpin, "12345");
        submit.performClick();
        assertEquals("Enter 5 Digit pin", ShadowToast.getTextOfLatestToast());
        type(pin, R.id.editText2, "54321");
        type(pin, R.id.numberoremail, "54320");
        // New pin and repeat differ in the last digit; no toast is asserted, but after settling
        // the server still holds the old pin.
        submit.performClick();
        settle();
        assertEquals("12345", server.account("rahim@example.com").user_pin);
        type(pin, R.id.numberoremail, "54321");
        submit.performClick();
        // The change round-trips through the server, so the success toast is awaited; then profile
        // and server both hold the new pin.
        waitFor(() -> "Pin Changed Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("54321", UserProfile.getInstance().getUser_pin());
        assertEquals("54321", server.account("rahim@example.com").user_pin);

        v.findViewById(R.id.forgotpin).performClick();
        // Forgot-pin opens a chat link that carries a phone parameter.
        assertTrue(started(main, Intent.ACTION_VIEW).getDataString().startsWith("https://api.whatsapp.com/send?phone="));
    }

    @Test
    public void referAndLiveChatOpenTheirLinks() {
        MainActivity main = home();
        View v = drawer(main, R.id.nav_refer, ReferFragment.class).getView();
        assertEquals("Your Refer Code: 01710000001", ((TextView) v.findViewById(R.id.offertext)).getText().toString());
        v.findViewById(R.id.sharelinkbutton).performClick();
        Intent share = started(main, Intent.ACTION_SEND);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("by this code: 01710000001  You will get"));

        v = drawer(main, R.id.livechating, LiveChatFragment.class).getView();
        // Each support button starts one view intent, read back in click order.
        v.findViewById(R.id.whatsappsupport).performClick();
        assertEquals("https://api.whatsapp.com/send?phone=8801700000000", started(main, Intent.ACTION_VIEW).getDataString());
        v.findViewById(R.id.facebookpagesupport).performClick();
        assertEquals("https://www.facebook.com/example", started(main, Intent.ACTION_VIEW).getDataString());
    }

    @Test
    public void aboutUsCallsAfterThePermission() {
        MainActivity main = home();
        View call = drawer(main, R.id.nav_contact, AboutUsFragment.class).getView().findViewById(R.id.callus);
        call.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        // The permission request also shows up as a started intent; popping it leaves the call
        // intent next in the queue.
        started(main, PackageManager.ACTION_REQUEST_PERMISSIONS);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // With the permission granted, the result callback is delivered by hand, as no system
        // dialog answers here.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals("tel:+8801000000000", started(main, Intent.ACTION_CALL).getDataString());
        // A second tap, with the permission held, calls at once without asking again.
        call.performClick();
        assertEquals("tel:+8801000000000", started(main, Intent.ACTION_CALL).getDataString());
    }

    @Test
    public void noticeAndInformationScreensShow() {
        MainActivity main = home();
        View v = drawer(main, R.id.nav_notification, NotificationFragment.class).getView();
        assertEquals("2024-06-01", ((TextView) v.findViewById(R.id.notificationdate)).getText().toString());
        assertEquals("Welcome! Recharges are processed within 5 minutes.",
                ((TextView) v.findViewById(R.id.notificationdetails)).getText().toString());
        ImageView image = v.findViewById(R.id.imagenotification);
        // The image loads asynchronously, so the test waits for a drawable.
        waitFor(() -> image.getDrawable() != null);
        // a blank notice image loads nothing, and the notice still shows
        AppConfig.getInstance().setAppnoticeimage(" ");
        // Opening the entry again builds a fresh fragment that reads the changed config.
        v = drawer(main, R.id.nav_notification, NotificationFragment.class).getView();
        assertEquals("2024-06-01", ((TextView) v.findViewById(R.id.notificationdate)).getText().toString());

        // Nonetwork and OurService need only pass Robolectric's full setup without throwing and
        // have a content root.
        assertNotNull(Robolectric.buildActivity(Nonetwork.class).setup().get().findViewById(android.R.id.content));
        assertNotNull(Robolectric.buildActivity(OurService.class).setup().get().findViewById(android.R.id.content));
    }
}
