package com.zallelia.veterinerlikklinikyonetimi.AmazingListView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

/**
 * Adapter of an AmazingListView. Subclasses make the rows in getAmazingView and show a section
 * title on the first row of each section in bindSectionHeader.
 */
public abstract class AmazingAdapter extends BaseAdapter implements SectionIndexer {
    public static final int PINNED_HEADER_GONE = 0;
    public static final int PINNED_HEADER_VISIBLE = 1;
    public static final int PINNED_HEADER_PUSHED_UP = 2;

    /**
     * The pinned header is pushed up on the last row of a section, where the next section's
     * first row follows. Nothing is pinned for an empty list.
     */
    public int getPinnedHeaderState(int position) {
        if (position < 0 || getCount() == 0) {
            return PINNED_HEADER_GONE;
        }
        int nextSectionPosition = getPositionForSection(getSectionForPosition(position) + 1);
        if (position == nextSectionPosition - 1) {
            return PINNED_HEADER_PUSHED_UP;
        }
        return PINNED_HEADER_VISIBLE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View res = getAmazingView(position, convertView, parent);
        bindSectionHeader(res, position, position == getPositionForSection(getSectionForPosition(position)));
        return res;
    }

    public abstract View getAmazingView(int position, View convertView, ViewGroup parent);

    protected abstract void bindSectionHeader(View view, int position, boolean displaySectionHeader);

    /**
     * Shows the section of position in the pinned header. alpha runs from 255 down to 0 while the
     * header is pushed up.
     */
    public abstract void configurePinnedHeader(View header, int position, int alpha);

    protected abstract void onNextPageRequested(int page);
}
