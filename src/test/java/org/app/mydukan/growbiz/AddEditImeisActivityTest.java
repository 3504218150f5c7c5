package org.app.mydukan.growbiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.app.mydukan.growbiz.Screen.awaitItems;

import android.app.Dialog;
import android.widget.TextView;

import java.util.List;

import org.app.mydukan.TestSupport;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddEditImeisActivityTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.login("user1", "pass1");
    }

    /** SCH1's price drop PD1 (Nova A10, 2025), opened from the price drops screen. */
    private static AddEditImeisActivity priceDropPD1() {
        PriceDropsActivity drops = Robolectric.buildActivity(PriceDropsActivity.class).setup().get();
        drops.schemeField.setText("SCH1");
        drops.allDrops.performClick();
        TestSupport.await(() -> TestSupport.items(drops.dropsList).size() == 4);
        drops.dropsList.performItemClick(null, 1, 1);
        return Robolectric.buildActivity(AddEditImeisActivity.class, shadowOf(drops).getNextStartedActivity()).setup().get();
    }

    /** Nova A10's stock IMEIs, opened from the stock screen (Mobiles, Nova, first product). */
    private static AddEditImeisActivity stockOfNovaA10() {
        StocksActivity stocks = Robolectric.buildActivity(StocksActivity.class).setup().get();
        TestSupport.await(() -> TestSupport.items(stocks.categoriesList).size() == 3);
        stocks.categoriesList.performItemClick(null, 0, 0);
        TestSupport.await(() -> TestSupport.items(stocks.brandsList).size() == 3);
        stocks.brandsList.performItemClick(null, 0, 0);
        TestSupport.await(() -> TestSupport.items(stocks.productsList).size() == 2);
        stocks.productsList.performItemClick(null, 0, 0);
        return Robolectric.buildActivity(AddEditImeisActivity.class, shadowOf(stocks).getNextStartedActivity()).setup().get();
    }

    private static void awaitStatus(AddEditImeisActivity activity, String text) {
        TestSupport.await(() -> text.equals(activity.status.getText().toString()));
    }

    private static void awaitToast(String text) {
        TestSupport.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void priceDropSaveClaimRemove() {
        AddEditImeisActivity activity = priceDropPD1();
        activity.imeiField.setText("351000000000099");
        activity.save.performClick();
        awaitStatus(activity, "Saved Successfully");
        assertEquals(List.of("351000000000011", "351000000000012 (claimed)", "351000000000099"), TestSupport.items(activity.imeisList));

        activity.imeiField.setText("351000000000011");
        activity.claim.performClick();
        awaitStatus(activity, "Claimed Successfully: 351000000000011");
        assertEquals("351000000000011 (claimed)", TestSupport.items(activity.imeisList).get(0));

        activity.imeiField.setText("351000000000099");
        activity.remove.performClick();
        awaitItems(activity.imeisList, List.of("351000000000011 (claimed)", "351000000000012 (claimed)"));
        assertEquals("Deleted Successfully", activity.status.getText().toString());
    }

    /** A saved IMEI again is flagged by the alert; a claimed one can't be claimed twice; an unknown one gets the server's message. */
    @Test
    public void priceDropDuplicatesClaimedAndUnknown() {
        AddEditImeisActivity activity = priceDropPD1();
        activity.imeiField.setText("351000000000011, 351000000000077");
        activity.save.performClick();
        awaitItems(activity.imeisList, List.of("351000000000011", "351000000000012 (claimed)", "351000000000077"));
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("Duplicate IMEI number entered [351000000000011] Please check!",
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());

        activity.imeiField.setText("351000000000012");
        activity.claim.performClick();
        awaitToast("Claim Imei's failed");

        activity.imeiField.setText("111");
        activity.remove.performClick();
        awaitToast("IMEI 111 not found");
        assertEquals(3, TestSupport.items(activity.imeisList).size());
    }

    @Test
    public void stockUpdateDeleteByRequestAndByList() {
        AddEditImeisActivity activity = stockOfNovaA10();
        activity.imeiField.setText("351000000000101 351000000000102");
        activity.updateStock.performClick();
        awaitStatus(activity, "2 IMEI(s) added to stock");
        activity.updateStock.performClick();
        awaitStatus(activity, "Duplicates: [351000000000101, 351000000000102]");
        assertEquals("Duplicate IMEI number entered [351000000000101, 351000000000102] Please check!", ShadowToast.getTextOfLatestToast());

        activity.imeiField.setText("351000000000101");
        activity.deleteByRequest.performClick();
        awaitStatus(activity, "Deleted 1 of 1 IMEI(s)");

        activity.imeiField.setText("351000000000011");
        activity.deleteByList.performClick();
        awaitStatus(activity, "Deleted T1");
        assertEquals(List.of("351000000000012", "351000000000013"), TestSupport.items(activity.imeisList));

        // an IMEI not in my stock: the presenter toasts the server's message
        activity.imeiField.setText("999");
        activity.deleteByList.performClick();
        awaitToast("IMEI 999 not found");
    }
}
