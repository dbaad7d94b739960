// Stand-in for the TwinklingRefreshLayout library: a FrameLayout that reports a pull down at the top
// (refresh) or a pull up at the bottom (load more) of its scrolling child to a RefreshListenerAdapter.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {
    private RefreshListenerAdapter listener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    private final int touchSlop;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    /** Starts a refresh as a pull down would. */
    public void startRefresh() {
        if (!enableRefresh || refreshing) return;
        refreshing = true;
        if (listener != null) listener.onRefresh(this);
    }

    /** Starts a load-more as a pull up would. */
    public void startLoadMore() {
        if (!enableLoadmore || loadingMore) return;
        loadingMore = true;
        if (listener != null) listener.onLoadMore(this);
    }

    public void finishRefreshing() {
        refreshing = false;
    }

    public void finishLoadmore() {
        loadingMore = false;
    }

    /** Watches every touch (a scrolling child may forbid interception) for a pull past the ends. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (child == null) break;
                if (dy > touchSlop && !child.canScrollVertically(-1)) {
                    downY = ev.getY();
                    startRefresh();
                } else if (dy < -touchSlop && !child.canScrollVertically(1)) {
                    downY = ev.getY();
                    startLoadMore();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
