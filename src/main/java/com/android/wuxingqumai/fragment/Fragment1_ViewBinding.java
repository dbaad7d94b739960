/*
 * Binds the Fragment1 layout's views into the fragment's fields and sends clicks on the
 * network-retry text to the fragment's onClick. Every lookup is required, so a layout lacking one
 * of these ids makes the constructor throw, with the quoted description naming the field. Only the
 * retry view carries a listener, so it alone is kept for unbind to detach.
 */
package com.android.wuxingqumai.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.view.recycleview.CustomRecycleView;

public class Fragment1_ViewBinding<T extends Fragment1> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View clickResetnetworkRefreshView;

  /**
   * Fields are assigned in this order; if a required view is absent, those set before it stay
   * assigned.
   */
  public Fragment1_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Found as a plain view because it is both a field and a click source; castView then checks it
    // is a TextView.
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "field 'clickResetnetworkRefresh' and method 'onClick'");
    target.clickResetnetworkRefresh = finder.castView(view, R.id.click_resetnetwork_refresh, "field 'clickResetnetworkRefresh'", TextView.class);
    clickResetnetworkRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.mainTopTitle = finder.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.mainTopBg = finder.findRequiredViewAsType(source, R.id.main_top_bg, "field 'mainTopBg'", Toolbar.class);
    // Here the same swipe_refresh_layout id is cast to SwipeRefreshLayout.
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // The field mRecyclerView is bound to the resource id listView.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.listView, "field 'mRecyclerView'", CustomRecycleView.class);
    target.custom_ll = finder.findRequiredViewAsType(source, R.id.custom_ll, "field 'custom_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.clickResetnetworkRefresh = null;
    target.clickResetnetwork = null;
    target.noDataTv = null;
    target.noData = null;
    target.progress = null;
    target.mainTopTitle = null;
    target.mainTopBg = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.custom_ll = null;

    clickResetnetworkRefreshView.setOnClickListener(null);
    clickResetnetworkRefreshView = null;

    this.target = null;
  }
}
