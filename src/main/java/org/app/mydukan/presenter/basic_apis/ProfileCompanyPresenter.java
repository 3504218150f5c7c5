/*
 * Loads the company profile for a service category and reports it to a ProfileCompanyView.
 * getProfileCompany sends the stored login token and the category ID through
 * getUserCompanyProfile2. It does the network work on an I/O thread and switches back to the
 * Android main thread for the callbacks. The subscription is added to the inherited
 * mCompositeDisposable.
 */
package org.app.mydukan.presenter.basic_apis;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import org.app.mydukan.api.RestApiMethods;
import org.app.mydukan.models.ProfileExtension.ProfileCompanyModel;
import org.app.mydukan.storage.SharedPrefUtils;
import org.app.mydukan.utils.BasePresenter;
import org.app.mydukan.utils.CheckNetworkConnection;

public class ProfileCompanyPresenter extends BasePresenter {
    private Context context;
    private ProfileCompanyView profileCompanyView;
    private RestApiMethods retrofitInterface;

    public ProfileCompanyPresenter(Context context, Lifecycle lifecycle, ProfileCompanyView profileCompanyView, RestApiMethods retrofitInterface) {
        // The lifecycle is given to BasePresenter; the view and the API client are stored for
        // getProfileCompany.
        super(lifecycle);
        this.profileCompanyView = profileCompanyView;
        this.retrofitInterface = retrofitInterface;
        this.context = context;

    }

    /**
     * method to get the company profile
     */
    public void getProfileCompany(String serviceCategoryId) {
        // If the device is offline, the call ends here and the view receives neither callback.
        if (CheckNetworkConnection.isOnline(context)) {
            String userToken = SharedPrefUtils.getString(context, "loginToken", "");
            mCompositeDisposable.add(retrofitInterface.getUserCompanyProfile2(userToken, serviceCategoryId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<ProfileCompanyModel>() {
                        @Override
                        public void onSuccess(ProfileCompanyModel data) {
                            // A null model is ignored rather than passed on.
                            if (data != null) {
                                profileCompanyView.onProfileCompanySuccess(data);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors go to onProfileCompanyFailed unchanged.
                            profileCompanyView.onProfileCompanyFailed(e);
                        }
                    }));
        }
    }

    public interface ProfileCompanyView {
        void onProfileCompanySuccess(ProfileCompanyModel data);

        void onProfileCompanyFailed(Throwable throwable);

    }
}
