package org.app.mydukan.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
        TestSupport.startServer();
        TestSupport.login("user1", "pass1");
    }

    private static ListView list(CategoriesActivity activity, int index) {
        return (ListView) root(activity).getChildAt(index);
    }

    private static void load(CategoriesActivity activity, String locationId) {
        ((EditText) root(activity).getChildAt(0)).setText(locationId);
        TestSupport.button(root(activity), "Load categories").performClick();
    }

    private static ViewGroup root(CategoriesActivity activity) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void categoriesOfTheLocationFromHomeMenu() {
        CategoriesActivity activity = Robolectric.buildActivity(CategoriesActivity.class, TestSupport.fromHome(R.id.categories)).setup().get();
        ListView categories = list(activity, 2);
        load(activity, "L1");
        TestSupport.await(() -> TestSupport.items(categories).size() == 3);
        assertEquals(List.of("Mobiles", "Televisions", "Accessories"), TestSupport.items(categories));
        load(activity, "L2");
        TestSupport.await(() -> TestSupport.items(categories).size() == 2);
        assertEquals(List.of("Mobiles", "Televisions"), TestSupport.items(categories));
    }

    @Test
    public void tappedCategoryListsItsBrands() {
        CategoriesActivity activity = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
        ListView categories = list(activity, 2);
        ListView brands = list(activity, 4);
        load(activity, "L1");
        TestSupport.await(() -> TestSupport.items(categories).size() == 3);
        categories.performItemClick(null, 1, 1);
        TestSupport.await(() -> TestSupport.items(brands).size() == 2);
        assertEquals(List.of("Vista", "Lumo"), TestSupport.items(brands));
        assertEquals("Brands of Televisions", ((TextView) root(activity).getChildAt(3)).getText().toString());
        categories.performItemClick(null, 0, 0);
        TestSupport.await(() -> TestSupport.items(brands).size() == 3);
        assertEquals(List.of("Nova", "Orbit", "Zenit"), TestSupport.items(brands));
    }

    @Test
    public void allBrandsPageToTheEnd() {
        CategoriesActivity activity = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
        ListView allBrands = list(activity, 7);
        TextView title = (TextView) root(activity).getChildAt(6);
        Button next = TestSupport.button(root(activity), "All brands: next page");
        next.performClick();
        TestSupport.await(() -> TestSupport.items(allBrands).size() == CategoriesActivity.PAGE_SIZE);
        assertEquals("All brands: 5 of 6", title.getText().toString());
        next.performClick();
        TestSupport.await(() -> TestSupport.items(allBrands).size() == 6);
        assertEquals(List.of("Nova", "Orbit", "Zenit", "Vista", "Lumo", "Cablex"), TestSupport.items(allBrands));
        assertEquals("All brands: 6 of 6 (end)", title.getText().toString());
        assertFalse(next.isEnabled());
    }

    @Test
    public void failuresReachTheMessage() {
        CategoriesActivity activity = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
        ListView categories = list(activity, 2);
        load(activity, "L9");
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Categories failed: HTTP 404 Not Found", ShadowToast.getTextOfLatestToast());

        load(activity, "L1");
        TestSupport.await(() -> TestSupport.items(categories).size() == 3);
        SharedPrefUtils.setString(activity, "loginToken", "expired");
        categories.performItemClick(null, 0, 0);
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast().startsWith("Brands"));
        assertEquals("Brands failed: HTTP 401 Unauthorized", ShadowToast.getTextOfLatestToast());
        TestSupport.button(root(activity), "All brands: next page").performClick();
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast().startsWith("All brands"));
        assertEquals("All brands failed: HTTP 401 Unauthorized", ShadowToast.getTextOfLatestToast());
        load(activity, "L1");
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast().startsWith("Categories"));
        assertEquals("Categories failed: HTTP 401 Unauthorized", ShadowToast.getTextOfLatestToast());
    }
}
