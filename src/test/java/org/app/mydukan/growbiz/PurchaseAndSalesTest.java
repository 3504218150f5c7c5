/*
 * Covers the purchase and sales screens as user1. Purchase search lists matching product names and
 * a count in the title. A sale is made through AddSalesActivityOld and then confirmed on
 * TrackImeiActivity, whose history for the sold IMEI must gain a SELL_OUT entry. A sale of a
 * product the server does not know ends in a failure toast.
 */
package org.app.mydukan.growbiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PurchaseAndSalesTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.login("user1", "pass1");
    }

    @Test
    public void purchaseSearchListsMatches() {
        PurchaseActivity activity = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        ListView products = activity.findViewById(R.id.productsList);
        ((EditText) activity.findViewById(R.id.searchField)).setText("nova");
        activity.findViewById(R.id.search).performClick();
        TestSupport.await(() -> TestSupport.items(products).equals(List.of("Nova A10", "Nova A20", "Nova M20")));
        assertEquals("Products found: 3", ((TextView) activity.findViewById(R.id.title)).getText().toString());
    }

    /** The reviewed item is sold: the presenter's message, and the IMEI's history now ends with SELL_OUT. */
    @Test
    public void saleUpdatesStock() {
        AddSalesActivityOld activity = Robolectric.buildActivity(AddSalesActivityOld.class).setup().get();
        ListView review = activity.findViewById(R.id.reviewList);
        ((EditText) activity.findViewById(R.id.productField)).setText("P2");
        ((EditText) activity.findViewById(R.id.imeiField)).setText("351000000000022");
        activity.findViewById(R.id.addItem).performClick();
        // Adding an item updates the review list at once, with no wait, as "product: IMEI".
        assertEquals(List.of("P2: 351000000000022"), TestSupport.items(review));
        activity.findViewById(R.id.sell).performClick();
        TextView status = activity.findViewById(R.id.status);
        // The status is polled because the sale completes after the server replies.
        TestSupport.await(() -> "Move to activated Success".equals(status.getText().toString()));
        // A successful sale empties the review list.
        assertEquals(List.of(), TestSupport.items(review));

        TrackImeiActivity track = Robolectric.buildActivity(TrackImeiActivity.class).setup().get();
        ListView history = track.findViewById(R.id.historyList);
        ((EditText) track.findViewById(R.id.imeiField)).setText("351000000000022");
        track.findViewById(R.id.search).performClick();
        // Two history entries are expected: the earlier stock entry, then the sale.
        TestSupport.await(() -> TestSupport.items(history).size() == 2);
        // Only the tail is checked, since each entry starts with a date.
        assertTrue(TestSupport.items(history).get(1).contains(" SELL_OUT Nova A20"));
    }

    @Test
    public void saleOfUnknownProductFails() {
        AddSalesActivityOld activity = Robolectric.buildActivity(AddSalesActivityOld.class).setup().get();
        ((EditText) activity.findViewById(R.id.productField)).setText("P99");
        ((EditText) activity.findViewById(R.id.imeiField)).setText("351000000000555");
        activity.findViewById(R.id.addItem).performClick();
        // P99 is unknown, so the sale fails and the result is read from the toast, not the status.
        activity.findViewById(R.id.sell).performClick();
        TestSupport.await(() -> "Move to activated failed".equals(ShadowToast.getTextOfLatestToast()));
    }
}
