/*
 * Connects the views of DirectBuyPayOrderActivity's layout to its annotated fields and wires the
 * buy button to onClick. unbind undoes all of this once. Each lookup is required, so an id missing
 * from the layout makes the finder throw, with the field name in the message, while the activity
 * is still starting.
 */
package com.android.wuxingqumai.activity;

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

public class DirectBuyPayOrderActivity_ViewBinding<T extends DirectBuyPayOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener after target.toBuy has been cleared.
   */
  private View toBuyView;

  /**
   * Runs when ButterKnife.bind is called in onCreate. source is the object the finder searches for
   * each id.
   */
  public DirectBuyPayOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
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
    // The button is fetched as a plain View once and used twice: cast into the toBuy field and
    // given the click handler.
    view = finder.findRequiredView(source, R.id.firmorder_bottom_buy, "field 'toBuy' and method 'onClick'");
    target.toBuy = finder.castView(view, R.id.firmorder_bottom_buy, "field 'toBuy'", LinearLayout.class);
    toBuyView = view;
    // The debouncing listener passes clicks on to target.onClick and filters out rapid repeats,
    // which limits duplicate pay requests from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.goodsNum = finder.findRequiredViewAsType(source, R.id.firmorder_goods_num, "field 'goodsNum'", TextView.class);
    target.subTotal = finder.findRequiredViewAsType(source, R.id.firmorder_goods_total_price, "field 'subTotal'", TextView.class);
    target.subTotalScore = finder.findRequiredViewAsType(source, R.id.firmorder_goodss_total_score, "field 'subTotalScore'", TextView.class);
    target.tv_right = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.orderNumber = finder.findRequiredViewAsType(source, R.id.order_number_tv, "field 'orderNumber'", TextView.class);
    target.payStyleList = finder.findRequiredViewAsType(source, R.id.pay_style_list, "field 'payStyleList'", NestFullListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
    target.goodsNum = null;
    target.subTotal = null;
    target.subTotalScore = null;
    target.tv_right = null;
    target.orderNumber = null;
    target.payStyleList = null;

    // Removing the listener drops the anonymous class's reference to target, so the view no longer
    // holds on to the activity.
    toBuyView.setOnClickListener(null);
    toBuyView = null;

    // Clearing target last is what makes a repeated unbind detectable by the check above.
    this.target = null;
  }
}
