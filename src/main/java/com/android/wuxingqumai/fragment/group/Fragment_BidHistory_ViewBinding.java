/*
 * Connects a Fragment_BidHistory's bound fields and its retry handler to views in the inflated
 * layout, and clears them again. The constructor looks up each view by id and fails if one is
 * missing or of the wrong type, then puts a debouncing click listener on the retry view that calls
 * the fragment's onClick. unbind nulls the same fields, removes that listener and drops the
 * target, so a second call throws.
 */
package com.android.wuxingqumai.fragment.group;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.view.recycleview.CustomRecycleView;

public class Fragment_BidHistory_ViewBinding<T extends Fragment_BidHistory> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener set on the retry view.
   */
  private View view2131690603;

  public Fragment_BidHistory_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.listView, "field 'mRecyclerView'", CustomRecycleView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    // The retry view is held only here, not on the fragment.
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    view2131690603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a null here means the bindings were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noDataTv = null;
    target.noData = null;

    view2131690603.setOnClickListener(null);
    view2131690603 = null;

    this.target = null;
  }
}
