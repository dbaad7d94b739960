/*
 * Wires GoodsDetailActivity1's views for ButterKnife: twenty-eight fields are filled from required
 * views, and six views route clicks to the activity's onClick. bid_auction, bid_history and
 * detail_goods_ll are both fields and click targets, while main_top_back, contact_aishang and
 * history_trending_ll are click targets only. Every click view is also kept here so unbind can
 * clear its listener after nulling all the fields. A second unbind throws IllegalStateException.
 */
package com.android.wuxingqumai.activity.mine;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.view.CustomViewpager;
import com.android.wuxingqumai.view.RY_Scrollview;
import com.android.wuxingqumai.view.group.ViewPagerIndicator;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mcxtzhang.nestlistview.NestFullListView;

public class GoodsDetailActivity1_ViewBinding<T extends GoodsDetailActivity1> implements Unbinder {
  protected T target;

  /**
   * These private click views are held only for unbind. Three of them are the same instances as
   * the bidauction, bid_history and detail_goods_ll fields.
   */
  private View bidAuctionView;

  private View bidHistoryView;

  private View detailGoodsLlView;

  private View mainTopBackView;

  private View contactAishangView;

  private View historyTrendingLlView;

  public GoodsDetailActivity1_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Every lookup here is required: a missing id or a view of another type fails binding at once,
    // with the quoted field name in the message.
    target.market_price = finder.findRequiredViewAsType(source, R.id.market_price, "field 'market_price'", TextView.class);
    // The field scrollview is bound from the id scollview and cast to RY_Scrollview.
    target.scrollview = finder.findRequiredViewAsType(source, R.id.scollview, "field 'scrollview'", RY_Scrollview.class);
    target.detail_grid_sort = finder.findRequiredViewAsType(source, R.id.detail_grid_sort, "field 'detail_grid_sort'", NestFullListView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    // The field bidauction is bound from the id bid_auction. The view is looked up once, and that
    // same instance is cast into the field, kept for unbind and given the listener.
    view = finder.findRequiredView(source, R.id.bid_auction, "field 'bidauction' and method 'onClick'");
    target.bidauction = finder.castView(view, R.id.bid_auction, "field 'bidauction'", TextView.class);
    bidAuctionView = view;
    // Each DebouncingOnClickListener forwards the view to onClick, which tells the six click
    // targets apart by id. A second click posted before the first is handled is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewpager.class);
    target.reutrns_rate = finder.findRequiredViewAsType(source, R.id.reutrns_rate, "field 'reutrns_rate'", TextView.class);
    target.rightnow_price = finder.findRequiredViewAsType(source, R.id.rightnow_price, "field 'rightnow_price'", TextView.class);
    target.brokerage = finder.findRequiredViewAsType(source, R.id.brokerage, "field 'brokerage'", TextView.class);
    target.auctioning_counttime = finder.findRequiredViewAsType(source, R.id.auctioning_counttime, "field 'auctioning_counttime'", TextView.class);
    target.product_name = finder.findRequiredViewAsType(source, R.id.product_name, "field 'product_name'", TextView.class);
    target.begin_price = finder.findRequiredViewAsType(source, R.id.begin_price, "field 'begin_price'", TextView.class);
    target.addprice_range = finder.findRequiredViewAsType(source, R.id.addprice_range, "field 'addprice_range'", TextView.class);
    target.have_consumered_money = finder.findRequiredViewAsType(source, R.id.have_consumered_money, "field 'have_consumered_money'", TextView.class);
    target.bannerpager_fragment = finder.findRequiredViewAsType(source, R.id.bannerpager_fragment, "field 'bannerpager_fragment'", ViewPager.class);
    target.viewPagerIndicator1 = finder.findRequiredViewAsType(source, R.id.viewPagerIndicator1, "field 'viewPagerIndicator1'", ViewPagerIndicator.class);
    view = finder.findRequiredView(source, R.id.bid_history, "field 'bid_history' and method 'onClick'");
    target.bid_history = finder.castView(view, R.id.bid_history, "field 'bid_history'", LinearLayout.class);
    bidHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.no_bidhistory = finder.findRequiredViewAsType(source, R.id.no_bidhistory, "field 'no_bidhistory'", TextView.class);
    // The three _v fields are bound with findRequiredView and no type, so they are plain View
    // references. Their _lt partners are cast to RelativeLayout.
    target.shareing_order_v = finder.findRequiredView(source, R.id.shareing_order_v, "field 'shareing_order_v'");
    target.shareing_order_lt = finder.findRequiredViewAsType(source, R.id.shareing_order_lt, "field 'shareing_order_lt'", RelativeLayout.class);
    target.past_turnover_v = finder.findRequiredView(source, R.id.past_turnover_v, "field 'past_turnover_v'");
    target.past_turnover_lt = finder.findRequiredViewAsType(source, R.id.past_turnover_lt, "field 'past_turnover_lt'", RelativeLayout.class);
    target.auction_rule_v = finder.findRequiredView(source, R.id.auction_rule_v, "field 'auction_rule_v'");
    target.auction_rule_lt = finder.findRequiredViewAsType(source, R.id.auction_rule_lt, "field 'auction_rule_lt'", RelativeLayout.class);
    // kill_second, kill_minute and kill_millsecond are three separate required TextViews.
    target.kill_second = finder.findRequiredViewAsType(source, R.id.kill_second, "field 'kill_second'", TextView.class);
    target.kill_minute = finder.findRequiredViewAsType(source, R.id.kill_minute, "field 'kill_minute'", TextView.class);
    target.kill_millsecond = finder.findRequiredViewAsType(source, R.id.kill_millsecond, "field 'kill_millsecond'", TextView.class);
    view = finder.findRequiredView(source, R.id.detail_goods_ll, "field 'detail_goods_ll' and method 'onClick'");
    target.detail_goods_ll = finder.castView(view, R.id.detail_goods_ll, "field 'detail_goods_ll'", LinearLayout.class);
    detailGoodsLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // main_top_back, contact_aishang and history_trending_ll have no activity field. The local
    // references are the only hold this binding keeps on them.
    view = finder.findRequiredView(source, R.id.main_top_back, "method 'onClick'");
    mainTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.contact_aishang, "method 'onClick'");
    contactAishangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.history_trending_ll, "method 'onClick'");
    historyTrendingLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once. The check stops a second call from dereferencing click views that
    // were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.market_price = null;
    target.scrollview = null;
    target.detail_grid_sort = null;
    target.refreshLayout = null;
    target.bidauction = null;
    target.viewpager = null;
    target.reutrns_rate = null;
    target.rightnow_price = null;
    target.brokerage = null;
    target.auctioning_counttime = null;
    target.product_name = null;
    target.begin_price = null;
    target.addprice_range = null;
    target.have_consumered_money = null;
    target.bannerpager_fragment = null;
    target.viewPagerIndicator1 = null;
    target.bid_history = null;
    target.no_bidhistory = null;
    target.shareing_order_v = null;
    target.shareing_order_lt = null;
    target.past_turnover_v = null;
    target.past_turnover_lt = null;
    target.auction_rule_v = null;
    target.auction_rule_lt = null;
    target.kill_second = null;
    target.kill_minute = null;
    target.kill_millsecond = null;
    target.detail_goods_ll = null;

    // Listeners are removed after the fields are nulled, and each local reference is dropped right
    // after, so the binding holds no views.
    bidAuctionView.setOnClickListener(null);
    bidAuctionView = null;
    bidHistoryView.setOnClickListener(null);
    bidHistoryView = null;
    detailGoodsLlView.setOnClickListener(null);
    detailGoodsLlView = null;
    mainTopBackView.setOnClickListener(null);
    mainTopBackView = null;
    contactAishangView.setOnClickListener(null);
    contactAishangView = null;
    historyTrendingLlView.setOnClickListener(null);
    historyTrendingLlView = null;

    this.target = null;
  }
}
