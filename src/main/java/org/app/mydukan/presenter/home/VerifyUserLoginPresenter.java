/*
 * Sends a login-verification request built from a caller-supplied key/value body and reports the
 * outcome to a VerifyUserLoginView. verifyUserLogin checks connectivity first. It then runs the
 * call on an IO thread and delivers the single result or error on the Android main thread. The
 * subscription is added to the inherited mCompositeDisposable rather than being kept by the
 * caller.
 */
package org.app.mydukan.presenter.home;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.app.mydukan.api.RestApiMethods;
import org.app.mydukan.models.response.LoginResponse;
import org.app.mydukan.utils.BasePresenter;
import org.app.mydukan.utils.CheckNetworkConnection;

public class VerifyUserLoginPresenter extends BasePresenter {

    private RestApiMethods retrofitInterface;
    private Context context;
    private VerifyUserLoginView view;

    public interface VerifyUserLoginView {
        void verifyUserLoginSuccess(LoginResponse verifyUserResponse);

        void verifyUserLoginFailure(Throwable error);
    }

    public VerifyUserLoginPresenter(Context context, Lifecycle lifecycle, VerifyUserLoginView view, RestApiMethods retrofitInterface) {
        super(lifecycle);
        this.context = context;
        this.view = view;
        this.retrofitInterface = retrofitInterface;
    }

    /**
     * Unlike the post presenters, this sends no stored login token; the body map goes to
     * verifyUserLogin unchanged. When the device is offline nothing is sent and neither view
     * callback fires.
     */
    public void verifyUserLogin(final HashMap<String, String> body) {

        if (CheckNetworkConnection.isOnline(context)) {
            mCompositeDisposable.add(retrofitInterface.verifyUserLogin(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<LoginResponse>() {
                        @Override
                        public void onSuccess(LoginResponse verifyUserResponse) {
                            // Because of observeOn, both callbacks run on the main thread, so the
                            // view can update its widgets here directly.
                            view.verifyUserLoginSuccess(verifyUserResponse);
                        }

                        @Override
                        public void onError(Throwable error) {
                            view.verifyUserLoginFailure(error);
                        }
                    })
            );
        }
    }

}
