/*
 * Connects a BuyTicketActivity's layout to its fields and click handling. The constructor looks up
 * each required view in source through the Finder and stores it on the target. It also attaches a
 * debouncing listener to six views, and each one forwards the click to the target's single onClick
 * method. This object keeps its own references to those six clickable views so unbind can detach
 * their listeners. unbind works once; it nulls the target's view fields, clears the listeners and
 * drops the target, and any later call throws IllegalStateException.
 */
package com.android.wuxingqumai.activity.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.view.recycleview.CustomRecycleView;

/**
 * T is bounded by BuyTicketActivity, so the same binding code serves that activity and any
 * subclass of it.
 */
public class BuyTicketActivity_ViewBinding<T extends BuyTicketActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the view bound to click_resetnetwork_refresh so unbind can remove its listener; each of
   * the five View fields below does the same for one other clickable view.
   */
  private View view2131690603;

  private View view2131689629;

  private View view2131689631;

  private View view2131689513;

  private View view2131689636;

  private View view2131689638;

  public BuyTicketActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // This view is both a field and a click source, so it is found once, kept in the local view,
    // and then cast to TextView for the field. findRequiredView fails with the description string
    // when the id is absent from source instead of leaving the field null.
    target.clickResetnetworkRefresh = finder.castView(view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "field 'clickResetnetworkRefresh' and method 'onClick'"), R.id.click_resetnetwork_refresh, "field 'clickResetnetworkRefresh'", TextView.class);
    view2131690603 = view;
    // The debouncing listener drops a second click that arrives before the first has been
    // dispatched, so a quick double tap reaches onClick only once.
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
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.listView, "field 'mRecyclerView'", CustomRecycleView.class);
    target.really_price = finder.findRequiredViewAsType(source, R.id.really_price, "field 'really_price'", TextView.class);
    target.really_bean = finder.findRequiredViewAsType(source, R.id.really_bean, "field 'really_bean'", TextView.class);
    target.buy_number = finder.findRequiredViewAsType(source, R.id.buy_number, "field 'buy_number'", TextView.class);
    // main_top_back and the four views after it get no field on the target. They only feed the
    // shared onClick, which must tell all six sources apart by view id.
    view = finder.findRequiredView(source, R.id.main_top_back, "method 'onClick'");
    view2131689629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_voucher, "method 'onClick'");
    view2131689631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add, "method 'onClick'");
    view2131689513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reduce, "method 'onClick'");
    view2131689636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gotopay, "method 'onClick'");
    view2131689638 = view;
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
    // target is null only after a previous unbind, because the last step of unbind clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.clickResetnetworkRefresh = null;
    target.clickResetnetwork = null;
    target.noDataTv = null;
    target.noData = null;
    target.progress = null;
    target.mainTopTitle = null;
    target.mainTopBg = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.really_price = null;
    target.really_bean = null;
    target.buy_number = null;

    // Each listener is detached before its reference is dropped, so the views no longer hold
    // anonymous listeners that capture the target.
    view2131690603.setOnClickListener(null);
    view2131690603 = null;
    view2131689629.setOnClickListener(null);
    view2131689629 = null;
    view2131689631.setOnClickListener(null);
    view2131689631 = null;
    view2131689513.setOnClickListener(null);
    view2131689513 = null;
    view2131689636.setOnClickListener(null);
    view2131689636 = null;
    view2131689638.setOnClickListener(null);
    view2131689638 = null;

    this.target = null;
  }
}
