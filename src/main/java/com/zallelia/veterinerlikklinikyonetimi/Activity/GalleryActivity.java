/*
 * Opens a swipeable gallery of pages handed over in the launching intent, starting at a given
 * page. The intent's pageList and pageNo extras feed GalleryViewPagerAdapter, and a PageControl
 * indicator follows the same ViewPager. An options-menu item locks or unlocks swiping on the
 * HackyViewPager. The lock state is saved in onSaveInstanceState and restored in onCreate, and the
 * menu title is refreshed from it whenever the menu is built or the item is tapped.
 */
package com.zallelia.veterinerlikklinikyonetimi.Activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.androidpagecontrol.PageControl;
import com.zallelia.veterinerlikklinikyonetimi.Adapter.GalleryViewPagerAdapter;
import com.zallelia.veterinerlikklinikyonetimi.Modal.HackyViewPager;
import com.zallelia.veterinerlikklinikyonetimi.Modal.Page;
import com.zallelia.veterinerlikklinikyonetimi.R;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class GalleryActivity extends AppCompatActivity {

    private static final String ISLOCKED_ARG = "isLocked";
    /**
     * Replaced in onCreate by the list from the intent extras; the empty list is only the initial
     * value.
     */
    public ArrayList<Page> pageList= new ArrayList<>();

    private ViewPager mViewPager;
    private MenuItem menuLockItem;
    private int res;
    private int currentPageNo;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        mViewPager = (HackyViewPager) findViewById(R.id.view_pager);

        // Add back arrow
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        Bundle extras=getIntent().getExtras();
        // The extras must exist and carry these keys: pageList as a parcelable list and pageNo as
        // the starting index.
        pageList= extras.getParcelableArrayList("pageList");
        currentPageNo=extras.getInt("pageNo");
        res=extras.getInt("res");
        GalleryViewPagerAdapter adapter = new GalleryViewPagerAdapter(GalleryActivity.this, pageList, currentPageNo);
        mViewPager.setAdapter(adapter);
        // setCurrentItem jumps the pager to the requested page, and setPosition below makes the
        // indicator match it before any swipe.
        mViewPager.setCurrentItem(currentPageNo);

        PageControl pageControl = findViewById(R.id.page_control);
        pageControl.setViewPager(mViewPager);

        pageControl.setPosition(currentPageNo);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // Restoring the lock here runs before the menu is built, so the title set in
        // onCreateOptionsMenu already reflects the saved state.
        if (savedInstanceState != null) {
            boolean isLocked = savedInstanceState.getBoolean(ISLOCKED_ARG, false);
            ((HackyViewPager) mViewPager).setLocked(isLocked);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_gallery, menu);
        menuLockItem = menu.findItem(R.id.menuLockItem);
        toggleLockBtnTitle();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Matched by identity against the item kept from onCreateOptionsMenu; the title is
        // refreshed after the toggle so it names the next action, e.g. a locked pager shows "menu
        // unlock".
        if (item == menuLockItem) {
            toggleViewPagerScrolling();
            toggleLockBtnTitle();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void toggleViewPagerScrolling() {
        if (isViewPagerActive()) {
            ((HackyViewPager) mViewPager).toggleLock();
        }
    }

    private void toggleLockBtnTitle() {
        boolean isLocked = false;
        if (isViewPagerActive()) {
            isLocked = ((HackyViewPager) mViewPager).isLocked();
        }
        String title = (isLocked) ? "menu unlock" : "menu lock";
        if (menuLockItem != null) {
            menuLockItem.setTitle(title);
        }
    }

    /**
     * Guards every cast to HackyViewPager, so lock handling is skipped if view_pager is some other
     * ViewPager.
     */
    private boolean isViewPagerActive() {
        return (mViewPager != null && mViewPager instanceof HackyViewPager);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        if (isViewPagerActive()) {
            // Stored under the same key onCreate reads; without it a rotation would reset the lock
            // to the default false.
            outState.putBoolean(ISLOCKED_ARG, ((HackyViewPager) mViewPager).isLocked());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Minimal adapter that pages through three fixed drawables, each shown in a zoomable
     * PhotoView.
     */
    static class SamplePagerAdapter extends PagerAdapter {

        private static final int[] sDrawables = { R.drawable.seminar1, R.drawable.seminar2,
                R.drawable.seminar3};

        @Override
        public int getCount() {
            return sDrawables.length;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            photoView.setImageResource(sDrawables[position]);

            // Now just add PhotoView to ViewPager and return it
            container.addView(photoView, LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);

            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key from instantiateItem is the view itself, so it can be removed directly.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }
}
