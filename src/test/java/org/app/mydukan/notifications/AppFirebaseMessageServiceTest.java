/*
 * Tests push-token registration and incoming-message handling. The messaging service and the
 * notification presenter should send a token to the stub server only for a logged-in user. Posted
 * notifications are read back from Robolectric's shadow NotificationManager.
 */
package org.app.mydukan.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.app.mydukan.TestSupport;
import org.app.mydukan.presenter.notification.NotificationPresenter;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppFirebaseMessageServiceTest {
    /**
     * A fresh service is created in setUp for each test, after the server restart.
     */
    private AppFirebaseMessageService service;

    @Before
    public void setUp() {
        TestSupport.startServer();
        service = Robolectric.buildService(AppFirebaseMessageService.class).create().get();
    }

    private static List<Notification> posted() {
        NotificationManager manager = (NotificationManager) TestSupport.context().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    /**
     * Arguments are key/value pairs in turn: ("title", "Offer", "message", "Ten percent off")
     * gives a Bundle of two entries. An odd count reads past the end at keyValues[i + 1].
     */
    private static RemoteMessage message(String... keyValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keyValues.length; i += 2) bundle.putString(keyValues[i], keyValues[i + 1]);
        return new RemoteMessage(bundle);
    }

    @Test
    public void newTokenIsSentForTheStoredUserOnly() {
        service.onNewToken("token-before-login");
        TestSupport.settle();
        // A token that arrives before login must not be stored for u1; settle() gives any stray
        // request time to finish before the check.
        assertNull(TestSupport.server().pushTokenOf("u1"));
        TestSupport.login("user1", "pass1");
        service.onNewToken("token-a");
        TestSupport.await(() -> "token-a".equals(TestSupport.server().pushTokenOf("u1")));
    }

    @Test
    public void presenterSendsTheTokenOfTheLoggedInUser() {
        TestSupport.login("user3", "pass3");
        // createUnsafe skips the main-thread checks of a normal registry, and moving it to RESUMED
        // gives the presenter an active lifecycle to run its call under.
        LifecycleRegistry lifecycle = LifecycleRegistry.createUnsafe(() -> null);
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        new NotificationPresenter(lifecycle, TestSupport.context()).updateFCMToken("token-b");
        TestSupport.await(() -> "token-b".equals(TestSupport.server().pushTokenOf("u3")));
    }

    @Test
    public void messagesPostNotificationsOnlyWithASession() {
        service.onMessageReceived(message("title", "Offer", "message", "Ten percent off"));
        // Without a session no notification is posted.
        assertEquals(0, posted().size());

        TestSupport.login("user1", "pass1");
        service.onMessageReceived(message("title", "Offer", "message", "Ten percent off"));
        // This message uses the notification-payload keys of Firebase messaging instead of plain
        // data keys, so both message shapes must yield a notification.
        service.onMessageReceived(message("gcm.n.e", "1", "gcm.notification.title", "Stock", "gcm.notification.body", "Nova A10 is back"));
        // Titles and texts are gathered into a set because the order of posted notifications is
        // not asserted.
        Set<String> shown = new HashSet<>();
        for (Notification notification : posted()) {
            shown.add(shadowOf(notification).getContentTitle() + ": " + shadowOf(notification).getContentText());
        }
        assertEquals(new HashSet<>(Arrays.asList("Offer: Ten percent off", "Stock: Nova A10 is back")), shown);
    }
}
