package org.app.mydukan.notifications;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

/**
 * Shows a data message as a notification from its "title" and "message" entries.
 */
public class HandleDataPayloadNotifications {

    public static void handleNotificationDataPayload(Context context, RemoteMessage remoteMessage) {
        SplashNotification.sendNotification(context, remoteMessage.getData().get("title"), remoteMessage.getData().get("message"));
    }
}
