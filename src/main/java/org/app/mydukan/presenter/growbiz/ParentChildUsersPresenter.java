/*
 * Calls the parent-child endpoint with the stored login token on an IO thread. It delivers the
 * UserApprovalsModel, or the error's message, to the view on the main thread. The subscription
 * goes into mCompositeDisposable, inherited from BasePresenter, which also receives the lifecycle.
 */
package org.app.mydukan.presenter.growbiz;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import org.app.mydukan.api.RestApiMethods;
import org.app.mydukan.models.business.UserApprovalsModel;
import org.app.mydukan.storage.SharedPrefUtils;
import org.app.mydukan.utils.BasePresenter;
import org.app.mydukan.utils.CheckNetworkConnection;

/**
 * Fetches the parent's child accounts and reports them to a ParentChildsApprovals.
 */
public class ParentChildUsersPresenter extends BasePresenter {
    private Context context;
    private ParentChildsApprovals view;
    private RestApiMethods retrofitInterface;

    public ParentChildUsersPresenter(Context context, Lifecycle lifecycle, ParentChildsApprovals view, RestApiMethods retrofitInterface) {
        super(lifecycle);
        this.context = context;
        this.view = view;
        this.retrofitInterface = retrofitInterface;
    }

    public void getParentChildsApiCall() {
        // When offline nothing is sent and neither view callback fires.
        if (CheckNetworkConnection.isOnline(context)) {
            // Falls back to an empty token when none is stored, and the request is still sent.
            String userToken = SharedPrefUtils.getString(context, "loginToken", "");
            // Subscribes on Schedulers.io and observes on the main thread, so the view callbacks
            // can update the UI directly.
            mCompositeDisposable.add(retrofitInterface.getParentChilds(userToken)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<UserApprovalsModel>() {
                        @Override
                        public void onSuccess(UserApprovalsModel data) {
                            view.onGetChildUsersSuccess(data);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // getMessage() can return null, so the view may receive a null
                            // message.
                            view.onGetChildUsersFailed(e.getMessage());
                        }
                    }));
        }
    }

    public interface ParentChildsApprovals {
        void onGetChildUsersSuccess(UserApprovalsModel userApprovalsModel);

        void onGetChildUsersFailed(String message);
    }
}
