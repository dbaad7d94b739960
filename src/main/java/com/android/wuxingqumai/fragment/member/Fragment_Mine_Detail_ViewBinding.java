/*
 * Butter Knife binding that looks up each view field of a Fragment_Mine_Detail by resource id when
 * constructed, and attaches a debounced click listener that calls the fragment's onClick. unbind
 * reverses this. It nulls every field it set, detaches the listener and drops the target, so views
 * are not held after the fragment's view is gone.
 */
package com.android.wuxingqumai.fragment.member;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.view.MyGridView;

public class Fragment_Mine_Detail_ViewBinding<T extends Fragment_Mine_Detail> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Holds the retry button (click_resetnetwork_refresh), not the click_resetnetwork container
   * bound to the target, so unbind can clear its listener.
   */
  private View clickResetnetwork;

  /**
   * Every lookup uses findRequiredView, so a missing id or wrong view type in the layout throws
   * here rather than leaving a null field.
   */
  public Fragment_Mine_Detail_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.llOrderdetailAddressName = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_address_name, "field 'llOrderdetailAddressName'", TextView.class);
    target.llOrderdetailAddressPhone = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_address_phone, "field 'llOrderdetailAddressPhone'", TextView.class);
    target.llOrderdetailAddressAddress = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_address_address, "field 'llOrderdetailAddressAddress'", TextView.class);
    target.llOrderdetailGoodsImg = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_goods_img, "field 'llOrderdetailGoodsImg'", ImageView.class);
    target.llOrderdetailGoodsTitle = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_goods_title, "field 'llOrderdetailGoodsTitle'", TextView.class);
    target.llOrderdetailGoodsPrice = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_goods_price, "field 'llOrderdetailGoodsPrice'", TextView.class);
    target.llOrderdetailGoodsPaystyle = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_goods_paystyle, "field 'llOrderdetailGoodsPaystyle'", TextView.class);
    target.detailLikeGrid = finder.findRequiredViewAsType(source, R.id.detail_like_grid, "field 'detailLikeGrid'", MyGridView.class);
    target.scroll = finder.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.progressLoading = finder.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", FrameLayout.class);
    target.llOrderdetailBottomReceiveSure = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_bottom_receive_sure, "field 'llOrderdetailBottomReceiveSure'", TextView.class);
    // This view gets only a listener, with no field on the target, so it is kept in this class's
    // own field.
    View view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    clickResetnetwork = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps
    // trigger a single reload.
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
    // Calling unbind twice fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llOrderdetailAddressName = null;
    target.llOrderdetailAddressPhone = null;
    target.llOrderdetailAddressAddress = null;
    target.llOrderdetailGoodsImg = null;
    target.llOrderdetailGoodsTitle = null;
    target.llOrderdetailGoodsPrice = null;
    target.llOrderdetailGoodsPaystyle = null;
    target.detailLikeGrid = null;
    target.scroll = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noData = null;
    target.noDataTv = null;
    target.progressLoading = null;
    target.llOrderdetailBottomReceiveSure = null;

    // Clearing the listener breaks the listener's reference to target, so the view cannot keep the
    // fragment alive.
    clickResetnetwork.setOnClickListener(null);
    clickResetnetwork = null;
    this.target = null;
  }
}
