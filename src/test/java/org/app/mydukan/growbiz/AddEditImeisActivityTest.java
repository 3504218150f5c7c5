/*
 * Drives AddEditImeisActivity after logging in to the server that TestSupport starts. The screen
 * is reached in two ways: from a row on PriceDropsActivity, or from the first product in
 * StocksActivity's category, brand and product lists. Each helper builds the source screen and
 * waits for each list to reach its expected size before clicking. It then builds the IMEI screen
 * from the intent the source screen started, so the screen gets the same extras as in the real
 * flow. Server replies arrive asynchronously, so the tests poll the status text, the IMEI rows or
 * the latest toast rather than reading them at once.
 */
package org.app.mydukan.growbiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.app.mydukan.R;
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
        // Every test starts the server and logs in as user1 before any screen is built.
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
        ListView list = screen.findViewById(R.id.dropsList);
        ((EditText) screen.findViewById(R.id.schemeField)).setText(scheme);
        screen.findViewById(R.id.allDrops).performClick();
        // Clicking before the list holds the expected number of drops would select nothing,
        // because the list fills from the server after the click on allDrops.
        TestSupport.await(() -> TestSupport.items(list).size() == drops);
        list.performItemClick(null, row, row);
        // The activity is built from the intent the price drops screen started, not from a
        // hand-made one.
        return Robolectric.buildActivity(AddEditImeisActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
    }

    /** Nova A10's stock IMEIs, opened from the stock screen (Mobiles, Nova, first product). */
    private static AddEditImeisActivity stockOfNovaA10() {
        StocksActivity stocks = Robolectric.buildActivity(StocksActivity.class).setup().get();
        ListView categories = stocks.findViewById(R.id.categoriesList);
        ListView brands = stocks.findViewById(R.id.brandsList);
        ListView products = stocks.findViewById(R.id.productsList);
        // Each click loads the next list, so each level is awaited: 3 categories, then 3 brands,
        // then 2 products.
        TestSupport.await(() -> TestSupport.items(categories).size() == 3);
        categories.performItemClick(null, 0, 0);
        TestSupport.await(() -> TestSupport.items(brands).size() == 3);
        brands.performItemClick(null, 0, 0);
        TestSupport.await(() -> TestSupport.items(products).size() == 2);
        products.performItemClick(null, 0, 0);
        return Robolectric.buildActivity(AddEditImeisActivity.class, shadowOf(stocks).getNextStartedActivity()).setup().get();
    }

    private static void enter(AddEditImeisActivity activity, String imeis) {
        ((EditText) activity.findViewById(R.id.imeiField)).setText(imeis);
    }

    private static List<String> rows(AddEditImeisActivity activity) {
        return TestSupport.items(activity.findViewById(R.id.imeisList));
    }

    private static String status(AddEditImeisActivity activity) {
        return ((TextView) activity.findViewById(R.id.status)).getText().toString();
    }

    private static void awaitStatus(AddEditImeisActivity activity, String text) {
        TestSupport.await(() -> text.equals(status(activity)));
    }

    private static void awaitToast(String text) {
        TestSupport.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void priceDropSaveClaimRemove() {
        AddEditImeisActivity activity = priceDropPD1();
        enter(activity, "351000000000099");
        activity.findViewById(R.id.save).performClick();
        // Waiting on the status alone, because the rows are read right after it.
        awaitStatus(activity, "Saved Successfully");
        // The new number is added after the drop's two existing IMEIs; 012 was already claimed.
        assertEquals(List.of("351000000000011", "351000000000012 (claimed)", "351000000000099"), rows(activity));

        enter(activity, "351000000000011");
        activity.findViewById(R.id.claim).performClick();
        awaitStatus(activity, "Claimed Successfully: 351000000000011");
        assertEquals("351000000000011 (claimed)", rows(activity).get(0));

        enter(activity, "351000000000099");
        activity.findViewById(R.id.remove).performClick();
        // The rows are awaited, not the status, since the list refresh can land after the status
        // text.
        TestSupport.await(() -> rows(activity).equals(List.of("351000000000011 (claimed)", "351000000000012 (claimed)")));
        assertEquals("Deleted Successfully", status(activity));
    }

    /** A saved IMEI again is flagged by the alert; a claimed one can't be claimed twice; an unknown one gets the server's message. */
    @Test
    public void priceDropDuplicatesClaimedAndUnknown() {
        AddEditImeisActivity activity = priceDropPD1();
        // Two numbers separated by a comma. 011 is already saved, so only 077 is added and the
        // alert names 011.
        enter(activity, "351000000000011, 351000000000077");
        activity.findViewById(R.id.save).performClick();
        TestSupport.await(() -> rows(activity).equals(List.of("351000000000011", "351000000000012 (claimed)", "351000000000077")));
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("Duplicate IMEI number entered [351000000000011] Please check!",
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());

        enter(activity, "351000000000012");
        activity.findViewById(R.id.claim).performClick();
        // 012 is already claimed, so the second claim fails with a toast.
        awaitToast("Claim Imei's failed");

        enter(activity, "111");
        activity.findViewById(R.id.remove).performClick();
        awaitToast("IMEI 111 not found");
        // The failed remove leaves all three rows.
        assertEquals(3, rows(activity).size());
    }

    @Test
    public void stockUpdateDeleteByRequestAndByList() {
        AddEditImeisActivity activity = stockOfNovaA10();
        // Numbers separated by a space. Pressing updateStock twice with the same numbers reports
        // both as duplicates, in the status and in a toast.
        enter(activity, "351000000000101 351000000000102");
        activity.findViewById(R.id.updateStock).performClick();
        awaitStatus(activity, "2 IMEI(s) added to stock");
        activity.findViewById(R.id.updateStock).performClick();
        awaitStatus(activity, "Duplicates: [351000000000101, 351000000000102]");
        assertEquals("Duplicate IMEI number entered [351000000000101, 351000000000102] Please check!", ShadowToast.getTextOfLatestToast());

        enter(activity, "351000000000101");
        activity.findViewById(R.id.deleteByRequest).performClick();
        awaitStatus(activity, "Deleted 1 of 1 IMEI(s)");

        enter(activity, "351000000000011");
        activity.findViewById(R.id.deleteByList).performClick();
        awaitStatus(activity, "Deleted 351000000000011");
        // Stock was 011, 012 and 013, then 101 and 102 were added; deleting 101 and 011 leaves
        // these three.
        assertEquals(List.of("351000000000012", "351000000000013", "351000000000102"), rows(activity));

        // an IMEI not in my stock: the presenter toasts the server's message
        enter(activity, "999");
        activity.findViewById(R.id.deleteByList).performClick();
        awaitToast("IMEI 999 not found");
    }

    /** A Remove on a price drop touches only its IMEIs: a number in my stock but not saved there is not found. */
    @Test
    public void priceDropRemoveLeavesStockAlone() {
        // SCH2 has 2 drops; row 0 is opened.
        AddEditImeisActivity activity = priceDrop("SCH2", 2, 0);
        enter(activity, "351000000000051");
        activity.findViewById(R.id.remove).performClick();
        awaitToast("IMEI 351000000000051 not found");
        // Asks the API directly, with the stored login token, to show 051 is still one stock
        // record after the failed remove.
        assertEquals(1, RetrofitInterface.getRestApiMethods(activity)
                .searchImei(SharedPrefUtils.getString(activity, "loginToken", ""), "351000000000051").blockingGet().getData().size());
    }
}
