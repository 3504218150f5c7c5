/*
 * Sends a like for a post and reports the result to a LikePostFeed view. likePostFeed reads the
 * stored loginToken and sends it, with the post's id, to sendPostFeedLike on an IO thread. The
 * single result is handled on the main thread, and the subscription is added to the inherited
 * mCompositeDisposable.
 */
package org.app.mydukan.presenter.post_feeds;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import org.app.mydukan.api.RestApiMethods;
import org.app.mydukan.models.CreatePostModel.CreatePostRequest;
import org.app.mydukan.storage.SharedPrefUtils;
import org.app.mydukan.utils.BasePresenter;
import org.app.mydukan.utils.CheckNetworkConnection;

public class LikePostFeedPresenter extends BasePresenter {

    private RestApiMethods retrofitInterface;
    private Context context;
    private LikePostFeed view;

    public interface LikePostFeed {
        void onPostFeedsLikeSuccess(CreatePostRequest likePostResponse, int adapterPosition);

        void onPostFeedsLikeFailure(Throwable error);
    }

    public LikePostFeedPresenter(Context context, Lifecycle lifecycle, LikePostFeed view, RestApiMethods retrofitInterface) {
        super(lifecycle);
        this.context = context;
        this.view = view;
        this.retrofitInterface = retrofitInterface;
    }

    /**
     * postData.getId() is read only when online, before the request starts, so postData must be
     * non-null on that path. When offline, nothing is sent and no callback fires.
     */
    public void likePostFeed(CreatePostRequest postData, int adapterPosition) {
        if (CheckNetworkConnection.isOnline(context)) {
            String loginToken = SharedPrefUtils.getString(context, "loginToken", "");
            mCompositeDisposable.add(retrofitInterface.sendPostFeedLike(loginToken, postData.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<CreatePostRequest>() {
                        @Override
                        public void onSuccess(CreatePostRequest likePostResponse) {
                            // The view gets the caller's original postData and adapterPosition;
                            // likePostResponse is not passed on.
                            view.onPostFeedsLikeSuccess(postData, adapterPosition);
                        }

                        @Override
                        public void onError(Throwable error) {
                            view.onPostFeedsLikeFailure(error);
                        }
                    })
            );
        }

    }
}
