/*
 * Factory that hands the finder, target and source to GoodsDetailActivity_ViewBinding and returns
 * it as the Unbinder.
 */
package com.android.wuxingqumai.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsDetailActivity_ViewBinder implements ViewBinder<GoodsDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, GoodsDetailActivity target, Object source) {
    return new GoodsDetailActivity_ViewBinding<>(target, finder, source);
  }
}
