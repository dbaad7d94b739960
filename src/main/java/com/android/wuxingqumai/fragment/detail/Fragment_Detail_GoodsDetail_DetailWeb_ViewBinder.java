/*
 * Gives ButterKnife a new Fragment_Detail_GoodsDetail_DetailWeb_ViewBinding for the fragment,
 * which assigns its bound views.
 */
package com.android.wuxingqumai.fragment.detail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Detail_GoodsDetail_DetailWeb_ViewBinder implements ViewBinder<Fragment_Detail_GoodsDetail_DetailWeb> {
  @Override
  public Unbinder bind(Finder finder, Fragment_Detail_GoodsDetail_DetailWeb target, Object source) {
    return new Fragment_Detail_GoodsDetail_DetailWeb_ViewBinding<>(target, finder, source);
  }
}
