// Stand-in for the NestFullListView library: a LinearLayout (vertical unless the layout says otherwise)
// that inflates one row per adapter item, for lists nested in scroll views.
package com.mcxtzhang.nestlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

public class NestFullListView extends LinearLayout {
    private NestFullListViewAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(NestFullListView parent, View view, int position);
    }

    public NestFullListView(Context context) {
        this(context, null);
    }

    public NestFullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "orientation") == null) {
            setOrientation(VERTICAL);
        }
    }

    public void setAdapter(NestFullListViewAdapter adapter) {
        mAdapter = adapter;
        updateUI();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /** Rebuilds the rows from the adapter's (possibly changed) list. */
    @SuppressWarnings("unchecked")
    public void updateUI() {
        // Each call throws away every row and inflates a fresh row and holder per item, while the
        // library keeps the holders it made before and binds them again.
        removeAllViews();
        if (mAdapter == null) return;
        List datas = mAdapter.getDatas();
        if (datas == null) return;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < datas.size(); i++) {
            final int position = i;
            View row = inflater.inflate(mAdapter.getItemLayoutId(), this, false);
            NestFullViewHolder holder = new NestFullViewHolder(row);
            mAdapter.onBind(i, datas.get(i), holder);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(NestFullListView.this, v, position);
                }
            });
            addView(row);
        }
    }
}
