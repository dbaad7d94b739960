/*
 * Feeds a ViewPager from a caller-supplied list of BaseLazyFragment instances, where each page
 * index is also the list index.
 */
package com.android.wuxingqumai.adapt;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.android.wuxingqumai.fragment.BaseLazyFragment;

import java.util.ArrayList;

/**
 * Pager adapter over a fixed list of lazy fragments.
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {
    private final ArrayList<BaseLazyFragment> fragments;

    public BaseFragmentAdapter(FragmentManager fm, ArrayList<BaseLazyFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager never asks getItem for a position.
        return fragments == null ? 0 : fragments.size();
    }
}
