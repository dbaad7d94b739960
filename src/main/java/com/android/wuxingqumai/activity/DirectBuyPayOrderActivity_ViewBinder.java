/*
 * Factory that builds DirectBuyPayOrderActivity_ViewBinding for ButterKnife from the given finder,
 * target and source.
 */
package com.android.wuxingqumai.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DirectBuyPayOrderActivity_ViewBinder implements ViewBinder<DirectBuyPayOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, DirectBuyPayOrderActivity target, Object source) {
    return new DirectBuyPayOrderActivity_ViewBinding<>(target, finder, source);
  }
}
