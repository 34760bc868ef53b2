/*
 * Drives the home screen's contact button through the contacts permission and a multi-contact
 * picker, backed by a nested contacts provider that serves three number rows for two contacts. The
 * test first sees the permission request and denies it, then grants the permission. From there
 * `pick` clicks the button, builds the picker from the captured request, taps a row and hands the
 * picker's result back to the main activity. A contact with one number fills the number field
 * directly, while a contact with two numbers opens a choice dialog first.
 */
package app.topup;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.ListView;

import com.lanbefen.topupbd.AppTestBase;
import com.lanbefen.topupbd.MainActivity;
import com.wafflecopter.multicontactpicker.MultiContactPickerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Contact pick on the home screen: the permission, the picker over the phone's contacts, the result. */
public class ContactPickTest extends AppTestBase {

    /** The phone's contacts as the contacts provider lists their numbers. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The columns come from the caller's projection, so each three-value row assumes a
            // three-column projection; MatrixCursor rejects a row whose length differs from the
            // column count.
            MatrixCursor rows = new MatrixCursor(projection);
            rows.addRow(new Object[]{1L, "Ayesha", "01810000050"});
            rows.addRow(new Object[]{2L, "Bilal", "01910000060"});
            // This row has the same id 2 as the row above, so the picker groups both numbers under
            // one contact. That is why the list shows two entries and why picking row 1 leads to a
            // number choice.
            rows.addRow(new Object[]{2L, "Bilal", "01510000070"});
            return rows;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded, so `setupContentProvider` can
            // register it.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Clicks Contacts, taps the row in the picker it opens and hands the result back as the host does. */
    private static void pick(MainActivity main, TopupFragment home, int row) {
        home.contactButton1.performClick();
        // The click must have started the picker for a result. The captured request supplies the
        // intent used both to build the picker and, later, to match the reply.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(MultiContactPickerActivity.class, request.intent).setup().get();
        ListView list = (ListView) shadowOf(picker).getContentView();
        assertEquals(2, list.getCount());
        // The row index is also passed as the item id, and this tap is what produces the result
        // code and intent read on the next line.
        list.performItemClick(null, row, row);
        // The picker's result is not routed back to its caller, so it is delivered by hand
        // together with the original request intent.
        shadowOf(main).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void pickedContactFillsTheNumber() {
        // The provider is registered under the contacts authority so the picker's queries reach
        // the nested provider class. It must be set up before the picker is built.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        TopupFragment home = RechargeTest.home();
        MainActivity main = (MainActivity) home.getActivity();
        // READ_CONTACTS is not yet granted, so this first click asks for it.
        home.contactButton1.performClick();
        // the system's permission screen opens, not the picker
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivityForResult().intent.getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CONTACTS, asked.requestedPermissions[0]);
        // Denial is simulated by calling the result callback directly with the request's own code
        // and permissions.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("You Must have to provide permission to read contacts", ShadowToast.getTextOfLatestToast());

        // Once the permission is granted, the same click opens the picker instead of the
        // permission screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        pick(main, home, 0);
        assertEquals("01810000050", home.phoneNumberEdit.getText().toString());
        // Row 1 is the contact with two numbers, so the field is not filled yet and a dialog lists
        // both numbers.
        pick(main, home, 1);
        ShadowAlertDialog choice = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Select One Number:-", choice.getTitle().toString());
        // Item 1 is the second number listed, matching the third cursor row.
        choice.clickOnItem(1);
        assertEquals("01510000070", home.phoneNumberEdit.getText().toString());
    }
}
