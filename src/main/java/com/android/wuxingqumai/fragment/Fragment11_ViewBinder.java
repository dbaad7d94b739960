/*
 * Factory that ButterKnife's finder-based binding calls to create the view binding for a
 * Fragment11 instance.
 */
package com.android.wuxingqumai.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment11_ViewBinder implements ViewBinder<Fragment11> {
  @Override public Unbinder bind(Finder finder, Fragment11 target, Object source) {
    return new Fragment11_ViewBinding<>(target, finder, source);
  }
}
