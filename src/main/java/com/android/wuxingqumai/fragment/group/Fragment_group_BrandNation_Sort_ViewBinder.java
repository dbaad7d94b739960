/*
 * Binder factory for Fragment_group_BrandNation_Sort: bind creates the ViewBinding that fills its
 * view fields and its click handler.
 */
package com.android.wuxingqumai.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_group_BrandNation_Sort_ViewBinder implements ViewBinder<Fragment_group_BrandNation_Sort> {
  @Override
  public Unbinder bind(Finder finder, Fragment_group_BrandNation_Sort target, Object source) {
    return new Fragment_group_BrandNation_Sort_ViewBinding<>(target, finder, source);
  }
}
