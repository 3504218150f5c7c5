package org.app.mydukan.catalogue;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import org.app.mydukan.R;
import org.app.mydukan.TestSupport;
import org.app.mydukan.profile.ProfileActivity;
import org.app.mydukan.storage.SharedPrefUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    // Children of the screen's column: details, name, mobile, business name, address, Save, saved, roles, business profile.
    private static final int DETAILS = 0, NAME = 1, MOBILE = 2, BUSINESS = 3, ADDRESS = 4, SAVED = 6, ROLES = 7, PROFILE = 8;

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    private static TextView view(ProfileActivity activity, int index) {
        ViewGroup scroll = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return (TextView) ((ViewGroup) scroll.getChildAt(0)).getChildAt(index);
    }

    private static String text(ProfileActivity activity, int index) {
        return view(activity, index).getText().toString();
    }

    private static ProfileActivity start() {
        return Robolectric.buildActivity(ProfileActivity.class).setup().get();
    }

    @Test
    public void profileShownFromHomeMenu() {
        TestSupport.login("user1", "pass1");
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class, TestSupport.fromHome(R.id.profile)).setup().get();
        TestSupport.await(() -> !text(activity, NAME).isEmpty());
        assertEquals("User u1, location L1, service category SC1, RETAILER", text(activity, DETAILS));
        assertEquals("Asha Mobiles", text(activity, NAME));
        assertEquals("9000000001", text(activity, MOBILE));
        assertEquals("Asha Mobiles Pvt", text(activity, BUSINESS));
        assertEquals("12 MG Road, Pune", text(activity, ADDRESS));
    }

    @Test
    public void savedProfileIsShownAgainAsStored() {
        TestSupport.login("user1", "pass1");
        ProfileActivity activity = start();
        TestSupport.await(() -> !text(activity, NAME).isEmpty());
        view(activity, NAME).setText("Asha Mobile World");
        view(activity, ADDRESS).setText("14 MG Road, Pune");
        TestSupport.button(activity.findViewById(android.R.id.content), "Save").performClick();
        TestSupport.await(() -> !text(activity, SAVED).isEmpty());
        assertEquals("Saved: Asha Mobile World, 9000000001, Asha Mobiles Pvt, 14 MG Road, Pune", text(activity, SAVED));

        ProfileActivity again = start();
        TestSupport.await(() -> !text(again, NAME).isEmpty());
        assertEquals("Asha Mobile World", text(again, NAME));
        assertEquals("14 MG Road, Pune", text(again, ADDRESS));
        assertEquals("Asha Mobiles Pvt", text(again, BUSINESS));
    }

    @Test
    public void rolesOfTheServiceCategoryListed() {
        TestSupport.login("user1", "pass1");
        ProfileActivity activity = start();
        TestSupport.await(() -> !text(activity, ROLES).isEmpty());
        assertEquals("Roles of SC1:\nCOMPANY\nRETAILER\nSUPPLIER\nSERVICE_CENTER", text(activity, ROLES));
    }

    @Test
    public void businessProfileOfEachKind() {
        String[][] cases = {
                {"user1", "pass1", "Retailer: Asha Mobiles, 12 MG Road, Pune"},
                {"user2", "pass2", "Company: Kiran Telecom Ltd, 3 Station Road, Nashik"},
                {"user3", "pass3", "Supplier: Ravi Supplies, 9 Camp, Pune"},
                {"user4", "pass4", "Service centre: Meena Service Point, 2 Kothrud, Pune"}};
        for (String[] c : cases) {
            TestSupport.login(c[0], c[1]);
            ProfileActivity activity = start();
            TestSupport.await(() -> !text(activity, PROFILE).isEmpty());
            assertEquals(c[2], text(activity, PROFILE));
        }
    }

    @Test
    public void failuresReachTheMessage() {
        TestSupport.login("user1", "pass1");
        ProfileActivity activity = start();
        TestSupport.await(() -> !text(activity, NAME).isEmpty());
        SharedPrefUtils.setString(activity, "loginToken", "expired");
        TestSupport.button(activity.findViewById(android.R.id.content), "Save").performClick();
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Save failed: HTTP 401 Unauthorized", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(activity, SAVED));

        start();
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast().startsWith("Profile"));
        assertEquals("Profile failed: HTTP 401 Unauthorized", ShadowToast.getTextOfLatestToast());
    }
}
