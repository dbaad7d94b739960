/*
 * SwipeRefreshLayout that passes its single refresh callback on to a list of listeners. The
 * constructor installs the callback, addOnRefreshListener fills the list, and refreshComplete
 * hides the indicator after autoRefreshDuration milliseconds.
 */
package com.android.wuxingqumai.view.group;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Pull-to-refresh container with several listeners; refreshComplete ends the refresh.
 */
public class VRefreshLayout extends SwipeRefreshLayout {
    private final List<OnRefreshListener> listeners = new ArrayList<>();
    /**
     * Default delay of 400 ms between refreshComplete and hiding the indicator.
     */
    private int autoRefreshDuration = 400;

    public interface OnRefreshListener {
        void onRefresh();
    }

    public VRefreshLayout(Context context) {
        this(context, null);
    }

    public VRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Iterates over a copy, so a listener may add listeners during the callback
                // without a concurrent modification error; any listener added that way is first
                // called on the next refresh.
                for (OnRefreshListener listener : new ArrayList<>(listeners)) {
                    listener.onRefresh();
                }
            }
        });
    }

    public void addOnRefreshListener(OnRefreshListener listener) {
        // Null and already-registered listeners are ignored, so each listener is called once per
        // refresh.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * How long the indicator stays after refreshComplete, in milliseconds.
     */
    public void setAutoRefreshDuration(int duration) {
        autoRefreshDuration = duration;
    }

    public void refreshComplete() {
        // The delay is posted on the view, e.g. 400 ms by default. Calling this twice posts two
        // runs, and each sets refreshing to false.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setRefreshing(false);
            }
        }, autoRefreshDuration);
    }
}
