/*
 * Tests StocksActivity as user1. Categories load on open. Tapping a category lists brands with
 * stock counts, and a separate summary line follows. Tapping a brand lists products by series, and
 * a product row opens AddEditImeisActivity with that product's stock IMEIs. A second test checks
 * the filter for stock older than 30 days, and a category with no stock, where the summary call
 * fails.
 */
package org.app.mydukan.growbiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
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
public class StocksActivityTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.login("user1", "pass1");
    }

    /** Opens StocksActivity from the menu, taps Mobiles and Nova; the product's stock IMEIs open from its row. */
    @Test
    public void categoryBrandSeriesAndProductsFromHomeMenu() {
        // The intent from TestSupport.fromHome(R.id.stock) opens the screen as the home menu entry
        // would.
        StocksActivity activity = Robolectric.buildActivity(StocksActivity.class, TestSupport.fromHome(R.id.stock)).setup().get();
        ListView categories = activity.findViewById(R.id.categoriesList);
        ListView brands = activity.findViewById(R.id.brandsList);
        ListView products = activity.findViewById(R.id.productsList);
        TextView summary = activity.findViewById(R.id.summary);
        TestSupport.await(() -> TestSupport.items(categories).equals(List.of("Mobiles", "Televisions", "Accessories")));
        categories.performItemClick(null, 0, 0);
        // Brand rows read "name (count)". Zenit appears with 0 but is left out of the summary
        // below.
        TestSupport.await(() -> TestSupport.items(brands).equals(List.of("Nova (5)", "Orbit (2)", "Zenit (0)")));
        // The summary loads separately from the brand list, so its text is awaited before the
        // exact comparison.
        TestSupport.await(() -> summary.length() > 0);
        assertEquals("Stock: Nova 5; Orbit 2;", summary.getText().toString());

        brands.performItemClick(null, 0, 0);
        // By default only products with stock are listed; productsBySeries adds Nova M20 with 0.
        TestSupport.await(() -> TestSupport.items(products).equals(List.of("Nova A: Nova A10 (3)", "Nova A: Nova A20 (2)")));
        activity.findViewById(R.id.productsBySeries).performClick();
        TestSupport.await(() -> TestSupport.items(products).equals(List.of("Nova A: Nova A10 (3)", "Nova A: Nova A20 (2)", "Nova M: Nova M20 (0)")));

        products.performItemClick(null, 0, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The started intent must target AddEditImeisActivity before it is used to build that
        // screen.
        assertEquals(AddEditImeisActivity.class.getName(), intent.getComponent().getClassName());
        AddEditImeisActivity imeis = Robolectric.buildActivity(AddEditImeisActivity.class, intent).setup().get();
        assertEquals("Stock IMEIs of Nova A10", ((TextView) imeis.findViewById(R.id.title)).getText().toString());
        // Three IMEIs, matching the "(3)" on the Nova A10 row.
        assertEquals(List.of("351000000000011", "351000000000012", "351000000000013"),
                TestSupport.items(imeis.findViewById(R.id.imeisList)));
    }

    /** Only stock in since 31 days ago or earlier counts; no stock is a failure. */
    @Test
    public void olderThan30DaysAndEmptySummary() {
        StocksActivity activity = Robolectric.buildActivity(StocksActivity.class).setup().get();
        ListView categories = activity.findViewById(R.id.categoriesList);
        ListView brands = activity.findViewById(R.id.brandsList);
        TestSupport.await(() -> TestSupport.items(categories).equals(List.of("Mobiles", "Televisions", "Accessories")));
        activity.findViewById(R.id.olderThan30Days).performClick();
        // The filter changes the counts and brings in Vista, which the default brand list lacks.
        TestSupport.await(() -> TestSupport.items(brands).equals(List.of("Nova (3)", "Orbit (1)", "Vista (1)")));

        // Position 2 is Accessories, whose only brand holds no stock.
        categories.performItemClick(null, 2, 2);
        TestSupport.await(() -> TestSupport.items(brands).equals(List.of("Cablex (0)")));
        TestSupport.await(() -> "Get stocks summary failed".equals(ShadowToast.getTextOfLatestToast()));
        // After the failed summary call the summary line stays empty.
        assertEquals("", ((TextView) activity.findViewById(R.id.summary)).getText().toString());
    }
}
