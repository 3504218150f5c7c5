package org.app.mydukan.xchange;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import org.app.mydukan.R;
import org.app.mydukan.TestSupport;
import org.app.mydukan.marketplace.MarketplaceActivity;
import org.app.mydukan.marketplace.MarketplaceServicesFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MarketplaceActivityTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    private static MarketplaceServicesFragment myServices(String user, String password) {
        TestSupport.login(user, password);
        MarketplaceServicesFragment fragment = Robolectric.buildActivity(MarketplaceActivity.class).setup().get().servicesFragment;
        fragment.typeEt.setText("B2C");
        fragment.myServicesBtn.performClick();
        TestSupport.await(() -> fragment.myServicesLayout.getChildCount() > 0);
        return fragment;
    }

    @Test
    public void servicesOfAType() {
        TestSupport.login("user1", "pass1");
        MarketplaceActivity activity = Robolectric.buildActivity(MarketplaceActivity.class,
                TestSupport.fromHome(R.id.marketplace)).setup().get();
        MarketplaceServicesFragment fragment = activity.servicesFragment;
        fragment.typeEt.setText("B2B");
        fragment.servicesBtn.performClick();
        TestSupport.await(() -> fragment.servicesLayout.getChildCount() > 0);
        assertEquals(List.of("Bulk procurement", "Dealer financing"), BuySellActivityTest.texts(fragment.servicesLayout));
    }

    @Test
    public void myServicesAndShortcutsInRowsOfThree() {
        MarketplaceServicesFragment fragment = myServices("user1", "pass1");
        assertEquals(List.of("Screen repair", "Home delivery"), BuySellActivityTest.texts(fragment.myServicesLayout));
        TestSupport.await(() -> fragment.shortcutsLayout.getChildCount() == 3);
        assertEquals(View.VISIBLE, fragment.shortcutsLayout.getVisibility());
        assertEquals(List.of("Sell", "Buy", "Repair"), BuySellActivityTest.texts((LinearLayout) fragment.shortcutsLayout.getChildAt(0)));
        assertEquals(List.of("Insure", "Finance", "Deliver"), BuySellActivityTest.texts((LinearLayout) fragment.shortcutsLayout.getChildAt(1)));
        assertEquals(List.of("Support"), BuySellActivityTest.texts((LinearLayout) fragment.shortcutsLayout.getChildAt(2)));
    }

    @Test
    public void shortcutsHiddenWhenTheServerSaysSo() {
        MarketplaceServicesFragment fragment = myServices("user2", "pass2");
        assertEquals(List.of("Device insurance"), BuySellActivityTest.texts(fragment.myServicesLayout));
        assertEquals(View.GONE, fragment.shortcutsLayout.getVisibility());
        assertEquals(0, fragment.shortcutsLayout.getChildCount());
    }
}
