/*
 * Connects a DirectBuyPayOrderActivity1's order screen to its fields, covering the address, goods,
 * totals, payment list and state views. The constructor looks up each required view in source
 * through the Finder and stores it on the target. Three of those views, the buy button and the two
 * address rows, are fields and click sources at once, and they forward clicks to the target's
 * single onClick. This object keeps its own references to those three views so unbind can detach
 * their listeners. unbind works once: it nulls every target field, clears the three listeners and
 * drops the target, and a second call throws IllegalStateException.
 */
package com.android.wuxingqumai.activity.mine;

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
import com.mcxtzhang.nestlistview.NestFullListView;

public class DirectBuyPayOrderActivity1_ViewBinding<T extends DirectBuyPayOrderActivity1> implements Unbinder {
  protected T target;

  /**
   * The view for firmorder_bottom_buy, kept so unbind can clear its listener. The next two fields
   * do the same for firmorder_address_add_ll and firmorder_address_ll.
   */
  private View view2131689730;

  private View view2131690252;

  private View view2131690253;

  public DirectBuyPayOrderActivity1_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each findRequiredViewAsType call fails with its description string when the id is missing or
    // the view has a different type. A successful bind therefore leaves no field null.
    target.addressName = finder.findRequiredViewAsType(source, R.id.firmorder_address_name, "field 'addressName'", TextView.class);
    target.addressPhone = finder.findRequiredViewAsType(source, R.id.firmorder_address_phone, "field 'addressPhone'", TextView.class);
    target.addressAddress = finder.findRequiredViewAsType(source, R.id.firmorder_address_address, "field 'addressAddress'", TextView.class);
    target.goodsImg = finder.findRequiredViewAsType(source, R.id.firmorder_goods_img, "field 'goodsImg'", ImageView.class);
    target.goodsTitle = finder.findRequiredViewAsType(source, R.id.firmorder_goods_title, "field 'goodsTitle'", TextView.class);
    target.goodsPrice = finder.findRequiredViewAsType(source, R.id.firmorder_goods_money, "field 'goodsPrice'", TextView.class);
    target.addfuhao = finder.findRequiredViewAsType(source, R.id.addfuhao, "field 'addfuhao'", TextView.class);
    target.addfuhao1 = finder.findRequiredViewAsType(source, R.id.addfuhao1, "field 'addfuhao1'", TextView.class);
    target.goodsScore = finder.findRequiredViewAsType(source, R.id.firmorder_goods_score, "field 'goodsScore'", TextView.class);
    target.totalPrice = finder.findRequiredViewAsType(source, R.id.firmorder_bottom_money, "field 'totalPrice'", TextView.class);
    target.totalScore = finder.findRequiredViewAsType(source, R.id.firmorder_bottom_score, "field 'totalScore'", TextView.class);
    target.scroll = finder.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    View view;
    // This view serves as both a field and a click source, so it is found once into view, cast to
    // LinearLayout for toBuy, and then given the listener.
    target.toBuy = finder.castView(view = finder.findRequiredView(source, R.id.firmorder_bottom_buy, "field 'toBuy' and method 'onClick'"), R.id.firmorder_bottom_buy, "field 'toBuy'", LinearLayout.class);
    view2131689730 = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // dispatched, so a double tap on buy reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.goodsNum = finder.findRequiredViewAsType(source, R.id.firmorder_goods_num, "field 'goodsNum'", TextView.class);
    // The two address rows get the same onClick as the buy button, so the target must branch on
    // view id to tell all three apart.
    target.payAddressAddLl = finder.castView(view = finder.findRequiredView(source, R.id.firmorder_address_add_ll, "field 'payAddressAddLl' and method 'onClick'"), R.id.firmorder_address_add_ll, "field 'payAddressAddLl'", LinearLayout.class);
    view2131690252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.payAddressLl = finder.castView(view = finder.findRequiredView(source, R.id.firmorder_address_ll, "field 'payAddressLl' and method 'onClick'"), R.id.firmorder_address_ll, "field 'payAddressLl'", LinearLayout.class);
    view2131690253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.subTotal = finder.findRequiredViewAsType(source, R.id.firmorder_goods_total_price, "field 'subTotal'", TextView.class);
    target.subTotalScore = finder.findRequiredViewAsType(source, R.id.firmorder_goodss_total_score, "field 'subTotalScore'", TextView.class);
    target.tv_right = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.orderNumber = finder.findRequiredViewAsType(source, R.id.order_number_tv, "field 'orderNumber'", TextView.class);
    // gotopay and payStyleList are bound only as fields. This binding adds no listener to them, so
    // any click handling for them has to be set by the activity itself.
    target.payStyleList = finder.findRequiredViewAsType(source, R.id.pay_style_list, "field 'payStyleList'", NestFullListView.class);
    target.gotopay = finder.findRequiredViewAsType(source, R.id.gotopay, "field 'gotopay'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, because the last step of unbind clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addressName = null;
    target.addressPhone = null;
    target.addressAddress = null;
    target.goodsImg = null;
    target.goodsTitle = null;
    target.goodsPrice = null;
    target.addfuhao = null;
    target.addfuhao1 = null;
    target.goodsScore = null;
    target.totalPrice = null;
    target.totalScore = null;
    target.scroll = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noData = null;
    target.noDataTv = null;
    target.toBuy = null;
    target.goodsNum = null;
    target.payAddressAddLl = null;
    target.payAddressLl = null;
    target.subTotal = null;
    target.subTotalScore = null;
    target.tv_right = null;
    target.orderNumber = null;
    target.payStyleList = null;
    target.gotopay = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that capture the target.
    view2131689730.setOnClickListener(null);
    view2131689730 = null;
    view2131690252.setOnClickListener(null);
    view2131690252 = null;
    view2131690253.setOnClickListener(null);
    view2131690253 = null;

    this.target = null;
  }
}
