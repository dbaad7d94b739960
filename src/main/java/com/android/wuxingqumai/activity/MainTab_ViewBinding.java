/*
 * Binds the views of a MainTab layout to the tab's fields and routes taps on five views to its
 * onClick handlers, using ButterKnife's Finder to look up each view by resource id in source. The
 * constructor must run before the target reads any bound field. unbind reverses this once: it
 * nulls the fields, detaches the listeners and drops the target.
 */
package com.android.wuxingqumai.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.wuxingqumai.R;

public class MainTab_ViewBinding<T extends MainTab> implements Unbinder {
  protected T target;

  private View view2131297456;

  private View view2131296770;

  private View view2131297133;

  private View view2131296744;

  private View view2131296653;

  /**
   * Each required lookup throws if its id is missing from source, so a layout lacking any of these
   * views fails here instead of leaving a null field; the description string names the field or
   * method in that error.
   */
  public MainTab_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.sortTab = finder.findRequiredViewAsType(source, R.id.sort_tab, "field 'sortTab'", TabLayout.class);
    // sort_list is both a field and a click source, so it is looked up once, cast for the field,
    // and kept in view2131297456 for unbind.
    view = finder.findRequiredView(source, R.id.sort_list, "field 'sortList' and method 'onClick'");
    target.sortList = finder.castView(view, R.id.sort_list, "field 'sortList'", ImageView.class);
    view2131297456 = view;
    // The debouncing listener drops a tap that arrives before it has re-enabled itself after the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sortViewpager = finder.findRequiredViewAsType(source, R.id.sort_viewpager, "field 'sortViewpager'", ViewPager.class);
    target.clickResetnetworkMsg = finder.findRequiredViewAsType(source, R.id.click_resetnetwork_msg, "field 'clickResetnetworkMsg'", TextView.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.gridView_sort = finder.findRequiredViewAsType(source, R.id.gridView_sort, "field 'gridView_sort'", GridView.class);
    target.popSort = finder.findRequiredViewAsType(source, R.id.pop_sort, "field 'popSort'", LinearLayout.class);
    // These three clickable views have no field on the target, so the private View fields are
    // their only reference for unbind.
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    view2131296770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.close_img, "method 'onClick'");
    view2131297133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.close, "method 'onClick'");
    view2131296744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_top_back, "method 'onClick'");
    view2131296653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other four, this listener calls the no-argument onClick overload, so the
        // handler is not told which view was tapped.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sortTab = null;
    target.sortList = null;
    target.sortViewpager = null;
    target.clickResetnetworkMsg = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noDataTv = null;
    target.noData = null;
    target.gridView_sort = null;
    target.popSort = null;

    // Detaching each listener also drops the listener's captured reference to target, so the views
    // no longer hold on to the MainTab.
    view2131297456.setOnClickListener(null);
    view2131297456 = null;
    view2131296770.setOnClickListener(null);
    view2131296770 = null;
    view2131297133.setOnClickListener(null);
    view2131297133 = null;
    view2131296744.setOnClickListener(null);
    view2131296744 = null;
    view2131296653.setOnClickListener(null);
    view2131296653 = null;

    this.target = null;
  }
}
