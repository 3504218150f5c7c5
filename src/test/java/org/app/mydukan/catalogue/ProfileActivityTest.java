/*
 * Robolectric tests of the profile screen against a stub server. They cover the loaded profile
 * fields, saving edits and reading them back, the roles of the user's service category, and the
 * business profile of each account kind. They also check failures shown as toasts. Each test logs
 * in itself, opens ProfileActivity, and waits on a view's text, since the server answers
 * asynchronously.
 */
package org.app.mydukan.catalogue;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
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

    @Before
    public void setUp() {
        // Only the server is reset here. Tests log in themselves because one of them switches
        // between four accounts.
        TestSupport.startServer();
    }

    private static String text(ProfileActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Starts a new profile screen, which loads with whatever session is stored at that moment.
     */
    private static ProfileActivity start() {
        return Robolectric.buildActivity(ProfileActivity.class).setup().get();
    }

    @Test
    public void profileShownFromHomeMenu() {
        TestSupport.login("user1", "pass1");
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class, TestSupport.fromHome(R.id.profile)).setup().get();
        // The name field fills only when the profile answer arrives, so non-empty text marks that
        // loading has finished.
        TestSupport.await(() -> !text(activity, R.id.nameField).isEmpty());
        assertEquals("User u1, location L1, service category SC1, RETAILER", text(activity, R.id.details));
        assertEquals("Asha Mobiles", text(activity, R.id.nameField));
        assertEquals("9000000001", text(activity, R.id.mobileField));
        assertEquals("Asha Mobiles Pvt", text(activity, R.id.businessNameField));
        assertEquals("12 MG Road, Pune", text(activity, R.id.addressField));
    }

    @Test
    public void savedProfileIsShownAgainAsStored() {
        TestSupport.login("user1", "pass1");
        ProfileActivity activity = start();
        TestSupport.await(() -> !text(activity, R.id.nameField).isEmpty());
        ((EditText) activity.findViewById(R.id.nameField)).setText("Asha Mobile World");
        ((EditText) activity.findViewById(R.id.addressField)).setText("14 MG Road, Pune");
        // Only the name and address fields were changed before this save.
        activity.findViewById(R.id.save).performClick();
        TestSupport.await(() -> !text(activity, R.id.saved).isEmpty());
        // The unchanged mobile and business name are sent along with the two edits, and all four
        // appear in the saved line.
        assertEquals("Saved: Asha Mobile World, 9000000001, Asha Mobiles Pvt, 14 MG Road, Pune", text(activity, R.id.saved));

        // A second screen loads from the server, so it shows the edits only if the server stored
        // them.
        ProfileActivity again = start();
        TestSupport.await(() -> !text(again, R.id.nameField).isEmpty());
        assertEquals("Asha Mobile World", text(again, R.id.nameField));
        assertEquals("14 MG Road, Pune", text(again, R.id.addressField));
        assertEquals("Asha Mobiles Pvt", text(again, R.id.businessNameField));
    }

    @Test
    public void rolesOfTheServiceCategoryListed() {
        TestSupport.login("user1", "pass1");
        ProfileActivity activity = start();
        TestSupport.await(() -> !text(activity, R.id.roles).isEmpty());
        assertEquals("Roles of SC1:\nCOMPANY\nRETAILER\nSUPPLIER\nSERVICE_CENTER", text(activity, R.id.roles));
    }

    @Test
    public void businessProfileOfEachKind() {
        // Each case is account, password and the expected business profile line, one for each
        // kind: retailer, company, supplier and service centre.
        String[][] cases = {
                {"user1", "pass1", "Retailer: Asha Mobiles, 12 MG Road, Pune"},
                {"user2", "pass2", "Company: Kiran Telecom Ltd, 3 Station Road, Nashik"},
                {"user3", "pass3", "Supplier: Ravi Supplies, 9 Camp, Pune"},
                {"user4", "pass4", "Service centre: Meena Service Point, 2 Kothrud, Pune"}};
        for (String[] c : cases) {
            // Logging in replaces the stored session, so each new screen loads that account's
            // profile.
            TestSupport.login(c[0], c[1]);
            ProfileActivity activity = start();
            TestSupport.await(() -> !text(activity, R.id.businessProfile).isEmpty());
            assertEquals(c[2], text(activity, R.id.businessProfile));
        }
    }

    @Test
    public void failuresReachTheMessage() {
        TestSupport.login("user1", "pass1");
        ProfileActivity activity = start();
        TestSupport.await(() -> !text(activity, R.id.nameField).isEmpty());
        // Expiring the token after a successful load makes the save fail with 401, and the next
        // screen's load fails the same way.
        SharedPrefUtils.setString(activity, "loginToken", "expired");
        activity.findViewById(R.id.save).performClick();
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Save failed: HTTP 401 Unauthorized", ShadowToast.getTextOfLatestToast());
        // A failed save leaves the saved line empty.
        assertEquals("", text(activity, R.id.saved));

        start();
        // The earlier "Save failed" toast is still the latest, so waiting for the "Profile" prefix
        // is what detects the new failure.
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast().startsWith("Profile"));
        assertEquals("Profile failed: HTTP 401 Unauthorized", ShadowToast.getTextOfLatestToast());
    }
}
