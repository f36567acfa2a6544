/*
 * Receives Firebase Cloud Messaging pushes and turns each one into a high-priority system
 * notification that opens NewsDataActivity. onMessageReceived takes the title and body, preferring
 * the notification payload over the data map, and passes them to showNotification.
 * showNotification builds the notification, makes sure its channel exists and posts it under an id
 * taken from the shared static counter. New registration tokens are only logged.
 */
package com.bratalin.vvillage.firbase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.bratalin.vvillage.R;
import com.bratalin.vvillage.activity.NewsDataActivity;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Shared counter for notification ids. It is pre-incremented before each post, so the first
     * notification gets 101 and each later one gets a new id, which lets notifications stack
     * instead of replacing one another. It starts again at 100 when the process restarts.
     */
    public static int notificationId = 100;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        String text = null, title = null;
        Map<String, String> map = remoteMessage.getData();

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            title = remoteMessage.getNotification().getTitle();
            text = remoteMessage.getNotification().getBody();
        }
        // Otherwise fall back to the data payload.
        else if (map.size() > 0) {
            Log.e("notify", "map.size()>0");
            // Reads the "body" and "title" keys from the data map. A missing key yields null,
            // which is passed on as is.
            text = map.get("body");
            title = map.get("title");

        } else {
            // A message with neither payload produces no notification.
            return;
        }
        showNotification(title, text);

    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void showNotification(String title, String text) {


        try {

            Intent notificationIntent = new Intent(this, NewsDataActivity.class);

            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
            // PendingIntent, which also serves as the full-screen intent below.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                    notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "mychannel")
                    .setSmallIcon(R.drawable.ic_action_name)
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.logo))
                    .setContentTitle(title)
                    .setContentText(text)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setWhen(System.currentTimeMillis())
                    .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                    .setFullScreenIntent(pendingIntent, true)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);


            int importance = NotificationManager.IMPORTANCE_HIGH;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // This id must match the "mychannel" id given to the builder, because on Android
                // 8.0 and later a notification is shown only through an existing channel. Creating
                // an already existing channel again on each call does not change its importance.
                NotificationChannel notificationChannel = new NotificationChannel("mychannel", "Product", importance);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            notificationManager.notify(++notificationId, mBuilder.build());

        } catch (Exception e) {
            // Any failure while building or posting is printed and swallowed, so that message is
            // simply not shown.
            e.printStackTrace();
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // Only a fixed message is logged; the token is neither stored nor sent anywhere here.
        Log.e("newToken", "newToken received");


    }


}
