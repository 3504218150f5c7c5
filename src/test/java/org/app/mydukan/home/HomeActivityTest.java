/*
 * Tests login on HomeActivity against the server, entering credentials through the screen's own
 * fields. A good login stores the user id, account name and token in shared preferences and shows
 * the menu, whose find-users entry opens FollowUserActivity. A wrong password shows a "Login
 * failed" toast, stores no token and shows no menu.
 */
package org.app.mydukan.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.app.mydukan.R;
import org.app.mydukan.TestSupport;
import org.app.mydukan.activites.HomeActivity;
import org.app.mydukan.activites.CreatePriceList.FollowUserActivity;
import org.app.mydukan.storage.SharedPrefUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void setUp() {
        // Unlike the other screen tests, setUp does not log in, because login is what these tests
        // exercise.
        TestSupport.startServer();
    }

    private static void logIn(HomeActivity activity, String userName, String password) {
        ((EditText) activity.findViewById(R.id.userName)).setText(userName);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.login).performClick();
    }

    @Test
    public void loginStoresTheSessionAndShowsTheMenu() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        logIn(activity, "user1", "pass1");
        // The menu view exists only after a successful login, so its appearance marks that the
        // reply was handled.
        TestSupport.await(() -> activity.findViewById(R.id.menu) != null);
        assertEquals("u1", SharedPrefUtils.getString(activity, "userId", ""));
        assertEquals("Asha Mobiles", SharedPrefUtils.getString(activity, "AccountName", ""));
        // Only that a token is stored is checked, not its value.
        assertTrue(!SharedPrefUtils.getString(activity, "loginToken", "").isEmpty());

        activity.findViewById(R.id.findUsers).performClick();
        assertEquals(FollowUserActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheFailureAndStoresNothing() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        logIn(activity, "user1", "wrong");
        // The wait is for any toast, and the prefix check follows, since the toast text can
        // continue past "Login failed".
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Login failed"));
        assertEquals("", SharedPrefUtils.getString(activity, "loginToken", ""));
        // No menu view is found after the failed login.
        assertNull(activity.findViewById(R.id.menu));
    }
}
