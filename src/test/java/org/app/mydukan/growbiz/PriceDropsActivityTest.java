/*
 * Checks that PriceDropsActivity, after login, lists a scheme's price drops either in full or
 * limited to products in the user's stock. The title counts the rows. Tapping a row opens
 * AddEditImeisActivity, which is built here from the started intent. A scheme with no drops is
 * reported by a toast.
 */
package org.app.mydukan.growbiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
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
        ListView drops = activity.findViewById(R.id.dropsList);
        TextView title = activity.findViewById(R.id.title);
        ((EditText) activity.findViewById(R.id.schemeField)).setText("SCH1");
        activity.findViewById(R.id.allDrops).performClick();
        // Each row reads "year: product -amount from date", newest year first.
        TestSupport.await(() -> TestSupport.items(drops).equals(List.of("2025: Nova A20 -500.0 from 2025-08-15", "2025: Nova A10 -1000.0 from 2025-02-01",
                "2024: Nova M20 -750.0 from 2024-11-20", "2024: Nova A10 -300.0 from 2024-06-01")));
        assertEquals("All price drops: 4", title.getText().toString());

        // The same scheme field is reused; only the filter changes.
        activity.findViewById(R.id.myDrops).performClick();
        TestSupport.await(() -> TestSupport.items(drops).equals(List.of("2025: Nova A20 -500.0 from 2025-08-15", "2025: Nova A10 -1000.0 from 2025-02-01",
                "2024: Nova A10 -300.0 from 2024-06-01")));
        assertEquals("Price drops in my stock: 3", title.getText().toString());

        // Position 1 of the filtered list is Nova A10 -1000.0.
        drops.performItemClick(null, 1, 1);
        AddEditImeisActivity imeis = Robolectric.buildActivity(AddEditImeisActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("Price drop Nova A10 -1000.0", ((TextView) imeis.findViewById(R.id.title)).getText().toString());
        // A claimed IMEI carries the "(claimed)" suffix in the list.
        assertEquals(List.of("351000000000011", "351000000000012 (claimed)"), TestSupport.items(imeis.findViewById(R.id.imeisList)));
    }

    @Test
    public void unknownSchemeShowsFailure() {
        PriceDropsActivity activity = Robolectric.buildActivity(PriceDropsActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.schemeField)).setText("SCH9");
        activity.findViewById(R.id.allDrops).performClick();
        // The toast is polled because the failure arrives after the server replies.
        TestSupport.await(() -> "No Price Drops Available".equals(ShadowToast.getTextOfLatestToast()));
    }
}
