/*
 * Creates the binding for Fragment_OrderToShare, which fills its item views and wires the release
 * view to its onClick; the returned Unbinder undoes that.
 */
package com.android.wuxingqumai.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_OrderToShare_ViewBinder implements ViewBinder<Fragment_OrderToShare> {
  @Override
  public Unbinder bind(Finder finder, Fragment_OrderToShare target, Object source) {
    return new Fragment_OrderToShare_ViewBinding<>(target, finder, source);
  }
}
