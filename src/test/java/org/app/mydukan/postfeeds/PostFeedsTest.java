/*
 * Each test logs in as user1 and opens a screen with Robolectric. It reaches rows through a helper
 * that scrolls a position into view and waits for its view holder. text() maps hidden views to "",
 * so a button that is absent for a row compares equal to the empty string. The feed is expected to
 * page in fives, and comments and likes in tens.
 */
package org.app.mydukan.postfeeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

import org.app.mydukan.R;
import org.app.mydukan.TestSupport;
import org.app.mydukan.activites.post_feeds.PostCommentsActivity;
import org.app.mydukan.activites.post_feeds.PostFeedsActivity;
import org.app.mydukan.activites.post_feeds.PostLikesActivity;
import org.app.mydukan.api.RetrofitInterface;
import org.app.mydukan.models.CreatePostModel.CommentRequest;
import org.app.mydukan.presenter.post_feeds.DeletePostPresenter;
import org.app.mydukan.storage.SharedPrefUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The feed, its row actions, comments and likes against the stub server, as user1 (Asha Mobiles, u1).
 * The seed's feed, newest first: 15 (Ravi Supplies), 14 (Kiran Telecom), 13 (own), 12, 11, 10 (own), ...
 */
@RunWith(RobolectricTestRunner.class)
public class PostFeedsTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.login("user1", "pass1");
    }

    @Test
    public void feedFromHomeMenuShowsSeededPosts() {
        // The intent is the one the home menu item for the feed would start.
        Intent intent = TestSupport.fromHome(R.id.postFeed);
        RecyclerView list = feed(Robolectric.buildActivity(PostFeedsActivity.class, intent).setup().get());
        // The first page holds five posts.
        TestSupport.await(() -> count(list) == 5);
        View post = row(list, 0);
        assertEquals("Ravi Supplies", text(post, R.id.postAuthor));
        assertEquals("Thank you for 1000 customers!", text(post, R.id.postText));
        assertEquals("Likes: 2", text(post, R.id.postLikes));
        assertEquals("Feedback: none (useful 1, not useful 1)", text(post, R.id.postFeedback));
    }

    @Test
    public void emptyPageEndsPagingWithoutMessage() {
        RecyclerView list = feed(start(PostFeedsActivity.class));
        TestSupport.await(() -> count(list) == 5);
        // Scrolling to the last row of a page loads the next five: 5, then 10, then 15.
        list.scrollToPosition(4);
        TestSupport.await(() -> count(list) == 10);
        assertEquals("Tips for claiming price drops", text(row(list, 5), R.id.postText));
        list.scrollToPosition(9);
        TestSupport.await(() -> count(list) == 15);
        // Past post 15 the next page is empty. Scrolling away and back to the end must neither add
        // rows nor show a toast.
        list.scrollToPosition(14);
        TestSupport.settle();
        list.scrollToPosition(0);
        TestSupport.settle();
        list.scrollToPosition(14);
        TestSupport.settle();
        assertEquals(15, count(list));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failureShowsMessage() {
        // Restarting the server here is expected to leave the login from setUp unknown to it, so
        // the feed request gets 401 and the list stays empty.
        TestSupport.startServer();
        RecyclerView list = feed(start(PostFeedsActivity.class));
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Feed failed: HTTP 401 Unauthorized", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count(list));
    }

    @Test
    public void likeRaisesTheCountAndASecondLikeTakesItBack() {
        RecyclerView list = feed(start(PostFeedsActivity.class));
        TestSupport.await(() -> count(list) == 5);
        // Row 1 starts with one like; liking raises it to 2 and relabels the button Unlike, and a
        // second tap reverses both.
        assertEquals("Likes: 1", text(row(list, 1), R.id.postLikes));
        row(list, 1).findViewById(R.id.likeBtn).performClick();
        TestSupport.await(() -> text(row(list, 1), R.id.postLikes).equals("Likes: 2"));
        assertEquals("Unlike", text(row(list, 1), R.id.likeBtn));
        row(list, 1).findViewById(R.id.likeBtn).performClick();
        TestSupport.await(() -> text(row(list, 1), R.id.postLikes).equals("Likes: 1"));
        assertEquals("Like", text(row(list, 1), R.id.likeBtn));
    }

    @Test
    public void followThenUnfollowChangesTheAuthorsButton() {
        RecyclerView list = feed(start(PostFeedsActivity.class));
        TestSupport.await(() -> count(list) == 5);
        // u1's request to Ravi Supplies (u3) is still pending, so the row offers Follow.
        row(list, 0).findViewById(R.id.followBtn).performClick();
        TestSupport.await(() -> text(row(list, 0), R.id.followBtn).equals("Unfollow"));
        // Row 3 holds another post by the same author, and its button changes with row 0's, so the
        // follow state follows the author and not the row.
        assertEquals("Zenit Z5 demo units available", text(row(list, 3), R.id.postText));
        assertEquals("Unfollow", text(row(list, 3), R.id.followBtn));
        row(list, 0).findViewById(R.id.followBtn).performClick();
        TestSupport.await(() -> text(row(list, 0), R.id.followBtn).equals("Follow"));
        assertEquals("Follow", text(row(list, 3), R.id.followBtn));
        // A successful follow or unfollow shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportRemovesThePostFromTheList() {
        RecyclerView list = feed(start(PostFeedsActivity.class));
        TestSupport.await(() -> count(list) == 5);
        row(list, 0).findViewById(R.id.reportBtn).performClick();
        // After a report the list jumps from 5 to 14 rows, so the reply is the whole remaining
        // feed and not one page.
        TestSupport.await(() -> count(list) == 14);
        assertEquals("Vista 55 launch next week", text(row(list, 0), R.id.postText));
    }

    @Test
    public void deleteRemovesOwnPostAndIsRefusedForAnothers() {
        PostFeedsActivity activity = start(PostFeedsActivity.class);
        RecyclerView list = feed(activity);
        TestSupport.await(() -> count(list) == 5);
        // The delete button is hidden on another user's post.
        assertEquals("", text(row(list, 0), R.id.deleteBtn));
        assertEquals("Bulk order of Cablex USB-C", text(row(list, 2), R.id.postText));
        // The reply is the whole feed left, so the posts past the first page are not skipped.
        row(list, 2).findViewById(R.id.deleteBtn).performClick();
        TestSupport.await(() -> count(list) == 14);
        assertEquals("Zenit Z5 demo units available", text(row(list, 2), R.id.postText));
        // The presenter is called directly because the button for post 15 is hidden; the server
        // refuses with 403, and the list keeps its 14 rows.
        new DeletePostPresenter(activity, activity.getLifecycle(), activity, RetrofitInterface.getRestApiMethods(activity))
                .deleteUserPost(15, 0);
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Delete failed: HTTP 403 Forbidden", ShadowToast.getTextOfLatestToast());
        assertEquals(14, count(list));
    }

    @Test
    public void feedbackThenRevoke() {
        RecyclerView list = feed(start(PostFeedsActivity.class));
        TestSupport.await(() -> count(list) == 5);
        row(list, 0).findViewById(R.id.usefulBtn).performClick();
        TestSupport.await(() -> text(row(list, 0), R.id.postFeedback).equals("Feedback: USEFUL (useful 2, not useful 1)"));
        row(list, 0).findViewById(R.id.revokeBtn).performClick();
        TestSupport.await(() -> text(row(list, 0), R.id.postFeedback).equals("Feedback: none (useful 1, not useful 1)"));
    }

    @Test
    public void commentsListAddRefuseEmptyAndDelete() {
        RecyclerView feed = feed(start(PostFeedsActivity.class));
        TestSupport.await(() -> count(feed) == 5);
        row(feed, 0).findViewById(R.id.commentsBtn).performClick();
        // The comments button starts PostCommentsActivity with postId 15 as a long extra. The
        // screen is then built from that recorded intent.
        Intent intent = shadowOf((Activity) feed.getContext()).getNextStartedActivity();
        assertEquals(15L, intent.getLongExtra("postId", 0));
        PostCommentsActivity activity = Robolectric.buildActivity(PostCommentsActivity.class, intent).setup().get();
        EditText field = activity.findViewById(R.id.commentField);
        RecyclerView list = activity.findViewById(R.id.commentsRv);
        TestSupport.await(() -> count(list) == 2);
        // comment() gives "author: text|delete label", and only user1's own comments carry Delete.
        assertEquals("Kiran Telecom: Congratulations!|", comment(row(list, 0)));
        assertEquals("Asha Mobiles: Thanks, friends|Delete", comment(row(list, 1)));

        field.setText("Nice");
        activity.findViewById(R.id.sendComment).performClick();
        TestSupport.await(() -> count(list) == 3);
        assertEquals("Asha Mobiles: Nice|Delete", comment(row(list, 2)));
        // After a successful send the field is cleared and the progress dialog is dismissed.
        assertEquals("", field.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Sending with the field now empty is refused with 400. The progress dialog, taken right
        // after the click, must be hidden again, and the count stays at 3.
        activity.findViewById(R.id.sendComment).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Comment failed: HTTP 400 Bad Request", ShadowToast.getTextOfLatestToast());
        assertFalse(progress.isShowing());
        assertEquals(3, count(list));

        // Deleting user1's "Thanks, friends" at index 1 moves "Nice" up into that slot.
        row(list, 1).findViewById(R.id.deleteComment).performClick();
        TestSupport.await(() -> count(list) == 2);
        assertEquals("Asha Mobiles: Nice|Delete", comment(row(list, 1)));
    }

    @Test
    public void likesListShowsWhoLikedThePost() {
        RecyclerView feed = feed(start(PostFeedsActivity.class));
        TestSupport.await(() -> count(feed) == 5);
        row(feed, 0).findViewById(R.id.likesBtn).performClick();
        Intent intent = shadowOf((Activity) feed.getContext()).getNextStartedActivity();
        PostLikesActivity activity = Robolectric.buildActivity(PostLikesActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.likesList);
        TestSupport.await(() -> list.getAdapter().getCount() == 2);
        // The likes adapter holds the likers' names as plain strings.
        assertEquals("Asha Mobiles", list.getAdapter().getItem(0));
        assertEquals("Kiran Telecom", list.getAdapter().getItem(1));
    }

    /** Past the tenth comment, an added one and a delete leave every comment reachable by scrolling, each once. */
    @Test
    public void commentsPastTheTenthShowOnceAfterAddAndDelete() {
        // Ten comments are added straight through the API with the stored login token, blocking on
        // each, so post 15 holds 12 comments before the screen opens.
        for (int i = 1; i <= 10; i++) {
            CommentRequest note = new CommentRequest();
            note.setPostId(15);
            note.setComment("note " + i);
            RetrofitInterface.getRestApiMethods(TestSupport.context())
                    .commentOnPost(SharedPrefUtils.getString(TestSupport.context(), "loginToken", ""), note).blockingGet();
        }
        PostCommentsActivity activity = Robolectric.buildActivity(PostCommentsActivity.class, new Intent().putExtra("postId", 15L)).setup().get();
        RecyclerView list = activity.findViewById(R.id.commentsRv);
        // The first page shows 10 of them.
        TestSupport.await(() -> count(list) == 10);
        ((EditText) activity.findViewById(R.id.commentField)).setText("late note");
        activity.findViewById(R.id.sendComment).performClick();
        TestSupport.await(() -> count(list) == 11);
        scrollToEnd(list);
        // 12 + 1 added = 13 in all; a set of 13 distinct rows shows none was repeated or skipped
        // while paging.
        assertEquals(13, count(list));
        assertEquals(13, shown(list).size());

        // the list is at its end: the rest comes without a scroll
        row(list, 1).findViewById(R.id.deleteComment).performClick();
        TestSupport.await(() -> count(list) == 12);
        // After the delete, 12 rows are left, and all are distinct.
        assertEquals(12, shown(list).size());
    }

    @Test
    public void likesPageOnPastTheTenth() {
        PostLikesActivity activity = Robolectric.buildActivity(PostLikesActivity.class, new Intent().putExtra("postId", 1L)).setup().get();
        ListView list = activity.findViewById(R.id.likesList);
        TestSupport.await(() -> list.getAdapter().getCount() >= 10);
        // Selecting index 9, the tenth like, loads the next page, which brings the count to 12.
        list.setSelection(9);
        TestSupport.await(() -> list.getAdapter().getCount() == 12);
        assertEquals("Member 9", list.getAdapter().getItem(11));
    }

    private static <T extends Activity> T start(Class<T> screen) {
        // Built without an intent, so no extras are passed.
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static RecyclerView feed(Activity activity) {
        return activity.findViewById(R.id.postsRv);
    }

    private static int count(RecyclerView list) {
        // Unlike the helpers in the other files, this one does not guard a null adapter, so call
        // it only once the screen has set one.
        return list.getAdapter().getItemCount();
    }

    /** The row at position, scrolled into view and laid out. */
    private static View row(RecyclerView list, int position) {
        // Off-screen positions have no view holder, so the row is scrolled into view and awaited
        // before it is read.
        list.scrollToPosition(position);
        TestSupport.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls to the last row until no more rows come. */
    private static void scrollToEnd(RecyclerView list) {
        // For example, at 11 rows, reaching row 10 loads to 13; reaching row 12 then adds nothing,
        // and the loop ends. The list must not be empty, or row(list, -1) is asked for.
        int before;
        do {
            before = count(list);
            row(list, before - 1);
            TestSupport.settle();
        } while (count(list) != before);
    }

    /** The distinct comments of a list. */
    private static Set<String> shown(RecyclerView list) {
        // Rows that repeat collapse in the set, so a size equal to count(list) means each comment
        // is shown once.
        Set<String> rows = new HashSet<>();
        for (int i = 0; i < count(list); i++) rows.add(comment(row(list, i)));
        return rows;
    }

    /** The text of the view with that id in a row, or "" when it is hidden. */
    private static String text(View row, int id) {
        TextView view = row.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    /** A comment row: its text and its Delete button's label. */
    private static String comment(View row) {
        return text(row, R.id.commentText) + "|" + text(row, R.id.deleteComment);
    }
}
