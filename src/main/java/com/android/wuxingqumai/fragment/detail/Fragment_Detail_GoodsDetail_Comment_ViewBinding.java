/*
 * Binds the rating fragment's fields to views in its layout and routes the retry view's click to
 * the fragment's onClick. The constructor looks up each view by id and stores it on the target.
 * unbind reverses all of it and may run only once, since it clears target and a second call
 * throws.
 */
package com.android.wuxingqumai.fragment.detail;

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

public class Fragment_Detail_GoodsDetail_Comment_ViewBinding<T extends Fragment_Detail_GoodsDetail_Comment>
    implements Unbinder {
  protected T target;

  private View clickResetnetworkRefreshView;

  public Fragment_Detail_GoodsDetail_Comment_ViewBinding(final T target, Finder finder,
      Object source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing or the view is
    // not of the given class.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.listView, "field 'mRecyclerView'", CustomRecycleView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.mainTopBg = finder.findRequiredViewAsType(source, R.id.main_top_bg, "field 'mainTopBg'", Toolbar.class);
    // Kept in a field so that unbind can remove the listener.
    View view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    clickResetnetworkRefreshView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one tap
    // triggers one retry.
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
    // Guards against a second unbind, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noDataTv = null;
    target.noData = null;
    target.mainTopBg = null;

    // Detaching the listener drops its reference to the target fragment.
    clickResetnetworkRefreshView.setOnClickListener(null);
    clickResetnetworkRefreshView = null;

    this.target = null;
  }
}
