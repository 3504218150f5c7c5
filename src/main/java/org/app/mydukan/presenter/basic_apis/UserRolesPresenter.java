/*
 * Fetches the list of user roles for a service category and reports it to a UserRolesView.
 * getUserRoles sends the stored login token with the category ID. It subscribes on the I/O
 * scheduler and observes on the Android main thread, so the view can update the UI directly. The
 * subscription is added to the inherited mCompositeDisposable.
 */
package org.app.mydukan.presenter.basic_apis;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import org.app.mydukan.api.RestApiMethods;
import org.app.mydukan.models.ProfileExtension.RolesListModel;
import org.app.mydukan.storage.SharedPrefUtils;
import org.app.mydukan.utils.BasePresenter;
import org.app.mydukan.utils.CheckNetworkConnection;

public class UserRolesPresenter extends BasePresenter {
    private Context context;
    private UserRolesView userRolesView;
    private RestApiMethods retrofitInterface;

    public UserRolesPresenter(Context context, Lifecycle lifecycle, UserRolesView userRolesView, RestApiMethods retrofitInterface) {
        // The lifecycle is passed to BasePresenter; the view and the API client are kept for
        // getUserRoles.
        super(lifecycle);
        this.userRolesView = userRolesView;
        this.retrofitInterface = retrofitInterface;
        this.context = context;

    }

    /**
     * method to get list of all roles
     */
    public void getUserRoles(String serviceCategoryId) {
        // Without a network connection the method exits and neither view callback fires.
        if (CheckNetworkConnection.isOnline(context)) {
            String userToken = SharedPrefUtils.getString(context, "loginToken", "");
            mCompositeDisposable.add(retrofitInterface.getUserRoles(userToken, serviceCategoryId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<RolesListModel>() {
                        @Override
                        public void onSuccess(RolesListModel data) {
                            // A null roles model produces no callback.
                            if (data != null) {
                                userRolesView.onRolesSuccess(data);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any error from the request goes to onRolesFailed unchanged.
                            userRolesView.onRolesFailed(e);
                        }
                    }));
        }
    }

    public interface UserRolesView {
        void onRolesSuccess(RolesListModel data);

        void onRolesFailed(Throwable throwable);

    }
}
