/*
 * Pages a list of images as zoomable PhotoViews. Each Page's imageDrawable name is resolved to a
 * drawable resource id only when its page is built.
 */
package com.zallelia.veterinerlikklinikyonetimi.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.zallelia.veterinerlikklinikyonetimi.Modal.Page;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class GalleryViewPagerAdapter extends PagerAdapter {
    private ArrayList<Page> pageList;
    private int res;
    private Context context;

    public GalleryViewPagerAdapter(Context context, ArrayList<Page> pageArrayList, int res) {
        this.context = context;
        // Copies the list, so later changes to the caller's list do not alter the page count.
        this.pageList = new ArrayList<>(pageArrayList);
        this.res = res;
    }

    @Override
    public int getCount() {
        return pageList.size();
    }

    public View instantiateItem(ViewGroup container, int position){
        PhotoView photoView = new PhotoView(container.getContext());
        // getIdentifier looks the drawable up by name in this package's resources and yields 0
        // when no name matches.
        photoView.setImageResource(context.getResources().getIdentifier(pageList.get(position).imageDrawable, "drawable", context.getPackageName()));
        container.addView(photoView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the PhotoView returned by instantiateItem, which is why isViewFromObject
        // can compare by identity.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
