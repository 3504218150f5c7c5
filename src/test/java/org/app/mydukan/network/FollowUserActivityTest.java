/*
 * Drives FollowUserActivity against the stub server, which is restarted before each test. A "page"
 * extra picks the list shown: follow, request, followers or following. Helpers count the
 * RecyclerView's rows and find a laid-out cell by its displayed name so its action button can be
 * pressed. Several tests log in as one seeded user, act, and then log in as another to check the
 * result from the other side, so the order of logins within a test matters.
 */
package org.app.mydukan.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import org.app.mydukan.R;
import org.app.mydukan.TestSupport;
import org.app.mydukan.activites.CreatePriceList.FollowUserActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FollowUserActivityTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    /**
     * setup() runs the create, start and resume steps, so the returned screen has already begun
     * loading its page.
     */
    private static FollowUserActivity open(String page) {
        Intent intent = new Intent(TestSupport.context(), FollowUserActivity.class).putExtra("page", page);
        return Robolectric.buildActivity(FollowUserActivity.class, intent).setup().get();
    }

    private static RecyclerView list(FollowUserActivity activity) {
        return activity.findViewById(R.id.userListRv);
    }

    /**
     * Before the first reply the adapter can be null, so this returns 0 instead of throwing inside
     * an await predicate.
     */
    private static int rows(FollowUserActivity activity) {
        RecyclerView.Adapter<?> adapter = list(activity).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private static String name(View cell) {
        return ((TextView) cell.findViewById(R.id.userNameTv)).getText().toString();
    }

    /** The action button of the shown cell whose name is that text. */
    private static Button action(FollowUserActivity activity, String name) {
        // findViewHolderForAdapterPosition returns null for positions that are not laid out, so
        // only cells currently bound can match; a name that is missing or off-screen fails the
        // test through the AssertionError below.
        RecyclerView rv = list(activity);
        for (int i = 0; i < rows(activity); i++) {
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            if (holder != null && name(holder.itemView).equals(name)) return holder.itemView.findViewById(R.id.userActionBtn);
        }
        throw new AssertionError("no cell " + name);
    }

    @Test
    public void followSendsARequestThatTheOtherUserSees() {
        TestSupport.login("user4", "pass4");
        FollowUserActivity follow = open("follow");
        // user4's follow page is expected to hold 29 users once loaded.
        TestSupport.await(() -> rows(follow) == 29);
        Button followButton = action(follow, "Ravi Supplies");
        assertEquals("Follow", followButton.getText().toString());
        followButton.performClick();
        // The follow request has to finish before the login switches to user3, or user3's request
        // list might not include it yet.
        TestSupport.settle();

        TestSupport.login("user3", "pass3");
        FollowUserActivity requests = open("request");
        // user3 then sees two pending requests, and the one from Meena Service Point offers
        // Accept.
        TestSupport.await(() -> rows(requests) == 2);
        assertEquals("Accept", action(requests, "Meena Service Point").getText().toString());
    }

    @Test
    public void acceptRemovesTheRequestAndTheUserFollows() {
        TestSupport.login("user1", "pass1");
        FollowUserActivity requests = open("request");
        TestSupport.await(() -> rows(requests) == 2);
        assertEquals("User Requests", ((TextView) requests.findViewById(R.id.heading)).getText().toString());
        action(requests, "Rahul Counter").performClick();
        // Accepting one request removes its row, so the list drops from 2 to 1.
        TestSupport.await(() -> rows(requests) == 1);
        action(requests, "Meena Service Point").performClick();
        // Accepting the last request leaves the list empty, so the screen shows its no-data image.
        TestSupport.await(() -> requests.findViewById(R.id.noDataImg).getVisibility() == View.VISIBLE);

        TestSupport.login("user5", "pass5");
        // Seen from user5, the accepted request now appears as following Asha Mobiles.
        FollowUserActivity following = open("following");
        TestSupport.await(() -> rows(following) == 1);
        assertEquals("Asha Mobiles", name(list(following).findViewHolderForAdapterPosition(0).itemView));
    }

    @Test
    public void followersAndFollowingPageOnPastTheFirstTwenty() {
        TestSupport.login("user1", "pass1");
        for (String page : new String[]{"followers", "following"}) {
            FollowUserActivity activity = open(page);
            TestSupport.await(() -> rows(activity) == 20);
            // Scrolling to index 19, the last row of the first page of 20, loads the next page;
            // the expected totals are 27 followers and 26 following.
            list(activity).scrollToPosition(19);
            TestSupport.await(() -> rows(activity) == (page.equals("followers") ? 27 : 26));
        }
    }

    @Test
    public void searchNarrowsTheUsersByName() {
        // Opened before any login; this part has no assertion, and typing a query into a screen
        // with no data only has to not throw.
        FollowUserActivity failed = open("follow");
        TestSupport.settle();
        ((SearchView) failed.findViewById(R.id.searchFollow)).setQuery("MEMBER", false);

        TestSupport.login("user1", "pass1");
        FollowUserActivity follow = open("follow");
        TestSupport.await(() -> rows(follow) == 29);
        SearchView search = follow.findViewById(R.id.searchFollow);
        search.setQuery("MEMBER 1", false);
        // The filter applies synchronously, so the count is checked without waiting: 11 of the 29
        // names match.
        assertEquals(11, rows(follow));
        search.setQuery("", false);
        // Clearing the query brings back the full list of 29.
        assertEquals(29, rows(follow));
    }

    @Test
    public void backClosesTheScreen() {
        TestSupport.login("user1", "pass1");
        FollowUserActivity activity = open("followers");
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }
}
