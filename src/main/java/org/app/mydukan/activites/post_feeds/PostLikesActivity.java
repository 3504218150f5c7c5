/*
 * Shows the names of users who liked one post and fetches more as the list scrolls. Each request
 * starts at the number of names already shown, and the presenter answers through the success or
 * failure callback below. The isLoading and isLastPage flags are shared by the scroll listener and
 * those callbacks: they keep to one request at a time and stop after an empty answer.
 */
package org.app.mydukan.activites.post_feeds;

import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

import org.app.mydukan.R;
import org.app.mydukan.activites.BaseActivity;
import org.app.mydukan.api.RetrofitInterface;
import org.app.mydukan.models.CreatePostModel.FollowUserRequest;
import org.app.mydukan.presenter.post_feeds.PostFeedsLikesPresenter;
import org.app.mydukan.utils.MyDukanAlerts;

/**
 * Who liked the post given as the "postId" extra, one name a row, read by offset as the list scrolls.
 */
public class PostLikesActivity extends BaseActivity implements PostFeedsLikesPresenter.PostFeedsLikeList {

    private ArrayAdapter<String> adapter;
    private PostFeedsLikesPresenter postFeedsLikesPresenter;
    private long postId;
    private boolean isLoading;
    private boolean isLastPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        postFeedsLikesPresenter = new PostFeedsLikesPresenter(this, getLifecycle(), this, RetrofitInterface.getRestApiMethods(this));
        // A missing extra yields 0, which is then sent as the post id.
        postId = getIntent().getLongExtra("postId", 0);
        setContentView(R.layout.activity_post_likes);
        ListView listView = findViewById(R.id.likesList);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Loads only when the last row is in view. totalItemCount > 0 keeps this from
                // firing on the empty list before the first answer, which onCreate requests
                // itself.
                if (!isLoading && !isLastPage && totalItemCount > 0 && firstVisibleItem + visibleItemCount == totalItemCount) {
                    loadLikes();
                }
            }
        });
        loadLikes();
    }

    private void loadLikes() {
        isLoading = true;
        // The offset is the number of rows already shown, so after 20 names the next request asks
        // for offset 20.
        postFeedsLikesPresenter.getPostFeedsLikeList(postId, adapter.getCount());
    }

    @Override
    public void onPostFeedsLikesListSuccess(List<FollowUserRequest> likeList) {
        isLoading = false;
        // Only an empty answer marks the end; a short non-empty one still allows another request.
        isLastPage = likeList.isEmpty();
        for (FollowUserRequest like : likeList) {
            adapter.add(like.getUser().getName());
        }
    }

    @Override
    public void onPostFeedsLikesListFailure(Throwable error) {
        // Clearing the flag lets the next scroll to the end retry the same offset.
        isLoading = false;
        MyDukanAlerts.showToast(this, "Likes failed: " + error.getMessage());
    }
}
