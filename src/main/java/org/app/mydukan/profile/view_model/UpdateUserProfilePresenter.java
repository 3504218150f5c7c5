/*
 * Sends an edited user profile to the server on a background thread and reports the outcome to a
 * view callback on the main thread. The caller builds the presenter with a lifecycle, the view and
 * the REST interface, then calls updateUserProfileDetails. The request uses the stored login token
 * and is made only while the device reports a connection. Results come back through the nested
 * view interface: the response's data on success, or the throwable on error.
 */
package org.app.mydukan.profile.view_model;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import org.app.mydukan.api.RestApiMethods;
import org.app.mydukan.models.business.BaseModel;
import org.app.mydukan.models.business.RetailerBusinessProfileResponse;
import org.app.mydukan.profile.model.UpdateUserProfileModel;
import org.app.mydukan.storage.SharedPrefUtils;
import org.app.mydukan.utils.BasePresenter;
import org.app.mydukan.utils.CheckNetworkConnection;

public class UpdateUserProfilePresenter extends BasePresenter {

    private RestApiMethods retrofitInterface;
    private UpdateUserProfileDetailsView updateUserProfileDetailsView;
    private Context context;

    public UpdateUserProfilePresenter(Context context, Lifecycle lifecycle, UpdateUserProfileDetailsView updateUserProfileDetailsView, RestApiMethods retrofitInterface) {
        super(lifecycle);
        this.updateUserProfileDetailsView = updateUserProfileDetailsView;
        this.retrofitInterface = retrofitInterface;
        this.context = context;
    }



    public void updateUserProfileDetails(UpdateUserProfileModel profileModel) {
        // When offline, the method returns without a request, an alert or any view callback, so
        // the view must not wait for a result in that case.
        if (CheckNetworkConnection.isOnline(context)) {
            String token = SharedPrefUtils.getString(context, "loginToken","");

            // The subscription is added to the disposable container inherited from BasePresenter.
            // The work runs on the io scheduler and results are delivered on the Android main
            // thread, so the view callbacks may update the UI directly.
            mCompositeDisposable.add(retrofitInterface.updateUserProfile(token,profileModel)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<BaseModel<RetailerBusinessProfileResponse>>() {

                        @Override
                        public void onSuccess(BaseModel<RetailerBusinessProfileResponse> profileResponse) {

                            // Only the payload from getData is passed on, and a null response
                            // produces no callback at all.
                            if(profileResponse!=null){
                                updateUserProfileDetailsView.onUserProfileUpdateSuccess(profileResponse.getData());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                            updateUserProfileDetailsView.onUserProfileUpdateFailed(e);
                        }
                    }));
        }
    }

    public interface UpdateUserProfileDetailsView {

        void onUserProfileUpdateSuccess(RetailerBusinessProfileResponse profileResponse);
        void onUserProfileUpdateFailed(Throwable throwable);
    }

}
