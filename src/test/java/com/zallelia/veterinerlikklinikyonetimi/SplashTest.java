/*
 * Checks the app's start. The package's launch intent names SplashActivity, and building it adds
 * the notification_topic string to FirebaseMessaging's subscribed topics. Once at least five
 * seconds of real time have passed, it starts MainActivity and finishes itself.
 */
package com.zallelia.veterinerlikklinikyonetimi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessaging;
import com.zallelia.veterinerlikklinikyonetimi.Activity.MainActivity;
import com.zallelia.veterinerlikklinikyonetimi.Activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void launcherOpensSplashWhichSubscribesAndOpensHomeAfterFiveSeconds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        // Wall-clock time is taken before setup, so the measured delay covers the splash's whole
        // life.
        long start = System.currentTimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains(app.getString(R.string.notification_topic)));

        Intent next = null;
        // Polls every 100 ms up to 300 times, about 30 s. Each round idles the main looper so
        // delayed work that has come due can run.
        for (int i = 0; i < 300 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            // Read from the application, so the start is seen whichever context the splash used.
            next = shadowOf(app).getNextStartedActivity();
        }
        // Five seconds is only a lower bound; the loop caps the wait.
        assertTrue(System.currentTimeMillis() - start >= 5000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
