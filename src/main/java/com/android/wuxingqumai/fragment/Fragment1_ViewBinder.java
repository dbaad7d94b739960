/*
 * Factory that ButterKnife's finder-based binding calls to create the view binding for a Fragment1
 * instance.
 */
package com.android.wuxingqumai.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment1_ViewBinder implements ViewBinder<Fragment1> {
  @Override public Unbinder bind(Finder finder, Fragment1 target, Object source) {
    return new Fragment1_ViewBinding<>(target, finder, source);
  }
}
