/*
 * Tests the seminar and pictures screens and the gallery they open. Tapping a picture must start
 * GalleryActivity with the whole page list in "pageList" and the tapped index in "pageNo". tap
 * checks the target activity and returns that intent, which the gallery tests then start directly.
 * The tests also check that the pager shows each page's named drawable, and use swipe, a synthetic
 * drag, to check that the lock stops page changes and that the lock survives recreating the
 * activity.
 */
package com.zallelia.veterinerlikklinikyonetimi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.zallelia.veterinerlikklinikyonetimi.Activity.GalleryActivity;
import com.zallelia.veterinerlikklinikyonetimi.Activity.PicturesActivity;
import com.zallelia.veterinerlikklinikyonetimi.Activity.SeminarActivity;
import com.zallelia.veterinerlikklinikyonetimi.Modal.Page;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PicturesTest {

    @Test
    public void seminarCitiesAndPicture() {
        Activity seminar = Screens.openFromHome(SeminarActivity.class, R.string.label_seminar);
        // radios[r] and cities[r] are the same city, so the check is that only the matching layout
        // is visible.
        int[] radios = {R.id.izmirRadioButton, R.id.ankaraRadioButton, R.id.antalyaRadioButton};
        int[] cities = {R.id.izmirLayout, R.id.ankaraLayout, R.id.antalyaLayout};
        for (int r = 0; r < 3; r++) {
            seminar.findViewById(radios[r]).performClick();
            for (int c = 0; c < 3; c++) {
                // r == c picks the city just chosen. For example, after the second button (r = 1)
                // only cities[1] is VISIBLE and the other two are GONE.
                assertEquals(r == c ? View.VISIBLE : View.GONE, seminar.findViewById(cities[c]).getVisibility());
            }
        }
        Intent gallery = tap(seminar, R.id.seminarImageAnkara2);
        // pageNo is the tapped picture's index in pageList: this picture is index 1 of the 10
        // seminar pages.
        assertEquals(1, gallery.getIntExtra("pageNo", -1));
        ArrayList<Page> pages = gallery.getParcelableArrayListExtra("pageList");
        assertEquals(10, pages.size());
        assertEquals("seminarmediumankara2", pages.get(1).imageDrawable);
    }

    @Test
    public void allPicturesOpenTheGalleryAtTheirPage() {
        // The pictures screen builds its own list of 17 pages, in which the same picture id sits
        // at index 3.
        Intent intent = tap(Screens.openFromHome(PicturesActivity.class, R.string.label_pictures), R.id.seminarImageAnkara1);
        ArrayList<Page> pages = intent.getParcelableArrayListExtra("pageList");
        assertEquals(17, pages.size());
        assertEquals(3, intent.getIntExtra("pageNo", -1));
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        ViewPager pager = gallery.findViewById(R.id.view_pager);
        // The gallery must open at pageNo rather than at page 0.
        assertEquals(3, pager.getCurrentItem());
        assertEquals("seminarmediumankara1", pages.get(3).imageDrawable);
        // Each page, shown by the pager at its scroll position, is its page's drawable by name.
        for (int i = 0; i < 17; i++) {
            // false turns off smooth scrolling, so after idling the page sits exactly at the
            // pager's scroll position.
            pager.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idle();
            int shown = 0;
            for (int c = 0; c < pager.getChildCount(); c++) {
                ImageView page = (ImageView) pager.getChildAt(c);
                // The pager also keeps neighbouring pages as children. The page on screen is the
                // child whose left edge equals the current scroll offset.
                if (page.getLeft() == pager.getScrollX()) shown = shadowOf(page.getDrawable()).getCreatedFromResId();
            }
            // getIdentifier maps the page's name to a drawable id, or 0 if no such drawable
            // exists. That id must equal the resource the shown ImageView's drawable was created
            // from.
            assertEquals(gallery.getResources().getIdentifier(pages.get(i).imageDrawable, "drawable", gallery.getPackageName()), shown);
        }
    }

    @Test
    public void galleryLockStopsSwipesAndSurvivesRecreation() {
        Intent intent = tap(Screens.openFromHome(PicturesActivity.class, R.string.label_pictures), R.id.seminarImageIzmir1);
        ActivityController<GalleryActivity> gallery = Robolectric.buildActivity(GalleryActivity.class, intent).setup();
        // An unlocked swipe must land on page 1.
        assertEquals(1, swipe(gallery.get()));
        // The menu item is found by its text. After a tap it must read "menu unlock", which the
        // later lookups rely on.
        Screens.withText(gallery.get(), "menu lock").performClick();
        assertEquals(1, swipe(gallery.get()));
        Screens.withText(gallery.get(), "menu unlock");
        // recreate destroys the activity and builds a new instance. The swipe that follows and the
        // menu text both show that the lock was restored.
        gallery.recreate();
        assertEquals(1, swipe(gallery.get()));
        Screens.withText(gallery.get(), "menu unlock");
    }

    /** Taps that picture and returns the gallery intent it starts. */
    private static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Drags a finger from right to left across most of the pager; returns the page it then shows. */
    private static int swipe(Activity gallery) {
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = gallery.findViewById(R.id.view_pager);
        long t = SystemClock.uptimeMillis();
        // The drag runs across the vertical middle of the pager, from 0.9 of its width at i = 0
        // down to 0.1 at i = 8.
        int w = pager.getWidth(), y = pager.getHeight() / 2;
        for (int i = 0; i <= 8; i++) {
            // Event 0 is the press, event 8 the release, and the seven in between are moves, 20 ms
            // apart, so the whole drag lasts 160 ms.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 8 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, w * (0.9f - i * 0.1f), y, 0));
        }
        // Lets the settling scroll that the drag started finish before the current item is read.
        shadowOf(Looper.getMainLooper()).idle();
        return pager.getCurrentItem();
    }
}
