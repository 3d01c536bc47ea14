/*
 * Opens five text-only screens directly. Each must show its expected string resource in the first
 * child of the content frame, and the action bar's up arrow must finish it.
 */
package com.zallelia.veterinerlikklinikyonetimi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallelia.veterinerlikklinikyonetimi.Activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InformationScreensTest {

    /** Each screen shows its text, and the action bar's up arrow closes it. */
    @Test
    public void screensShowTheirTextAndUpClosesThem() {
        // Each row pairs a screen with the string it must show. The check assumes that text is a
        // TextView and the content frame's first child.
        Object[][] screens = {
                {InvitationActivity.class, R.string.president_invitation_description},
                {BoardsActivity.class, R.string.boards_text},
                {GeneralInformationActivity.class, R.string.information_text},
                {SponsorshipActivity.class, R.string.sponsorship_text},
                {YouthActivity.class, R.string.youth_text}};
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<Activity>) screen[0]).setup().get();
            TextView text = (TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(activity.getString((Integer) screen[1]), text.getText().toString());
            // android.R.id.home is the menu item id that the action bar's up arrow delivers to
            // onOptionsItemSelected.
            shadowOf(activity).clickMenuItem(android.R.id.home);
            // The check is isFinishing rather than destroyed, because finish() only marks the
            // activity and nothing drives it on to onDestroy here.
            assertTrue(activity.isFinishing());
        }
    }
}
