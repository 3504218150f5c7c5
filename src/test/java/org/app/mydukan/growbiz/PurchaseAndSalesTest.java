package org.app.mydukan.growbiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.app.mydukan.growbiz.Screen.awaitItems;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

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
        Screen.nth(activity, EditText.class, 0).setText("nova");
        Screen.button(activity, "Search").performClick();
        awaitItems(Screen.nth(activity, ListView.class, 0), List.of("Nova A10", "Nova A20", "Nova M20"));
        assertEquals("Products found: 3", Screen.nth(activity, TextView.class, 0).getText().toString());
    }

    /** The reviewed item is sold: the presenter's message, and the IMEI's history now ends with SELL_OUT. */
    @Test
    public void saleUpdatesStock() {
        AddSalesActivityOld activity = Robolectric.buildActivity(AddSalesActivityOld.class).setup().get();
        ListView review = Screen.nth(activity, ListView.class, 0);
        Screen.nth(activity, EditText.class, 0).setText("P2");
        Screen.nth(activity, EditText.class, 1).setText("351000000000022");
        Screen.button(activity, "Add item").performClick();
        assertEquals(List.of("P2: 351000000000022"), TestSupport.items(review));
        Screen.button(activity, "Update stock").performClick();
        TextView status = Screen.nth(activity, TextView.class, 0);
        TestSupport.await(() -> "Move to activated Success".equals(status.getText().toString()));
        assertEquals(List.of(), TestSupport.items(review));

        TrackImeiActivity track = Robolectric.buildActivity(TrackImeiActivity.class).setup().get();
        Screen.nth(track, EditText.class, 0).setText("351000000000022");
        Screen.button(track, "Search").performClick();
        TestSupport.await(() -> TestSupport.items(Screen.nth(track, ListView.class, 0)).size() == 2);
        assertTrue(TestSupport.items(Screen.nth(track, ListView.class, 0)).get(1).contains(" SELL_OUT Nova A20"));
    }

    @Test
    public void saleOfUnknownProductFails() {
        AddSalesActivityOld activity = Robolectric.buildActivity(AddSalesActivityOld.class).setup().get();
        Screen.nth(activity, EditText.class, 0).setText("P99");
        Screen.nth(activity, EditText.class, 1).setText("351000000000555");
        Screen.button(activity, "Add item").performClick();
        Screen.button(activity, "Update stock").performClick();
        TestSupport.await(() -> "Move to activated failed".equals(ShadowToast.getTextOfLatestToast()));
    }
}
