/*
 * Robolectric tests of the categories screen against a stub server. They cover a location's
 * categories, the brands of a tapped category, paging through all brands, and how failed calls
 * show up as toasts. Each test starts the screen and triggers a call by clicking. It then waits
 * with TestSupport.await until the list or the toast changes, since answers arrive asynchronously.
 */
package org.app.mydukan.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.app.mydukan.R;
import org.app.mydukan.TestSupport;
import org.app.mydukan.activites.CategoriesActivity;
import org.app.mydukan.storage.SharedPrefUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CategoriesActivityTest {

    @Before
    public void setUp() {
        // Every test gets a freshly seeded server and a logged-in session, so no data or token
        // carries over from an earlier test.
        TestSupport.startServer();
        TestSupport.login("user1", "pass1");
    }

    /**
     * Types the location id into the field and taps load, as a user would.
     */
    private static void load(CategoriesActivity activity, String locationId) {
        ((EditText) activity.findViewById(R.id.locationField)).setText(locationId);
        activity.findViewById(R.id.loadCategories).performClick();
    }

    @Test
    public void categoriesOfTheLocationFromHomeMenu() {
        // The screen is started with the intent the home menu button produces, which checks that
        // the menu leads here.
        CategoriesActivity activity = Robolectric.buildActivity(CategoriesActivity.class, TestSupport.fromHome(R.id.categories)).setup().get();
        ListView categories = activity.findViewById(R.id.categoriesList);
        load(activity, "L1");
        // Waiting for the expected count keeps the assertion from running before the answer
        // arrives.
        TestSupport.await(() -> TestSupport.items(categories).size() == 3);
        assertEquals(List.of("Mobiles", "Televisions", "Accessories"), TestSupport.items(categories));
    }

    @Test
    public void tappedCategoryListsItsBrands() {
        CategoriesActivity activity = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
        ListView categories = activity.findViewById(R.id.categoriesList);
        ListView brands = activity.findViewById(R.id.brandsList);
        load(activity, "L1");
        TestSupport.await(() -> TestSupport.items(categories).size() == 3);
        // Position 1 is the second category, Televisions, whose brands are expected next.
        categories.performItemClick(null, 1, 1);
        TestSupport.await(() -> TestSupport.items(brands).size() == 2);
        assertEquals(List.of("Vista", "Lumo"), TestSupport.items(brands));
        assertEquals("Brands of Televisions", ((TextView) activity.findViewById(R.id.brandsTitle)).getText().toString());
    }

    @Test
    public void allBrandsPageToTheEnd() {
        CategoriesActivity activity = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
        ListView allBrands = activity.findViewById(R.id.allBrandsList);
        TextView title = activity.findViewById(R.id.allBrandsTitle);
        View next = activity.findViewById(R.id.nextBrandsPage);
        // The first tap loads the first page, here 5 of the 6 brands.
        next.performClick();
        TestSupport.await(() -> TestSupport.items(allBrands).size() == 5);
        assertEquals("All brands: 5 of 6", title.getText().toString());
        // The second tap appends the remaining brand instead of replacing the page. After it the
        // list holds all 6 in order and the button is disabled.
        next.performClick();
        TestSupport.await(() -> TestSupport.items(allBrands).size() == 6);
        assertEquals(List.of("Nova", "Orbit", "Zenit", "Vista", "Lumo", "Cablex"), TestSupport.items(allBrands));
        assertEquals("All brands: 6 of 6 (end)", title.getText().toString());
        assertFalse(next.isEnabled());
    }

    @Test
    public void failuresReachTheMessage() {
        CategoriesActivity activity = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
        ListView categories = activity.findViewById(R.id.categoriesList);
        // The server does not know location L9, so it answers 404, and the screen shows that
        // status in a toast.
        load(activity, "L9");
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Categories failed: HTTP 404 Not Found", ShadowToast.getTextOfLatestToast());

        load(activity, "L1");
        TestSupport.await(() -> TestSupport.items(categories).size() == 3);
        // Replacing the stored token after the categories have loaded makes only the later calls
        // fail with 401.
        SharedPrefUtils.setString(activity, "loginToken", "expired");
        categories.performItemClick(null, 0, 0);
        // The earlier categories toast stays the latest until the new answer arrives. Waiting on
        // the message prefix tells the two toasts apart.
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast().startsWith("Brands"));
        assertEquals("Brands failed: HTTP 401 Unauthorized", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.nextBrandsPage).performClick();
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast().startsWith("All brands"));
        assertEquals("All brands failed: HTTP 401 Unauthorized", ShadowToast.getTextOfLatestToast());
    }
}
