/*
 * Asks the API to stop following a user and reports the outcome to an UnFollowUserView. The
 * caller's post object and adapter position are not sent to the server. The observer captures them
 * and returns them with the response, so the view can update the matching list row when the call
 * completes on the main thread.
 */
package org.app.mydukan.presenter.post_feeds;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import org.app.mydukan.api.RestApiMethods;
import org.app.mydukan.models.CreatePostModel.CreatePostRequest;
import org.app.mydukan.models.response.BaseResponse;
import org.app.mydukan.storage.SharedPrefUtils;
import org.app.mydukan.utils.BasePresenter;
import org.app.mydukan.utils.CheckNetworkConnection;

public class UnFollowUserPresenter extends BasePresenter {

    private Context context;
    private RestApiMethods retrofitInterface;
    private UnFollowUserView view;

    //View Interface to communicate between Presenter and Activity
    public interface UnFollowUserView {
        void onUserUnFollowSuccess(BaseResponse response, CreatePostRequest postData, int adapterPosition);

        void onUserUnFollowFailure(Throwable throwable);
    }

    public UnFollowUserPresenter(Context context, Lifecycle lifecycle, UnFollowUserView view, RestApiMethods retrofitInterface) {
        super(lifecycle);
        this.context = context;
        this.view = view;
        this.retrofitInterface = retrofitInterface;
    }

    /**
     * Offline calls are ignored and no callback fires. The position passed back is the one given
     * at call time, unchanged even if the list has shifted since.
     */
    public void unFollowUser(String userId, CreatePostRequest postData, int adapterPosition) {
        if (CheckNetworkConnection.isOnline(context)) {
            String loginToken = SharedPrefUtils.getString(context, "loginToken", "");

            mCompositeDisposable.add(retrofitInterface.unFollowUser(loginToken, userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            // A null body gives no callback. The failure path carries only the
                            // throwable, without the post or the position.
                            if (response != null)
                                view.onUserUnFollowSuccess(response, postData, adapterPosition);
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.onUserUnFollowFailure(e);
                        }
                    })
            );
        }
    }
}
