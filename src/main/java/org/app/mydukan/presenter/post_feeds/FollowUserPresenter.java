/*
 * Sends a follow request for a user and tells a FollowUserView the result, along with the post and
 * row that triggered it. followUser reads the stored loginToken, calls followUser on an IO thread
 * and observes on the main thread. The post data and adapter position are not sent; they only ride
 * along in the observer.
 */
package org.app.mydukan.presenter.post_feeds;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import org.app.mydukan.api.RestApiMethods;
import org.app.mydukan.models.CreatePostModel.CreatePostRequest;
import org.app.mydukan.models.CreatePostModel.FollowUserRequest;
import org.app.mydukan.storage.SharedPrefUtils;
import org.app.mydukan.utils.BasePresenter;
import org.app.mydukan.utils.CheckNetworkConnection;

public class FollowUserPresenter extends BasePresenter {

    private RestApiMethods retrofitInterface;
    private Context context;
    private FollowUserView view;

    public interface FollowUserView {
        void onUserFollowSuccess(FollowUserRequest followUserRequest, CreatePostRequest postData, int adapterPosition);

        void onUserFollowFailure(Throwable error);
    }

    public FollowUserPresenter(Context context, Lifecycle lifecycle, FollowUserView view, RestApiMethods retrofitInterface) {
        super(lifecycle);
        this.context = context;
        this.view = view;
        this.retrofitInterface = retrofitInterface;
    }

    /**
     * postData and adapterPosition are not part of the request; they are handed back unchanged on
     * success. When offline the method does nothing and no callback fires.
     */
    public void followUser(FollowUserRequest followUserRequest, CreatePostRequest postData, int adapterPosition) {
        if (CheckNetworkConnection.isOnline(context)) {

            String loginToken = SharedPrefUtils.getString(context, "loginToken", "");
            mCompositeDisposable.add(retrofitInterface.followUser(loginToken, followUserRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<FollowUserRequest>() {
                        @Override
                        public void onSuccess(FollowUserRequest followUserRequest) {
                            // A null reply skips the view callback entirely.
                            if (followUserRequest != null) {
                                view.onUserFollowSuccess(followUserRequest, postData, adapterPosition);
                            }
                        }

                        @Override
                        public void onError(Throwable error) {
                            view.onUserFollowFailure(error);
                        }
                    })
            );

        }

    }
}
