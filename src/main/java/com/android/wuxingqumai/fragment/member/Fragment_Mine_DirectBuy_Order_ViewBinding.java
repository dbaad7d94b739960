/*
 * Copies views from a layout into a Fragment_Mine_DirectBuy_Order and routes clicks on two of them
 * to its onClick(View), then undoes all of it in unbind. The constructor looks up each view by id
 * in source through the Finder. The quoted string names the field or method in the error
 * ButterKnife raises when a required view is absent. The two clicked views are also kept here so
 * unbind can detach their listeners. unbind may run only once per binding.
 */
package com.android.wuxingqumai.fragment.member;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.view.recycleview.CustomRecycleView;

public class Fragment_Mine_DirectBuy_Order_ViewBinding<T extends Fragment_Mine_DirectBuy_Order> implements Unbinder {

  protected T target;

  /**
   * Held only so unbind can clear their click listeners; the fragment itself gets no field for the
   * refresh button view.
   */
  private View noRecordView;
  private View clickResetnetworkRefreshView;

  public Fragment_Mine_DirectBuy_Order_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.top = finder.findRequiredViewAsType(
        source, R.id.top, "field 'top'", ImageView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(
        source, R.id.listView, "field 'mRecyclerView'", CustomRecycleView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(
        source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(
        source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(
        source, R.id.progress, "field 'progress'", RelativeLayout.class);
    // One lookup serves both the noRecord field and its listener, so the view is found once and
    // then cast to LinearLayout.
    View view = finder.findRequiredView(source, R.id.no_auction_record, "field 'noRecord' and method 'onClick'");
    target.noRecord = finder.castView(view, R.id.no_auction_record, "field 'noRecord'", LinearLayout.class);
    noRecordView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the current one, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noData = finder.findRequiredViewAsType(
        source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(
        source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    clickResetnetworkRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, or any call after the target was cleared, fails here instead of touching
    // stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.top = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noRecord = null;
    target.noData = null;
    target.noDataTv = null;

    noRecordView.setOnClickListener(null);
    noRecordView = null;
    clickResetnetworkRefreshView.setOnClickListener(null);
    clickResetnetworkRefreshView = null;

    this.target = null;
  }
}
