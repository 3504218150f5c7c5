/*
 * Tests the child-accounts screen against the stub server: listing and filtering the logged-in
 * user's children, opening a child's approval screen, and showing the no-data view when there are
 * no children or no network. Each test builds the activity without extras, so the screen works
 * only from the stored login, or from its absence in the offline case.
 */
package org.app.mydukan.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.app.mydukan.R;
import org.app.mydukan.TestSupport;
import org.app.mydukan.growbiz.subuser.MyApprovalActivity;
import org.app.mydukan.growbiz.subuser.ParentsChildUserActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ParentsChildUserActivityTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    private static RecyclerView list(ParentsChildUserActivity activity) {
        return activity.findViewById(R.id.childUsersRv);
    }

    /**
     * A null adapter counts as 0 rows, so await predicates can run before the first reply arrives.
     */
    private static int rows(ParentsChildUserActivity activity) {
        RecyclerView.Adapter<?> adapter = list(activity).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Test
    public void childrenAreListedFilteredAndOpened() {
        TestSupport.login("user1", "pass1");
        ParentsChildUserActivity activity = Robolectric.buildActivity(ParentsChildUserActivity.class).setup().get();
        assertEquals("Child Accounts", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        TestSupport.await(() -> rows(activity) == 2);

        EditText search = activity.findViewById(R.id.searchChildEd);
        // Filtering by text is synchronous; "rah" is expected to leave one of the two children.
        search.setText("rah");
        assertEquals(1, rows(activity));
        // The row has to be laid out before it can be clicked, so the test waits for its view
        // holder.
        TestSupport.await(() -> list(activity).findViewHolderForAdapterPosition(0) != null);
        list(activity).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric records started activities instead of launching them, so the intent is read
        // back from the shadow.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyApprovalActivity.class.getName(), opened.getComponent().getClassName());
        // The child's id travels as the childUserId extra, and here it is expected to be u5.
        assertEquals("u5", opened.getStringExtra("childUserId"));

        search.setText("zzz");
        // With no match, the list is hidden and the no-data text is shown in its place.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noDataFoundTv).getVisibility());
        assertEquals(View.GONE, list(activity).getVisibility());
        search.setText("");
        assertEquals(2, rows(activity));

        activity.findViewById(R.id.toolbar_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noChildrenShowsTheNoDataView() {
        TestSupport.login("user2", "pass2");
        ParentsChildUserActivity activity = Robolectric.buildActivity(ParentsChildUserActivity.class).setup().get();
        // user2 has no children, so the test waits for the no-data view and then expects the
        // search field to be hidden too.
        TestSupport.await(() -> activity.findViewById(R.id.noDataFoundTv).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.searchChildEd).getVisibility());
    }

    @Test
    public void offlineShowsTheMessageAndTheNoDataView() {
        ConnectivityManager manager = (ConnectivityManager) TestSupport.context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With the active network info cleared before the activity is built, the screen's
        // connectivity check sees no network from the start.
        shadowOf(manager).setActiveNetworkInfo(null);
        ParentsChildUserActivity activity = Robolectric.buildActivity(ParentsChildUserActivity.class).setup().get();
        // The toast and the no-data view are checked right after setup, without waiting.
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noDataFoundTv).getVisibility());
    }
}
