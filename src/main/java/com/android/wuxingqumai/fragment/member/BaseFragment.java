package com.android.wuxingqumai.fragment.member;

import android.support.v4.app.Fragment;

/**
 * Tracks whether a pager shows this fragment; subclasses load in setlazyLoad once visible.
 */
public class BaseFragment extends Fragment {
    protected boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            setlazyLoad();
        }
    }

    protected void setlazyLoad() {
    }
}
