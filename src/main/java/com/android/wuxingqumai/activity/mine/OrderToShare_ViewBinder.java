/*
 * Lets ButterKnife bind OrderToShare: bind builds an OrderToShare_ViewBinding from the target,
 * finder and source and returns it.
 */
package com.android.wuxingqumai.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderToShare_ViewBinder implements ViewBinder<OrderToShare> {
  @Override public Unbinder bind(Finder finder, OrderToShare target, Object source) {
    return new OrderToShare_ViewBinding<>(target, finder, source);
  }
}
