/*
 * Creates the binding for the coin-detail fragment and returns it as the Unbinder that later
 * clears its views and click listeners.
 */
package com.android.wuxingqumai.fragment.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Mine_Coin_Detail_ViewBinder implements ViewBinder<Fragment_Mine_Coin_Detail> {
  @Override public Unbinder bind(Finder finder, Fragment_Mine_Coin_Detail target, Object source) {
    return new Fragment_Mine_Coin_Detail_ViewBinding<>(target, finder, source);
  }
}
