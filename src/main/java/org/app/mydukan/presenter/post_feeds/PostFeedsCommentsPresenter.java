/*
 * Fetches one page of comments for a post and hands the list to a PostFeedsCommentList view.
 * getPostFeedsCommentsList reads the stored loginToken and passes it, with the post id and offset,
 * to getPostComments on an IO thread. The result is delivered on the main thread, and the
 * subscription is kept in the inherited mCompositeDisposable.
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

public class PostFeedsCommentsPresenter extends BasePresenter {

    private RestApiMethods retrofitInterface;
    private Context context;
    private PostFeedsCommentList view;

    public interface PostFeedsCommentList {
        void onPostFeedsCommentsListSuccess(List<CommentRequest> commentList);

        void onPostFeedsCommentsListFailure(Throwable error);
    }

    public PostFeedsCommentsPresenter(Context context, Lifecycle lifecycle, PostFeedsCommentList view, RestApiMethods retrofitInterface) {
        super(lifecycle);
        this.context = context;
        this.view = view;
        this.retrofitInterface = retrofitInterface;
    }

    /**
     * offset is forwarded unchanged; the caller picks it for each page, since this class keeps no
     * paging state. When offline, nothing is requested and no callback fires.
     */
    public void getPostFeedsCommentsList(long postId, int offset) {
        if (CheckNetworkConnection.isOnline(context)) {

            String loginToken = SharedPrefUtils.getString(context, "loginToken", "");
            mCompositeDisposable.add(retrofitInterface.getPostComments(loginToken, postId, offset)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<List<CommentRequest>>() {
                        @Override
                        public void onSuccess(List<CommentRequest> commentList) {
                            // A null list is skipped, but an empty list still reaches the view.
                            if (commentList != null) {
                                view.onPostFeedsCommentsListSuccess(commentList);
                            }
                        }

                        @Override
                        public void onError(Throwable error) {
                            // Any error from the request is passed to the view here, on the main
                            // thread.
                            view.onPostFeedsCommentsListFailure(error);
                        }
                    })
            );

        }
    }
}
