/*
 * Posts a new comment on a feed post and hands the saved comment back to an AddEditCommentView.
 * addCommentOnPostFeed logs the request as JSON and reads the stored loginToken. It sends both to
 * commentOnPost on an IO thread and observes the result on the main thread. When offline it hides
 * the progress dialog instead of sending.
 */
package org.app.mydukan.presenter.post_feeds;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import org.app.mydukan.api.RestApiMethods;
import org.app.mydukan.models.CreatePostModel.CommentRequest;
import org.app.mydukan.storage.SharedPrefUtils;
import org.app.mydukan.utils.BasePresenter;
import org.app.mydukan.utils.CheckNetworkConnection;
import org.app.mydukan.utils.LogUtils;
import org.app.mydukan.utils.ProgressDialogUtil;

public class AddEditCommentPresenter extends BasePresenter {

    private RestApiMethods retrofitInterface;
    private Context context;
    private AddEditCommentView view;

    public interface AddEditCommentView {
        void onAddCommentSuccess(CommentRequest commentRequest);

        void onAddCommentFailure(Throwable error);
    }

    public AddEditCommentPresenter(Context context, Lifecycle lifecycle, AddEditCommentView view, RestApiMethods retrofitInterface) {
        super(lifecycle);
        this.context = context;
        this.view = view;
        this.retrofitInterface = retrofitInterface;
    }

    /**
     * The loginToken defaults to "" when none is stored and is passed to the server as is.
     */
    public void addCommentOnPostFeed(CommentRequest commentRequest) {
        if (CheckNetworkConnection.isOnline(context)) {
            LogUtils.d("commentRequest" + new Gson().toJson(commentRequest));
            String loginToken = SharedPrefUtils.getString(context, "loginToken", "");
            mCompositeDisposable.add(retrofitInterface.commentOnPost(loginToken, commentRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<CommentRequest>() {
                        @Override
                        public void onSuccess(CommentRequest commentRequest) {
                            // Only a non-null reply reaches the view; otherwise onSuccess returns
                            // and neither view callback fires.
                            if (commentRequest != null) {
                                view.onAddCommentSuccess(commentRequest);
                            }
                        }

                        @Override
                        public void onError(Throwable error) {
                            view.onAddCommentFailure(error);
                        }
                    })
            );

        } else {
            // The offline path makes no view callback, so hiding the dialog here keeps a dialog
            // shown before the call from staying on screen.
            ProgressDialogUtil.hideDialog(context);
        }


    }
}
