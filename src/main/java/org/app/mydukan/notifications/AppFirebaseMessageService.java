/*
 * Receives Firebase Cloud Messaging events. New registration tokens are sent to the server for the
 * signed-in user, and incoming messages are routed to a notification handler only when a login
 * token and a user ID are stored. Both paths read the same "userId" and "loginToken" entries from
 * SharedPrefUtils, so neither does anything until login has saved them.
 */
package org.app.mydukan.notifications;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.app.mydukan.api.ApiCallback;
import org.app.mydukan.api.RetrofitInterface;
import org.app.mydukan.models.CreatePostModel.UpdateTokenRequest;
import org.app.mydukan.models.response.BaseResponse;
import org.app.mydukan.storage.SharedPrefUtils;
import org.app.mydukan.utils.CheckNetworkConnection;
import org.app.mydukan.utils.LogUtils;

import retrofit2.Response;

public class AppFirebaseMessageService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String refreshedToken) {
        // Hands the new token to upDateRefreshedToken, which drops it when no user ID is stored.
        upDateRefreshedToken(refreshedToken);
    }
    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage.getData() != null) {
            try {
                // The "title" and "message" keys are read here only for logging; the handlers
                // below read the message themselves.
                String title = remoteMessage.getData().get("title");
                String message = remoteMessage.getData().get("message");
                LogUtils.e(title);
                LogUtils.e(message);
                // The message is handled only when both the stored login token and the user ID are
                // non-empty; otherwise it is ignored.
                if (!SharedPrefUtils.getString(this, "loginToken", "").equalsIgnoreCase("")) {
                    if (SharedPrefUtils.getString(this, "userId", "") != null && !SharedPrefUtils.getString(this, "userId", "").equalsIgnoreCase("")) {
                        //send payload notifications with data payloads
                        if (remoteMessage.getData().size() > 0) {
                            // A non-empty data map sends the whole message to
                            // HandleDataPayloadNotifications. An empty map falls back to the title
                            // and body of the notification block.
                            HandleDataPayloadNotifications.handleNotificationDataPayload(AppFirebaseMessageService.this, remoteMessage);
                        } else {//simple notification
                            SplashNotification.sendNotification(this, remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
                        }
                    }
                }
            } catch (Exception ex) {
                // Any exception while reading or dispatching the message is printed and swallowed,
                // so the callback returns normally.
                ex.printStackTrace();
            }
        }
    }

    /**
     * Sends the refreshed token of the logged-in user to the server.
     */
    private void upDateRefreshedToken(String refreshedToken) {
        // The request pairs the new token with the stored user ID and authorises it with the
        // stored login token.
        if (!SharedPrefUtils.getString(this, "userId", "").equalsIgnoreCase("")) {
            String userID = SharedPrefUtils.getString(this, "userId", "");
            String loginToken = SharedPrefUtils.getString(this, "loginToken", "");
            UpdateTokenRequest updateTokenRequest = new UpdateTokenRequest();
            updateTokenRequest.setGcmToken(refreshedToken);
            updateTokenRequest.setUserId(userID);
            try {
                // When the device is offline the update is skipped, not queued.
                if (CheckNetworkConnection.isOnline(AppFirebaseMessageService.this)) {
                    RetrofitInterface.getRestApiMethods(AppFirebaseMessageService.this).updateUserTokenID(loginToken, updateTokenRequest).enqueue(new ApiCallback<BaseResponse>(this) {
                        @Override
                        public void onApiResponse(Response<BaseResponse> response, boolean isSuccess, String responseMsg) {

                        }
                        @Override
                        public void onApiFailure(boolean isSuccess, String responseMsg) {

                        }
                    });
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
