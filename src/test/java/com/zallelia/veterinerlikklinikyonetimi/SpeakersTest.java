/*
 * Checks the speaker screens in the order a user meets them. First the SpeakersListActivity rows
 * are compared with the name and title arrays and with PICTURES; then a tap opens
 * SpeakerDetailActivity; then the detail's proceedings button is pressed. detail() taps a row and
 * builds the detail from the intent the list recorded, taken through next(), which also checks the
 * target class. Each screen is thus built from the intent its predecessor started. Speakers at
 * positions 0 and 1 have proceedings, while position 2 gets a warning dialog and no new screen.
 */
package com.zallelia.veterinerlikklinikyonetimi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static com.zallelia.veterinerlikklinikyonetimi.Screens.text;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zallelia.veterinerlikklinikyonetimi.Activity.SpeakerDetailActivity;
import com.zallelia.veterinerlikklinikyonetimi.Activity.SpeakerProceedingListActivity;
import com.zallelia.veterinerlikklinikyonetimi.Activity.SpeakersListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SpeakersTest {

    /**
     * Drawable ids in list order: entry i is row i's picture. The list may hold at most nine
     * names, or PICTURES[i] goes out of bounds.
     */
    private static final int[] PICTURES = {R.drawable.gary, R.drawable.perei, R.drawable.migueli, R.drawable.ebrui,
            R.drawable.yilmaz, R.drawable.savasi, R.drawable.ferhan, R.drawable.ayca, R.drawable.ergin};

    private static int picture(View view, int id) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, so pictures are
        // compared by id, not by pixels.
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The intent the activity started, after checking which screen it opens. */
    private static Intent next(Activity from, Class<?> screen) {
        // Consumes the recorded intent, so a later call on the same activity sees only what was
        // started after it.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Taps the position'th speaker of the list and opens the detail. */
    private static SpeakerDetailActivity detail(SpeakersListActivity speakers, int position) {
        ((ListView) speakers.findViewById(R.id.speakersListView)).performItemClick(null, position, position);
        // The detail is built from the list's own intent, so it reads whatever extras the list put
        // there.
        return Robolectric.buildActivity(SpeakerDetailActivity.class, next(speakers, SpeakerDetailActivity.class)).setup().get();
    }

    @Test
    public void listShowsEverySpeakerAndATapOpensTheDetail() {
        SpeakersListActivity speakers = Robolectric.buildActivity(SpeakersListActivity.class).setup().get();
        ListView list = speakers.findViewById(R.id.speakersListView);
        Resources res = speakers.getResources();
        String[] names = res.getStringArray(R.array.symposium_speakers);
        String[] titles = res.getStringArray(R.array.symposium_speaker_titles);
        // One adapter row per name. Each row is built fresh with no recycled view and checked
        // against the same index of both arrays and of PICTURES.
        assertEquals(names.length, list.getAdapter().getCount());
        for (int i = 0; i < names.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(names[i], text(row, R.id.nameTextView));
            assertEquals(titles[i], text(row, R.id.titleTextView));
            assertEquals(PICTURES[i], picture(row, R.id.speakerImageView));
        }

        // Position 2 ties the detail to the third entry of the arrays and of PICTURES. The
        // description is compared with fixed text, so a change to it in the resources must be
        // copied here.
        SpeakerDetailActivity detail = detail(speakers, 2);
        // Lookups start from the activity's content root, so the action bar is left out.
        View screen = detail.findViewById(android.R.id.content);
        assertEquals(PICTURES[2], picture(screen, R.id.speakerDetailImageView));
        assertEquals(names[2], text(screen, R.id.nameTextView));
        assertEquals("Robin Test speaks on anaesthesia.", text(screen, R.id.speakerDescriptionTextView));
    }

    @Test
    public void pdfButtonOpensTheProceedingsOfTheTwoSpeakersWhoHaveThem() {
        // One entry per tapped position: the titles array and URL array for positions 0 and 1, and
        // null for position 2, which has none.
        int[][] proceedings = {{R.array.ceriel_proceeding_list, R.array.ceriel_url_list},
                {R.array.sergi_proceeding_list, R.array.sergi_url_list}, null};
        for (int speaker = 0; speaker < proceedings.length; speaker++) {
            // A fresh list is built for each speaker, so each tap starts from its own screen and
            // its own recorded intents.
            SpeakerDetailActivity detail = detail(Robolectric.buildActivity(SpeakersListActivity.class).setup().get(), speaker);
            ArrayList<View> button = new ArrayList<>();
            detail.findViewById(android.R.id.content).findViewsWithText(button,
                    detail.getString(R.string.label_proceedings), View.FIND_VIEWS_WITH_TEXT);
            button.get(0).performClick();
            if (proceedings[speaker] == null) {
                assertNull(shadowOf(detail).getNextStartedActivity());
                // Exactly one dialog is shown, with the proceeding_not_found message. continue
                // then skips the list checks below.
                assertEquals(1, ShadowDialog.getShownDialogs().size());
                Dialog warning = ShadowDialog.getLatestDialog();
                assertEquals(detail.getString(R.string.proceeding_not_found),
                        ((TextView) warning.findViewById(android.R.id.message)).getText().toString());
                continue;
            }
            // This relies on the null entry being last: after it, getLatestDialog would still
            // return the earlier warning.
            assertNull(ShadowDialog.getLatestDialog());
            SpeakerProceedingListActivity list = Robolectric.buildActivity(SpeakerProceedingListActivity.class,
                    next(detail, SpeakerProceedingListActivity.class)).setup().get();
            ListView listView = list.findViewById(R.id.speakerProceedingListView);
            String[] titles = detail.getResources().getStringArray(proceedings[speaker][0]);
            // The row count and each row's text, read directly as a TextView, must match the
            // titles array.
            assertEquals(titles.length, listView.getAdapter().getCount());
            for (int i = 0; i < titles.length; i++) {
                assertEquals(titles[i], ((TextView) listView.getAdapter().getView(i, null, listView)).getText().toString());
            }
            // Tapping position 1 must open the second URL of the same speaker's URL array, so the
            // two arrays are matched by index.
            listView.performItemClick(null, 1, 1);
            Intent view = shadowOf(list).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(detail.getResources().getStringArray(proceedings[speaker][1])[1], view.getDataString());
        }
    }
}
