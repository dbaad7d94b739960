package com.android.wuxingqumai.adapt;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * View holder of the bid / order history lists.
 */
public class MyDateViewHolder extends BaseViewHolder {

    public MyDateViewHolder(View view) {
        super(view);
    }
}
