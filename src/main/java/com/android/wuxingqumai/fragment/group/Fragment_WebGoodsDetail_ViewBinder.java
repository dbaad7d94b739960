/*
 * Binder factory for Fragment_WebGoodsDetail: bind creates a ViewBinding that fills the fragment's
 * annotated view fields from source.
 */
package com.android.wuxingqumai.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_WebGoodsDetail_ViewBinder implements ViewBinder<Fragment_WebGoodsDetail> {
  @Override
  public Unbinder bind(Finder finder, Fragment_WebGoodsDetail target, Object source) {
    return new Fragment_WebGoodsDetail_ViewBinding<>(target, finder, source);
  }
}
