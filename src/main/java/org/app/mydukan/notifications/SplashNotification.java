/*
 * Builds and posts a notification on one fixed channel, creating that channel first on Android 8
 * and later. Each notification gets a new id, so several stack instead of replacing each other.
 * Tapping one opens HomeActivity in a new task and dismisses it.
 */
package org.app.mydukan.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.util.concurrent.atomic.AtomicInteger;

import org.app.mydukan.activites.HomeActivity;

/**
 * Posts a notification with a title and a body; tapping it opens the launcher.
 */
public class SplashNotification {

    private static final String CHANNEL_ID = "mydukan_messages";
    /**
     * Shared across calls; incrementAndGet yields 1, 2, 3 and so on, so ids only start over when
     * the process restarts.
     */
    private static final AtomicInteger notificationIds = new AtomicInteger();

    public static void sendNotification(Context context, String title, String body) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from API 26. Creating one again under an existing id keeps the
            // settings the user already chose for it.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_IMMUTABLE is required for PendingIntents on API 31 and later. Request code 0 is
        // shared by every notification, and each one carries the same intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify(notificationIds.incrementAndGet(), builder.build());
    }
}
