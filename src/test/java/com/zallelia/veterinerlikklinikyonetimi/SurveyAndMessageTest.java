package com.zallelia.veterinerlikklinikyonetimi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zallelia.veterinerlikklinikyonetimi.Activity.MainActivity;
import com.zallelia.veterinerlikklinikyonetimi.Activity.ProgramActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SurveyAndMessageTest {

    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);

    @Test
    public void aPushedMessageShowsOnTheProgrammeScreenUntilOk() {
        prefs.edit().putString("Title", "Room change").putString("Body", "Hall B at 10:00").apply();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        button(home, R.string.label_program).performClick();
        Robolectric.buildActivity(ProgramActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Hall B at 10:00", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", prefs.getString("Body", null));
    }

    @Test
    public void surveyCardShowsUntilTheSurveyIsSent() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View card = controller.get().findViewById(R.id.surveyLayout);
        assertEquals(View.VISIBLE, card.getVisibility());
        prefs.edit().putBoolean("February2020", true).apply();
        controller.pause().resume();
        assertEquals(View.GONE, card.getVisibility());
    }

    /** The home screen's button with that label. */
    private static View button(MainActivity home, int label) {
        ArrayList<View> views = new ArrayList<>();
        home.getWindow().getDecorView().findViewsWithText(views, home.getString(label), View.FIND_VIEWS_WITH_TEXT);
        return views.get(0);
    }
}
