/*
 * Loads the active categories for a location and reports them to an AllActiveCategoriesView.
 * getAllActiveCategories sends the stored login token with the location ID, subscribes on the I/O
 * scheduler and observes on the Android main thread. It adds the subscription to the inherited
 * mCompositeDisposable.
 */
package org.app.mydukan.presenter.basic_apis;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import org.app.mydukan.api.RestApiMethods;
import org.app.mydukan.models.response.CategoriesResponse;
import org.app.mydukan.storage.SharedPrefUtils;
import org.app.mydukan.utils.BasePresenter;
import org.app.mydukan.utils.CheckNetworkConnection;

public class AllCategoriesPresenter extends BasePresenter {
    private Context context;
    private AllActiveCategoriesView view;
    private RestApiMethods retrofitInterface;

    public AllCategoriesPresenter(Context context, Lifecycle lifecycle, AllActiveCategoriesView view, RestApiMethods retrofitInterface) {
        // The lifecycle is handed to BasePresenter; the view and the API client are stored for
        // getAllActiveCategories.
        super(lifecycle);
        this.view = view;
        this.retrofitInterface = retrofitInterface;
        this.context = context;
    }

    /**
     * method to get list of all categories
     */
    public void getAllActiveCategories(String locationId) {
        // With no network connection nothing is requested, and the view hears nothing.
        if (CheckNetworkConnection.isOnline(context)) {
            String userToken = SharedPrefUtils.getString(context, "loginToken", "");
            mCompositeDisposable.add(retrofitInterface.getAllActiveCategories(userToken, locationId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<CategoriesResponse>() {
                        @Override
                        public void onSuccess(CategoriesResponse data) {
                            // A null response is dropped without calling either view method.
                            if (data != null) {
                                view.onAllActiveCategoriesSuccess(data);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Request and parsing failures are forwarded as the raw Throwable.
                            view.onAllActiveCategoriesFailure(e);
                        }
                    }));
        }
    }

    public interface AllActiveCategoriesView {
        void onAllActiveCategoriesSuccess(CategoriesResponse data);

        void onAllActiveCategoriesFailure(Throwable throwable);

    }
}
