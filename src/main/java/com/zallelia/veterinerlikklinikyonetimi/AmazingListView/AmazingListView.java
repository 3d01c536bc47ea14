package com.zallelia.veterinerlikklinikyonetimi.AmazingListView;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * ListView that draws the section header of its first visible row pinned at the top; its adapter
 * must be an AmazingAdapter. The header view is measured and laid out here but never added as a
 * child.
 */
public class AmazingListView extends ListView {
    private View mHeaderView;
    private int mHeaderViewWidth;
    private int mHeaderViewHeight;

    public AmazingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPinnedHeaderView(View view) {
        mHeaderView = view;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeaderView != null) {
            measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
            mHeaderViewWidth = mHeaderView.getMeasuredWidth();
            mHeaderViewHeight = mHeaderView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mHeaderView != null) {
            mHeaderView.layout(0, 0, mHeaderViewWidth, mHeaderViewHeight);
        }
    }

    /**
     * Runs on every scroll frame. While the first visible row is the last of its section, the
     * header moves up with that row's bottom edge, so the next section's header pushes it out.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        AmazingAdapter adapter = (AmazingAdapter) getAdapter();
        if (mHeaderView == null || adapter == null || getChildCount() == 0) {
            return;
        }
        int position = getFirstVisiblePosition();
        int state = adapter.getPinnedHeaderState(position);
        if (state == AmazingAdapter.PINNED_HEADER_GONE) {
            return;
        }
        int y = 0;
        int alpha = 255;
        int bottom = getChildAt(0).getBottom();
        if (state == AmazingAdapter.PINNED_HEADER_PUSHED_UP && bottom < mHeaderViewHeight) {
            y = bottom - mHeaderViewHeight;
            alpha = 255 * bottom / mHeaderViewHeight;
        }
        adapter.configurePinnedHeader(mHeaderView, position, alpha);
        canvas.save();
        canvas.translate(0, y);
        mHeaderView.draw(canvas);
        canvas.restore();
    }
}
