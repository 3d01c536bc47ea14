/*
 * Turns incoming push data messages into a saved title/body pair and a visible notification that
 * opens MainActivity when tapped. onMessageReceived only pulls the title and body entries from the
 * data payload and hands them to createData. createData stores them in the MyPreferences file
 * under Title and Body, builds the notification and registers a channel on Android O and later. It
 * then plays a bundled sound and posts the notification.
 */
package com.zallelia.veterinerlikklinikyonetimi.Worker;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.zallelia.veterinerlikklinikyonetimi.Activity.MainActivity;
import com.zallelia.veterinerlikklinikyonetimi.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class PushFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Only the data map is read; a missing key yields null, which is stored and shown as-is.
        createData(remoteMessage.getData().get("title"), remoteMessage.getData().get("body"));
    }

    private void createData(final String title, final String body) {

        // Each message overwrites the previous Title and Body, and apply writes them
        // asynchronously without blocking this thread.
        final SharedPreferences pref = getBaseContext().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("Title", title);
        editor.putString("Body", body);
        editor.apply();

        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP removes any activities above an existing MainActivity in the task instead of
        // stacking another copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, getString(R.string.app_name))
                        .setSmallIcon(R.drawable.notification)
                        .setColor(ContextCompat.getColor(this, R.color.colorAccent))
                        .setContentTitle(title)
                        .setContentText(body)
                        .setAutoCancel(true)
                        .setVibrate(new long[]{500, 500, 500, 500})
                        .setPriority(Notification.PRIORITY_MAX)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26. The id and name both come from app_name, matching the
        // id the builder was created with, and re-creating an existing channel leaves its settings
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String strChannelId = getString(R.string.app_name);
            NotificationChannel notificationChannel = new NotificationChannel(strChannelId, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
            notificationBuilder.setChannelId(strChannelId);
        }

        // A failure to load or play the sound is only logged, so the notification below is still
        // posted.
        try {
            // Play the bundled raw sound resource
            Uri notification = Uri.parse("android.resource://" + getPackageName() + "/raw/sound");

            Ringtone r = RingtoneManager.getRingtone(this, notification);
            r.play();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The fixed id 0 makes every new message replace the previous notification rather than add
        // another one.
        notificationManager.notify(0, notificationBuilder.build());
    }
}
