/*
 * Creates a DirectBuyPayOrderActivity1_ViewBinding for target, finding the views in source through
 * finder, and returns it as the Unbinder that later releases them.
 */
package com.android.wuxingqumai.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DirectBuyPayOrderActivity1_ViewBinder implements ViewBinder<DirectBuyPayOrderActivity1> {
  @Override
  public Unbinder bind(Finder finder, DirectBuyPayOrderActivity1 target, Object source) {
    return new DirectBuyPayOrderActivity1_ViewBinding<>(target, finder, source);
  }
}
