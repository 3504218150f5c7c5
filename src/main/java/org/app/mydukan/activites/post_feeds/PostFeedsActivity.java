/*
 * Shows the post feed in pages of five, loading the next page when the last loaded post scrolls
 * into view, and gives each row actions on its post. Seven presenters are built on REST methods
 * from RetrofitInterface with this activity as their view. Likes, follows and feedback change the
 * post objects in the posts list in place and refresh their rows. A report or a delete instead
 * replaces the list with the feed its reply carries, which ends paging.
 */
package org.app.mydukan.activites.post_feeds;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.app.mydukan.R;
import org.app.mydukan.activites.BaseActivity;
import org.app.mydukan.api.RetrofitInterface;
import org.app.mydukan.models.CreatePostModel.CreatePostRequest;
import org.app.mydukan.models.CreatePostModel.FollowUserRequest;
import org.app.mydukan.models.CreatePostModel.PostFeedbackRequest;
import org.app.mydukan.models.PostFeedBackModel;
import org.app.mydukan.models.response.BaseResponse;
import org.app.mydukan.presenter.post_feeds.DeletePostPresenter;
import org.app.mydukan.presenter.post_feeds.FollowUserPresenter;
import org.app.mydukan.presenter.post_feeds.LikePostFeedPresenter;
import org.app.mydukan.presenter.post_feeds.PostFeedbackPresenter;
import org.app.mydukan.presenter.post_feeds.PostFeedsPresenter;
import org.app.mydukan.presenter.post_feeds.ReportPostPresenter;
import org.app.mydukan.presenter.post_feeds.UnFollowUserPresenter;
import org.app.mydukan.storage.SharedPrefUtils;
import org.app.mydukan.utils.MyDukanAlerts;

/**
 * The post feed, a page at a time; each row offers like, follow/unfollow, report, delete (own posts),
 * feedback and its revoke, and opens the post's comments and likes.
 */
