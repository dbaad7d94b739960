/*
 * Attaches the order payment screen's views to an AuctioningPayOrderActivity and forwards clicks
 * to its onClick(View). The constructor resolves every view by id in source, casts it to the
 * field's declared type and assigns it to target. The address entry, the address row and the
 * bottom buy button also get debounced listeners. Each of those three views is also kept in a
 * private field, so unbind can null all of target's view fields first and still reach them to
 * remove the listeners. The binding is single-use: after unbind, target is null and another unbind
 * throws.
 */
package com.android.wuxingqumai.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.wuxingqumai.R;
import com.mcxtzhang.nestlistview.NestFullListView;

public class AuctioningPayOrderActivity_ViewBinding<T extends AuctioningPayOrderActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  protected T target;

  /**
   * The three private view fields exist only for unbind; they hold the same views as
   * address_add_ll, address_ll and bottom_buy, which unbind nulls before it detaches the
   * listeners.
   */
  private View view2131689604;

  private View view2131689605;

  private View view2131689625;

  public AuctioningPayOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The untyped lookup is used here because the plain view is needed for the listener and the
    // private field, while castView separately checks that it is a LinearLayout.
    view = finder.findRequiredView(source, R.id.address_add_ll, "field 'address_add_ll' and method 'onClick'");
    target.address_add_ll = finder.castView(view, R.id.address_add_ll, "field 'address_add_ll'", LinearLayout.class);
    view2131689604 = view;
    // Both address views and the buy button share one handler, which receives the clicked view so
    // it can branch on which one fired; the debouncing base class ignores a click that follows too
    // closely on the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.address_ll, "field 'address_ll' and method 'onClick'");
    target.address_ll = finder.castView(view, R.id.address_ll, "field 'address_ll'", LinearLayout.class);
    view2131689605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A layout lacking any of these ids stops construction with an error naming the quoted field,
    // and a view of the wrong class fails the same way.
    target.addressName = finder.findRequiredViewAsType(source, R.id.address_name, "field 'addressName'", TextView.class);
    target.addressAddress = finder.findRequiredViewAsType(source, R.id.address_address, "field 'addressAddress'", TextView.class);
    target.orderNumber = finder.findRequiredViewAsType(source, R.id.order_number_tv, "field 'orderNumber'", TextView.class);
    target.goodsImg = finder.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
    target.goodsTitle = finder.findRequiredViewAsType(source, R.id.goods_title, "field 'goodsTitle'", TextView.class);
    target.bargain_money = finder.findRequiredViewAsType(source, R.id.bargain_money, "field 'bargain_money'", TextView.class);
    target.goods_price = finder.findRequiredViewAsType(source, R.id.goods_price, "field 'goods_price'", TextView.class);
    // The field treal_money is bound to the id real_money, so the field name and the id differ;
    // search for both when renaming either.
    target.treal_money = finder.findRequiredViewAsType(source, R.id.real_money, "field 'treal_money'", TextView.class);
    target.pay_style = finder.findRequiredViewAsType(source, R.id.pay_style, "field 'pay_style'", TextView.class);
    target.pay_style_tv = finder.findRequiredViewAsType(source, R.id.pay_style_tv, "field 'pay_style_tv'", TextView.class);
    target.order_express_name = finder.findRequiredViewAsType(source, R.id.order_express_name, "field 'order_express_name'", TextView.class);
    target.order_express_num = finder.findRequiredViewAsType(source, R.id.order_express_num, "field 'order_express_num'", TextView.class);
    target.ll_express = finder.findRequiredViewAsType(source, R.id.ll_express, "field 'll_express'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.bottom_buy, "field 'bottom_buy' and method 'onClick'");
    target.bottom_buy = finder.castView(view, R.id.bottom_buy, "field 'bottom_buy'", Button.class);
    view2131689625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pay_style_list = finder.findRequiredViewAsType(source, R.id.pay_style_list, "field 'pay_style_list'", NestFullListView.class);
    target.order_status_tv = finder.findRequiredViewAsType(source, R.id.order_status_tv, "field 'order_status_tv'", TextView.class);
    target.order_status_ll = finder.findRequiredViewAsType(source, R.id.order_status_ll, "field 'order_status_ll'", LinearLayout.class);
    target.order_status = finder.findRequiredViewAsType(source, R.id.order_status, "field 'order_status'", TextView.class);
    target.scroll = finder.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after a completed unbind, so a second call throws here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.address_add_ll = null;
    target.address_ll = null;
    target.addressName = null;
    target.addressAddress = null;
    target.orderNumber = null;
    target.goodsImg = null;
    target.goodsTitle = null;
    target.bargain_money = null;
    target.goods_price = null;
    target.treal_money = null;
    target.pay_style = null;
    target.pay_style_tv = null;
    target.order_express_name = null;
    target.order_express_num = null;
    target.ll_express = null;
    target.bottom_buy = null;
    target.pay_style_list = null;
    target.order_status_tv = null;
    target.order_status_ll = null;
    target.order_status = null;
    target.scroll = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noData = null;
    target.noDataTv = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    view2131689604.setOnClickListener(null);
    view2131689604 = null;
    view2131689605.setOnClickListener(null);
    view2131689605 = null;
    view2131689625.setOnClickListener(null);
    view2131689625 = null;

    // Cleared last, so the guard above rejects any later call.
    this.target = null;
  }
}
