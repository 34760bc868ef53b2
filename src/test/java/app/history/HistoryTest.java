/*
 * Robolectric tests of the history screen opened from the home screen's recharge and payment
 * buttons and from the drawer. They wait for the RecyclerView to fill from the test server, read
 * row TextViews by id, and drive the two date pickers and the search button. rows(count) is the
 * sync point: it waits until the adapter holds exactly that many items, then settles so the view
 * holders are laid out before text() reads them.
 */
package app.history;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.topup.TopupFragment;

import com.lanbefen.topupbd.AppTestBase;
import com.lanbefen.topupbd.MainActivity;
import com.lanbefen.topupbd.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** Recharge and payment history from the home screen and the drawer, their date search and rows. */
public class HistoryTest extends AppTestBase {

    private MainActivity main;

    /** Logs in as Rahim, accepts the notice and returns the home screen. */
    private TopupFragment home() {
        main = loginToHome();
        return (TopupFragment) shownFragment(main);
    }

    /** The shown history screen's list, once it holds that many rows. */
    private RecyclerView rows(int count) {
        RecyclerView rows = ((HistoryFragment) shownFragment(main)).historyRecycler;
        // The adapter is null until the first reply, and waiting for the exact count keeps a
        // previous list of another size from passing.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == count);
        // findViewHolderForAdapterPosition returns null for rows not yet laid out, so layout must
        // run first.
        settle();
        return rows;
    }

    private static TextView text(RecyclerView rows, int row, int id) {
        // Throws a NullPointerException if that row has no laid-out holder.
        return rows.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    /** Opens a date button's picker, sets the date there and confirms it. */
    private static void pick(View button, int year, int month, int day) {
        button.performClick();
        // The month is zero-based as in DatePicker, so 4 is May, as the "2024-05-2" label below
        // shows.
        DatePickerDialog picker = (DatePickerDialog) ShadowAlertDialog.getLatestAlertDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    private static void search(HistoryFragment history, int fromYear, int fromMonth, int fromDay, int toMonth, int toDay) {
        pick(history.fromDateButton, fromYear, fromMonth, fromDay);
        // The to-date reuses the from-date's year.
        pick(history.toDateButton, fromYear, toMonth, toDay);
        history.searchButton.performClick();
    }

    @Test
    public void rechargeHistoryShowsRowsWithPreBalanceAndFailedRed() {
        home().historyButton.performClick();
        RecyclerView rows = rows(3);
        assertEquals("Recharge History", main.getTitle().toString());
        assertEquals("01910000013", text(rows, 0, R.id.offername).getText().toString());
        assertEquals("Failed", text(rows, 0, R.id.textView6).getText().toString());
        // Row 0 is a failed recharge shown in red; row 1 is not red.
        assertEquals(Color.RED, text(rows, 0, R.id.textView6).getCurrentTextColor());
        assertNotEquals(Color.RED, text(rows, 1, R.id.textView6).getCurrentTextColor());
        assertEquals(View.VISIBLE, text(rows, 0, R.id.lastBalanceTextview).getVisibility());
        // Recharge rows show the balance before the recharge.
        assertEquals("Pre-balance: 500", text(rows, 0, R.id.lastBalanceTextview).getText().toString());
        // the failed row's holder, rebound to a successful row as when scrolling, loses the red
        RecyclerView.ViewHolder failed = rows.findViewHolderForAdapterPosition(0);
        // Binds position 1's data into the failed row's holder.
        rows.getAdapter().onBindViewHolder(failed, 1);
        assertNotEquals(Color.RED, ((TextView) failed.itemView.findViewById(R.id.textView6)).getCurrentTextColor());
    }

    /** The drawer's entry shows recharge history even after the payment history set the shared flag. */
    @Test
    public void paymentHistoryThenDrawerHistory() {
        home().paymentHistoryButton.performClick();
        RecyclerView rows = rows(3);
        assertEquals("Payment History", main.getTitle().toString());
        assertEquals("Received from 1002", text(rows, 0, R.id.offername).getText().toString());
        // Payment rows hide the pre-balance line.
        assertEquals(View.GONE, text(rows, 0, R.id.lastBalanceTextview).getVisibility());
        main.onNavigationItemSelected(MainActivity.navigationView.getMenu().findItem(R.id.nav_history));
        rows = rows(3);
        assertEquals("Recharge History", main.getTitle().toString());
        assertEquals("01910000013", text(rows, 0, R.id.offername).getText().toString());
    }

    @Test
    public void rechargeSearchByDate() {
        home().historyButton.performClick();
        rows(3);
        HistoryFragment history = (HistoryFragment) shownFragment(main);
        // With no dates picked, the search only shows a toast.
        history.searchButton.performClick();
        assertEquals("Please Selcet date first!!", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        pick(history.fromDateButton, 2024, 4, 2);
        // (2024, 4, 2) is shown as "2024-05-2": the month is padded and the day is not.
        assertEquals("2024-05-2", history.fromDateButton.getText().toString());
        // One date alone is not enough to search.
        history.searchButton.performClick();
        assertEquals("Please Selcet date first!!", ShadowToast.getTextOfLatestToast());
        // The range May 2 to May 10, 2024 holds two recharges.
        search(history, 2024, 4, 2, 4, 10);
        RecyclerView rows = rows(2);
        assertEquals("01810000012", text(rows, 0, R.id.offername).getText().toString());
        assertEquals("01710000011", text(rows, 1, R.id.offername).getText().toString());
        search(history, 2023, 0, 1, 11, 31);
        // The whole of 2023 holds nothing; the toast comes from the reply, so it is awaited.
        waitFor(() -> "No History Found!".equals(ShadowToast.getTextOfLatestToast()));
        // an earlier success reply with no body left no list: a new search still shows its rows
        history.historyItems = null;
        search(history, 2024, 4, 2, 4, 5);
        assertEquals("01710000011", text(rows(1), 0, R.id.offername).getText().toString());
        // With the server password changed, the same search is refused and the toast ends with the
        // status 403.
        server.account("rahim@example.com").user_pass = "changed";
        history.searchButton.performClick();
        waitFor(() -> "Request Not Completed!403".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void paymentSearchByDate() {
        home().paymentHistoryButton.performClick();
        rows(3);
        HistoryFragment history = (HistoryFragment) shownFragment(main);
        // May 2 to May 20, 2024 holds one payment.
        search(history, 2024, 4, 2, 4, 20);
        assertEquals("Sent to 1002", text(rows(1), 0, R.id.offername).getText().toString());
        search(history, 2023, 0, 1, 11, 31);
        waitFor(() -> "No History Found!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void tappingRowOpensHomeWithNumberAndAmount() {
        home().historyButton.performClick();
        // Tapping row 1 returns to home with that row's number and amount filled in.
        rows(3).findViewHolderForAdapterPosition(1).itemView.performClick();
        TopupFragment topup = (TopupFragment) shownFragment(main);
        assertEquals("01810000012", topup.phoneNumberEdit.getText().toString());
        assertEquals("100", topup.amountEdit.getText().toString());
    }
}
