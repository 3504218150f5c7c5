/*
 * Tests TrackImeiActivity, which setUp builds after login, along with the history list and status
 * views each test reads. search types a number and presses search. nextStarted waits for the next
 * launched activity and returns its class name. daysAgo builds the ISO date strings that history
 * entries start with, relative to today. One test follows a stocked IMEI through its history, an
 * update that adds a sale, and a delete. The other checks that an unknown IMEI raises a dialog
 * whose buttons open the purchase or sales screen.
 */
package org.app.mydukan.growbiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.time.LocalDate;
import java.util.List;

import org.app.mydukan.R;
import org.app.mydukan.TestSupport;
import org.app.mydukan.growbizv2.imeitracker.TrackImeiActivity;
import org.app.mydukan.growbizv2.purchaseV2.PurchaseActivity;
import org.app.mydukan.growbizv2.sales.AddSalesActivityOld;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TrackImeiActivityTest {

    private TrackImeiActivity activity;
    private ListView history;
    private TextView status;

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.login("user1", "pass1");
        activity = Robolectric.buildActivity(TrackImeiActivity.class).setup().get();
        history = activity.findViewById(R.id.historyList);
        status = activity.findViewById(R.id.status);
    }

    private void search(String number) {
        ((EditText) activity.findViewById(R.id.imeiField)).setText(number);
        activity.findViewById(R.id.search).performClick();
    }

    private String nextStarted() {
        // A one-element array lets the lambda store the intent it finds while the variable itself
        // stays effectively final.
        Intent[] next = new Intent[1];
        // Polls until an activity has been started, keeping that intent for the class name check.
        TestSupport.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }

    private static String daysAgo(int days) {
        // LocalDate.toString gives yyyy-MM-dd, so the expected entries match whatever day the test
        // runs.
        return LocalDate.now().minusDays(days).toString();
    }

    /** A seeded IMEI in stock: its history, sold by Update (history grows), then deleted (now unknown). */
    @Test
    public void trackUpdateAndDelete() {
        search("351000000000013");
        TestSupport.await(() -> TestSupport.items(history).equals(List.of(daysAgo(5) + " SELL_IN Nova A10")));
        assertEquals("IMEI 351000000000013", status.getText().toString());

        // Update on a found IMEI records a SELL_OUT dated today, after the SELL_IN from 5 days
        // ago.
        activity.findViewById(R.id.update).performClick();
        TestSupport.await(() -> "Updated Successfully".equals(status.getText().toString()));
        search("351000000000013");
        TestSupport.await(() -> TestSupport.items(history).equals(List.of(daysAgo(5) + " SELL_IN Nova A10", daysAgo(0) + " SELL_OUT Nova A10")));

        // After the delete the same search finds nothing: empty history and a failure toast.
        activity.findViewById(R.id.delete).performClick();
        TestSupport.await(() -> "Deleted 1 of 1 IMEI(s)".equals(status.getText().toString()));
        search("351000000000013");
        TestSupport.await(() -> TestSupport.items(history).equals(List.of()));
        TestSupport.await(() -> "Get stocks failed".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** An unknown IMEI: the presenter's dialog; Purchase and Sales open their screens. */
    @Test
    public void unknownImeiOffersPurchaseAndSales() {
        search("999");
        TestSupport.await(() -> "Get stocks failed".equals(ShadowToast.getTextOfLatestToast()));
        // An unknown number also brings up an alert dialog alongside the toast.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("IMEI not found. Would you like to add it?", shadowOf(dialog).getMessage().toString());
        // The positive button opens the purchase screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(PurchaseActivity.class.getName(), nextStarted());

        search("998");
        // The second search shows a dialog with the same message, so the wait also requires a
        // dialog other than the first. Otherwise the old dialog would pass at once.
        TestSupport.await(() -> "IMEI not found. Would you like to add it?".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()))
                && ShadowAlertDialog.getLatestAlertDialog() != dialog);
        // The negative button opens the old sales screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(AddSalesActivityOld.class.getName(), nextStarted());
    }
}
