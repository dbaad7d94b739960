/*
 * Called by ButterKnife when it binds this fragment. It builds the ViewBinding that looks up and
 * assigns the views, and returns it as the Unbinder the fragment keeps.
 */
package com.android.wuxingqumai.fragment.detail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_DirectBuy_GoodsDetail_DetailWeb_ViewBinder implements ViewBinder<Fragment_DirectBuy_GoodsDetail_DetailWeb> {
  @Override
  public Unbinder bind(Finder finder, Fragment_DirectBuy_GoodsDetail_DetailWeb target, Object source) {
    return new Fragment_DirectBuy_GoodsDetail_DetailWeb_ViewBinding<>(target, finder, source);
  }
}
