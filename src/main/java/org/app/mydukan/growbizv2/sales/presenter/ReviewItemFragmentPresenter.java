/*
 * Sends a daily transaction request to the stock-update endpoint and reports the outcome to a
 * listener. updateStockApi checks connectivity first. When online it shows a progress dialog,
 * subscribes to the Retrofit Single on the IO scheduler and observes it on the main thread, so the
 * listener runs on the UI thread. The subscription goes into the mCompositeDisposable inherited
 * from BasePresenter. Each outcome hides the dialog and then calls the listener with a fixed
 * message.
 */
package org.app.mydukan.growbizv2.sales.presenter;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import org.app.mydukan.api.RetrofitInterface;
import org.app.mydukan.models.business.DialyTransactionRequest;
import org.app.mydukan.storage.SharedPrefUtils;
import org.app.mydukan.utils.BasePresenter;
import org.app.mydukan.utils.CheckNetworkConnection;
import org.app.mydukan.utils.MyDukanAlerts;
import org.app.mydukan.utils.ProgressDialogUtil;

public class ReviewItemFragmentPresenter extends BasePresenter {

    /**
     * Used for the connectivity check, the progress dialog, the network alert and reading the
     * stored token.
     */
    Context context;
    /**
     * Receives the result of each update call.
     */
    ReviewItemPresenterListener view;

    public ReviewItemFragmentPresenter(Lifecycle lifecycle, Context context, ReviewItemPresenterListener view) {
        super(lifecycle);
        this.context = context;
        this.view = view;
    }

    /**
     * Returns at once; the result arrives later through onUpdateStockSucess or
     * onUpdateStockFailure, or as a network alert when offline, where no request is sent.
     */
    public void updateStockApi(DialyTransactionRequest dialyTransactionRequest) {

         if (CheckNetworkConnection.isOnline(context)) {
            ProgressDialogUtil.showDialog(context);

            // The auth token is read from SharedPrefUtils under "loginToken", with "" when absent.
            // Adding the observer to mCompositeDisposable lets the base presenter dispose it
            // together with its other subscriptions.
            mCompositeDisposable.add(
                    RetrofitInterface.getRestApiMethodsInstance(context).updateStocks(SharedPrefUtils.getString(context, "loginToken", ""), dialyTransactionRequest)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new DisposableSingleObserver<DialyTransactionRequest>() {
                                @Override
                                public void onSuccess(DialyTransactionRequest updateStockResponse) {
                                    ProgressDialogUtil.hideDialog(context);
                                    // A successful call with a null body is still reported as a
                                    // failure.
                                    if (updateStockResponse != null) {
                                        view.onUpdateStockSucess("Move to activated Success");
                                    } else {
                                        view.onUpdateStockFailure("Move to activated failed");
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // The dialog is hidden before the listener is told, on both
                                    // the error and success paths.
                                    ProgressDialogUtil.hideDialog(context);
                                    view.onUpdateStockFailure("Move to activated failed");
                                }
                            }));
        } else {
            ProgressDialogUtil.hideDialog(context);
            MyDukanAlerts.showNetworkAlert(context);
        }

    }
    /**
     * Implemented by the screen that owns this presenter; both methods get a ready-made message
     * string.
     */
    public interface ReviewItemPresenterListener {
        void onUpdateStockSucess(String message);

        void onUpdateStockFailure(String message);

    }


}
