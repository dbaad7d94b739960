/*
 * ButterKnife entry point: bind creates a GoodsDetailActivity1_ViewBinding that attaches the
 * annotated views of the given target.
 */
package com.android.wuxingqumai.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsDetailActivity1_ViewBinder implements ViewBinder<GoodsDetailActivity1> {
  @Override public Unbinder bind(Finder finder, GoodsDetailActivity1 target, Object source) {
    return new GoodsDetailActivity1_ViewBinding<>(target, finder, source);
  }
}
