/*
 * Shows a splash layout, subscribes to the messaging topic named in resources, and after five
 * seconds opens MainActivity and closes itself. The wait runs on a separate thread, so the UI
 * thread is not blocked.
 */
package com.zallelia.veterinerlikklinikyonetimi.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zallelia.veterinerlikklinikyonetimi.R;
import com.google.firebase.messaging.FirebaseMessaging;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        FirebaseMessaging.getInstance().subscribeToTopic(getString(R.string.notification_topic));

        Thread thread = new Thread(){
            @Override
            public void run() {

                try {
                    sleep(5000);

                    startActivity(new Intent(getApplicationContext(),MainActivity.class));
                }catch (InterruptedException e ){
                    e.printStackTrace();
                }finally {
                    // Runs even on interruption, so the splash always closes, but in that case
                    // MainActivity is not started.
                    finish();
                }
            }
        };
        thread.start();
    }
}
