/*
 * Loads one page of the users who liked a post and hands them to a PostFeedsLikeList view.
 * getPostFeedsLikeList reads the stored loginToken and passes it, with the post id and offset, to
 * the service method of the same name on an IO thread. The result is handled on the main thread.
 * Each like entry arrives as a FollowUserRequest.
 */
package org.app.mydukan.presenter.post_feeds;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.app.mydukan.api.RestApiMethods;
import org.app.mydukan.models.CreatePostModel.FollowUserRequest;
import org.app.mydukan.storage.SharedPrefUtils;
import org.app.mydukan.utils.BasePresenter;
import org.app.mydukan.utils.CheckNetworkConnection;
import org.app.mydukan.utils.LogUtils;

public class PostFeedsLikesPresenter extends BasePresenter {

    private RestApiMethods retrofitInterface;
    private Context context;
    private PostFeedsLikeList view;

    public interface PostFeedsLikeList {
        void onPostFeedsLikesListSuccess(List<FollowUserRequest> likeList);

        void onPostFeedsLikesListFailure(Throwable error);
    }

    public PostFeedsLikesPresenter(Context context, Lifecycle lifecycle, PostFeedsLikeList view, RestApiMethods retrofitInterface) {
        super(lifecycle);
        this.context = context;
        this.view = view;
        this.retrofitInterface = retrofitInterface;
    }

    /**
     * No paging state is kept; offset goes to the server exactly as given. When offline the call
     * is skipped and neither callback fires.
     */
    public void getPostFeedsLikeList(long postId, int offset) {
        if (CheckNetworkConnection.isOnline(context)) {

            String loginToken = SharedPrefUtils.getString(context, "loginToken", "");
            mCompositeDisposable.add(retrofitInterface.getPostFeedsLikeList(loginToken, postId, offset)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<List<FollowUserRequest>>() {
                        @Override
                        public void onSuccess(List<FollowUserRequest> likes) {

                            // Null lists are dropped. A non-null list is serialised to JSON with
                            // Gson for the debug log before the view sees it, which costs one full
                            // serialisation per page.
                            if (likes != null) {

                                LogUtils.d("mallProductListResponse" + new Gson().toJson(likes));
                                view.onPostFeedsLikesListSuccess(likes);
                            }

                        }

                        @Override
                        public void onError(Throwable error) {
                            // The view is notified before the error message is logged, so an
                            // exception thrown inside the view's handler would skip this log line.
                            view.onPostFeedsLikesListFailure(error);
                            LogUtils.d("GetStoreListPresenter:--------------- " + error.getMessage() + "----------------------");
                        }
                    })
            );

        }
    }
}
