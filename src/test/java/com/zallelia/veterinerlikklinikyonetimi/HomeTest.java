/*
 * Checks the home screen. Each button, found by its label text, must start the screen paired with
 * it in the table; the check compares the class name of the started intent's component. A second
 * test lets queued work run, then expects the instance-id token to be stored under key "fb" in the
 * activity's private preferences.
 */
package com.zallelia.veterinerlikklinikyonetimi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.firebase.iid.FirebaseInstanceId;
import com.zallelia.veterinerlikklinikyonetimi.Activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void eachSectionButtonOpensItsScreen() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Pairs of label string resource and expected activity class. A new home button needs its
        // own row here to be covered.
        Object[][] buttons = {
                {R.string.label_survey, SurveyActivity.class},
                {R.string.label_invitation, InvitationActivity.class},
                {R.string.label_boards, BoardsActivity.class},
                {R.string.label_general_information, GeneralInformationActivity.class},
                {R.string.label_speakers, SpeakersListActivity.class},
                {R.string.label_program, ProgramActivity.class},
                {R.string.label_workshop, WorkshopActivity.class},
                {R.string.label_registration, RegistrationActivity.class},
                {R.string.label_sponsorship, SponsorshipActivity.class},
                {R.string.label_seminar, SeminarActivity.class},
                {R.string.label_youth, YouthActivity.class},
                {R.string.label_pictures, PicturesActivity.class},
                {R.string.label_notifications, NotificationListActivity.class},
                {R.string.label_contact, ContactActivity.class}};
        for (Object[] button : buttons) {
            // getNextStartedActivity removes one intent per call, so each assertion sees only the
            // activity that this button started.
            Screens.withText(home, home.getString((Integer) button[0])).performClick();
            assertEquals(((Class<?>) button[1]).getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void instanceIdTokenIsKeptInHomePreferences() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the tasks queued on the main looper before the preference is read; without this the
        // value may still be unset.
        shadowOf(Looper.getMainLooper()).idle();
        // getPreferences is per activity, so the key is looked up in MainActivity's own preference
        // file, not in the default shared preferences.
        assertEquals(FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken(),
                home.getPreferences(Context.MODE_PRIVATE).getString("fb", null));
    }
}
