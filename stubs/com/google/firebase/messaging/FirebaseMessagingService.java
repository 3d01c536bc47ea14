package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Firebase's FirebaseMessagingService: no push service can reach this machine, so a
 * test or the start plays the push host and calls onMessageReceived itself.
 */
public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Called by the push host with each message. Subclasses handle it.
     */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }
}
