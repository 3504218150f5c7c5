/*
 * Loads the supplier profile for a service category and reports it to a ProfileSupplierView.
 * getProfileSupplier calls getUserSupplierProfile2 with the stored login token and the category
 * ID. The request runs on the I/O scheduler, and the callbacks are delivered on the Android main
 * thread. The subscription is added to the inherited mCompositeDisposable.
 */
package org.app.mydukan.presenter.basic_apis;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import org.app.mydukan.api.RestApiMethods;
import org.app.mydukan.models.ProfileExtension.SupplierProfileModel;
import org.app.mydukan.storage.SharedPrefUtils;
import org.app.mydukan.utils.BasePresenter;
import org.app.mydukan.utils.CheckNetworkConnection;

public class ProfileSupplierPresenter extends BasePresenter {
    private Context context;
    private ProfileSupplierView profileSupplierView;
    private RestApiMethods retrofitInterface;

    public ProfileSupplierPresenter(Context context, Lifecycle lifecycle, ProfileSupplierView profileSupplierView, RestApiMethods retrofitInterface) {
        // The lifecycle goes to BasePresenter; the view and the API client are kept for
        // getProfileSupplier.
        super(lifecycle);
        this.profileSupplierView = profileSupplierView;
        this.retrofitInterface = retrofitInterface;
        this.context = context;

    }

    /**
     * method to get the supplier profile
     */
    public void getProfileSupplier(String serviceCategoryId) {
        // When there is no connection, nothing is sent and the view gets no callback.
        if (CheckNetworkConnection.isOnline(context)) {
            String userToken = SharedPrefUtils.getString(context, "loginToken", "");
            mCompositeDisposable.add(retrofitInterface.getUserSupplierProfile2(userToken, serviceCategoryId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<SupplierProfileModel>() {
                        @Override
                        public void onSuccess(SupplierProfileModel data) {
                            // A null model yields no call to the view.
                            if (data != null) {
                                profileSupplierView.onProfileSupplierSuccess(data);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The failure reaches onProfileSupplierFailed as the original
                            // Throwable.
                            profileSupplierView.onProfileSupplierFailed(e);
                        }
                    }));
        }
    }

    public interface ProfileSupplierView {
        void onProfileSupplierSuccess(SupplierProfileModel data);

        void onProfileSupplierFailed(Throwable throwable);

    }
}
