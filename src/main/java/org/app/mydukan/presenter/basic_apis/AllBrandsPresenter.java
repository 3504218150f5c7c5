/*
 * Fetches one page of brands from the REST API and passes it to an InvoiceBrandsView. getAllBrands
 * sends the stored login token with the page number and page size. It runs the request on an
 * RxJava I/O thread and delivers the result on the Android main thread, so the view can update the
 * UI directly. Each subscription is added to the inherited mCompositeDisposable.
 */
package org.app.mydukan.presenter.basic_apis;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import org.app.mydukan.api.RestApiMethods;
import org.app.mydukan.models.business.InvoiceProductsBrandsSearchModel;
import org.app.mydukan.storage.SharedPrefUtils;
import org.app.mydukan.utils.BasePresenter;
import org.app.mydukan.utils.CheckNetworkConnection;

public class AllBrandsPresenter extends BasePresenter {
    private Context context;
    private RestApiMethods retrofitInterface;
    private InvoiceBrandsView view;

    public AllBrandsPresenter(Context context, Lifecycle lifecycle, InvoiceBrandsView view, RestApiMethods retrofitInterface) {
        // The lifecycle goes to BasePresenter; the view and the API client are kept for later
        // calls.
        super(lifecycle);
        this.view = view;
        this.retrofitInterface = retrofitInterface;
        this.context = context;

    }

    /**
     * method to get list of all allBrands
     */
    public void getAllBrands(int pageNo, int noOfRecords) {
        // When offline the method returns at once and neither view callback fires.
        if (CheckNetworkConnection.isOnline(context)) {
            String userToken = SharedPrefUtils.getString(context, "loginToken", "");
            mCompositeDisposable.add(retrofitInterface.getAllBrands(userToken, pageNo,noOfRecords)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<InvoiceProductsBrandsSearchModel>() {
                        @Override
                        public void onSuccess(InvoiceProductsBrandsSearchModel data) {
                            // A null body produces no callback at all.
                            if (data != null) {
                                view.onAllBrandsSuccess(data);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any error from the request reaches the view unchanged, on the main
                            // thread.
                            view.onAllBrandsFailure(e);
                        }
                    }));
        }
    }

    public interface InvoiceBrandsView {
        void onAllBrandsSuccess(InvoiceProductsBrandsSearchModel data);

        void onAllBrandsFailure(Throwable throwable);

    }
}
