/*
 * Single-line text switcher whose lines slide upward. The constructor builds two 500 ms translate
 * animations and registers itself as the factory, so TextSwitcher creates its two TextViews
 * through makeView. next() installs the animations; a following setText then moves the old line up
 * and out while the new one rises from below.
 */
package com.android.wuxingqumai.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * One-line headline that scrolls upward to the next text: call next() then setText(...).
 */
public class AutoVerticalScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private final Animation inUp;
    private final Animation outUp;

    public AutoVerticalScrollTextView(Context context) {
        this(context, null);
    }

    public AutoVerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The offsets are fractions of the view's own height: the new line starts one height below
        // (1) and ends in place (0). The old line moves from 0 to -1, one height up.
        inUp = slide(1f, 0f);
        outUp = slide(0f, -1f);
        // setFactory calls makeView for both children right away, so the switcher is filled once
        // the constructor returns.
        setFactory(this);
    }

    private Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(Color.parseColor("#333333"));
        // Both children fill the switcher and overlap, so the outgoing and incoming lines share
        // one slot during the slide.
        textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return textView;
    }

    /**
     * The next setText slides the old line out at the top and the new one in from below.
     */
    public void next() {
        // The identity checks skip re-setting animations that are already installed.
        if (getInAnimation() != inUp) {
            setInAnimation(inUp);
        }
        if (getOutAnimation() != outUp) {
            setOutAnimation(outUp);
        }
    }
}
