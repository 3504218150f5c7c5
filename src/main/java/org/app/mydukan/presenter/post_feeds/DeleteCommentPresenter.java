/*
 * Deletes one comment by id and passes the server's returned comment list, plus the list position
 * the caller gave, to a DeleteCommentView. deleteUserComment reads the stored loginToken, calls
 * deleteUserComment on an IO thread and observes on the main thread. When offline, it only hides
 * the progress dialog.
 */
package org.app.mydukan.presenter.post_feeds;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.app.mydukan.api.RestApiMethods;
import org.app.mydukan.models.CreatePostModel.CommentRequest;
import org.app.mydukan.storage.SharedPrefUtils;
import org.app.mydukan.utils.BasePresenter;
import org.app.mydukan.utils.CheckNetworkConnection;
import org.app.mydukan.utils.ProgressDialogUtil;

public class DeleteCommentPresenter extends BasePresenter {

    private RestApiMethods retrofitInterface;
    private Context context;
    private DeleteCommentView view;

    public interface DeleteCommentView {
        void onDeleteCommentSuccess(List<CommentRequest> deleteCommentResponse, int commentListPosition);

        void onDeleteCommentFailure(Throwable error);
    }

    public DeleteCommentPresenter(Context context, Lifecycle lifecycle, DeleteCommentView view, RestApiMethods retrofitInterface) {
        super(lifecycle);
        this.context = context;
        this.view = view;
        this.retrofitInterface = retrofitInterface;
    }

    /**
     * commentListPosition is not sent to the server. The anonymous observer captures it and
     * returns it unchanged, so deleting the comment at row 3 yields onDeleteCommentSuccess(list,
     * 3).
     */
    public void deleteUserComment(long commentId, int commentListPosition) {
        if (CheckNetworkConnection.isOnline(context)) {
            String loginToken = SharedPrefUtils.getString(context, "loginToken", "");
            // The third argument is always the constant 0 here.
            mCompositeDisposable.add(retrofitInterface.deleteUserComment(loginToken, commentId, 0)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<List<CommentRequest>>() {
                        @Override
                        public void onSuccess(List<CommentRequest> deleteCommentResponseList) {
                            // A null list is dropped without calling either view method.
                            if (deleteCommentResponseList != null) {
                                view.onDeleteCommentSuccess(deleteCommentResponseList, commentListPosition);
                            }
                        }

                        @Override
                        public void onError(Throwable error) {
                            view.onDeleteCommentFailure(error);
                        }
                    })
            );

        } else {
            // On the offline path there is no request and no view callback, so the dialog is
            // hidden here to keep it from remaining on screen.
            ProgressDialogUtil.hideDialog(context);
        }

    }
}
