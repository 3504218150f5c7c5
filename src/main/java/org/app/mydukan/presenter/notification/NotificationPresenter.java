/*
 * Registers a push-messaging token with the backend for the user saved in shared preferences.
 * updateFCMToken reads the stored userId and loginToken and wraps the userId and the given token
 * in an UpdateTokenRequest. It then enqueues the request through the Retrofit service returned by
 * RetrofitInterface.getRestApiMethods. Both ApiCallback methods are empty, so the reply is
 * received but nothing is done with it.
 */
package org.app.mydukan.presenter.notification;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import org.app.mydukan.api.ApiCallback;
import org.app.mydukan.api.RetrofitInterface;
import org.app.mydukan.models.CreatePostModel.UpdateTokenRequest;
import org.app.mydukan.models.response.BaseResponse;
import org.app.mydukan.storage.SharedPrefUtils;
import org.app.mydukan.utils.BasePresenter;
import org.app.mydukan.utils.CheckNetworkConnection;
import org.app.mydukan.utils.LogUtils;

import retrofit2.Response;

public class NotificationPresenter extends BasePresenter {
    Context context;


    public NotificationPresenter(Lifecycle lifecycle, Context context) {
        super(lifecycle);
        this.context = context;
    }


    public void updateFCMToken(String fcmTokenId) {

        // A missing userId defaults to "", so the update runs only after a user id has been saved.
        // With none stored the method returns without any request.
        if (!SharedPrefUtils.getString(context, "userId", "").equalsIgnoreCase("")) {
            String userAccessUserId = SharedPrefUtils.getString(context, "userId", "");
            LogUtils.d("userAccessUserId=>" + userAccessUserId);

            String loginToken = SharedPrefUtils.getString(context, "loginToken", "");

            UpdateTokenRequest updateTokenRequest = new UpdateTokenRequest();
            updateTokenRequest.setGcmToken(fcmTokenId);
            updateTokenRequest.setUserId(userAccessUserId);

            // The catch covers only exceptions raised while building and enqueuing the call. The
            // response arrives later on the ApiCallback, outside this block.
            try {
                // When offline, nothing is sent and the method simply ends.
                if (CheckNetworkConnection.isOnline(context)) {
                    RetrofitInterface.getRestApiMethods(context).updateUserTokenID(loginToken, updateTokenRequest).
                            enqueue(new ApiCallback<BaseResponse>(context) {
                                @Override
                                public void onApiResponse(Response<BaseResponse> response, boolean status, String message) {
                                }

                                @Override
                                public void onApiFailure(boolean status, String message) {
                                }
                            });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public interface NotificationCallBack {
        void onUpdateTokenSuccess();
        void onUpdateFailure();
    }
}
