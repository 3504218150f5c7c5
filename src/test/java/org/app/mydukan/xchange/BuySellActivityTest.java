package org.app.mydukan.xchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.app.mydukan.R;
import org.app.mydukan.TestSupport;
import org.app.mydukan.xchange.fragment.buySell.BuySellSearchProductFragment;
import org.app.mydukan.xchange.fragment.buySellCart.BuySellCartFragment;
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

    static List<String> texts(LinearLayout layout) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            TextView view = layout.getChildAt(i) instanceof TextView ? (TextView) layout.getChildAt(i)
                    : (TextView) ((ViewGroup) layout.getChildAt(i)).getChildAt(0);
            texts.add(view.getText().toString());
        }
        return texts;
    }

    private static BuySellActivity open(String user, String password) {
        TestSupport.login(user, password);
        return Robolectric.buildActivity(BuySellActivity.class).setup().get();
    }

    private static List<String> search(BuySellSearchProductFragment search, String query, boolean sell) {
        search.queryEt.setText(query);
        search.sellSwitch.setChecked(sell);
        search.productsLayout.removeAllViews();
        search.searchBtn.performClick();
        TestSupport.await(() -> search.productsLayout.getChildCount() > 0);
        return texts(search.productsLayout);
    }

    @Test
    public void searchToBuyAndToSellListDifferentProducts() {
        TestSupport.login("user1", "pass1");
        BuySellActivity activity = Robolectric.buildActivity(BuySellActivity.class, TestSupport.fromHome(R.id.xChange)).setup().get();
        assertEquals(List.of("Nova A10", "Nova A20"), search(activity.searchFragment, "nova", false));
        assertEquals(List.of("Nova A10", "Nova M20"), search(activity.searchFragment, "nova", true));
    }

    @Test
    public void aPickedProductIsOrderedAndTheOrderShown() {
        BuySellActivity activity = open("user1", "pass1");
        search(activity.searchFragment, "vista", false);
        activity.searchFragment.productsLayout.getChildAt(0).performClick();
        BuySellCartFragment cart = activity.cartFragment;
        assertEquals("BUY Vista 43", cart.productTv.getText().toString());
        cart.quantityEt.setText("3");
        cart.priceEt.setText("24500");
        cart.placeOrderBtn.performClick();
        TestSupport.await(() -> cart.orderTv.getText().length() > 0);
        assertTrue(cart.orderTv.getText().toString().endsWith(": BUY 3 x Vista 43 at 24500.0, ACTIVE"));
    }

    @Test
    public void anOrderTheServerRefusesShowsTheFailure() {
        BuySellActivity activity = open("user1", "pass1");
        search(activity.searchFragment, "vista", true);
        activity.searchFragment.productsLayout.getChildAt(0).performClick();
        activity.cartFragment.quantityEt.setText("0");
        activity.cartFragment.priceEt.setText("38000");
        activity.cartFragment.placeOrderBtn.performClick();
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Bad Request", ShadowToast.getTextOfLatestToast());
        assertEquals("", activity.cartFragment.orderTv.getText().toString());
    }

    @Test
    public void acceptingAQuoteOfTheActiveOrderClosesItAndTheDetailsShowIt() {
        BuySellActivity activity = open("user1", "pass1");
        activity.activeOrderBtn.performClick();
        TestSupport.await(() -> activity.quotesLayout.getChildCount() > 0);
        assertEquals("Order 501: SELL 2 x Orbit X1 at 15000.0, ACTIVE", activity.activeOrderTv.getText().toString());
        assertEquals(List.of("Kiran Telecom 14500.0 PENDING", "Ravi Supplies 14800.0 PENDING"), texts(activity.quotesLayout));

        ((ViewGroup) activity.quotesLayout.getChildAt(0)).getChildAt(1).performClick();
        TestSupport.await(() -> activity.detailsTv.getText().length() > 0);
        assertEquals("Quote accepted", ShadowToast.getTextOfLatestToast());
        assertEquals("Order 501: SELL 2 x Orbit X1 at 15000.0, CLOSED\nKiran Telecom 14500.0 ACCEPTED\n"
                + "Ravi Supplies 14800.0 REJECTED", activity.detailsTv.getText().toString());
    }

    @Test
    public void anUnknownQuoteAndNoActiveOrderShowTheFailure() {
        BuySellActivity activity = open("user1", "pass1");
        activity.activeOrderBtn.performClick();
        TestSupport.await(() -> activity.quotesLayout.getChildCount() > 0);
        activity.activeOrder.getQuotes().get(0).setQuoteId(9999L);
        ((ViewGroup) activity.quotesLayout.getChildAt(0)).getChildAt(1).performClick();
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Bad Request", ShadowToast.getTextOfLatestToast());
        TestSupport.settle();
        assertEquals("", activity.detailsTv.getText().toString());

        BuySellActivity noOrder = open("user3", "pass3");
        noOrder.activeOrderBtn.performClick();
        TestSupport.await(() -> "Not Found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, noOrder.quotesLayout.getChildCount());
    }
}
