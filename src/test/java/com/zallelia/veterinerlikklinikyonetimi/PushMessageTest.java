/*
 * Tests the push-message path under Robolectric. push() builds PushFirebaseMessagingService and
 * hands it a RemoteMessage whose data holds a title and a body. The checks then read what the
 * service left behind: the Title and Body strings in the MyPreferences store, the posted
 * notification and its channel, and the intent that notification opens. That intent starts
 * MainActivity, whose alert card shows the message with its link coloured. Pressing OK or tapping
 * the body's link empties both stored strings. The order is always push first, then build the
 * screen, then check.
 */
package com.zallelia.veterinerlikklinikyonetimi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.zallelia.veterinerlikklinikyonetimi.Activity.MainActivity;
import com.zallelia.veterinerlikklinikyonetimi.Worker.PushFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    /**
     * Same file and keys the service writes, so the tests can see what was stored without going
     * through any screen.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);

    /** Delivers a message as the push host does. */
    private PushFirebaseMessagingService push(String body) {
        Map<String, String> data = new HashMap<>();
        data.put("title", "News");
        data.put("body", body);
        // create() runs the service's onCreate before the message arrives. The service is returned
        // so callers can reach its NotificationManager through its own context.
        PushFirebaseMessagingService service = Robolectric.buildService(PushFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(data));
        return service;
    }

    private void assertCleared() {
        // Cleared means an empty string, not a removed key: with null as the default, a removed
        // key would fail these asserts.
        assertEquals("", prefs.getString("Title", null));
        assertEquals("", prefs.getString("Body", null));
    }

    @Test
    public void messageIsStoredNotifiedAndShownOnHomeUntilOk() {
        String body = "Slides at www.example.org/slides now";
        NotificationManager manager = (NotificationManager) push(body).getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("News", prefs.getString("Title", null));
        assertEquals(body, prefs.getString("Body", null));

        // Reads the notification posted with id 0; one posted under another id would not be found
        // here.
        Notification notification = shadowOf(manager).getNotification(0);
        // Both the channel id and the channel's name must equal the app_name string.
        String channel = RuntimeEnvironment.getApplication().getString(R.string.app_name);
        assertEquals(channel, notification.getChannelId());
        assertEquals(channel, manager.getNotificationChannel(channel).getName());
        assertEquals("News", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(body, notification.extras.getString(Notification.EXTRA_TEXT));
        // getSavedIntent recovers the intent wrapped in the notification's PendingIntent. That
        // intent then launches the home screen, as a tap on the notification would.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());

        // setup() runs create, start and resume, so the card is filled from the strings that
        // push() stored.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        View card = home.findViewById(R.id.alertView);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals("News", ((TextView) home.findViewById(R.id.titleTextView)).getText().toString());
        Spanned content = (Spanned) ((TextView) home.findViewById(R.id.contentTextView)).getText();
        // Only the first foreground span is checked. It must be blue and cover just the address.
        // For this body it starts after "Slides at " at index 10 and spans 22 characters, ending
        // at 32, before " now".
        ForegroundColorSpan link = content.getSpans(0, content.length(), ForegroundColorSpan.class)[0];
        assertEquals(Color.BLUE, link.getForegroundColor());
        assertEquals("www.example.org/slides",
                content.subSequence(content.getSpanStart(link), content.getSpanEnd(link)).toString());

        ArrayList<View> ok = new ArrayList<>();
        // The OK button is found by its visible text inside the card, so renaming that string
        // breaks the lookup.
        card.findViewsWithText(ok, home.getString(R.string.ok), View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        assertEquals(View.GONE, card.getVisibility());
        assertCleared();
    }

    /** The link is found with or without a scheme; a body without one opens nothing. */
    @Test
    public void tappingTheBodyOpensItsLinkAndClearsTheMessage() {
        // Each row pairs a body with the URL expected in the VIEW intent, or null when the body
        // holds no address. A bare www address gains an http scheme, while an https one keeps its
        // own.
        String[][] cases = {
                {"See www.example.org/a today", "http://www.example.org/a"},
                {"See https://example.org/b", "https://example.org/b"},
                {"No address here", null}};
        for (String[] c : cases) {
            // Each case overwrites the stored message left by the previous case.
            push(c[0]);
            // Built without the notification's intent, so the message reaches the screen from the
            // stored strings alone.
            MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
            home.findViewById(R.id.contentTextView).performClick();
            // Consumes the recorded intent, so each case sees only what its own tap started.
            Intent view = shadowOf(home).getNextStartedActivity();
            if (c[1] == null) {
                assertNull(view);
                // With no link to open, the message stays stored instead of being cleared.
                assertEquals(c[0], prefs.getString("Body", null));
            } else {
                assertEquals(Intent.ACTION_VIEW, view.getAction());
                assertEquals(c[1], view.getDataString());
                assertCleared();
            }
        }
    }
}
