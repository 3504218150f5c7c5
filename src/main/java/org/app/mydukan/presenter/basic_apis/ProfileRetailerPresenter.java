/*
 * Loads the retailer profile for a service category and passes it to a ProfileRetailerView.
 * getProfileRetailer calls getUserRetailerProfile2 with the stored login token and the category
 * ID. The request runs on the RxJava I/O scheduler, and the results are observed on the Android
 * main thread. The subscription is added to the inherited mCompositeDisposable.
 */
package org.app.mydukan.presenter.basic_apis;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import org.app.mydukan.api.RestApiMethods;
import org.app.mydukan.models.ProfileExtension.ProfileRetailerModel;
import org.app.mydukan.storage.SharedPrefUtils;
import org.app.mydukan.utils.BasePresenter;
import org.app.mydukan.utils.CheckNetworkConnection;

public class ProfileRetailerPresenter extends BasePresenter {
    private Context context;
    private ProfileRetailerView profileRetailerView;
    private RestApiMethods retrofitInterface;

    public ProfileRetailerPresenter(Context context, Lifecycle lifecycle, ProfileRetailerView profileRetailerView, RestApiMethods retrofitInterface) {
        // The lifecycle is forwarded to BasePresenter; the view and the API client are kept for
        // getProfileRetailer.
        super(lifecycle);
        this.profileRetailerView = profileRetailerView;
        this.retrofitInterface = retrofitInterface;
        this.context = context;

    }

    /**
     * method to get the retailer profile
     */
    public void getProfileRetailer(String serviceCategoryId) {
        // No request is made without a network connection, and no callback fires in that case.
        if (CheckNetworkConnection.isOnline(context)) {
            String userToken = SharedPrefUtils.getString(context, "loginToken", "");
            mCompositeDisposable.add(retrofitInterface.getUserRetailerProfile2(userToken, serviceCategoryId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<ProfileRetailerModel>() {
                        @Override
                        public void onSuccess(ProfileRetailerModel data) {
                            // A null model leads to no view call.
                            if (data != null) {
                                profileRetailerView.onProfileRetailerSuccess(data);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The Throwable from the request is handed to onProfileRetailerFailed
                            // as is.
                            profileRetailerView.onProfileRetailerFailed(e);
                        }
                    }));
        }
    }

    public interface ProfileRetailerView {
        void onProfileRetailerSuccess(ProfileRetailerModel data);

        void onProfileRetailerFailed(Throwable throwable);

    }
}
