/*
 * Feeds MyFirebaseMessagingService FCM message bundles and reads back the notifications it posts
 * through the shadow NotificationManager. A notification payload, or a data payload with a title
 * and body, must post exactly one notification, and an empty bundle none. Each posted notification
 * must use the mychannel channel, carry the message's title and body, and have a full-screen
 * intent that opens the news screen.
 */
package com.bratalin.vvillage.firbase;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.bratalin.vvillage.activity.NewsDataActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    /** Hands the service a message the way FCM does and returns the notifications posted so far. */
    private List<Notification> receive(Bundle message) {
        // Each call builds a new service, but all of them post through the application's manager,
        // so the returned list grows across calls in one test.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage(message));
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    private void assertOpensNews(Notification notification, String text) {
        assertEquals("mychannel", notification.getChannelId());
        assertEquals("Village", shadowOf(notification).getContentTitle().toString());
        assertEquals(text, shadowOf(notification).getContentText().toString());
        // The saved intent inside the full-screen PendingIntent must target the news screen.
        assertEquals(NewsDataActivity.class.getName(),
                shadowOf(notification.fullScreenIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void notificationPayloadPostsANotificationThatOpensTheNews() {
        Bundle message = new Bundle();
        message.putString("gcm.n.e", "1");
        // RemoteMessage reads gcm.n.title and gcm.n.body as the notification's title and body.
        message.putString("gcm.n.title", "Village");
        message.putString("gcm.n.body", "Meeting at eight");
        List<Notification> posted = receive(message);
        assertEquals(1, posted.size());
        assertOpensNews(posted.get(0), "Meeting at eight");
    }

    @Test
    public void dataPayloadPostsANotificationAndAnEmptyMessageNone() {
        // The empty bundle is sent first, so the later size of one counts only the data message.
        assertTrue(receive(new Bundle()).isEmpty());

        Bundle message = new Bundle();
        // Plain title and body keys are data entries, so the service must read them from the
        // message's data rather than its notification.
        message.putString("title", "Village");
        message.putString("body", "Fair on Sunday");
        List<Notification> posted = receive(message);
        assertEquals(1, posted.size());
        assertOpensNews(posted.get(0), "Fair on Sunday");
    }
}
