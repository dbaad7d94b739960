/*
 * Gives every item the same space on all four sides, so two neighbouring cells end up two spaces
 * apart while cells on the grid's edge sit one space in from it.
 */
package com.android.wuxingqumai.view.recycleview.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even spacing around the cells of the two-column direct-buy goods grid.
 */
public class Fragment_DirectBuy_TabListItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public Fragment_DirectBuy_TabListItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.top = space;
        outRect.bottom = space;
    }
}
