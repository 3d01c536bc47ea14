/*
 * Runs the survey against a local ClinicService. That service serves survey.json from a folder and
 * appends posted answers to results.jsonl there. The first test copies the survey into a temporary
 * folder so the results file starts empty. It opens the survey from the home card and answers
 * three pages, the second left blank by a tap that unchecks it. It then sends and compares the
 * written lines and the success dialog. Screens.waitFor idles the main looper until the service's
 * reply has been handled. The second test recreates the activity and expects the first question
 * again.
 */
package com.zallelia.veterinerlikklinikyonetimi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zallelia.veterinerlikklinikyonetimi.Screens.text;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zallelia.veterinerlikklinikyonetimi.Activity.MainActivity;
import com.zallelia.veterinerlikklinikyonetimi.Activity.SurveyActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import clinicservice.ClinicService;

@RunWith(RobolectricTestRunner.class)
public class SurveyTest {
    /**
     * A new folder for each test keeps lines from earlier runs out of the results comparison.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    @Test
    public void answersArePagedAndSentInOrder() throws Exception {
        Path dir = data.getRoot().toPath();
        Files.copy(Paths.get("stubs/data/survey.json"), dir.resolve("survey.json"));
        ClinicService service = ClinicService.start(80, dir);
        try {
            // The first child of the survey card is tapped to start SurveyActivity.
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ((ViewGroup) main.findViewById(R.id.surveyLayout)).getChildAt(0).performClick();
            SurveyActivity survey = Robolectric.buildActivity(SurveyActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            ViewPager pager = survey.findViewById(R.id.pager);
            // Pages can be read only once the adapter is set; waitFor gives up after 20 s.
            Screens.waitFor(() -> pager.getAdapter() != null);

            View page = page(pager, 0);
            assertEquals("Organisation", text(page, R.id.questionTitleTextView));
            assertEquals("How would you rate the organisation of the symposium?", text(page, R.id.questionTextView));
            assertEquals("", text(page, R.id.questionTextView2));
            assertEquals("Very poor", text(page, R.id.eRadioButton));
            // An answer moves to the next page after 750 ms. At 749 ms the pager still shows page
            // 0, and one millisecond later it shows page 1.
            page.findViewById(R.id.bRadioButton).performClick();
            idleFor(749);
            assertEquals(0, pager.getCurrentItem());
            idleFor(1);
            assertEquals(1, pager.getCurrentItem());

            page = page(pager, 1);
            assertEquals("Think of the clinical sessions in particular.", text(page, R.id.questionTextView2));
            assertEquals("No", text(page, R.id.cRadioButton));
            // A question with fewer answers hides the unused buttons: d is hidden on page 1, and c
            // too on page 2.
            assertEquals(View.GONE, page.findViewById(R.id.dRadioButton).getVisibility());
            page.findViewById(R.id.aRadioButton).performClick();
            idleFor(750);
            assertEquals(2, pager.getCurrentItem());
            // The arrows move one page each way. Back on page 1, tapping its checked a again
            // unchecks it, so that answer is sent empty.
            survey.findViewById(R.id.leftArrowButton).performClick();
            assertEquals(1, pager.getCurrentItem());
            page.findViewById(R.id.aRadioButton).performClick();
            // -1 is RadioGroup's value for no checked button.
            assertEquals(-1, ((RadioGroup) page.findViewById(R.id.radioGroup)).getCheckedRadioButtonId());
            // The right arrow moves on without waiting for the 750 ms delay.
            survey.findViewById(R.id.rightArrowButton).performClick();
            assertEquals(2, pager.getCurrentItem());

            page = page(pager, 2);
            assertEquals(View.GONE, page.findViewById(R.id.cRadioButton).getVisibility());
            page.findViewById(R.id.bRadioButton).performClick();
            View send = survey.findViewById(R.id.btnSendSurvey);
            assertEquals(View.VISIBLE, send.getVisibility());
            send.performClick();
            // The success dialog shows the post's reply has been handled, so only then is the
            // results file read.
            Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            // One line per answer, in page order, as ClinicService writes them. Mod is the chosen
            // button's letter (B, empty, B), and Message is empty on all three.
            assertEquals("{\"IDSurvey\":1,\"Mod\":\"B\",\"Message\":\"\"}\n{\"IDSurvey\":2,\"Mod\":\"\",\"Message\":\"\"}\n"
                            + "{\"IDSurvey\":3,\"Mod\":\"B\",\"Message\":\"\"}\n",
                    new String(Files.readAllBytes(dir.resolve("results.jsonl")), StandardCharsets.UTF_8));

            AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(survey.getString(R.string.survey_send_success),
                    text(done.getWindow().getDecorView(), android.R.id.message));
            done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(survey.isFinishing());
            // Sending also stores true under the key named by the survey_date string.
            assertTrue(survey.getSharedPreferences("MyPreferences", 0)
                    .getBoolean(survey.getString(R.string.survey_date), false));
        } finally {
            service.stop();
        }
    }

    @Test
    public void aRecreatedScreenShowsItsQuestionAgain() throws Exception {
        // Reads the stubs' data folder directly, as this test posts nothing.
        ClinicService service = ClinicService.start(80, Paths.get("stubs/data"));
        try {
            ActivityController<SurveyActivity> controller = Robolectric.buildActivity(SurveyActivity.class).setup();
            Screens.waitFor(() -> ((ViewPager) controller.get().findViewById(R.id.pager)).getAdapter() != null);
            // recreate() destroys and rebuilds the activity, so the wait runs again for the new
            // screen's pager to get its adapter.
            controller.recreate();
            Screens.waitFor(() -> ((ViewPager) controller.get().findViewById(R.id.pager)).getAdapter() != null);
            assertEquals("Organisation", text(controller.get().findViewById(R.id.pager), R.id.questionTitleTextView));
        } finally {
            service.stop();
        }
    }

    private static View page(ViewPager pager, int index) {
        // getItem must return the fragment the pager shows, with its view already created, for
        // lookups by id to work.
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private static void idleFor(long millis) {
        // Advances the main looper's clock by exactly that time, running what comes due. This is
        // how the 750 ms page delay is measured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
