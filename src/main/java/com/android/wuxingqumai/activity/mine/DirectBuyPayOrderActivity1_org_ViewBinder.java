/*
 * Creates a DirectBuyPayOrderActivity1_org_ViewBinding for target, with views looked up in source
 * through finder, and returns it as the Unbinder that later releases them.
 */
package com.android.wuxingqumai.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DirectBuyPayOrderActivity1_org_ViewBinder implements ViewBinder<DirectBuyPayOrderActivity1_org> {
  @Override
  public Unbinder bind(Finder finder, DirectBuyPayOrderActivity1_org target, Object source) {
    return new DirectBuyPayOrderActivity1_org_ViewBinding<>(target, finder, source);
  }
}
