/*
 * Wires the search screen's views into a SearchActivity and routes three of them to its click
 * handlers. The constructor looks up each view by id in source, casts it to the field's type and
 * stores it on target. Three views also get debounced click listeners that call back into target.
 * unbind reverses this by clearing target's view fields and removing those listeners, and it can
 * run only once per binding.
 */
package com.android.wuxingqumai;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.wuxingqumai.view.MyListView;

/**
 * 搜索页面
 */

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which is how unbind detects a second call.
   */
  protected T target;

  /**
   * These three fields keep the clickable views so unbind can still detach their listeners after
   * target's fields are nulled; the view stored in view2131690603 has no field on target at all.
   */
  private View view2131689866;

  private View view2131689869;

  private View view2131690603;

  public SearchActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener, since the untyped view is
    // what gets the listener.
    View view;
    // Required lookups fail with the quoted description if the id is missing from source or the
    // view has another type, so the layout must contain every id used here.
    target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = finder.findRequiredView(source, R.id.canel, "field 'canel' and method 'onClick'");
    target.canel = finder.castView(view, R.id.canel, "field 'canel'", TextView.class);
    view2131689866 = view;
    // The debouncing base class drops a click that follows too closely on one already handled, and
    // the clicked view is passed on so one onClick(View) serves both canel and tvClear.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.listView = finder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyListView.class);
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
    target.tvClear = finder.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    view2131689869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSearch = finder.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", ScrollView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.listView_result, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.llResult = finder.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", FrameLayout.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.progressLoading = finder.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", FrameLayout.class);
    // Bound only for its click: no target field receives this view, and its listener calls the
    // no-argument onClick, so the view itself is not passed on.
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
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.canel = null;
    target.tvTip = null;
    target.listView = null;
    target.tvClear = null;
    target.llSearch = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.llResult = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noData = null;
    target.progressLoading = null;

    // The listeners are anonymous classes that capture target, so removing them stops the views
    // from keeping the activity reachable.
    view2131689866.setOnClickListener(null);
    view2131689866 = null;
    view2131689869.setOnClickListener(null);
    view2131689869 = null;
    view2131690603.setOnClickListener(null);
    view2131690603 = null;

    this.target = null;
  }
}
