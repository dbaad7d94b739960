/*
 * Creates the Fragment_Recharge_ViewBinding that ButterKnife uses to bind a Fragment_Recharge, and
 * returns it as the Unbinder.
 */
package com.android.wuxingqumai.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Recharge_ViewBinder implements ViewBinder<Fragment_Recharge> {
  @Override
  public Unbinder bind(Finder finder, Fragment_Recharge target, Object source) {
    return new Fragment_Recharge_ViewBinding<>(target, finder, source);
  }
}
