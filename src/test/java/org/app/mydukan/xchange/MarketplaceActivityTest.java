/*
 * Robolectric tests of MarketplaceActivity, run against the server started before each test. One
 * test lists the services of a type typed into typeEt. The others check the caller's own services
 * and the shortcut buttons, which are laid out in rows. user1 and user2 get different data, and
 * user2's shortcuts are expected to be hidden. The myServices helper does the shared steps (log
 * in, type B2C, tap the button, wait for the list), so those tests start from a filled list.
 */
package org.app.mydukan.xchange;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.List;

import org.app.mydukan.R;
import org.app.mydukan.TestSupport;
import org.app.mydukan.marketplace.MarketplaceActivity;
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

    /**
     * Returns once myServicesLayout has at least one child. Only that list is waited on, so
     * callers that need the shortcuts wait for them separately.
     */
    private static MarketplaceActivity myServices(String user, String password) {
        TestSupport.login(user, password);
        MarketplaceActivity activity = Robolectric.buildActivity(MarketplaceActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.typeEt)).setText("B2C");
        activity.findViewById(R.id.myServicesBtn).performClick();
        LinearLayout myServices = activity.findViewById(R.id.myServicesLayout);
        TestSupport.await(() -> myServices.getChildCount() > 0);
        return activity;
    }

    @Test
    public void servicesOfAType() {
        TestSupport.login("user1", "pass1");
        MarketplaceActivity activity = Robolectric.buildActivity(MarketplaceActivity.class,
                TestSupport.fromHome(R.id.marketplace)).setup().get();
        ((EditText) activity.findViewById(R.id.typeEt)).setText("B2B");
        activity.findViewById(R.id.servicesBtn).performClick();
        LinearLayout services = activity.findViewById(R.id.servicesLayout);
        // The tap alone does not fill the list, so the test waits until at least one row is in
        // servicesLayout before reading it.
        TestSupport.await(() -> services.getChildCount() > 0);
        // List equality checks the order of the serviceTv texts as well as their values.
        assertEquals(List.of("Bulk procurement", "Dealer financing"), TestSupport.texts(services, R.id.serviceTv));
    }

    @Test
    public void myServicesAndShortcutsInRowsOfThree() {
        MarketplaceActivity activity = myServices("user1", "pass1");
        assertEquals(List.of("Screen repair", "Home delivery"),
                TestSupport.texts(activity.findViewById(R.id.myServicesLayout), R.id.serviceTv));
        LinearLayout shortcuts = activity.findViewById(R.id.shortcutsLayout);
        // Seven shortcuts in rows of three give three rows of 3, 3 and 1, as the assertions below
        // check row by row.
        TestSupport.await(() -> shortcuts.getChildCount() == 3);
        assertEquals(View.VISIBLE, shortcuts.getVisibility());
        // Each child of shortcutsLayout is a row LinearLayout, and its shortcutTv texts are read
        // in order.
        assertEquals(List.of("Sell", "Buy", "Repair"), TestSupport.texts((LinearLayout) shortcuts.getChildAt(0), R.id.shortcutTv));
        assertEquals(List.of("Insure", "Finance", "Deliver"), TestSupport.texts((LinearLayout) shortcuts.getChildAt(1), R.id.shortcutTv));
        assertEquals(List.of("Support"), TestSupport.texts((LinearLayout) shortcuts.getChildAt(2), R.id.shortcutTv));
    }

    @Test
    public void shortcutsHiddenWhenTheServerSaysSo() {
        MarketplaceActivity activity = myServices("user2", "pass2");
        assertEquals(List.of("Device insurance"), TestSupport.texts(activity.findViewById(R.id.myServicesLayout), R.id.serviceTv));
        LinearLayout shortcuts = activity.findViewById(R.id.shortcutsLayout);
        // Checked right after the services list fills, with no wait of its own. The layout must be
        // GONE and also have no children, so no rows are built at all.
        assertEquals(View.GONE, shortcuts.getVisibility());
        assertEquals(0, shortcuts.getChildCount());
    }
}
