/*
 * Tests the program and workshop screens, whose lists group talks under day headers. rows renders
 * every adapter position through getView, reusing each returned view as the next convertView as a
 * scrolling list does, and flattens what a reader sees into one string per row. pinnedAt scrolls
 * the list, forces a draw so the pinned header is filled, and reads that header's text by
 * reflection. The program test also checks SectionComposerAdapter's lookups, including
 * out-of-range positions and sections.
 */
package com.zallelia.veterinerlikklinikyonetimi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zallelia.veterinerlikklinikyonetimi.Activity.ProgramActivity;
import com.zallelia.veterinerlikklinikyonetimi.Activity.WorkshopActivity;
import com.zallelia.veterinerlikklinikyonetimi.Modal.SectionComposerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ProgramTest {

    /**
     * The list's rows as the user reads them, each made from the previous (recycled) view:
     * "section title>" where the header shows, time, "*" when bold, title, "/detail" where shown.
     */
    private static String[] rows(ListView list) {
        String[] rows = new String[list.getAdapter().getCount()];
        View row = null;
        for (int i = 0; i < rows.length; i++) {
            // Passing the previous row back in means any value the adapter sets on one row and
            // does not reset on the next shows up in the strings.
            row = list.getAdapter().getView(i, row, list);
            TextView header = row.findViewById(R.id.header_title);
            TextView title = row.findViewById(R.id.programTextView);
            TextView detail = row.findViewById(R.id.speakerTextView);
            // For example, the first program row is the day title, ">", "09:00 ", then "*" because
            // the title is bold, then the title. A row with a hidden detail gets no "/" part, as
            // the coffee-break rows show.
            rows[i] = (header.getVisibility() == View.VISIBLE ? header.getText() + ">" : "")
                    + ((TextView) row.findViewById(R.id.timeTextView)).getText() + " "
                    + (title.getTypeface() == Typeface.DEFAULT_BOLD ? "*" : "") + title.getText()
                    + (detail.getVisibility() == View.VISIBLE ? "/" + detail.getText() : "");
        }
        return rows;
    }

    /** Scrolls the list to position and draws it: returns the pinned header's text. */
    private static CharSequence pinnedAt(ListView list, int position) {
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        // setSelection must really put this position at the top; otherwise the drawn header would
        // belong to another row.
        assertEquals(position, list.getFirstVisiblePosition());
        // Drawing runs dispatchDraw, which passes the first visible position to
        // configurePinnedHeader. Without the draw, mHeaderView would keep its previous text.
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
        // mHeaderView is private in AmazingListView, so it is read by reflection.
        return ((TextView) ReflectionHelpers.getField(list, "mHeaderView")).getText();
    }

    @Test
    public void programShowsOneSectionPerDayWithAPinnedHeader() {
        Activity program = Robolectric.buildActivity(ProgramActivity.class).setup().get();
        ListView list = program.findViewById(R.id.programListView);
        String[] days = program.getResources().getStringArray(R.array.symposium_days);
        assertArrayEquals(new String[]{
                days[0] + ">09:00 *Opening ceremony",
                "10:00 *Fracture repair/ALEX EXAMPLE",
                "11:00 Coffee break",
                "11:30 Kidney disease/SAM SAMPLE",
                days[1] + ">09:00 Anaesthesia/ROBIN TEST",
                "10:00 Coffee break",
                "10:30 *Heart diseases/DANA MOCK",
                days[2] + ">09:00 Tumours/CASEY SPECIMEN",
                "10:00 Poster session",
                "11:00 *Closing ceremony"}, rows(list));

        SectionComposerAdapter adapter = (SectionComposerAdapter) list.getAdapter();
        // The section titles are the symposium_days array, one per day, in order.
        assertArrayEquals(days, adapter.getSections());
        assertEquals("Kidney disease", adapter.getItem(3).title);
        // Position 10 is one past the last of the ten rows, so getItem returns null instead of
        // throwing.
        assertNull(adapter.getItem(10));
        assertEquals(0, adapter.getSectionForPosition(3));
        assertEquals(1, adapter.getSectionForPosition(4));
        assertEquals(-1, adapter.getSectionForPosition(10));
        // Section -1 maps to position 0, the start of the list.
        assertEquals(0, adapter.getPositionForSection(-1));
        assertEquals(4, adapter.getPositionForSection(1));
        // Section 3 does not exist and maps to 7, the first row of the last day, not to the end of
        // the list.
        assertEquals(7, adapter.getPositionForSection(3));

        // Position 3 is the last row of day one, so the header is in its pushed-up state but still
        // shows day one; position 4 starts day two.
        assertEquals(days[0], pinnedAt(list, 3).toString());
        assertEquals(days[1], pinnedAt(list, 4).toString());
        // The same header view is reused, so scrolling back to 0 must replace day two's text.
        assertEquals(days[0], pinnedAt(list, 0).toString());
    }

    @Test
    public void workshopShowsOneSectionForItsDay() {
        Activity workshop = Robolectric.buildActivity(WorkshopActivity.class).setup().get();
        assertArrayEquals(new String[]{
                workshop.getString(R.string.workshop_day) + ">10:00 *Suturing/ALEX EXAMPLE",
                "12:00 Lunch",
                "13:00 Ultrasound/JORDAN DUMMY",
                "15:00 *Certificates"}, rows((ListView) workshop.findViewById(R.id.workshoplistview)));
    }
}
