/*
 * Connects the views of a goods detail screen's layout to fields of the target activity, and sends
 * clicks on nine of them to that activity's single onClick method. The constructor does every
 * lookup at once. Each id is resolved through the Finder against source, checked against its
 * expected widget class and stored on the target, so the layout must already exist when this
 * object is built. Clickable views are also kept in private fields here, which unbind later uses
 * to detach their listeners. unbind reverses everything once: it clears the target's fields, the
 * listeners and the target reference, and a second call fails.
 */
package com.android.wuxingqumai.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.wuxingqumai.R;

/**
 * The type parameter lets target be the activity or any subclass of it. Every field written below
 * is assigned directly, so each must be visible from this package.
 */
public class DirectBuyGoodsDetailActivity_ViewBinding<T extends DirectBuyGoodsDetailActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how unbind detects a repeated call.
   */
  protected T target;

  /**
   * Each private View field keeps a view that was given a click listener, so unbind can remove
   * that listener, including from views the target has no field for.
   */
  private View detailBottomBuyView;

  private View detailBottomShouwanView;

  private View clickResetnetworkRefreshView;

  private View storeMsgView;

  private View tabDetailView;

  private View tabCommentView;

  private View mainTopBackView;

  private View mainTopRightView;

  private View storeInView;

  /**
   * source is the object the Finder searches for ids, and target receives the results. Every
   * lookup is required, so a layout missing any of these ids aborts construction with an exception
   * whose message uses the description string naming the field or method.
   */
  public DirectBuyGoodsDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A view that is both a field and a click source is found once and then cast separately, so
    // one lookup serves both the field assignment and the listener. A view of the wrong class
    // fails at castView.
    view = finder.findRequiredView(source, R.id.detail_bottom_buy, "field 'detailBottomBuy' and method 'onClick'");
    target.detailBottomBuy = finder.castView(view, R.id.detail_bottom_buy, "field 'detailBottomBuy'", LinearLayout.class);
    detailBottomBuyView = view;
    // The debouncing wrapper ignores a click that follows another too quickly, then calls doClick
    // with the clicked view, so onClick must branch on that view's id to tell the nine sources
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Display-only views use findRequiredViewAsType, which looks up and casts in one step and
    // attaches no listener.
    target.detailBottomShouwanTv = finder.findRequiredViewAsType(source, R.id.detail_bottom_shouwan_tv, "field 'detailBottomShouwanTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.detail_bottom_shouwan, "field 'detailBottomShouwan' and method 'onClick'");
    target.detailBottomShouwan = finder.castView(view, R.id.detail_bottom_shouwan, "field 'detailBottomShouwan'", LinearLayout.class);
    detailBottomShouwanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.clickResetnetworkMsg = finder.findRequiredViewAsType(source, R.id.click_resetnetwork_msg, "field 'clickResetnetworkMsg'", TextView.class);
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "field 'clickResetnetworkRefresh' and method 'onClick'");
    target.clickResetnetworkRefresh = finder.castView(view, R.id.click_resetnetwork_refresh, "field 'clickResetnetworkRefresh'", TextView.class);
    clickResetnetworkRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.noDataImg = finder.findRequiredViewAsType(source, R.id.no_data_img, "field 'noDataImg'", ImageView.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    // pager and the later mViewPager are both ViewPager fields but come from distinct ids, so the
    // layout must hold two pagers.
    target.pager = finder.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.detailTitle = finder.findRequiredViewAsType(source, R.id.detail_title, "field 'detailTitle'", TextView.class);
    target.titleType = finder.findRequiredViewAsType(source, R.id.title_type, "field 'titleType'", TextView.class);
    target.indicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TextView.class);
    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", RelativeLayout.class);
    target.storeLogo = finder.findRequiredViewAsType(source, R.id.store_logo, "field 'storeLogo'", ImageView.class);
    target.storeName = finder.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    view = finder.findRequiredView(source, R.id.store_msg, "field 'storeMsg' and method 'onClick'");
    target.storeMsg = finder.castView(view, R.id.store_msg, "field 'storeMsg'", LinearLayout.class);
    storeMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Field names do not always match ids here, for example singleMoney comes from
    // direct_goods_detail_money and totalScore from direct_goods_detail_bottom_score. Renaming an
    // id therefore means editing this lookup, not the field.
    target.singleMoney = finder.findRequiredViewAsType(source, R.id.direct_goods_detail_money, "field 'singleMoney'", TextView.class);
    target.goods_list_item_add = finder.findRequiredViewAsType(source, R.id.goods_list_item_add, "field 'goods_list_item_add'", TextView.class);
    target.singleScore = finder.findRequiredViewAsType(source, R.id.direct_goods_detail_score, "field 'singleScore'", TextView.class);
    target.totalScore = finder.findRequiredViewAsType(source, R.id.direct_goods_detail_bottom_score, "field 'totalScore'", TextView.class);
    target.totalMoney = finder.findRequiredViewAsType(source, R.id.direct_goods_detail_bottom_money, "field 'totalMoney'", TextView.class);
    target.tvTabDetail = finder.findRequiredViewAsType(source, R.id.tv_tab_goods_detail, "field 'tvTabDetail'", TextView.class);
    target.tvTabComment = finder.findRequiredViewAsType(source, R.id.tv_tab_comment, "field 'tvTabComment'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_tab_goods_detail, "field 'tabDetail' and method 'onClick'");
    target.tabDetail = finder.castView(view, R.id.rl_tab_goods_detail, "field 'tabDetail'", RelativeLayout.class);
    tabDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tab_comment, "field 'tabComment' and method 'onClick'");
    target.tabComment = finder.castView(view, R.id.rl_tab_comment, "field 'tabComment'", RelativeLayout.class);
    tabCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The tab underline views are assigned as plain View with no cast, so any widget class at
    // these ids is accepted.
    target.lineTabDetail = finder.findRequiredView(source, R.id.line_tab_goods_detail, "field 'lineTabDetail'");
    target.lineTabComment = finder.findRequiredView(source, R.id.line_tab_comment, "field 'lineTabComment'");
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    // The back, top-right and store_in views are bound only for clicks. The target gets no field
    // for them, so the private fields are their only references here.
    view = finder.findRequiredView(source, R.id.main_top_back, "method 'onClick'");
    mainTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.main_top_right, "method 'onClick'");
    mainTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.store_in, "method 'onClick'");
    storeInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind. target is cleared at the end, so a repeat call throws
    // instead of calling methods on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields drops its references to the views, so any code reading them
    // after unbind sees null.
    target.detailBottomBuy = null;
    target.detailBottomShouwanTv = null;
    target.detailBottomShouwan = null;
    target.clickResetnetworkMsg = null;
    target.clickResetnetworkRefresh = null;
    target.noDataImg = null;
    target.noDataTv = null;
    target.noData = null;
    target.pager = null;
    target.detailTitle = null;
    target.titleType = null;
    target.indicator = null;
    target.banner = null;
    target.storeLogo = null;
    target.storeName = null;
    target.storeMsg = null;
    target.singleMoney = null;
    target.goods_list_item_add = null;
    target.singleScore = null;
    target.totalScore = null;
    target.totalMoney = null;
    target.tvTabDetail = null;
    target.tvTabComment = null;
    target.tabDetail = null;
    target.tabComment = null;
    target.lineTabDetail = null;
    target.lineTabComment = null;
    target.mViewPager = null;

    // Listeners are detached before the private references are dropped. Each anonymous listener
    // captures target, so without this step any view that outlives the screen would keep the
    // activity referenced.
    detailBottomBuyView.setOnClickListener(null);
    detailBottomBuyView = null;
    detailBottomShouwanView.setOnClickListener(null);
    detailBottomShouwanView = null;
    clickResetnetworkRefreshView.setOnClickListener(null);
    clickResetnetworkRefreshView = null;
    storeMsgView.setOnClickListener(null);
    storeMsgView = null;
    tabDetailView.setOnClickListener(null);
    tabDetailView = null;
    tabCommentView.setOnClickListener(null);
    tabCommentView = null;
    mainTopBackView.setOnClickListener(null);
    mainTopBackView = null;
    mainTopRightView.setOnClickListener(null);
    mainTopRightView = null;
    storeInView.setOnClickListener(null);
    storeInView = null;

    // Cleared last so the guard above fires on any later call.
    this.target = null;
  }
}
