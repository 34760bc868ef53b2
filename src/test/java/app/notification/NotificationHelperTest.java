/*
 * Builds notifications with NotificationHelper on the Robolectric application and checks, through
 * the shadow of each content PendingIntent, which activity it starts. The recharge case here has a
 * SERVICE prefix, which is stripped from the shown title; its intent targets MainActivity with an
 * empty AMOUNT extra, and its channel is creditapp. The other title is kept as given, auto-cancels
 * and opens Mynotification.
 */
package app.notification;

import android.app.Notification;
import android.content.Intent;
import android.os.Build;



import com.lanbefen.topupbd.MainActivity;
import com.lanbefen.topupbd.Mynotification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A recharge's notification opens the main screen; any other opens the notification screen. */
@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {

    private static Intent opens(Notification n, Class<?> screen) {
        // Recovers the Intent that was wrapped in the PendingIntent.
        Intent intent = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void titleChoosesTheScreen() {
        // PendingIntents without FLAG_IMMUTABLE or FLAG_MUTABLE throw on Android 12 for a target of 31 or more
        assertTrue(RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.S);
        NotificationHelper helper = new NotificationHelper(RuntimeEnvironment.getApplication());
        Notification recharge = helper.buildNotification("SERVICERECHARGE PROCESSED SUCCESSFUL!!", "Thanks").build();
        assertEquals("RECHARGE PROCESSED SUCCESSFUL!!", recharge.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("", opens(recharge, MainActivity.class).getStringExtra("AMOUNT"));
        assertEquals("creditapp", recharge.getChannelId());

        Notification other = helper.buildNotification("Offer", "New offer").build();
        assertEquals("Offer", other.extras.getString(Notification.EXTRA_TITLE));
        // Masks the flags so that only the auto-cancel bit is compared.
        assertEquals(Notification.FLAG_AUTO_CANCEL, other.flags & Notification.FLAG_AUTO_CANCEL);
        // Starts Mynotification with that same intent, to check that it opens and sets its title.
        Mynotification screen = Robolectric.buildActivity(Mynotification.class, opens(other, Mynotification.class)).setup().get();
        assertEquals("Notifications", screen.getTitle().toString());
    }
}
