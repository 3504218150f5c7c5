/*
 * Fetches year-wise price drop lists through RestApiMethods.getAllPriceDrops and hands the yearly
 * list to AllPriceDropsView. Both public methods send the same request with the login token,
 * scheme and my-stock flag. getAllPriceDrops wraps the request in the progress dialog and reports
 * through the onAllPriceDrop callbacks. getMyPriceDrops neither shows nor hides a dialog and
 * reports through the onMyPriceDrop callbacks. Results arrive on the main thread, and when the
 * device is offline both methods return without a callback.
 */
package org.app.mydukan.presenter.growbiz;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.app.mydukan.api.RestApiMethods;
import org.app.mydukan.models.business.PriceDropsYearWiseResponse;
import org.app.mydukan.models.business.YearlyPriceDrops;
import org.app.mydukan.storage.SharedPrefUtils;
import org.app.mydukan.utils.BasePresenter;
import org.app.mydukan.utils.CheckNetworkConnection;
import org.app.mydukan.utils.ProgressDialogUtil;

/**
 * The lifecycle goes to BasePresenter, and each subscription is added to the inherited
 * mCompositeDisposable.
 */
public class AllPriceDropPresenter extends BasePresenter {

    /**
     * Receives the yearly lists or a failure text; the callback pair depends on which public
     * method made the request.
     */
    private AllPriceDropsView view; //Need to feed the action on this interface
    private RestApiMethods restApiMethods;
    private Context context;

    // Initialize the context, view and network instance
    public AllPriceDropPresenter(Context context, Lifecycle lifecycle, AllPriceDropsView view, RestApiMethods restApiMethods) {
        super(lifecycle);
        this.view = view;
        this.restApiMethods = restApiMethods;
        this.context = context;
    }

    // Getting all the price drops year wise
    public void getAllPriceDrops(String mScheme, boolean mIsMyStock) {
        if (CheckNetworkConnection.isOnline(context)) {
            ProgressDialogUtil.showDialog(context);
            // The scheme and my-stock flag are forwarded unchanged; this method does no filtering
            // of its own.
            mCompositeDisposable.add(restApiMethods.getAllPriceDrops(SharedPrefUtils.getString(context, "loginToken", ""),mScheme,mIsMyStock)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<PriceDropsYearWiseResponse>() {
                        @Override
                        public void onSuccess(PriceDropsYearWiseResponse mPriceDropsYearWiseResponse) {
                            ProgressDialogUtil.hideDialog(context);
                            if (mPriceDropsYearWiseResponse != null) {
                                // The yearly list is forwarded as returned, with no check for null
                                // or empty.
                                view.onAllPriceDropGetSuccess(mPriceDropsYearWiseResponse.getYearlyPriceDrops());
                            } else {
                                view.onAllPriceDropGetFailure("No Price Drops Available");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ProgressDialogUtil.hideDialog(context);
                            // Errors and null replies map to the same "No Price Drops Available"
                            // text, so the view cannot tell them apart.
                            view.onAllPriceDropGetFailure("No Price Drops Available");
                        }
                    })
            );
        }
    }

    // Getting the price drops for the my stock view, without a progress dialog
    public void getMyPriceDrops(String mScheme, boolean mIsMyStock) {
        if (CheckNetworkConnection.isOnline(context)) {
            // Unlike getAllPriceDrops, no dialog is shown or hidden, so this request runs without
            // blocking the screen and leaves any open dialog untouched.
            mCompositeDisposable.add(restApiMethods.getAllPriceDrops(SharedPrefUtils.getString(context, "loginToken", ""),mScheme,mIsMyStock)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<PriceDropsYearWiseResponse>() {
                        @Override
                        public void onSuccess(PriceDropsYearWiseResponse mPriceDropsYearWiseResponse) {
                            if (mPriceDropsYearWiseResponse != null) {
                                view.onMyPriceDropGetSuccess(mPriceDropsYearWiseResponse.getYearlyPriceDrops());
                            } else {
                                view.onMyPriceDropGetFailure("No Price Drops Available");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Reports the same fixed text as for a null reply.
                            view.onMyPriceDropGetFailure("No Price Drops Available");
                        }
                    })
            );
        }
    }

    // Get View actions
    public interface AllPriceDropsView {

        /**
         * Receives the list from getAllPriceDrops after its dialog has closed.
         */
        void onAllPriceDropGetSuccess(List<YearlyPriceDrops> mPriceDrops);

        void onAllPriceDropGetFailure(String s);

        /**
         * Receives the list from getMyPriceDrops, the dialog-free path.
         */
        void onMyPriceDropGetSuccess(List<YearlyPriceDrops> mPriceDrops);

        void onMyPriceDropGetFailure(String s);
    }

}
