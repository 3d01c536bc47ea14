/*
 * Tests the notification list against a local HTTP service that serves JSON files copied into a
 * temporary folder. open copies the chosen stubs/data files, starts the service on port 80 when
 * asked, and opens the screen from home. The @After hook stops whichever service was started. The
 * tests cover the loaded list and its detail card with a clickable link, a connection-failure
 * dialog when nothing listens, and a server-error dialog with an empty list when the service runs
 * with no files.
 */
package com.zallelia.veterinerlikklinikyonetimi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zallelia.veterinerlikklinikyonetimi.Screens.text;
import static com.zallelia.veterinerlikklinikyonetimi.Screens.waitFor;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zallelia.veterinerlikklinikyonetimi.Activity.NotificationListActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import clinicservice.ClinicService;

@RunWith(RobolectricTestRunner.class)
public class NotificationListTest {
    /**
     * A fresh folder for each test, so a file copied for one test is never served in another.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();
    private ClinicService service;

    @After
    public void stopService() {
        // Null when the test left the service off, as the unreachable case does.
        if (service != null) {
            service.stop();
        }
    }

    @Test
    public void listShowsNotificationsAndCardOpensLink() throws Exception {
        NotificationListActivity screen = open(true, "notifications.json");
        ListView list = screen.findViewById(R.id.notificationListView);
        // The adapter is set only once the response has been handled, so the test waits for it
        // before counting rows.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(3, list.getChildCount());
        assertEquals("Gala dinner", text(list.getChildAt(2), R.id.notificationTitleTextView));

        // Tapping row 0 opens its detail card. The list is then disabled so it cannot be tapped
        // underneath the card.
        list.performItemClick(list.getChildAt(0), 0, 0);
        View card = screen.findViewById(R.id.alertView);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertFalse(list.isEnabled());
        assertEquals("Welcome", text(card, R.id.titleTextView));
        TextView body = screen.findViewById(R.id.contentTextView);
        Spanned shown = (Spanned) body.getText();
        assertEquals("Registration opens at 08:30 in the main hall. The full programme is at www.example.org/program",
                shown.toString());
        // The first colour span must cover exactly the web address inside the body text.
        ForegroundColorSpan link = shown.getSpans(0, shown.length(), ForegroundColorSpan.class)[0];
        assertEquals(Color.BLUE, link.getForegroundColor());
        assertEquals("www.example.org/program",
                shown.subSequence(shown.getSpanStart(link), shown.getSpanEnd(link)).toString());
        body.performClick();
        Intent browser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.example.org/program", browser.getDataString());

        ((ViewGroup) card).getChildAt(2).performClick();
        // The click on the card's third child must hide the card and enable the list again.
        assertEquals(View.GONE, card.getVisibility());
        assertTrue(list.isEnabled());
        // The second item's address already has a scheme, so the intent keeps it as written, with
        // https.
        list.performItemClick(list.getChildAt(1), 1, 1);
        body.performClick();
        assertEquals("https://example.org/workshops", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void unreachableServiceShowsConnectionFailure() throws Exception {
        // No service is started, so the screen's request finds nothing listening.
        open(false);
        assertDialog(R.string.connection_failure, R.string.connection_failure_message);
    }

    @Test
    public void exceptionStatusShowsServerErrorAndEmptyList() throws Exception {
        NotificationListActivity screen = open(true);
        assertDialog(R.string.server_error, R.string.server_error_message);
        // Besides the dialog, an error response must leave the list with no rows.
        assertEquals(0, ((ListView) screen.findViewById(R.id.notificationListView)).getCount());
    }

    /**
     * Opens the list from the home screen; with serve, the stand-in serves the named stubs/data files.
     */
    private NotificationListActivity open(boolean serve, String... files) throws Exception {
        Path dir = data.getRoot().toPath();
        for (String file : files) {
            // Files keep their names, so the service finds them just as they are named in
            // stubs/data.
            Files.copy(Paths.get("stubs/data", file), dir.resolve(file));
        }
        if (serve) {
            // Listens on port 80 and serves only the files in dir.
            service = ClinicService.start(80, dir);
        }
        return Screens.openFromHome(NotificationListActivity.class, R.string.label_notifications);
    }

    private static void assertDialog(int title, int message) throws Exception {
        // The dialog appears only after the request has failed, so the test waits until the latest
        // dialog is an AlertDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // alertTitle is the AppCompat dialog's title view id; android.R.id.message is the
        // framework's message view id.
        assertEquals(dialog.getContext().getString(title), text(dialog, R.id.alertTitle));
        assertEquals(dialog.getContext().getString(message), text(dialog, android.R.id.message));
    }
}
