/*
 * Shows the same goods list as Fragment_TabSearchList and, when an end time was passed in, adds a
 * centred text head with that time.
 */
package com.android.wuxingqumai.fragment.group;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.wuxingqumai.utils.ObjectUtils;

/**
 * Goods of one brand tab of MainTab (品牌团), headed by the brand sale's end time.
 */
public class Fragment_TabBrandList extends Fragment_TabSearchList {

    public static Fragment newInstance(String id, String end_time) {
        return withArgs(new Fragment_TabBrandList(), id, end_time);
    }

    @Override
    protected View initHead(LayoutInflater inflater) {
        // ARG_PARAM2 holds the end_time given to newInstance. Without it the method returns null,
        // and the base class then adds no head.
        String end_time = getArguments().getString(ARG_PARAM2);
        if (TextUtils.isEmpty(end_time)) {
            return null;
        }
        TextView head = new TextView(getActivity());
        head.setGravity(Gravity.CENTER);
        head.setPadding(0, 20, 0, 20);
        head.setText("活动截止：" + ObjectUtils.getStrTime(end_time, "MM月dd日 HH:mm"));
        return head;
    }
}
