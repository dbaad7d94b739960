/*
 * Looks up each annotated view of the fragment in the source, assigns it to the fragment field of
 * the same name and attaches click listeners that forward to the fragment's two onClick methods.
 * Views that have a listener are kept in private fields so that unbind can detach them. unbind
 * clears every field and listener it set, and it may run only once.
 */
package com.android.wuxingqumai.fragment.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.wuxingqumai.R;

public class Fragment_DirectBuy_FirmOrder_ViewBinding<T extends Fragment_DirectBuy_FirmOrder> implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  protected T target;

  /**
   * Held only so that unbind can remove the listeners, including on the two views that have no
   * field in the fragment.
   */
  private View toBuyView;
  private View payAddressAddLlView;
  private View payAddressLlView;
  private View rlMineScoreView;
  private View clickResetnetworkRefreshView;

  public Fragment_DirectBuy_FirmOrder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.addressName = finder.findRequiredViewAsType(source, R.id.firmorder_address_name, "field 'addressName'", TextView.class);
    target.addressPhone = finder.findRequiredViewAsType(source, R.id.firmorder_address_phone, "field 'addressPhone'", TextView.class);
    target.addressAddress = finder.findRequiredViewAsType(source, R.id.firmorder_address_address, "field 'addressAddress'", TextView.class);
    target.goodsImg = finder.findRequiredViewAsType(source, R.id.firmorder_goods_img, "field 'goodsImg'", ImageView.class);
    target.goodsTitle = finder.findRequiredViewAsType(source, R.id.firmorder_goods_title, "field 'goodsTitle'", TextView.class);
    target.goodsPrice = finder.findRequiredViewAsType(source, R.id.firmorder_goods_money, "field 'goodsPrice'", TextView.class);
    target.goodsScore = finder.findRequiredViewAsType(source, R.id.firmorder_goods_score, "field 'goodsScore'", TextView.class);
    target.totalPrice = finder.findRequiredViewAsType(source, R.id.firmorder_bottom_money, "field 'totalPrice'", TextView.class);
    target.totalScore = finder.findRequiredViewAsType(source, R.id.firmorder_bottom_score, "field 'totalScore'", TextView.class);
    target.scroll = finder.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    View view;
    // Clickable fields are found and cast in two steps because the same view also needs a listener
    // attached.
    view = finder.findRequiredView(source, R.id.firmorder_bottom_buy, "field 'toBuy' and method 'onClick'");
    target.toBuy = finder.castView(view, R.id.firmorder_bottom_buy, "field 'toBuy'", LinearLayout.class);
    toBuyView = view;
    // DebouncingOnClickListener drops any click that comes before its re-enable post has run on
    // the main thread, so a fast double tap cannot submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.firmorder_address_add_ll, "field 'payAddressAddLl' and method 'onClick'");
    target.payAddressAddLl = finder.castView(view, R.id.firmorder_address_add_ll, "field 'payAddressAddLl'", LinearLayout.class);
    payAddressAddLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.firmorder_address_ll, "field 'payAddressLl' and method 'onClick'");
    target.payAddressLl = finder.castView(view, R.id.firmorder_address_ll, "field 'payAddressLl'", LinearLayout.class);
    payAddressLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.goodsNum = finder.findRequiredViewAsType(source, R.id.firmorder_goods_num, "field 'goodsNum'", TextView.class);
    target.mineScore = finder.findRequiredViewAsType(source, R.id.firmorder_mine_score, "field 'mineScore'", TextView.class);
    target.subTotal = finder.findRequiredViewAsType(source, R.id.firmorder_goods_total_price, "field 'subTotal'", TextView.class);
    target.subTotalScore = finder.findRequiredViewAsType(source, R.id.firmorder_goodss_total_score, "field 'subTotalScore'", TextView.class);
    target.freight = finder.findRequiredViewAsType(source, R.id.firmorder_goods_freight, "field 'freight'", TextView.class);
    // This view is bound for its click only; no fragment field receives it.
    view = finder.findRequiredView(source, R.id.rl_mine_score, "method 'onClick'");
    rlMineScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    clickResetnetworkRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The retry view calls the no-argument onClick overload, not the switch-based one.
        target.onClick();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of dereferencing the null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment's view fields are nulled so that it holds no views once this binding is
    // released.
    target.addressName = null;
    target.addressPhone = null;
    target.addressAddress = null;
    target.goodsImg = null;
    target.goodsTitle = null;
    target.goodsPrice = null;
    target.goodsScore = null;
    target.totalPrice = null;
    target.totalScore = null;
    target.scroll = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noData = null;
    target.noDataTv = null;
    target.toBuy = null;
    target.payAddressAddLl = null;
    target.payAddressLl = null;
    target.goodsNum = null;
    target.mineScore = null;
    target.subTotal = null;
    target.subTotalScore = null;
    target.freight = null;

    // The listeners capture target, so removing them stops the views from keeping the fragment
    // reachable.
    toBuyView.setOnClickListener(null);
    toBuyView = null;
    payAddressAddLlView.setOnClickListener(null);
    payAddressAddLlView = null;
    payAddressLlView.setOnClickListener(null);
    payAddressLlView = null;
    rlMineScoreView.setOnClickListener(null);
    rlMineScoreView = null;
    clickResetnetworkRefreshView.setOnClickListener(null);
    clickResetnetworkRefreshView = null;

    this.target = null;
  }
}
