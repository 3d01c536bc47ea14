/*
 * Covers two screens that read the MyPreferences store. ProgramActivity, opened from home, shows a
 * stored Body in a dialog and empties it on OK. MainActivity's survey card is visible until the
 * February2020 flag is true.
 */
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


@RunWith(RobolectricTestRunner.class)
public class SurveyAndMessageTest {

    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);

    @Test
    public void aPushedMessageShowsOnTheProgrammeScreenUntilOk() {
        // Stored before the screen opens, since the screen reads it when built. Only the body is
        // checked afterwards.
        prefs.edit().putString("Title", "Room change").putString("Body", "Hall B at 10:00").apply();
        Screens.openFromHome(ProgramActivity.class, R.string.label_program);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Hall B at 10:00", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the OK click's handling finish before the store is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", prefs.getString("Body", null));
    }

    @Test
    public void surveyCardShowsUntilTheSurveyIsSent() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View card = controller.get().findViewById(R.id.surveyLayout);
        assertEquals(View.VISIBLE, card.getVisibility());
        prefs.edit().putBoolean("February2020", true).apply();
        // Pausing and resuming without recreating shows the card's visibility is re-read on
        // resume, not only on create.
        controller.pause().resume();
        assertEquals(View.GONE, card.getVisibility());
    }
}
