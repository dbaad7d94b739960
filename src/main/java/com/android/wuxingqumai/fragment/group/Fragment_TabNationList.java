/*
 * Shows the same goods list as Fragment_TabSearchList and, when a picture was passed in, heads it
 * with a full-width image of the nation 360 pixels high.
 */
package com.android.wuxingqumai.fragment.group;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.wuxingqumai.utils.ObjectUtils;

/**
 * Goods of one nation tab of MainTab (海淘团), headed by the nation's picture.
 */
public class Fragment_TabNationList extends Fragment_TabSearchList {

    public static Fragment newInstance(String id, String thumb) {
        return withArgs(new Fragment_TabNationList(), id, thumb);
    }

    @Override
    protected View initHead(LayoutInflater inflater) {
        // ARG_PARAM2 holds the thumb given to newInstance.
        String thumb = getArguments().getString(ARG_PARAM2);
        if (TextUtils.isEmpty(thumb)) {
            return null;
        }
        ImageView head = new ImageView(getActivity());
        // The height 360 is in raw pixels, not dp; CENTER_CROP fills that strip and trims whatever
        // of the picture overflows it.
        head.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 360));
        head.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ObjectUtils.photo2(getActivity(), thumb, head);
        return head;
    }
}
