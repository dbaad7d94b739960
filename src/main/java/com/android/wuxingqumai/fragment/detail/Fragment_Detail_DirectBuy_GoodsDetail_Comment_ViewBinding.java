/*
 * Connects the comment fragment to its inflated layout: the constructor fills eight @BindView
 * fields and wires the retry button to onClick, and unbind undoes both. Every lookup is required,
 * so a missing id or a view of another type stops construction with an exception. The click view
 * is kept in a field only so that unbind can detach its listener.
 */
package com.android.wuxingqumai.fragment.detail;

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

public class Fragment_Detail_DirectBuy_GoodsDetail_Comment_ViewBinding<T extends Fragment_Detail_DirectBuy_GoodsDetail_Comment> implements Unbinder {
  protected T target;

  private View clickResetnetworkRefreshView;

  public Fragment_Detail_DirectBuy_GoodsDetail_Comment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", ImageView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.listView, "field 'mRecyclerView'", CustomRecycleView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.detailRateTip = finder.findRequiredViewAsType(source, R.id.detail_rate_tip, "field 'detailRateTip'", RelativeLayout.class);
    View view;
    // The refresh button gets no field in the fragment; only this binding holds it.
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    clickResetnetworkRefreshView = view;
    // DebouncingOnClickListener collapses taps arriving in quick succession into a single onClick
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noDataTv = null;
    target.noData = null;
    target.detailRateTip = null;

    // Removing the listener drops the anonymous class's reference to the fragment, which the
    // button would otherwise keep holding after unbind.
    clickResetnetworkRefreshView.setOnClickListener(null);
    clickResetnetworkRefreshView = null;

    this.target = null;
  }
}
