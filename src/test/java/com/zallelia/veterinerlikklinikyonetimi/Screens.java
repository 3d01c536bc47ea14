package com.zallelia.veterinerlikklinikyonetimi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zallelia.veterinerlikklinikyonetimi.Activity.MainActivity;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** What the tests share: reaching a screen, and reading it, as a user does. */
final class Screens {

    /** The one view of the activity's window (action bar included) that shows that text. */
    static View withText(Activity activity, String text) {
        ArrayList<View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, views.size());
        return views.get(0);
    }

    /** Opens the home screen, taps the button with that label and builds the screen it starts. */
    static <T extends Activity> T openFromHome(Class<T> type, int label) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        withText(home, home.getString(label)).performClick();
        return Robolectric.buildActivity(type, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Idles the main looper, where the web service replies arrive, until done (at most 20 s). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
