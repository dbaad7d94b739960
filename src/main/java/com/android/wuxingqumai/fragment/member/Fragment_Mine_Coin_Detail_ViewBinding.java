/*
 * Wires the coin-detail fragment to its layout. It stores the income and expenditure tab labels
 * and underline views, the pager and three coin total labels on the fragment. Clicks on both tab
 * containers are routed to the fragment's onClick along with the clicked view. unbind clears all
 * of these fields, detaches both listeners and drops the fragment, and it throws if called again.
 */
package com.android.wuxingqumai.fragment.member;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.wuxingqumai.R;

public class Fragment_Mine_Coin_Detail_ViewBinding<T extends Fragment_Mine_Coin_Detail> implements Unbinder {
  protected T target;

  /**
   * Both tab containers are kept so unbind can detach the listeners set on them.
   */
  private View rlTabCoinExpenditureView;

  private View rlTabCoinIncomeView;

  public Fragment_Mine_Coin_Detail_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tv_Income = finder.findRequiredViewAsType(source, R.id.tv_tab_coin_income, "field 'tv_Income'", TextView.class);
    // The underline views are bound as plain View, so no type cast is checked for them.
    target.line_Income = finder.findRequiredView(source, R.id.line_tab_coin_income, "field 'line_Income'");
    target.tv_Expenditure = finder.findRequiredViewAsType(source, R.id.tv_tab_coin_expenditure, "field 'tv_Expenditure'", TextView.class);
    target.line_Expenditure = finder.findRequiredView(source, R.id.line_tab_coin_expenditure, "field 'line_Expenditure'");
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.tv_FreeCoin = finder.findRequiredViewAsType(source, R.id.free_coin, "field 'tv_FreeCoin'", TextView.class);
    target.tv_Coin = finder.findRequiredViewAsType(source, R.id.coin, "field 'tv_Coin'", TextView.class);
    target.tv_TotalCoin = finder.findRequiredViewAsType(source, R.id.total_coin, "field 'tv_TotalCoin'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.rl_tab_coin_expenditure, "method 'onClick'");
    rlTabCoinExpenditureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets a single onClick tell the expenditure tab from the income
        // tab by its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tab_coin_income, "method 'onClick'");
    rlTabCoinIncomeView = view;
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
    // Guards against a second unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_Income = null;
    target.line_Income = null;
    target.tv_Expenditure = null;
    target.line_Expenditure = null;
    target.mViewPager = null;
    target.tv_FreeCoin = null;
    target.tv_Coin = null;
    target.tv_TotalCoin = null;

    rlTabCoinExpenditureView.setOnClickListener(null);
    rlTabCoinExpenditureView = null;
    rlTabCoinIncomeView.setOnClickListener(null);
    rlTabCoinIncomeView = null;

    this.target = null;
  }
}
