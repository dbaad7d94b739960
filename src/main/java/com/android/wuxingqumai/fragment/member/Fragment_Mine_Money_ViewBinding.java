/*
 * Binds a Fragment_Mine_Money's toolbar, list, refresh layout and status views through
 * ButterKnife's Finder. It also forwards clicks on click_resetnetwork_refresh to onClick(View).
 * The constructor fills every field and fails as soon as a required id is missing or has the wrong
 * type. unbind() reverses the work once: it nulls the fields and detaches the single listener.
 */
package com.android.wuxingqumai.fragment.member;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.view.recycleview.CustomRecycleView;

public class Fragment_Mine_Money_ViewBinding<T extends Fragment_Mine_Money> implements Unbinder {
  protected T target;

  private View view2131690603;

  public Fragment_Mine_Money_ViewBinding(final T target, Finder finder, Object source) {
    // This reference is cleared by unbind(), which then rejects any later call.
    this.target = target;

    View view;
    target.mainTopBg = finder.findRequiredViewAsType(source, R.id.main_top_bg, "field 'mainTopBg'", Toolbar.class);
    // Field and id names differ here: mRecyclerView comes from R.id.listView and mRefreshLayout
    // from R.id.swipe_refresh_layout. Renaming either side requires editing this mapping.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.listView, "field 'mRecyclerView'", CustomRecycleView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.progressLoading = finder.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", FrameLayout.class);
    // This view is found only for its listener; no fragment field receives it. It is kept in
    // view2131690603 so unbind() can detach the listener.
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    view2131690603 = view;
    // The listener captures target and passes the clicked view to onClick(View), after debouncing
    // rapid repeat clicks.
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
    // Throws if bindings were already cleared, so unbind() must be called exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainTopBg = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noData = null;
    target.noDataTv = null;
    target.progressLoading = null;

    // Clearing the listener drops the view's hold on the captured fragment.
    view2131690603.setOnClickListener(null);
    view2131690603 = null;

    this.target = null;
  }
}
