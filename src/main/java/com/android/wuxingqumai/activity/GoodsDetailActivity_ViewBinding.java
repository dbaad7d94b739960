/*
 * Binds the goods detail screen's views to GoodsDetailActivity through ButterKnife's Finder, and
 * later releases them. The constructor looks up every view in the source, casts each one into a
 * field on the target, and attaches debounced click listeners to seven controls. All of these
 * listeners forward to the activity's single onClick. The views that carry listeners are also kept
 * in private fields, so that unbind can detach those listeners after it has cleared the target's
 * fields. Calls must go constructor first and then unbind once.
 */
package com.android.wuxingqumai.activity;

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

/**
 * The type parameter lets the same binding serve GoodsDetailActivity or a subclass, so each target
 * field is reached with no cast.
 */
public class GoodsDetailActivity_ViewBinding<T extends GoodsDetailActivity> implements Unbinder {
  /**
   * Stays non-null from construction until unbind, and unbind uses it to tell whether the bindings
   * are already cleared.
   */
  protected T target;

  /**
   * Each of these seven fields holds one view that has a click listener, so unbind can reach it
   * again even if the activity has no field for it.
   */
  private View view2131689950;

  private View view2131689967;

  private View view2131690557;

  private View view2131690546;

  private View view2131690565;

  private View view2131690556;

  private View view2131689629;

