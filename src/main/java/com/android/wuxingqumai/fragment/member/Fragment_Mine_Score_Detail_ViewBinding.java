/*
 * Binds the score-detail screen's views onto the fragment: the total-score text, the income and
 * expenditure tab labels and underlines, and the pager. It sends taps on the explain button and on
 * both tab rows to the same onClick(View), which tells them apart by the view passed in. The three
 * clickable views are held here only so unbind can detach their listeners.
 */
package com.android.wuxingqumai.fragment.member;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.wuxingqumai.R;

public class Fragment_Mine_Score_Detail_ViewBinding<T extends Fragment_Mine_Score_Detail> implements Unbinder {
  protected T target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View scoreDetailExplainView;

  private View rlTabScoreIncomeView;

  private View rlTabScoreExpenditureView;

  public Fragment_Mine_Score_Detail_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.totalScore = finder.findRequiredViewAsType(source, R.id.score_detail_total_score, "field 'totalScore'", TextView.class);
    target.tv_Income = finder.findRequiredViewAsType(source, R.id.tv_tab_score_income, "field 'tv_Income'", TextView.class);
    // The underlines are bound as plain View because only their visibility or appearance is used,
    // not a specific widget type.
    target.line_Income = finder.findRequiredView(source, R.id.line_tab_score_income, "field 'line_Income'");
    target.tv_Expenditure = finder.findRequiredViewAsType(source, R.id.tv_tab_score_expenditure, "field 'tv_Expenditure'", TextView.class);
    target.line_Expenditure = finder.findRequiredView(source, R.id.line_tab_score_expenditure, "field 'line_Expenditure'");
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    View view;
    // The same local variable is reused for each clickable view. Each view is saved in its own
    // field before the next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.score_detail_explain, "method 'onClick'");
    scoreDetailExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, so one handler can branch on its id to serve all three buttons.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tab_score_income, "method 'onClick'");
    rlTabScoreIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tab_score_expenditure, "method 'onClick'");
    rlTabScoreExpenditureView = view;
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
    // Guards against double unbinding: after the first call target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.totalScore = null;
    target.tv_Income = null;
    target.line_Income = null;
    target.tv_Expenditure = null;
    target.line_Expenditure = null;
    target.mViewPager = null;

    // Each listener holds a reference to the fragment, so it is removed before the view field is
    // dropped.
    scoreDetailExplainView.setOnClickListener(null);
    scoreDetailExplainView = null;
    rlTabScoreIncomeView.setOnClickListener(null);
    rlTabScoreIncomeView = null;
    rlTabScoreExpenditureView.setOnClickListener(null);
    rlTabScoreExpenditureView = null;

    this.target = null;
  }
}
