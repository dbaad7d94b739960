/*
 * Butter Knife entry point that, given a finder and source, builds the Fragment33_ViewBinding that
 * wires Fragment33's views and returns it as the Unbinder.
 */
package com.android.wuxingqumai.fragment.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment33_ViewBinder implements ViewBinder<Fragment33> {
  @Override public Unbinder bind(Finder finder, Fragment33 target, Object source) {
    return new Fragment33_ViewBinding<>(target, finder, source);
  }
}