  /**
   * Every lookup here is required: if the source has no view with an id, or the view is not the
   * class asked for, the lookup throws and the description string names the field or method
   * involved, so the constructor never returns a partial binding.
   */
  public GoodsDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.bannerpager_fragment = finder.findRequiredViewAsType(source, R.id.bannerpager_fragment, "field 'bannerpager_fragment'", ViewPager.class);
    target.viewPagerIndicator1 = finder.findRequiredViewAsType(source, R.id.viewPagerIndicator1, "field 'viewPagerIndicator1'", ViewPagerIndicator.class);
    target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewpager.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.scrollview = finder.findRequiredViewAsType(source, R.id.scollview, "field 'scrollview'", RY_Scrollview.class);
    // Views that need both a typed field and a listener are found once as a plain View, so
    // setOnClickListener can be called on it, and then cast for the field.
    view = finder.findRequiredView(source, R.id.bid_auction, "field 'bidauction' and method 'onClick'");
    target.bidauction = finder.castView(view, R.id.bid_auction, "field 'bidauction'", TextView.class);
    // Keeps the bid button here as well, because unbind nulls the target's field before it
    // detaches the listeners.
    view2131689950 = view;
    // DebouncingOnClickListener drops a click that comes while an earlier click is still pending,
    // so a fast double tap on the bid button reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls this same target.onClick and passes the clicked
        // view, so the handler has to use that view to tell the controls apart.
        target.onClick(p0);
      }
    });
    target.rightnow_price = finder.findRequiredViewAsType(source, R.id.rightnow_price, "field 'rightnow_price'", TextView.class);
    target.market_price = finder.findRequiredViewAsType(source, R.id.market_price, "field 'market_price'", TextView.class);
    target.product_name = finder.findRequiredViewAsType(source, R.id.product_name, "field 'product_name'", TextView.class);
    target.begin_price = finder.findRequiredViewAsType(source, R.id.begin_price, "field 'begin_price'", TextView.class);
    target.addprice_range = finder.findRequiredViewAsType(source, R.id.addprice_range, "field 'addprice_range'", TextView.class);
    target.brokerage = finder.findRequiredViewAsType(source, R.id.brokerage, "field 'brokerage'", TextView.class);
    target.safe_price = finder.findRequiredViewAsType(source, R.id.safe_price, "field 'safe_price'", TextView.class);
    target.top_price = finder.findRequiredViewAsType(source, R.id.top_price, "field 'top_price'", TextView.class);
    target.ll_safe_price = finder.findRequiredViewAsType(source, R.id.ll_safe_price, "field 'll_safe_price'", LinearLayout.class);
    target.auctioning_counttime = finder.findRequiredViewAsType(source, R.id.auctioning_counttime, "field 'auctioning_counttime'", TextView.class);
    target.reutrns_rate = finder.findRequiredViewAsType(source, R.id.reutrns_rate, "field 'reutrns_rate'", TextView.class);
    target.kill_minute = finder.findRequiredViewAsType(source, R.id.kill_minute, "field 'kill_minute'", TextView.class);
    target.kill_second = finder.findRequiredViewAsType(source, R.id.kill_second, "field 'kill_second'", TextView.class);
    target.kill_millsecond = finder.findRequiredViewAsType(source, R.id.kill_millsecond, "field 'kill_millsecond'", TextView.class);
    target.cd_day = finder.findRequiredViewAsType(source, R.id.cd_day, "field 'cd_day'", TextView.class);
    target.cd_hour = finder.findRequiredViewAsType(source, R.id.cd_hour, "field 'cd_hour'", TextView.class);
    target.cd_minute = finder.findRequiredViewAsType(source, R.id.cd_minute, "field 'cd_minute'", TextView.class);
    target.cd_second = finder.findRequiredViewAsType(source, R.id.cd_second, "field 'cd_second'", TextView.class);
    target.ll_cd1 = finder.findRequiredViewAsType(source, R.id.ll_count_down1, "field 'll_cd1'", LinearLayout.class);
    target.ll_cd2 = finder.findRequiredViewAsType(source, R.id.ll_count_down2, "field 'll_cd2'", LinearLayout.class);
    target.bid_range_ll = finder.findRequiredViewAsType(source, R.id.bid_range_ll, "field 'bid_range_ll'", LinearLayout.class);
    target.bid_range = finder.findRequiredViewAsType(source, R.id.bid_range, "field 'bid_range'", LinearLayout.class);
    target.no_bidhistory = finder.findRequiredViewAsType(source, R.id.no_bidhistory, "field 'no_bidhistory'", TextView.class);
    // The bid-history row follows the same find, cast, remember and listen order as the bid
    // button.
    view = finder.findRequiredView(source, R.id.bid_history, "field 'bid_history' and method 'onClick'");
    target.bid_history = finder.castView(view, R.id.bid_history, "field 'bid_history'", LinearLayout.class);
    view2131689967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.no_bidrange = finder.findRequiredViewAsType(source, R.id.no_bidrange, "field 'no_bidrange'", TextView.class);
    target.detail_grid_sort_range = finder.findRequiredViewAsType(source, R.id.detail_grid_sort_range, "field 'detail_grid_sort_range'", NestFullListView.class);
    target.detail_grid_sort = finder.findRequiredViewAsType(source, R.id.detail_grid_sort, "field 'detail_grid_sort'", NestFullListView.class);
    target.have_consumered_money = finder.findRequiredViewAsType(source, R.id.have_consumered_money, "field 'have_consumered_money'", TextView.class);
    // The goods-detail row is the third and last control that has both a field and a listener.
    view = finder.findRequiredView(source, R.id.detail_goods_ll, "field 'detail_goods_ll' and method 'onClick'");
    target.detail_goods_ll = finder.castView(view, R.id.detail_goods_ll, "field 'detail_goods_ll'", LinearLayout.class);
    view2131690557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shareing_order_lt = finder.findRequiredViewAsType(source, R.id.shareing_order_lt, "field 'shareing_order_lt'", RelativeLayout.class);
    target.past_turnover_lt = finder.findRequiredViewAsType(source, R.id.past_turnover_lt, "field 'past_turnover_lt'", RelativeLayout.class);
    target.auction_rule_lt = finder.findRequiredViewAsType(source, R.id.auction_rule_lt, "field 'auction_rule_lt'", RelativeLayout.class);
    // These three are kept as plain View, so the lookup needs no type check and no cast.
    target.shareing_order_v = finder.findRequiredView(source, R.id.shareing_order_v, "field 'shareing_order_v'");
    target.past_turnover_v = finder.findRequiredView(source, R.id.past_turnover_v, "field 'past_turnover_v'");
    target.auction_rule_v = finder.findRequiredView(source, R.id.auction_rule_v, "field 'auction_rule_v'");
    // The contact, safe-price rule, history-trend and back controls have no field on the activity.
    // The private binding fields are the only references to them.
    view = finder.findRequiredView(source, R.id.contact_aishang, "method 'onClick'");
    view2131690546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.safe_price_rule, "method 'onClick'");
    view2131690565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.history_trending_ll, "method 'onClick'");
    view2131690556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_top_back, "method 'onClick'");
    view2131689629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field to a local, so the checks and writes below all act on one reference.
    T target = this.target;
    // A second call to unbind throws here, because the last step of the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each bound field lets the views be collected while the activity lives on, and it
    // makes any later use of them fail on null instead of reaching a detached layout.
    target.bannerpager_fragment = null;
    target.viewPagerIndicator1 = null;
    target.viewpager = null;
    target.refreshLayout = null;
    target.scrollview = null;
    target.bidauction = null;
    target.rightnow_price = null;
    target.market_price = null;
    target.product_name = null;
    target.begin_price = null;
    target.addprice_range = null;
    target.brokerage = null;
    target.safe_price = null;
    target.top_price = null;
    target.ll_safe_price = null;
    target.auctioning_counttime = null;
    target.reutrns_rate = null;
    target.kill_minute = null;
    target.kill_second = null;
    target.kill_millsecond = null;
    target.cd_day = null;
    target.cd_hour = null;
    target.cd_minute = null;
    target.cd_second = null;
    target.ll_cd1 = null;
    target.ll_cd2 = null;
    target.bid_range_ll = null;
    target.bid_range = null;
    target.no_bidhistory = null;
    target.bid_history = null;
    target.no_bidrange = null;
    target.detail_grid_sort_range = null;
    target.detail_grid_sort = null;
    target.have_consumered_money = null;
    target.detail_goods_ll = null;
    target.shareing_order_lt = null;
    target.past_turnover_lt = null;
    target.auction_rule_lt = null;
    target.shareing_order_v = null;
    target.past_turnover_v = null;
    target.auction_rule_v = null;

    // Each listener holds the final target from the constructor. Clearing it first cuts the path
    // from the view back to the activity, and only then is the view reference dropped.
    view2131689950.setOnClickListener(null);
    view2131689950 = null;
    view2131689967.setOnClickListener(null);
    view2131689967 = null;
    view2131690557.setOnClickListener(null);
    view2131690557 = null;
    view2131690546.setOnClickListener(null);
    view2131690546 = null;
    view2131690565.setOnClickListener(null);
    view2131690565 = null;
    view2131690556.setOnClickListener(null);
    view2131690556 = null;
    view2131689629.setOnClickListener(null);
    view2131689629 = null;

    // Cleared last so that the guard at the top of this method rejects any further call.
    this.target = null;
  }
}
