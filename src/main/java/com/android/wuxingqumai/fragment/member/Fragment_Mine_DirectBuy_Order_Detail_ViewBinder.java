/*
 * Butter Knife entry point for the detail fragment: bind wraps the target and view source in a
 * Fragment_Mine_DirectBuy_Order_Detail_ViewBinding, which does all the wiring.
 */
package com.android.wuxingqumai.fragment.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Mine_DirectBuy_Order_Detail_ViewBinder implements ViewBinder<Fragment_Mine_DirectBuy_Order_Detail> {

  @Override
  public Unbinder bind(Finder finder, Fragment_Mine_DirectBuy_Order_Detail target, Object source) {
    return new Fragment_Mine_DirectBuy_Order_Detail_ViewBinding<>(target, finder, source);
  }
}
