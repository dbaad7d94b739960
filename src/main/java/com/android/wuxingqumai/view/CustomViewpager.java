/*
 * ViewPager that sizes its height to the page currently registered for the current position. Pages
 * hand over their view with setObjectForPosition, resetHeight changes which position counts, and
 * onMeasure measures that view to fix the pager's height.
 */
package com.android.wuxingqumai.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

/**
 * ViewPager inside a scroll view whose height follows the page shown: pages register their view
 * with setObjectForPosition, and resetHeight switches to the page's height.
 */
public class CustomViewpager extends ViewPager {
    private final SparseArray<View> pageViews = new SparseArray<>();
    private int current;

    public CustomViewpager(Context context) {
        super(context);
    }

    public CustomViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setObjectForPosition(View view, int position) {
        pageViews.put(position, view);
        // Only a view for the current position changes the height, so only then is a new layout
        // needed.
        if (position == current) {
            requestLayout();
        }
    }

    public void resetHeight(int position) {
        current = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View page = pageViews.get(current);
        if (page != null) {
            // The height is left UNSPECIFIED so the page reports its full content height rather
            // than the pager's.
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = page.getMeasuredHeight();
            // A page measuring 0, or no registered page, leaves the incoming height spec
            // unchanged.
            if (height > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
