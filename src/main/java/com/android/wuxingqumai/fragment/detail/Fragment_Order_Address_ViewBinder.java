/*
 * Creates a Fragment_Order_Address_ViewBinding, which finds the address fragment's views and wires
 * its click handlers.
 */
package com.android.wuxingqumai.fragment.detail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Order_Address_ViewBinder implements ViewBinder<Fragment_Order_Address> {
  @Override
  public Unbinder bind(Finder finder, Fragment_Order_Address target, Object source) {
    return new Fragment_Order_Address_ViewBinding<>(target, finder, source);
  }
}
