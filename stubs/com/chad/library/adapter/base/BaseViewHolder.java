// Stand-in for BaseRecyclerViewAdapterHelper: the row holder with view helpers used by convert().
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    BaseQuickAdapter adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View v = views.get(viewId);
        if (v == null) {
            v = itemView.findViewById(viewId);
            views.put(viewId, v);
        }
        return (T) v;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView v = getView(viewId);
        v.setText(value);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int color) {
        TextView v = getView(viewId);
        v.setTextColor(color);
        return this;
    }

    public BaseViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public BaseViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public BaseViewHolder setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public BaseViewHolder setRating(int viewId, float rating) {
        RatingBar v = getView(viewId);
        v.setRating(rating);
        return this;
    }

    public BaseViewHolder setProgress(int viewId, int progress) {
        ProgressBar v = getView(viewId);
        v.setProgress(progress);
        return this;
    }

    /** Clicks on this child go to the adapter's OnItemChildClickListener. */
    public BaseViewHolder addOnClickListener(int viewId) {
        View v = getView(viewId);
        if (v != null) {
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (adapter != null && adapter.getOnItemChildClickListener() != null) {
                        int pos = getLayoutPosition() - adapter.getHeaderLayoutCount();
                        if (pos >= 0) adapter.getOnItemChildClickListener().onItemChildClick(adapter, view, pos);
                    }
                }
            });
        }
        return this;
    }
}
