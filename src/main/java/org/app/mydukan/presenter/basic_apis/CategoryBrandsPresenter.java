/*
 * Requests the brands of one category and hands them to a CategoryBrandsView. getAllBrands takes
 * the category ID and sends it with the stored login token. The request runs on an I/O thread, and
 * the callbacks arrive on the Android main thread. The subscription joins the inherited
 * mCompositeDisposable.
 */
package org.app.mydukan.presenter.basic_apis;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import org.app.mydukan.api.RestApiMethods;
import org.app.mydukan.models.response.BrandsResponse;
import org.app.mydukan.storage.SharedPrefUtils;
import org.app.mydukan.utils.BasePresenter;
import org.app.mydukan.utils.CheckNetworkConnection;

public class CategoryBrandsPresenter extends BasePresenter {
    private Context context;
    private CategoryBrandsView view;
    private RestApiMethods retrofitInterface;

    public CategoryBrandsPresenter(Context context, Lifecycle lifecycle, CategoryBrandsView view, RestApiMethods retrofitInterface) {
        // The lifecycle is passed to BasePresenter; the view and the API client are kept for the
        // request below.
        super(lifecycle);
        this.view = view;
        this.retrofitInterface = retrofitInterface;
        this.context = context;

    }

    /**
     * method to get list of all categoryBrands
     */
    public void getAllBrands(String categoryID) {
        // Offline calls are skipped silently, with no success or failure callback.
        if (CheckNetworkConnection.isOnline(context)) {
            String userToken = SharedPrefUtils.getString(context, "loginToken", "");
            mCompositeDisposable.add(retrofitInterface.getCategoryBrands(userToken, categoryID)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<BrandsResponse>() {
                        @Override
                        public void onSuccess(BrandsResponse data) {
                            // When the body is null, no view callback is made.
                            if (data != null) {
                                view.onCategoryBrandsSuccess(data);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The view receives the failure as the original Throwable.
                            view.onCategoryBrandsFailure(e);
                        }
                    }));
        }
    }

    public interface CategoryBrandsView {
        void onCategoryBrandsSuccess(BrandsResponse data);

        void onCategoryBrandsFailure(Throwable throwable);

    }
}
