/*
 * Deletes a post by id and returns the server's resulting post list, with the caller's adapter
 * position, to a DeletePostView. deleteUserPost reads the stored loginToken and runs
 * deleteUserPost on an IO thread. It delivers success or error on the main thread, and the
 * subscription is held in the inherited mCompositeDisposable.
 */
package org.app.mydukan.presenter.post_feeds;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.app.mydukan.api.RestApiMethods;
import org.app.mydukan.models.CreatePostModel.CreatePostRequest;
import org.app.mydukan.storage.SharedPrefUtils;
import org.app.mydukan.utils.BasePresenter;
import org.app.mydukan.utils.CheckNetworkConnection;

public class DeletePostPresenter extends BasePresenter {

    private RestApiMethods retrofitInterface;
    private Context context;
    private DeletePostView view;

    public interface DeletePostView {
        void onDeletePostSuccess(List<CreatePostRequest> deletePostFeedResponse, int postListPosition);

        void onDeletePostFailure(Throwable error);
    }

    public DeletePostPresenter(Context context, Lifecycle lifecycle, DeletePostView view, RestApiMethods retrofitInterface) {
        super(lifecycle);
        this.context = context;
        this.view = view;
        this.retrofitInterface = retrofitInterface;
    }

    /**
     * adapterPosition never reaches the server; the observer captures it and echoes it back so the
     * view knows which row the result belongs to. When offline, nothing is sent and no callback
     * fires. Unlike the comment presenters, no progress dialog is hidden on that path.
     */
    public void deleteUserPost(long postId, int adapterPosition) {
        if (CheckNetworkConnection.isOnline(context)) {
            String loginToken = SharedPrefUtils.getString(context, "loginToken", "");
            mCompositeDisposable.add(retrofitInterface.deleteUserPost(loginToken, postId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<List<CreatePostRequest>>() {
                        @Override
                        public void onSuccess(List<CreatePostRequest> deletePostFeedResponseList) {
                            // Null lists are ignored rather than passed on to the view.
                            if (deletePostFeedResponseList != null) {
                                view.onDeletePostSuccess(deletePostFeedResponseList, adapterPosition);
                            }
                        }

                        @Override
                        public void onError(Throwable error) {
                            view.onDeletePostFailure(error);
                        }
                    })
            );
        }

    }
}
