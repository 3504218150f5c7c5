/*
 * Lists the comments of one post, fetched by offset whenever the list is scrolled to its last row,
 * and lets the user add a comment or delete one of their own. The comments list is shared by the
 * adapter, the scroll listener and every callback. Pages append to it and skip comments already
 * shown, a new comment is appended at once, and a delete's reply replaces it. The loaded count is
 * the offset for the next request, and isLoading and isLastPage decide when the scroll listener
 * may ask for more.
 */
package org.app.mydukan.activites.post_feeds;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.app.mydukan.R;
import org.app.mydukan.activites.BaseActivity;
import org.app.mydukan.api.RetrofitInterface;
import org.app.mydukan.models.CreatePostModel.CommentRequest;
import org.app.mydukan.presenter.post_feeds.AddEditCommentPresenter;
import org.app.mydukan.presenter.post_feeds.DeleteCommentPresenter;
import org.app.mydukan.presenter.post_feeds.PostFeedsCommentsPresenter;
import org.app.mydukan.storage.SharedPrefUtils;
import org.app.mydukan.utils.MyDukanAlerts;

/**
 * The comments of the post given as the "postId" extra, read by offset; a field and Send add one,
 * and one's own comments can be deleted.
 */
public class PostCommentsActivity extends BaseActivity implements PostFeedsCommentsPresenter.PostFeedsCommentList,
        AddEditCommentPresenter.AddEditCommentView, DeleteCommentPresenter.DeleteCommentView {

    private final List<CommentRequest> comments = new ArrayList<>();
    private CommentsAdapter adapter;
    private LinearLayoutManager layoutManager;
    private EditText commentField;
    /**
     * A missing extra gives post 0.
     */
    private long postId;
    /**
     * Set while a page request is out so that scrolling doesn't send a second one; every page
     * reply, success or failure, clears it.
     */
    private boolean isLoading;
    /**
     * Set by an empty page or an empty delete reply; a non-empty delete reply clears it again.
     */
    private boolean isLastPage;
    // The comments that came in pages: the offset of the next page.
    private int loaded;
    /**
     * The signed-in user's stored id, compared with each comment's author to decide whether the
     * delete button shows.
     */
    private String userId;

    private PostFeedsCommentsPresenter postFeedsCommentsPresenter;
    private AddEditCommentPresenter addEditCommentPresenter;
    private DeleteCommentPresenter deleteCommentPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        postId = getIntent().getLongExtra("postId", 0);
        userId = SharedPrefUtils.getString(this, "userId", "");
        postFeedsCommentsPresenter = new PostFeedsCommentsPresenter(this, getLifecycle(), this, RetrofitInterface.getRestApiMethods(this));
        addEditCommentPresenter = new AddEditCommentPresenter(this, getLifecycle(), this, RetrofitInterface.getRestApiMethods(this));
        deleteCommentPresenter = new DeleteCommentPresenter(this, getLifecycle(), this, RetrofitInterface.getRestApiMethods(this));

        setContentView(R.layout.activity_post_comments);
        commentField = findViewById(R.id.commentField);
        findViewById(R.id.sendComment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendComment();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.commentsRv);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CommentsAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Asks again only when the last loaded comment is the last visible row, no request
                // is out and paging hasn't ended.
                if (!isLoading && !isLastPage && !comments.isEmpty() && layoutManager.findLastVisibleItemPosition() == comments.size() - 1) {
                    loadComments();
                }
            }
        });
        // The first request starts at offset 0.
        loadComments();
    }

    private void loadComments() {
        isLoading = true;
        postFeedsCommentsPresenter.getPostFeedsCommentsList(postId, loaded);
    }

    private void sendComment() {
        CommentRequest commentRequest = new CommentRequest();
        commentRequest.setPostId(postId);
        commentRequest.setComment(commentField.getText().toString());
        // The progress dialog stays up until the add call's success or failure callback dismisses
        // it.
        showProgress();
        addEditCommentPresenter.addCommentOnPostFeed(commentRequest);
    }

    @Override
    public void onPostFeedsCommentsListSuccess(List<CommentRequest> commentList) {
        isLoading = false;
        // Only an empty page ends paging, so after a short page the next scroll to the end asks
        // again.
        isLastPage = commentList.isEmpty();
        // The offset counts every comment received, skipped ones too. After 10 comments plus one
        // added here, a page holding that comment and four others moves the offset to 15 and adds
        // only four rows.
        loaded += commentList.size();
        // A comment added here shows already; it comes again in its page.
        for (CommentRequest comment : commentList) {
            if (!isShown(comment.getId())) {
                comments.add(comment);
                adapter.notifyItemInserted(comments.size() - 1);
            }
        }
    }

    /**
     * A linear scan by id over every shown comment.
     */
    private boolean isShown(long commentId) {
        for (CommentRequest comment : comments) if (comment.getId() == commentId) return true;
        return false;
    }

    @Override
    public void onPostFeedsCommentsListFailure(Throwable error) {
        // Only isLoading changes, so the next scroll to the end retries the same offset.
        isLoading = false;
        MyDukanAlerts.showToast(this, "Comments failed: " + error.getMessage());
    }

    @Override
    public void onAddCommentSuccess(CommentRequest commentRequest) {
        dismissProgress();
        commentField.setText("");
        // The new comment goes after the last row, even while later pages have not been loaded.
        comments.add(commentRequest);
        adapter.notifyItemInserted(comments.size() - 1);
    }

    @Override
    public void onAddCommentFailure(Throwable error) {
        dismissProgress();
        MyDukanAlerts.showToast(this, "Comment failed: " + error.getMessage());
    }

    @Override
    public void onDeleteCommentSuccess(List<CommentRequest> deleteCommentResponse, int commentListPosition) {
        // The reply is the first page; the next page is asked for at once, as the list may already be at its end.
        loaded = deleteCommentResponse.size();
        isLastPage = deleteCommentResponse.isEmpty();
        comments.clear();
        comments.addAll(deleteCommentResponse);
        adapter.notifyDataSetChanged();
        if (!isLastPage) loadComments();
    }

    @Override
    public void onDeleteCommentFailure(Throwable error) {
        MyDukanAlerts.showToast(this, "Delete failed: " + error.getMessage());
    }

    private class CommentsAdapter extends RecyclerView.Adapter<CommentHolder> {

        @NonNull
        @Override
        public CommentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CommentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CommentHolder holder, int position) {
            CommentRequest comment = comments.get(position);
            // A comment is the user's own only when it has an author whose id equals the stored
            // id. A comment without an author shows no name prefix and no delete button.
            boolean own = comment.getUser() != null && userId.equals(comment.getUser().getId());
            holder.text.setText((comment.getUser() == null ? "" : comment.getUser().getName() + ": ") + comment.getComment());
            holder.delete.setVisibility(own ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getItemCount() {
            return comments.size();
        }
    }

    private class CommentHolder extends RecyclerView.ViewHolder {
        private final TextView text;
        private final Button delete;

        CommentHolder(View row) {
            super(row);
            text = row.findViewById(R.id.commentText);
            delete = row.findViewById(R.id.deleteComment);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at the tap, so the holder deletes whichever comment it
                    // is bound to now; the position goes to the presenter along with the comment's
                    // id.
                    deleteCommentPresenter.deleteUserComment(comments.get(getAdapterPosition()).getId(), getAdapterPosition());
                }
            });
        }
    }
}
