package org.app.mydukan.growbiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.app.mydukan.growbiz.Screen.awaitItems;

import java.util.List;

import org.app.mydukan.TestSupport;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PriceDropsActivityTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.login("user1", "pass1");
    }

    /** All of SCH1's drops by year, newest first; in my stock leaves out Nova M20, which I hold none of. */
    @Test
    public void allAndMyStockPriceDrops() {
        PriceDropsActivity activity = Robolectric.buildActivity(PriceDropsActivity.class).setup().get();
        activity.schemeField.setText("SCH1");
        activity.allDrops.performClick();
        awaitItems(activity.dropsList, List.of("2025: Nova A20 -500.0 from 2025-08-15", "2025: Nova A10 -1000.0 from 2025-02-01",
                "2024: Nova M20 -750.0 from 2024-11-20", "2024: Nova A10 -300.0 from 2024-06-01"));
        assertEquals("All price drops: 4", activity.title.getText().toString());

        activity.myDrops.performClick();
        awaitItems(activity.dropsList, List.of("2025: Nova A20 -500.0 from 2025-08-15", "2025: Nova A10 -1000.0 from 2025-02-01",
                "2024: Nova A10 -300.0 from 2024-06-01"));
        assertEquals("Price drops in my stock: 3", activity.title.getText().toString());

        activity.dropsList.performItemClick(null, 1, 1);
        AddEditImeisActivity imeis = Robolectric.buildActivity(AddEditImeisActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("Price drop Nova A10 -1000.0", imeis.title.getText().toString());
        assertEquals(List.of("351000000000011", "351000000000012 (claimed)"), TestSupport.items(imeis.imeisList));
    }

    @Test
    public void unknownSchemeShowsFailure() {
        PriceDropsActivity activity = Robolectric.buildActivity(PriceDropsActivity.class).setup().get();
        activity.schemeField.setText("SCH9");
        activity.allDrops.performClick();
        TestSupport.await(() -> "No Price Drops Available".equals(ShadowToast.getTextOfLatestToast()));
    }
}
