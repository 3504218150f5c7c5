/*
 * Sends a report for one post and passes the post list the server returns to a ReportPostView. The
 * request carries the stored login token, runs on the IO scheduler and is observed on the main
 * thread. Its subscription joins the inherited composite disposable.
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

public class ReportPostPresenter extends BasePresenter {

    private Context context;
    private RestApiMethods retrofitInterface;
    private ReportPostView view;

    //View Interface to communicate between Presenter and Activity
    public interface ReportPostView {
        void onReportPostSuccess(List<CreatePostRequest> response);

        void onReportPostFailure(Throwable throwable);
    }

    public ReportPostPresenter(Context context, Lifecycle lifecycle, ReportPostView view, RestApiMethods retrofitInterface) {
        super(lifecycle);
        this.context = context;
        this.view = view;
        this.retrofitInterface = retrofitInterface;
    }

    /**
     * The request is made only while online. When offline, neither view callback fires. The id is
     * sent as given, with no check on its value.
     */
    public void reportUserPost(long productId) {
        if (CheckNetworkConnection.isOnline(context)) {
            String loginToken = SharedPrefUtils.getString(context, "loginToken", "");

            // Network and parsing errors both end in onError and are passed on unchanged.
            mCompositeDisposable.add(retrofitInterface.reportUserPost(loginToken, productId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<List<CreatePostRequest>>() {
                        @Override
                        public void onSuccess(List<CreatePostRequest> response) {
                            // Unlike the feed presenter, an empty list still reaches the view
                            // here, and only null is dropped.
                            if (response != null)
                                view.onReportPostSuccess(response);
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.onReportPostFailure(e);
                        }
                    })
            );
        }
    }
}
