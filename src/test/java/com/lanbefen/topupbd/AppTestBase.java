package com.lanbefen.topupbd;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.topup.TopupFragment;
import app.topup.data.AppConfig;
import app.topup.data.RechargeState;
import app.topup.data.RetrofitClient;
import app.topup.data.UserProfile;

import com.lanbefen.topupbd.LoginSignUp.Signuplogin;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Does the host's part for the screen tests: a fresh stand-in server for each test with the app
 * pointed at it, the app's shared singletons reset, and helpers to run the main looper and to
 * launch the screens that the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start(0);
        System.setProperty("topup.server", server.baseUrl());
        System.setProperty("topup.sms", server.baseUrl());
        RetrofitClient.instance = null;
        RetrofitClient.smsinstance = null;
        UserProfile.instance = null;
        AppConfig.instance = null;
        RechargeState.instance = null;
        Robolectric.setupContentProvider(PicassoProvider.class, "com.lanbefen.topupbd.com.squareup.picasso");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds; replies arrive from OkHttp's threads. */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            step();
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** Runs the main looper for about a second, letting pending replies arrive. */
    protected static void settle() {
        for (int i = 0; i < 20; i++) {
            step();
        }
    }

    private static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Launches the screen that the given one started, as the host does, checking its class. */
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Opens the login screen and logs in by email or by phone. */
    protected static Signuplogin submitLogin(String user, String password, boolean byPhone) {
        Signuplogin login = Robolectric.buildActivity(Signuplogin.class).setup().get();
        ((RadioButton) login.findViewById(byPhone ? R.id.phoneradio : R.id.emailradio)).setChecked(true);
        type(login, R.id.emailtext, user);
        type(login, R.id.passwordtext, password);
        login.findViewById(R.id.loginbutton).performClick();
        return login;
    }

    /** Logs in through the login screen and returns the main screen that it opens. */
    protected static MainActivity loginToMain(String user, String password, boolean byPhone) {
        return follow(submitLogin(user, password, byPhone), MainActivity.class);
    }

    /** Logs the seeded account Rahim in and clicks Ok on the notice, which shows the home screen. */
    protected static MainActivity loginToHome() {
        MainActivity main = loginToMain("rahim@example.com", "rahim1234", false);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(shownFragment(main) instanceof TopupFragment);
        return main;
    }

    /** The fragment showing in the main screen's container, once the pending commits ran. */
    protected static Fragment shownFragment(MainActivity main) {
        settle();
        Fragment fragment = main.getSupportFragmentManager().findFragmentById(R.id.Fragment_container);
        assertNotNull(fragment);
        return fragment;
    }

    /**
     * Checks that every icon button under root shows a word: a text (not a button or a field) right
     * after it in its cell. Returns how many icon buttons there are.
     */
    protected static int assertIconButtonsHaveWords(View root) {
        if (root instanceof ImageButton) {
            ViewGroup cell = (ViewGroup) root.getParent();
            View next = cell.getChildAt(cell.indexOfChild(root) + 1);
            assertTrue(root.getContentDescription() + " shows no word", next instanceof TextView
                    && !(next instanceof Button) && !(next instanceof EditText)
                    && next.isShown() && ((TextView) next).getText().length() > 0);
            return 1;
        }
        int count = 0;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            count += assertIconButtonsHaveWords(((ViewGroup) root).getChildAt(i));
        }
        return count;
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }
}
