/*
 * Fetches one page of feed posts and hands non-empty results to a FeedsView. The caller gives the
 * page number and size. The presenter adds the stored login token and any saved xchange id, runs
 * the request on the IO scheduler and delivers the result on the main thread. The subscription is
 * added to the inherited composite disposable. For each request the view gets one of its two
 * callbacks, or none when offline or when the page comes back empty.
 */
package org.app.mydukan.presenter.post_feeds;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.app.mydukan.api.RestApiMethods;
import org.app.mydukan.models.CreatePostModel.CreatePostRequest;
import org.app.mydukan.models.xChange.models.request.QuoteOrderRequest;
import org.app.mydukan.storage.SharedPrefUtils;
import org.app.mydukan.utils.BasePresenter;
import org.app.mydukan.utils.CheckNetworkConnection;
import org.app.mydukan.utils.Utils;

public class PostFeedsPresenter extends BasePresenter {

    private Context context;
    private RestApiMethods retrofitInterface;
    private FeedsView view;

    //View Interface to communicate between Presenter and Activity
    public interface FeedsView {
        void onPostFeedsSuccess(List<CreatePostRequest> response);

        void onPostFeedsFailure(Throwable throwable);
    }

    public PostFeedsPresenter(Context context, Lifecycle lifecycle, FeedsView view, RestApiMethods retrofitInterface) {
        super(lifecycle);
        this.context = context;
        this.view = view;
        this.retrofitInterface = retrofitInterface;
    }

    /**
     * When offline, nothing is requested and no callback fires. A missing token is sent as an
     * empty string.
     */
    public void getUserFeeds(int pageNumber, int pageSize) {
        if (CheckNetworkConnection.isOnline(context)) {
            String loginToken = SharedPrefUtils.getString(context, "loginToken", "");
            List<String> xchanges = new ArrayList<>();
            String xchange = SharedPrefUtils.getXchangeIds(context);
            // At most one xchange id is sent. For example, a stored id becomes a one-element list,
            // while a null or empty value leaves the list empty.
            if (!Utils.isStringNullOrEmpty(xchange))
                xchanges.add(xchange);

            QuoteOrderRequest orderRequest = new QuoteOrderRequest();
            orderRequest.setXchanges(xchanges);

            mCompositeDisposable.add(retrofitInterface.getFeedsV6(loginToken, pageNumber, pageSize, orderRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<List<CreatePostRequest>>() {
                        @Override
                        public void onSuccess(List<CreatePostRequest> response) {
                            // A null or empty list is dropped, so an empty last page produces no
                            // callback at all.
                            if (response != null) {
                                if (response.size() > 0)
                                    view.onPostFeedsSuccess(response);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.onPostFeedsFailure(e);
                        }
                    })
            );
        }
    }
}
