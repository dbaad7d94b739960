package com.android.wuxingqumai.view.recycleview;

import com.android.wuxingqumai.R;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * The app's "loading / failed, tap to retry / no more" row at the end of paged lists.
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_custom_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.custom_load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.custom_load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.custom_load_more_end;
    }
}
