package org.app.mydukan.activites.post_feeds;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

import org.app.mydukan.activites.BaseActivity;
import org.app.mydukan.api.RetrofitInterface;
import org.app.mydukan.models.CreatePostModel.FollowUserRequest;
import org.app.mydukan.presenter.post_feeds.PostFeedsLikesPresenter;
import org.app.mydukan.utils.MyDukanAlerts;

/**
 * Who liked the post given as the "postId" extra, one name a row.
 */
public class PostLikesActivity extends BaseActivity implements PostFeedsLikesPresenter.PostFeedsLikeList {

    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PostFeedsLikesPresenter postFeedsLikesPresenter = new PostFeedsLikesPresenter(this, getLifecycle(), this, RetrofitInterface.getRestApiMethods(this));
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        setContentView(listView);
        postFeedsLikesPresenter.getPostFeedsLikeList(getIntent().getLongExtra("postId", 0), 0);
    }

    @Override
    public void onPostFeedsLikesListSuccess(List<FollowUserRequest> likeList) {
        for (FollowUserRequest like : likeList) {
            adapter.add(like.getUser().getName());
        }
    }

    @Override
    public void onPostFeedsLikesListFailure(Throwable error) {
        MyDukanAlerts.showToast(this, "Likes failed: " + error.getMessage());
    }
}
