/*
 * Lets ButterKnife bind Mine_Recharge: bind builds a Mine_Recharge_ViewBinding from the target,
 * finder and source and returns it.
 */
package com.android.wuxingqumai.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Mine_Recharge_ViewBinder implements ViewBinder<Mine_Recharge> {
  @Override public Unbinder bind(Finder finder, Mine_Recharge target, Object source) {
    return new Mine_Recharge_ViewBinding<>(target, finder, source);
  }
}
