/*
 * Gives ButterKnife a Fragment4 binding by passing finder, target and source straight into a new
 * Fragment4_ViewBinding.
 */
package com.android.wuxingqumai.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment4_ViewBinder implements ViewBinder<Fragment4> {
  @Override
  public Unbinder bind(Finder finder, Fragment4 target, Object source) {
    return new Fragment4_ViewBinding<>(target, finder, source);
  }
}
