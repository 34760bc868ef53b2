/*
 * Robolectric tests, with no login, of Tag equality, ordering and colour, Pair parceling,
 * DialogHelper's dialogs and toast, and the search-view animation listeners. Each test builds its
 * objects directly on the application or a bare Activity and inspects them through Robolectric
 * shadows and callbacks.
 */
package app.model;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Parcel;

import app.ColorPalette;
import app.search.listeners.SearchAnimationListener;
import app.search.listeners.SearchCloseListener;
import app.search.view.SearchViewAnimationCallback;
import app.topup.data.DialogHelper;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The model and helper classes the app offers its callers. */
@RunWith(RobolectricTestRunner.class)
public class ModelTest {

    /**
     * The constructor takes only the id, so the name is set afterwards.
     */
    private static Tag tag(long id, String name) {
        Tag t = new Tag(id);
        t.name = name;
        return t;
    }

    @Test
    public void tagsAndPairs() {
        // Tags with the same id are equal and hash alike whatever their names.
        assertEquals(tag(1, "b"), tag(1, "a"));
        assertEquals(tag(1, "b").hashCode(), tag(1, "a").hashCode());
        assertNotEquals(tag(1, "a"), tag(2, "a"));
        List<Tag> tags = new ArrayList<>(Arrays.asList(tag(1, "gp"), tag(2, "airtel"), tag(3, "robi")));
        // The expected order airtel, gp, robi (ids 2, 1, 3) matches alphabetical names.
        Collections.sort(tags);
        assertEquals(2, tags.get(0).id);
        assertEquals(3, tags.get(2).id);
        List<Integer> palette = new ArrayList<>();
        // Palette entries have no alpha, so OR with 0xFF000000 makes opaque ARGB ints; e.g.
        // "F44336" becomes 0xFFF44336, comparable with Tag's color.
        for (String c : ColorPalette.colors) palette.add(0xFF000000 | Integer.parseInt(c, 16));
        assertTrue(palette.contains(new Tag(4).color));

        Parcel parcel = Parcel.obtain();
        new Pair("opcode", "GP").writeToParcel(parcel, 0);
        // Rewinds to the start, or the CREATOR would read from the end of the written data.
        parcel.setDataPosition(0);
        Pair back = Pair.CREATOR.createFromParcel(parcel);
        assertEquals("opcode", back.key);
        assertEquals("GP", back.value);
    }

    @Test
    public void dialogHelperShowsMessagesAlertsAndLists() {
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        DialogHelper.msg(activity, "Saved", "Info");
        assertEquals("Saved", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("Info", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // A one-element array lets the lambdas record which button or item was clicked.
        int[] clicked = {-1};
        DialogHelper.alert(activity, "Sure?", "Warn", (d, which) -> clicked[0] = which);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // The alert can't be cancelled, so it closes only through its buttons.
        assertFalse(shadowOf(alert).isCancelable());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(DialogInterface.BUTTON_POSITIVE, clicked[0]);

        DialogHelper.tost(activity, "Done");
        assertEquals("Done", ShadowToast.getTextOfLatestToast());

        DialogHelper.itemlist(activity, "Choose", Arrays.asList("GP", "Robi"), (d, which) -> clicked[0] = which);
        AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Robi", list.getListView().getAdapter().getItem(1));
        // The item index is passed to the listener as which.
        shadowOf(list).clickOnItem(1);
        assertEquals(1, clicked[0]);
    }

    @Test
    public void searchAnimationEndTellsItIsShown() {
        MaterialSearchView view = new MaterialSearchView(RuntimeEnvironment.getApplication());
        SearchViewAnimationCallback callback = new SearchViewAnimationCallback(view);
        int[] shown = {0};
        view.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            public void onSearchViewShown() {
                shown[0]++;
            }

            public void onSearchViewClosed() {
            }
        });
        // The open animation's end calls the view's shown callback once.
        new SearchAnimationListener(callback, view).onAnimationEnd(ValueAnimator.ofInt(0, 1));
        SearchCloseListener close = new SearchCloseListener(callback);
        close.onAnimationStart(view);
        // The close listener turns the drawing cache on at the start and off at the end.
        assertTrue(view.isDrawingCacheEnabled());
        close.onAnimationEnd(view);
        assertFalse(view.isDrawingCacheEnabled());
        // Two shown callbacks: one from each listener's animation end.
        assertEquals(2, shown[0]);
    }
}
