package org.app.mydukan.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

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
        TestSupport.startServer();
    }

    private static View content(HomeActivity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void logIn(HomeActivity activity, String userName, String password) {
        ViewGroup form = (ViewGroup) content(activity);
        ((EditText) form.getChildAt(0)).setText(userName);
        ((EditText) form.getChildAt(1)).setText(password);
        form.getChildAt(2).performClick();
    }

    @Test
    public void loginStoresTheSessionAndShowsTheMenu() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        logIn(activity, "user1", "pass1");
        TestSupport.await(() -> content(activity) instanceof ScrollView);
        assertEquals("u1", SharedPrefUtils.getString(activity, "userId", ""));
        assertEquals("Asha Mobiles", SharedPrefUtils.getString(activity, "AccountName", ""));
        assertTrue(!SharedPrefUtils.getString(activity, "loginToken", "").isEmpty());

        Button findUsers = (Button) ((ViewGroup) ((ScrollView) content(activity)).getChildAt(0)).getChildAt(0);
        findUsers.performClick();
        assertEquals(FollowUserActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheFailureAndStoresNothing() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        logIn(activity, "user1", "wrong");
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Login failed"));
        assertEquals("", SharedPrefUtils.getString(activity, "loginToken", ""));
        assertTrue(content(activity) instanceof ViewGroup && !(content(activity) instanceof ScrollView));
    }

    @Test
    public void aStoredSessionOpensTheMenu() {
        TestSupport.login("user2", "pass2");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(content(activity) instanceof ScrollView);
    }
}
