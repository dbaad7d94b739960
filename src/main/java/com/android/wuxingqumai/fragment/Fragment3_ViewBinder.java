/*
 * Returns a Fragment3_ViewBinding for the given target and source, which binds the fragment's
 * views and serves as the Unbinder that clears them.
 */
package com.android.wuxingqumai.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment3_ViewBinder implements ViewBinder<Fragment3> {
  @Override public Unbinder bind(Finder finder, Fragment3 target, Object source) {
    return new Fragment3_ViewBinding<>(target, finder, source);
  }
}
