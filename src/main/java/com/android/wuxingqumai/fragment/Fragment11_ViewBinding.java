/*
 * Binds the Fragment11 layout's views into the fragment's fields and routes clicks on four views
 * to the fragment's onClick. The constructor looks up every view by id through the finder, casts
 * it to the field's type and, where needed, attaches a debounced click listener; unbind later
 * releases all of them. Each lookup is required, so a layout without one of these ids makes the
 * constructor throw, with the quoted description naming the field or method. The listener views
 * are kept in private fields because unbind must detach their listeners after the target's fields
 * are cleared.
 */
package com.android.wuxingqumai.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.view.AutoVerticalScrollTextView;
import com.android.wuxingqumai.view.MyGridView;
import com.android.wuxingqumai.view.group.VRefreshLayout;
import com.android.wuxingqumai.view.group.ViewPagerIndicator;
import com.mcxtzhang.nestlistview.NestFullListView;

public class Fragment11_ViewBinding<T extends Fragment11> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  protected T target;

  /**
   * The four views below hold click listeners and exist only so unbind can remove them; two of
   * them have no field in the fragment.
   */
  private View clickResetnetworkRefreshView;

  private View mineSignInView;

  private View toplineLlView;

  private View bigMarketView;

  /**
   * Assigns fields in layout-independent order; if a required view is absent, the exception leaves
   * the fields assigned before it set.
   */
  public Fragment11_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", VRefreshLayout.class);
    View view;
    // Looked up as a plain view first because the same view serves as both a field and a click
    // source; castView then checks its type for the field.
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "field 'clickResetnetworkRefresh' and method 'onClick'");
    target.clickResetnetworkRefresh = finder.castView(view, R.id.click_resetnetwork_refresh, "field 'clickResetnetworkRefresh'", TextView.class);
    clickResetnetworkRefreshView = view;
    // DebouncingOnClickListener ignores a further click until its re-enable is posted to the main
    // thread, so a double tap within one frame calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.mainTopTitle = finder.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.mainTopBg = finder.findRequiredViewAsType(source, R.id.main_top_bg, "field 'mainTopBg'", Toolbar.class);
    target.scroll = finder.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.custom_ll = finder.findRequiredViewAsType(source, R.id.custom_ll, "field 'custom_ll'", LinearLayout.class);
    target.type_ll = finder.findRequiredViewAsType(source, R.id.type_ll, "field 'type_ll'", LinearLayout.class);
    // The field name differs from the resource id bannerpager_fragment.
    target.bannerpager = finder.findRequiredViewAsType(source, R.id.bannerpager_fragment, "field 'bannerpager'", ViewPager.class);
    target.viewPagerIndicator1 = finder.findRequiredViewAsType(source, R.id.viewPagerIndicator1, "field 'viewPagerIndicator1'", ViewPagerIndicator.class);
    view = finder.findRequiredView(source, R.id.mine_sign_in, "field 'mine_sign_in' and method 'onClick'");
    target.mine_sign_in = finder.castView(view, R.id.mine_sign_in, "field 'mine_sign_in'", TextView.class);
    mineSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.main_fragment_grid_sort1 = finder.findRequiredViewAsType(source, R.id.main_fragment_grid_sort1, "field 'main_fragment_grid_sort1'", NestFullListView.class);
    target.main_voucher_grid = finder.findRequiredViewAsType(source, R.id.main_voucher_grid, "field 'main_voucher_grid'", NestFullListView.class);
    target.ll_voucher_list = finder.findRequiredViewAsType(source, R.id.ll_voucher_list, "field 'll_voucher_list'", LinearLayout.class);
    target.auction_topline_tv = finder.findRequiredViewAsType(source, R.id.auction_topline_tv, "field 'auction_topline_tv'", AutoVerticalScrollTextView.class);
    // These three are bound as plain View, so no cast is made.
    target.auctioning_v = finder.findRequiredView(source, R.id.auctioning_v, "field 'auctioning_v'");
    target.newerprefecture_v = finder.findRequiredView(source, R.id.newerprefecture_v, "field 'newerprefecture_v'");
    target.mine_auction_v = finder.findRequiredView(source, R.id.mine_auction_v, "field 'mine_auction_v'");
    target.auctioning_lt = finder.findRequiredViewAsType(source, R.id.auctioning_lt, "field 'auctioning_lt'", RelativeLayout.class);
    target.newerprefecture_lt = finder.findRequiredViewAsType(source, R.id.newerprefecture_lt, "field 'newerprefecture_lt'", RelativeLayout.class);
    target.mine_auction_lt = finder.findRequiredViewAsType(source, R.id.mine_auction_lt, "field 'mine_auction_lt'", RelativeLayout.class);
    target.detail_like_grid = finder.findRequiredViewAsType(source, R.id.detail_like_grid, "field 'detail_like_grid'", MyGridView.class);
    // The field gridview is bound to detail_like_grid1, not detail_like_grid.
    target.gridview = finder.findRequiredViewAsType(source, R.id.detail_like_grid1, "field 'gridview'", MyGridView.class);
    // Bound only for its click; the fragment has no field for topline_ll or big_market.
    view = finder.findRequiredView(source, R.id.topline_ll, "method 'onClick'");
    toplineLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.big_market, "method 'onClick'");
    bigMarketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Call once when the fragment's view goes away; a second call throws because target is already
   * null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field keeps the fragment from holding views of a destroyed layout.
    target.mRefreshLayout = null;
    target.clickResetnetworkRefresh = null;
    target.clickResetnetwork = null;
    target.noDataTv = null;
    target.noData = null;
    target.progress = null;
    target.mainTopTitle = null;
    target.mainTopBg = null;
    target.scroll = null;
    target.custom_ll = null;
    target.type_ll = null;
    target.bannerpager = null;
    target.viewPagerIndicator1 = null;
    target.mine_sign_in = null;
    target.main_fragment_grid_sort1 = null;
    target.main_voucher_grid = null;
    target.ll_voucher_list = null;
    target.auction_topline_tv = null;
    target.auctioning_v = null;
    target.newerprefecture_v = null;
    target.mine_auction_v = null;
    target.auctioning_lt = null;
    target.newerprefecture_lt = null;
    target.mine_auction_lt = null;
    target.detail_like_grid = null;
    target.gridview = null;

    // Detaching the listeners breaks the views' references back to the fragment through the
    // listener closures.
    clickResetnetworkRefreshView.setOnClickListener(null);
    clickResetnetworkRefreshView = null;
    mineSignInView.setOnClickListener(null);
    mineSignInView = null;
    toplineLlView.setOnClickListener(null);
    toplineLlView = null;
    bigMarketView.setOnClickListener(null);
    bigMarketView = null;

    this.target = null;
  }
}
