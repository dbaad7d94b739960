package com.android.wuxingqumai.view.recycleview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * RecyclerView with a "back to top" button that shows once the list has scrolled a screen down.
 */
public class CustomRecycleView extends RecyclerView {

    public CustomRecycleView(Context context) {
        super(context);
    }

    public CustomRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Type 0 jumps to the top, any other type scrolls there smoothly.
     */
    public void GetToTop(final ImageView top, final int type) {
        if (top == null) {
            return;
        }
        top.setVisibility(View.GONE);
        top.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    scrollToPosition(0);
                } else {
                    smoothScrollToPosition(0);
                }
                top.setVisibility(View.GONE);
            }
        });
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                boolean far = computeVerticalScrollOffset() > getHeight();
                top.setVisibility(far ? View.VISIBLE : View.GONE);
            }
        });
    }
}
