/*
 * Fetches the profile details of a given user and passes them to a ProfileUserDetailsView.
 * getUserProfileDetails sends the stored login token with the user ID. The response arrives
 * wrapped in BaseModel, and the presenter unwraps it before calling the view. The request runs on
 * an I/O thread, and the result is delivered on the Android main thread, with the subscription
 * held in the inherited mCompositeDisposable.
 */
package org.app.mydukan.presenter.basic_apis;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import org.app.mydukan.api.RestApiMethods;
import org.app.mydukan.models.business.BaseModel;
import org.app.mydukan.models.business.RetailerBusinessProfileResponse;
import org.app.mydukan.storage.SharedPrefUtils;
import org.app.mydukan.utils.BasePresenter;
import org.app.mydukan.utils.CheckNetworkConnection;

public class ProfileUserDetailsPresenter extends BasePresenter {
    private Context context;
    private ProfileUserDetailsView profileUserDetailsView;
    private RestApiMethods retrofitInterface;

    public ProfileUserDetailsPresenter(Context context, Lifecycle lifecycle, ProfileUserDetailsView profileUserDetailsView, RestApiMethods retrofitInterface) {
        // The lifecycle is handed to BasePresenter; the view and the API client are stored for
        // getUserProfileDetails.
        super(lifecycle);
        this.profileUserDetailsView = profileUserDetailsView;
        this.retrofitInterface = retrofitInterface;
        this.context = context;

    }

    /**
     * method to get the user profile details
     */
    public void getUserProfileDetails(String userId) {
        // Offline, the method does nothing and no callback follows.
        if (CheckNetworkConnection.isOnline(context)) {
            String userToken = SharedPrefUtils.getString(context, "loginToken", "");
            mCompositeDisposable.add(retrofitInterface.getUserProfileDetails(userToken, userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<BaseModel<RetailerBusinessProfileResponse>>() {
                        @Override
                        public void onSuccess(BaseModel<RetailerBusinessProfileResponse> data) {
                            // Only the wrapper is checked for null. The view receives the inner
                            // RetailerBusinessProfileResponse from getData(), not the BaseModel.
                            if (data != null) {
                                profileUserDetailsView.onUserProfileDetailsSuccess(data.getData());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors are forwarded unchanged to onUserProfileDetailsFailed.
                            profileUserDetailsView.onUserProfileDetailsFailed(e);
                        }
                    }));
        }
    }

    public interface ProfileUserDetailsView {
        void onUserProfileDetailsSuccess(RetailerBusinessProfileResponse data);

        void onUserProfileDetailsFailed(Throwable throwable);

    }
}
