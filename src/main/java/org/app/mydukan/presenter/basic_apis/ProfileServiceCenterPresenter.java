/*
 * Loads the service-center profile for a service category and delivers it to a
 * ProfileServiceCenterView. getProfileServiceCenter calls getUserServiceCenterProfile2 with the
 * stored login token and the category ID. Network work runs on an I/O thread, and the success or
 * failure callback runs on the Android main thread. The subscription is kept in the inherited
 * mCompositeDisposable.
 */
package org.app.mydukan.presenter.basic_apis;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import org.app.mydukan.api.RestApiMethods;
import org.app.mydukan.models.ProfileExtension.ServiceCenterProfileModel;
import org.app.mydukan.storage.SharedPrefUtils;
import org.app.mydukan.utils.BasePresenter;
import org.app.mydukan.utils.CheckNetworkConnection;

public class ProfileServiceCenterPresenter extends BasePresenter {
    private Context context;
    private ProfileServiceCenterView profileServiceCenterView;
    private RestApiMethods retrofitInterface;

    public ProfileServiceCenterPresenter(Context context, Lifecycle lifecycle, ProfileServiceCenterView profileServiceCenterView, RestApiMethods retrofitInterface) {
        // The lifecycle is passed up to BasePresenter; the view and the API client are held for
        // getProfileServiceCenter.
        super(lifecycle);
        this.profileServiceCenterView = profileServiceCenterView;
        this.retrofitInterface = retrofitInterface;
        this.context = context;

    }

    /**
     * method to get the service center profile
     */
    public void getProfileServiceCenter(String serviceCategoryId) {
        // While offline the method returns immediately, so the view must not wait for a callback.
        if (CheckNetworkConnection.isOnline(context)) {
            String userToken = SharedPrefUtils.getString(context, "loginToken", "");
            mCompositeDisposable.add(retrofitInterface.getUserServiceCenterProfile2(userToken, serviceCategoryId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<ServiceCenterProfileModel>() {
                        @Override
                        public void onSuccess(ServiceCenterProfileModel data) {
                            // A null model is dropped and neither callback runs.
                            if (data != null) {
                                profileServiceCenterView.onProfileServiceCenterSuccess(data);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any request or parsing error is passed straight to the view.
                            profileServiceCenterView.onProfileServiceCenterFailed(e);
                        }
                    }));
        }
    }

    public interface ProfileServiceCenterView {
        void onProfileServiceCenterSuccess(ServiceCenterProfileModel data);

        void onProfileServiceCenterFailed(Throwable throwable);

    }
}
