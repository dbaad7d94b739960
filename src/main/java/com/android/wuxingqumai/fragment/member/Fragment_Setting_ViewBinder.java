/*
 * Creates a Fragment_Setting_ViewBinding for the given target and source and returns it as the
 * Unbinder for releasing those bindings.
 */
package com.android.wuxingqumai.fragment.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Setting_ViewBinder implements ViewBinder<Fragment_Setting> {
  @Override
  public Unbinder bind(Finder finder, Fragment_Setting target, Object source) {
    return new Fragment_Setting_ViewBinding<>(target, finder, source);
  }
}