public class PostFeedsActivity extends BaseActivity implements PostFeedsPresenter.FeedsView, LikePostFeedPresenter.LikePostFeed,
        FollowUserPresenter.FollowUserView, UnFollowUserPresenter.UnFollowUserView, ReportPostPresenter.ReportPostView,
        DeletePostPresenter.DeletePostView, PostFeedbackPresenter.PostFeedbackView {

    /**
     * Page numbers start at one.
     */
    private static final int FIRST_PAGE = 1;
    /**
     * Also decides the last page: a reply with fewer posts than this ends paging.
     */
    private static final int PAGE_SIZE = 5;

    /**
     * The posts behind the rows, in row order. Callbacks change these objects, and the adapter
     * reads them at bind time.
     */
    private final List<CreatePostRequest> posts = new ArrayList<>();
    private PostsAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * The page the next request asks for; it moves on only after a page has been added.
     */
    private int pageNumber = FIRST_PAGE;
    /**
     * Blocks further requests while one is out; the scroll listener checks it before calling
     * loadPage.
     */
    private boolean isLoading;
    /**
     * Set by a short page, a report or a delete. After that no page request is sent, and a page
     * reply that still arrives is dropped.
     */
    private boolean isLastPage;
    /**
     * The stored user id, compared with each post's author to decide which buttons a row shows.
     */
    private String userId;

    private PostFeedsPresenter postFeedsPresenter;
    private LikePostFeedPresenter likePostFeedPresenter;
    private FollowUserPresenter followUserPresenter;
    private UnFollowUserPresenter unFollowUserPresenter;
    private ReportPostPresenter reportPostPresenter;
    private DeletePostPresenter deletePostPresenter;
    private PostFeedbackPresenter postFeedbackPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = SharedPrefUtils.getString(this, "userId", "");
        postFeedsPresenter = new PostFeedsPresenter(this, getLifecycle(), this, RetrofitInterface.getRestApiMethods(this));
        likePostFeedPresenter = new LikePostFeedPresenter(this, getLifecycle(), this, RetrofitInterface.getRestApiMethods(this));
        followUserPresenter = new FollowUserPresenter(this, getLifecycle(), this, RetrofitInterface.getRestApiMethods(this));
        unFollowUserPresenter = new UnFollowUserPresenter(this, getLifecycle(), this, RetrofitInterface.getRestApiMethods(this));
        reportPostPresenter = new ReportPostPresenter(this, getLifecycle(), this, RetrofitInterface.getRestApiMethods(this));
        deletePostPresenter = new DeletePostPresenter(this, getLifecycle(), this, RetrofitInterface.getRestApiMethods(this));
        postFeedbackPresenter = new PostFeedbackPresenter(this, getLifecycle(), this, RetrofitInterface.getRestApiMethods(this));

        setContentView(R.layout.activity_post_feeds);
        RecyclerView recyclerView = findViewById(R.id.postsRv);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PostsAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Asks for the next page only when the last loaded post is the last visible row,
                // no request is out and paging hasn't ended; an empty list never triggers it.
                if (!isLoading && !isLastPage && !posts.isEmpty() && layoutManager.findLastVisibleItemPosition() == posts.size() - 1) {
                    loadPage();
                }
            }
        });
        // The first request is for page one.
        loadPage();
    }

    private void loadPage() {
        // An empty page gets no callback, so isLoading stays set and paging ends there.
        isLoading = true;
        postFeedsPresenter.getUserFeeds(pageNumber, PAGE_SIZE);
    }

    @Override
    public void onPostFeedsSuccess(List<CreatePostRequest> response) {
        isLoading = false;
        // A page asked for before a delete's or a report's reply came adds nothing to the whole feed shown.
        if (isLastPage) return;
        // Pages of 5, 5 and 3 give 13 posts and stop, while a page of exactly five leaves paging
        // open for one more request.
        isLastPage = response.size() < PAGE_SIZE;
        pageNumber++;
        // New rows go after the existing ones, so only the added range is announced to the
        // adapter.
        int start = posts.size();
        posts.addAll(response);
        adapter.notifyItemRangeInserted(start, response.size());
    }

    @Override
    public void onPostFeedsFailure(Throwable throwable) {
        // pageNumber is untouched on failure, so the next scroll to the end asks for the same
        // page.
        isLoading = false;
        MyDukanAlerts.showToast(this, "Feed failed: " + throwable.getMessage());
    }

    @Override
    public void onPostFeedsLikeSuccess(CreatePostRequest likePostResponse, int adapterPosition) {
        // A like of a liked post takes it back; the presenter hands back the row's own post.
        likePostResponse.setLikeCount(likePostResponse.getLikeCount() + (likePostResponse.isLiked() ? -1 : 1));
        // The count is adjusted from the old flag before the flag flips. A post that is not liked
        // and has 4 likes becomes liked with 5, and a second like makes it 4 and not liked.
        likePostResponse.setLiked(!likePostResponse.isLiked());
        // Refreshes only the row whose position was sent with the like.
        adapter.notifyItemChanged(adapterPosition);
    }

    @Override
    public void onPostFeedsLikeFailure(Throwable error) {
        MyDukanAlerts.showToast(this, "Like failed: " + error.getMessage());
    }

    @Override
    public void onUserFollowSuccess(FollowUserRequest followUserRequest, CreatePostRequest postData, int adapterPosition) {
        setFollowing(postData, true);
    }

    @Override
    public void onUserFollowFailure(Throwable error) {
        MyDukanAlerts.showToast(this, "Follow failed: " + error.getMessage());
    }

    @Override
    public void onUserUnFollowSuccess(BaseResponse response, CreatePostRequest postData, int adapterPosition) {
        setFollowing(postData, false);
    }

    // Every shown post of that author changes, not only the tapped one.
    private void setFollowing(CreatePostRequest postData, boolean following) {
        for (int i = 0; i < posts.size(); i++) {
            CreatePostRequest post = posts.get(i);
            // Authors are matched by id, posts without an author are skipped, and the post from
            // the reply has to carry one. An author with three shown posts gets three refreshed
            // rows.
            if (post.getUser() != null && post.getUser().getId().equals(postData.getUser().getId())) {
                post.setFollowing(following);
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void onUserUnFollowFailure(Throwable throwable) {
        MyDukanAlerts.showToast(this, "Unfollow failed: " + throwable.getMessage());
    }

    @Override
    public void onReportPostSuccess(List<CreatePostRequest> response) {
        showWholeFeed(response);
    }

    // A report's or a delete's reply is the whole feed left to the user, so there is no page after it.
    private void showWholeFeed(List<CreatePostRequest> response) {
        isLastPage = true;
        posts.clear();
        posts.addAll(response);
        // Every row is rebound, since any position may have changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onReportPostFailure(Throwable throwable) {
        MyDukanAlerts.showToast(this, "Report failed: " + throwable.getMessage());
    }

    @Override
    public void onDeletePostSuccess(List<CreatePostRequest> deletePostFeedResponse, int postListPosition) {
        showWholeFeed(deletePostFeedResponse);
    }

    @Override
    public void onDeletePostFailure(Throwable error) {
        MyDukanAlerts.showToast(this, "Delete failed: " + error.getMessage());
    }

    @Override
    public void onPostFeedbackSuccess(PostFeedBackModel postFeedbackResponse, int adapterPosition, CreatePostRequest postData, String feedback, boolean feedBack) {
        // The chosen feedback is stored on the post before the counts are copied, so the refreshed
        // row shows both.
        postData.setFeedback(feedback);
        showFeedbackCounts(postFeedbackResponse, postData, adapterPosition);
    }

    @Override
    public void onPostFeedbackFailure(Throwable error) {
        MyDukanAlerts.showToast(this, "Feedback failed: " + error.getMessage());
    }

    @Override
    public void onRevokePostFeedbackSuccess(PostFeedBackModel postFeedbackResponse, int adapterPosition, CreatePostRequest postData, String feedback, boolean isRevokeFeedBack) {
        // With no feedback the row reads "none".
        postData.setFeedback(null);
        showFeedbackCounts(postFeedbackResponse, postData, adapterPosition);
    }

    @Override
    public void onRevokePostFeedbackFailure(Throwable error) {
        MyDukanAlerts.showToast(this, "Revoke failed: " + error.getMessage());
    }

    private void showFeedbackCounts(PostFeedBackModel model, CreatePostRequest postData, int adapterPosition) {
        // The counts come from the reply and replace what the post held, instead of being adjusted
        // locally.
        postData.setUsefulCount(model.getUsefulCount());
        postData.setNotUsefulCount(model.getNotUsefulCount());
        adapter.notifyItemChanged(adapterPosition);
    }

    /**
     * feedback is "USEFUL" or "NOT_USEFUL", from the row's two buttons. The post and its position
     * go with the request so the callback can update that row.
     */
    private void sendFeedback(int position, String feedback) {
        CreatePostRequest post = posts.get(position);
        PostFeedbackRequest request = new PostFeedbackRequest();
        request.setPostId(post.getId());
        request.setFeedback(feedback);
        postFeedbackPresenter.submitPostFeedback(request, position, post, feedback, true);
    }

    private void revokeFeedback(int position) {
        CreatePostRequest post = posts.get(position);
        PostFeedbackRequest request = new PostFeedbackRequest();
        request.setPostId(post.getId());
        // Sends the post's current feedback, null when it has none, with the post's id.
        request.setFeedback(post.getFeedback());
        postFeedbackPresenter.revokePostFeedback(request, position, post, post.getFeedback(), true);
    }

    private void followOrUnfollow(int position) {
        CreatePostRequest post = posts.get(position);
        // The post's own following flag decides. Unfollow sends only the author's id; follow sends
        // a request carrying the whole author object.
        if (post.isFollowing()) {
            unFollowUserPresenter.unFollowUser(post.getUser().getId(), post, position);
        } else {
            FollowUserRequest request = new FollowUserRequest();
            request.setFollowingUser(post.getUser());
            followUserPresenter.followUser(request, post, position);
        }
    }

    private class PostsAdapter extends RecyclerView.Adapter<PostHolder> {

        @NonNull
        @Override
        public PostHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PostHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PostHolder holder, int position) {
            CreatePostRequest post = posts.get(position);
            // Own posts hide the follow button and show delete; other posts do the reverse.
            boolean own = post.getUser() != null && userId.equals(post.getUser().getId());
            holder.author.setText(post.getUser() == null ? "" : post.getUser().getName());
            holder.text.setText(post.getDescription());
            holder.likes.setText("Likes: " + post.getLikeCount());
            // For example "Feedback: USEFUL (useful 3, not useful 1)", with "none" in place of
            // USEFUL before any feedback is given.
            holder.feedback.setText("Feedback: " + (post.getFeedback() == null ? "none" : post.getFeedback())
                    + " (useful " + post.getUsefulCount() + ", not useful " + post.getNotUsefulCount() + ")");
            // The labels follow the flags the callbacks flip, so refreshing a row after a reply
            // shows its new state.
            holder.like.setText(post.isLiked() ? "Unlike" : "Like");
            holder.follow.setText(post.isFollowing() ? "Unfollow" : "Follow");
            holder.follow.setVisibility(own ? View.GONE : View.VISIBLE);
            holder.delete.setVisibility(own ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getItemCount() {
            return posts.size();
        }
    }

    private class PostHolder extends RecyclerView.ViewHolder {
        private final TextView author;
        private final TextView text;
        private final TextView likes;
        private final TextView feedback;
        private final Button like;
        private final Button follow;
        private final Button delete;

        /**
         * Listeners are set once, when the holder is made, and read getAdapterPosition at each
         * tap, so a recycled holder acts on the post it shows now.
         */
        PostHolder(View row) {
            super(row);
            author = row.findViewById(R.id.postAuthor);
            text = row.findViewById(R.id.postText);
            likes = row.findViewById(R.id.postLikes);
            feedback = row.findViewById(R.id.postFeedback);
            like = row.findViewById(R.id.likeBtn);
            follow = row.findViewById(R.id.followBtn);
            delete = row.findViewById(R.id.deleteBtn);
            like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    likePostFeedPresenter.likePostFeed(posts.get(getAdapterPosition()), getAdapterPosition());
                }
            });
            follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    followOrUnfollow(getAdapterPosition());
                }
            });
            row.findViewById(R.id.reportBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A report sends only the post id; its reply replaces the whole list.
                    reportPostPresenter.reportUserPost(posts.get(getAdapterPosition()).getId());
                }
            });
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's position is sent with the post id.
                    deletePostPresenter.deleteUserPost(posts.get(getAdapterPosition()).getId(), getAdapterPosition());
                }
            });
            row.findViewById(R.id.usefulBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendFeedback(getAdapterPosition(), "USEFUL");
                }
            });
            row.findViewById(R.id.notUsefulBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendFeedback(getAdapterPosition(), "NOT_USEFUL");
                }
            });
            row.findViewById(R.id.revokeBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    revokeFeedback(getAdapterPosition());
                }
            });
            row.findViewById(R.id.commentsBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // PostCommentsActivity reads this long "postId" extra and falls back to 0 when
                    // it is absent.
                    startActivity(new Intent(PostFeedsActivity.this, PostCommentsActivity.class)
                            .putExtra("postId", posts.get(getAdapterPosition()).getId()));
                }
            });
            row.findViewById(R.id.likesBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The likes screen gets the same "postId" extra.
                    startActivity(new Intent(PostFeedsActivity.this, PostLikesActivity.class)
                            .putExtra("postId", posts.get(getAdapterPosition()).getId()));
                }
            });
        }
    }
}
