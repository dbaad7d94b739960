package com.android.wuxingqumai.view.group;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Row holding the team countdown texts of the team detail page.
 */
public class CountDownTimerView extends LinearLayout {

    public CountDownTimerView(Context context) {
        super(context);
    }

    public CountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
