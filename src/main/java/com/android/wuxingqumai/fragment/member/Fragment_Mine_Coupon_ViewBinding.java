/*
 * Connects the views of a Fragment_Mine_Coupon to its fields by resource id and wires the retry
 * button to its onClick. unbind reverses this in the same order: it nulls each field, detaches the
 * click listener and drops the target. Because the target is cleared, a binding can be unbound
 * only once.
 */
package com.android.wuxingqumai.fragment.member;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.wuxingqumai.R;

public class Fragment_Mine_Coupon_ViewBinding<T extends Fragment_Mine_Coupon> implements Unbinder {
  protected T target;

  /**
   * The retry view is kept here so that unbind can remove the listener attached in the
   * constructor.
   */
  private View view2131690603;

  public Fragment_Mine_Coupon_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mainTopBg = finder.findRequiredViewAsType(source, R.id.main_top_bg, "field 'mainTopBg'", Toolbar.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.listView, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    // The retry view is required, so a layout without it fails at bind time with the quoted method
    // name.
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    view2131690603 = view;
    // The debouncing listener drops taps that arrive in quick succession, so repeated taps do not
    // start several page 1 requests at once.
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
    // After the first unbind the target is null, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainTopBg = null;
    target.mRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noData = null;
    target.noDataTv = null;

    // The listener is removed before the reference is dropped so the button no longer calls back
    // into the fragment.
    view2131690603.setOnClickListener(null);
    view2131690603 = null;

    this.target = null;
  }
}
