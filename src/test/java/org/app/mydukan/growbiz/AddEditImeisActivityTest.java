package org.app.mydukan.growbiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.app.mydukan.growbiz.Screen.awaitItems;

import android.app.Dialog;
import android.widget.TextView;

import java.util.List;

import org.app.mydukan.TestSupport;
import org.app.mydukan.api.RetrofitInterface;
import org.app.mydukan.storage.SharedPrefUtils;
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
        return priceDrop("SCH1", 4, 1);
    }

    /** The price drop at that row of the scheme's drops, opened from the price drops screen. */
    private static AddEditImeisActivity priceDrop(String scheme, int drops, int row) {
        PriceDropsActivity screen = Robolectric.buildActivity(PriceDropsActivity.class).setup().get();
        screen.schemeField.setText(scheme);
        screen.allDrops.performClick();
        TestSupport.await(() -> TestSupport.items(screen.dropsList).size() == drops);
        screen.dropsList.performItemClick(null, row, row);
        return Robolectric.buildActivity(AddEditImeisActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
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
        awaitStatus(activity, "Deleted 351000000000011");
        assertEquals(List.of("351000000000012", "351000000000013"), TestSupport.items(activity.imeisList));

        // an IMEI not in my stock: the presenter toasts the server's message
        activity.imeiField.setText("999");
        activity.deleteByList.performClick();
        awaitToast("IMEI 999 not found");
    }

    /** A Remove on a price drop touches only its IMEIs: a number in my stock but not saved there is not found. */
    @Test
    public void priceDropRemoveLeavesStockAlone() {
        AddEditImeisActivity activity = priceDrop("SCH2", 2, 0);
        activity.imeiField.setText("351000000000051");
        activity.remove.performClick();
        awaitToast("IMEI 351000000000051 not found");
        assertEquals(1, RetrofitInterface.getRestApiMethods(activity)
                .searchImei(SharedPrefUtils.getString(activity, "loginToken", ""), "351000000000051").blockingGet().getData().size());
    }
}
