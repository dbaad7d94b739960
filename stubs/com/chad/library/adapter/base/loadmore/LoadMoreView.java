// Stand-in for BaseRecyclerViewAdapterHelper: the "loading / failed / no more" row at the list end.
package com.chad.library.adapter.base.loadmore;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int status = STATUS_DEFAULT;
    private boolean endGone = false;

    public void setLoadMoreStatus(int status) {
        this.status = status;
    }

    public int getLoadMoreStatus() {
        return status;
    }

    public void setLoadMoreEndGone(boolean gone) {
        endGone = gone;
    }

    public boolean isLoadEndGone() {
        return endGone;
    }

    public void convert(BaseViewHolder holder) {
        // The loading view also shows at STATUS_DEFAULT here; the library hides all three views in
        // that state.
        show(holder, getLoadingViewId(), status == STATUS_LOADING || status == STATUS_DEFAULT);
        show(holder, getLoadFailViewId(), status == STATUS_FAIL);
        show(holder, getLoadEndViewId(), status == STATUS_END && !endGone);
    }

    private void show(BaseViewHolder holder, int id, boolean visible) {
        if (id == 0) return;
        View v = holder.getView(id);
        if (v != null) v.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Row layout holding the three state views. */
    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();
}
