/*
 * Gives ButterKnife the binder for the fragment: bind builds a
 * Fragment_DirectBuy_FirmOrder_ViewBinding over the given finder and source and returns it as the
 * Unbinder.
 */
package com.android.wuxingqumai.fragment.detail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_DirectBuy_FirmOrder_ViewBinder
        implements ViewBinder<Fragment_DirectBuy_FirmOrder> {
  @Override public Unbinder bind(Finder finder, Fragment_DirectBuy_FirmOrder target, Object source
      ) {
    return new Fragment_DirectBuy_FirmOrder_ViewBinding<>(target, finder, source);
  }
}
