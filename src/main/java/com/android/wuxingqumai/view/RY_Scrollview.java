/*
 * ScrollView that declines to intercept a drag once it is mostly sideways, so horizontal children
 * keep the gesture.
 */
package com.android.wuxingqumai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * ScrollView that takes over only vertical drags, leaving sideways swipes to the pagers inside.
 */
public class RY_Scrollview extends ScrollView {
    private final int touchSlop;
    private float downX;
    private float downY;

    public RY_Scrollview(Context context) {
        this(context, null);
    }

    public RY_Scrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down point is stored here, then ScrollView also sees the down event through
                // the super call below.
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // Example with a touch slop of 8 px: a move of dx 30, dy 10 returns false, so the
                // child keeps the gesture. A move of dx 5, dy 20 goes to ScrollView's own vertical
                // check.
                if (dx > dy && dx > touchSlop) {
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
