/*
 * Submits or revokes a user's feedback on a feed post and reports each outcome through its own
 * pair of PostFeedbackView callbacks. Both methods read the stored loginToken and send a
 * PostFeedbackRequest on an IO thread. They observe the result on the main thread and add the
 * subscription to the inherited mCompositeDisposable. The adapter position, post data, feedback
 * string and boolean flag passed in are not sent to the server. Instead, the observer captures
 * them and returns them unchanged with the server's PostFeedBackModel, so the view can update the
 * matching row.
 */
package org.app.mydukan.presenter.post_feeds;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import org.app.mydukan.api.RestApiMethods;
import org.app.mydukan.models.CreatePostModel.CreatePostRequest;
import org.app.mydukan.models.CreatePostModel.PostFeedbackRequest;
import org.app.mydukan.models.PostFeedBackModel;
import org.app.mydukan.storage.SharedPrefUtils;
import org.app.mydukan.utils.BasePresenter;
import org.app.mydukan.utils.CheckNetworkConnection;

public class PostFeedbackPresenter extends BasePresenter {

    private RestApiMethods retrofitInterface;
    private Context context;
    private PostFeedbackView view;

    public interface PostFeedbackView {
        void onPostFeedbackSuccess(PostFeedBackModel postFeedbackResponse, int adapterPosition, CreatePostRequest postData, String feedback, boolean feedBack);

        void onPostFeedbackFailure(Throwable error);

        void onRevokePostFeedbackSuccess(PostFeedBackModel postFeedbackResponse, int adapterPosition, CreatePostRequest postData, String feedback, boolean isRevokeFeedBack);

        void onRevokePostFeedbackFailure(Throwable error);
    }

    public PostFeedbackPresenter(Context context, Lifecycle lifecycle, PostFeedbackView view, RestApiMethods retrofitInterface) {
        super(lifecycle);
        this.context = context;
        this.view = view;
        this.retrofitInterface = retrofitInterface;
    }

    // to submit user feedback on post feeds
    public void submitPostFeedback(PostFeedbackRequest postFeedbackRequest, final int adapterPosition, final CreatePostRequest postData, final String feedback, final boolean feedBack) {

        // Only submitPostFeedback checks connectivity. When offline it sends nothing and no
        // callback fires.
        if (CheckNetworkConnection.isOnline(context)) {
            String loginToken = SharedPrefUtils.getString(context, "loginToken", "");
            mCompositeDisposable.add(retrofitInterface.submitPostFeedback(loginToken, postFeedbackRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<PostFeedBackModel>() {
                        @Override
                        public void onSuccess(PostFeedBackModel postFeedbackResponse) {
                            // A null PostFeedBackModel is dropped without calling the view.
                            if (postFeedbackResponse != null) {
                                view.onPostFeedbackSuccess(postFeedbackResponse, adapterPosition, postData, feedback, feedBack);
                            }
                        }

                        @Override
                        public void onError(Throwable error) {
                            view.onPostFeedbackFailure(error);
                        }
                    })
            );
        }


    }

    // to revoke user feedback on post feeds
    public void revokePostFeedback(PostFeedbackRequest postFeedbackRequest, final int adapterPosition, final CreatePostRequest postData, final String isLikeFlag, final boolean isRevokeFeedBack) {

        // There is no connectivity check here, so the request is started whether or not the device
        // is online. A failure then arrives through onRevokePostFeedbackFailure on the main
        // thread.
        String loginToken = SharedPrefUtils.getString(context, "loginToken", "");
        mCompositeDisposable.add(retrofitInterface.revokePostFeedback(loginToken, postFeedbackRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<PostFeedBackModel>() {
                    @Override
                    public void onSuccess(PostFeedBackModel postFeedbackResponse) {
                        // A null reply is dropped, just as in submitPostFeedback.
                        if (postFeedbackResponse != null) {
                            // isLikeFlag fills the slot the interface names feedback, and
                            // isRevokeFeedBack is echoed as given. For example,
                            // revokePostFeedback(req, 4, post, flag, true) yields
                            // onRevokePostFeedbackSuccess(response, 4, post, flag, true).
                            view.onRevokePostFeedbackSuccess(postFeedbackResponse, adapterPosition, postData, isLikeFlag, isRevokeFeedBack);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        view.onRevokePostFeedbackFailure(error);
                    }
                })
        );
    }

}
