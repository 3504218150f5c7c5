/*
 * Tests the exchange screen against the stub server: searching products on the buy or sell side,
 * placing an order, showing refused or undelivered orders, and accepting quotes on the active
 * order. Helpers fill fields, press buttons and wait for child rows to appear in the screen's
 * LinearLayouts, reading their labels through TestSupport.texts. Some tests log in first and some
 * rely on the login made by open().
 */
package org.app.mydukan.xchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import java.util.List;

import org.app.mydukan.R;
import org.app.mydukan.TestSupport;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BuySellActivityTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    private static String text(BuySellActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Logging in before the activity is built means the screen starts with a session.
     */
    private static BuySellActivity open(String user, String password) {
        TestSupport.login(user, password);
        return Robolectric.buildActivity(BuySellActivity.class).setup().get();
    }

    /**
     * The helper waits for at least one product row, so it suits only queries expected to match.
     * The side switch is set before the click so the search uses it.
     */
    private static List<String> search(BuySellActivity activity, String query, boolean sell) {
        ((EditText) activity.findViewById(R.id.queryEt)).setText(query);
        ((Switch) activity.findViewById(R.id.sellSwitch)).setChecked(sell);
        LinearLayout products = activity.findViewById(R.id.productsLayout);
        activity.findViewById(R.id.searchBtn).performClick();
        TestSupport.await(() -> products.getChildCount() > 0);
        return TestSupport.texts(products, R.id.productBtn);
    }

    /**
     * Waits for at least one quote row of the active order.
     */
    private static LinearLayout showActiveOrder(BuySellActivity activity) {
        activity.findViewById(R.id.activeOrderBtn).performClick();
        LinearLayout quotes = activity.findViewById(R.id.quotesLayout);
        TestSupport.await(() -> quotes.getChildCount() > 0);
        return quotes;
    }

    @Test
    public void searchToSellListsTheSellSideProducts() {
        TestSupport.login("user1", "pass1");
        // Opened through the intent of the home menu's exchange item.
        BuySellActivity activity = Robolectric.buildActivity(BuySellActivity.class, TestSupport.fromHome(R.id.xChange)).setup().get();
        assertEquals(List.of("Nova A10", "Nova M20"), search(activity, "nova", true));
    }

    @Test
    public void aPickedProductIsOrderedAndTheOrderShown() {
        BuySellActivity activity = open("user1", "pass1");
        search(activity, "vista", false);
        ((LinearLayout) activity.findViewById(R.id.productsLayout)).getChildAt(0).performClick();
        // Picking the first product shows its side and name in the header.
        assertEquals("BUY Vista 43", text(activity, R.id.productTv));
        ((EditText) activity.findViewById(R.id.quantityEt)).setText("3");
        ((EditText) activity.findViewById(R.id.priceEt)).setText("24500");
        activity.findViewById(R.id.placeOrderBtn).performClick();
        TestSupport.await(() -> text(activity, R.id.orderTv).length() > 0);
        // The order text starts with a server-assigned prefix, so only its end is compared.
        assertTrue(text(activity, R.id.orderTv).endsWith(": BUY 3 x Vista 43 at 24500.0, ACTIVE"));
    }

    @Test
    public void anOrderTheServerRefusesOrNeverGetsShowsTheFailure() {
        BuySellActivity activity = open("user1", "pass1");
        search(activity, "vista", true);
        ((LinearLayout) activity.findViewById(R.id.productsLayout)).getChildAt(0).performClick();
        ((EditText) activity.findViewById(R.id.quantityEt)).setText("0");
        ((EditText) activity.findViewById(R.id.priceEt)).setText("38000");
        activity.findViewById(R.id.placeOrderBtn).performClick();
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // A quantity of 0 is refused with 400, the toast shows the status text, and no order is
        // shown.
        assertEquals("Bad Request", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(activity, R.id.orderTv));

        TestSupport.server().stop();
        // Resetting the toasts lets the next wait see only a toast raised after the server stops.
        ShadowToast.reset();
        ((EditText) activity.findViewById(R.id.quantityEt)).setText("3");
        activity.findViewById(R.id.placeOrderBtn).performClick();
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // With the server down, some failure toast appears, and the order text stays empty.
        assertEquals("", text(activity, R.id.orderTv));
    }

    @Test
    public void acceptingAQuoteOfTheActiveOrderClosesItAndTheDetailsShowIt() {
        BuySellActivity activity = open("user1", "pass1");
        LinearLayout quotes = showActiveOrder(activity);
        assertEquals("Order 501: SELL 2 x Orbit X1 at 15000.0, ACTIVE", text(activity, R.id.activeOrderTv));
        // Quote rows keep the order the server returns them in.
        assertEquals(List.of("Kiran Telecom 14500.0 PENDING", "Ravi Supplies 14800.0 PENDING"), TestSupport.texts(quotes, R.id.quoteTv));

        quotes.getChildAt(0).findViewById(R.id.acceptBtn).performClick();
        TestSupport.await(() -> text(activity, R.id.detailsTv).length() > 0);
        assertEquals("Quote accepted", ShadowToast.getTextOfLatestToast());
        // Accepting the first quote closes the order, marks that quote ACCEPTED and the other
        // REJECTED.
        assertEquals("Order 501: SELL 2 x Orbit X1 at 15000.0, CLOSED\nKiran Telecom 14500.0 ACCEPTED\n"
                + "Ravi Supplies 14800.0 REJECTED", text(activity, R.id.detailsTv));
        // The active order is then cleared and its quote rows removed.
        TestSupport.await(() -> "No active order".equals(text(activity, R.id.activeOrderTv)));
        assertEquals(0, quotes.getChildCount());
    }

    @Test
    public void aQuoteNoLongerPendingShowsTheFailure() {
        BuySellActivity activity = open("user1", "pass1");
        LinearLayout quotes = showActiveOrder(activity);
        // A second screen of the same user accepts the first quote, so this screen's Accept names one no longer pending.
        BuySellActivity other = Robolectric.buildActivity(BuySellActivity.class).setup().get();
        showActiveOrder(other).getChildAt(0).findViewById(R.id.acceptBtn).performClick();
        TestSupport.await(() -> text(other, R.id.detailsTv).length() > 0);
        // This Accept names a quote already accepted from the other screen, so the server answers
        // Bad Request.
        quotes.getChildAt(0).findViewById(R.id.acceptBtn).performClick();
        TestSupport.await(() -> "Bad Request".equals(ShadowToast.getTextOfLatestToast()));
        // settle() lets any later UI update run before the details text is checked to still be
        // empty.
        TestSupport.settle();
        assertEquals("", text(activity, R.id.detailsTv));
    }
}
