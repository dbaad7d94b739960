/*
 * Looks up nine required views in the source, stores each in a field of the Fragment33 target, and
 * routes clicks on the refresh view to target.onClick. All lookups happen in the constructor, so a
 * missing id or a wrong view type fails binding at once. unbind clears the same fields, removes
 * the listener, and may run only once.
 */
package com.android.wuxingqumai.fragment.member;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.view.MyGridView;

public class Fragment33_ViewBinding<T extends Fragment33> implements Unbinder {
  protected T target;

  /**
   * Keeps the refresh view so unbind can detach its listener, since the target has no field for
   * it.
   */
  private View view2131690603;

  public Fragment33_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The quoted text only feeds Butter Knife's error message if this id is missing or the view
    // has another type.
    target.listview = finder.findRequiredViewAsType(source, R.id.sort_listview, "field 'listview'", ListView.class);
    target.gridview = finder.findRequiredViewAsType(source, R.id.listView, "field 'gridview'", MyGridView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.mainTopTitle = finder.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.mainTopBg = finder.findRequiredViewAsType(source, R.id.main_top_bg, "field 'mainTopBg'", Toolbar.class);
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    view2131690603 = view;
    // The debouncing listener drops taps that repeat too quickly and passes the clicked view on,
    // so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.gridview = null;
    target.mRefreshLayout = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noDataTv = null;
    target.noData = null;
    target.mainTopTitle = null;
    target.mainTopBg = null;

    view2131690603.setOnClickListener(null);
    view2131690603 = null;

    this.target = null;
  }
}
