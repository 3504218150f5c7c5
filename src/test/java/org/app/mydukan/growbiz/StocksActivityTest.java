package org.app.mydukan.growbiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.app.mydukan.growbiz.Screen.awaitItems;

import android.content.Intent;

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
public class StocksActivityTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.login("user1", "pass1");
    }

    /** Opens StocksActivity from the menu, taps Mobiles and Nova; the product's stock IMEIs open from its row. */
    @Test
    public void categoryBrandSeriesAndProductsFromHomeMenu() {
        StocksActivity activity = Robolectric.buildActivity(StocksActivity.class, TestSupport.fromHome(R.id.stock)).setup().get();
        awaitItems(activity.categoriesList, List.of("Mobiles", "Televisions", "Accessories"));
        activity.categoriesList.performItemClick(null, 0, 0);
        awaitItems(activity.brandsList, List.of("Nova (5)", "Orbit (2)", "Zenit (0)"));
        TestSupport.await(() -> activity.summary.length() > 0);
        assertEquals("Stock: Nova 5; Orbit 2;", activity.summary.getText().toString());

        activity.brandsList.performItemClick(null, 0, 0);
        awaitItems(activity.productsList, List.of("Nova A: Nova A10 (3)", "Nova A: Nova A20 (2)"));
        activity.productsBySeries.performClick();
        awaitItems(activity.productsList, List.of("Nova A: Nova A10 (3)", "Nova A: Nova A20 (2)", "Nova M: Nova M20 (0)"));

        activity.productsList.performItemClick(null, 0, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddEditImeisActivity.class.getName(), intent.getComponent().getClassName());
        AddEditImeisActivity imeis = Robolectric.buildActivity(AddEditImeisActivity.class, intent).setup().get();
        assertEquals("Stock IMEIs of Nova A10", imeis.title.getText().toString());
        assertEquals(List.of("351000000000011", "351000000000012", "351000000000013"), TestSupport.items(imeis.imeisList));
    }

    /** Only stock in since 31 days ago or earlier counts, in all categories or the chosen one; no stock is a failure. */
    @Test
    public void olderThan30DaysAndEmptySummary() {
        StocksActivity activity = Robolectric.buildActivity(StocksActivity.class).setup().get();
        awaitItems(activity.categoriesList, List.of("Mobiles", "Televisions", "Accessories"));
        activity.olderThan30Days.performClick();
        awaitItems(activity.brandsList, List.of("Nova (3)", "Orbit (1)", "Vista (1)"));

        activity.categoriesList.performItemClick(null, 0, 0);
        awaitItems(activity.brandsList, List.of("Nova (5)", "Orbit (2)", "Zenit (0)"));
        activity.olderThan30Days.performClick();
        awaitItems(activity.brandsList, List.of("Nova (3)", "Orbit (1)"));

        activity.categoriesList.performItemClick(null, 2, 2);
        awaitItems(activity.brandsList, List.of("Cablex (0)"));
        TestSupport.await(() -> "Get stocks summary failed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", activity.summary.getText().toString());
    }
}
