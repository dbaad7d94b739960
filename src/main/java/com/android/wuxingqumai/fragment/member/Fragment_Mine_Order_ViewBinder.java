/*
 * Creates a Fragment_Mine_Order_ViewBinding for the given fragment and returns it as the Unbinder
 * that later releases those views.
 */
package com.android.wuxingqumai.fragment.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Mine_Order_ViewBinder implements ViewBinder<Fragment_Mine_Order> {
  @Override
  public Unbinder bind(Finder finder, Fragment_Mine_Order target, Object source) {
    return new Fragment_Mine_Order_ViewBinding<>(target, finder, source);
  }
}
