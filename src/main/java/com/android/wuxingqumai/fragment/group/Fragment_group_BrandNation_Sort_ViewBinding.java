/*
 * Fills the seven @BindView fields of Fragment_group_BrandNation_Sort from source through Finder,
 * which throws when a required view is missing or has the wrong type. It also sends clicks on the
 * retry view to target.onClick. unbind clears those fields, detaches the click listener and drops
 * both references, so a second unbind throws.
 */
package com.android.wuxingqumai.fragment.group;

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

public class Fragment_group_BrandNation_Sort_ViewBinding<T extends Fragment_group_BrandNation_Sort> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener it attached.
   */
  private View clickResetnetworkRefreshView;

  public Fragment_group_BrandNation_Sort_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mainTopBg = finder.findRequiredViewAsType(source, R.id.main_top_bg, "field 'mainTopBg'", Toolbar.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.listView, "field 'mRecyclerView'", CustomRecycleView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    // The view is looked up without a type, because only its click listener is needed.
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    clickResetnetworkRefreshView = view;
    // The debouncing listener drops a click that arrives before the previous click's reset runs,
    // so rapid taps trigger onClick only once.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTopBg = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noData = null;
    target.noDataTv = null;

    // Removing the listener stops later taps from calling into the unbound fragment.
    clickResetnetworkRefreshView.setOnClickListener(null);
    clickResetnetworkRefreshView = null;

  }
}
