/*
 * Creates a Fragment_VoucherPay_ViewBinding for the target, which fills its annotated view fields
 * and click listeners from source.
 */
package com.android.wuxingqumai.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_VoucherPay_ViewBinder implements ViewBinder<Fragment_VoucherPay> {
  @Override public Unbinder bind(Finder finder, Fragment_VoucherPay target, Object source) {
    return new Fragment_VoucherPay_ViewBinding<>(target, finder, source);
  }
}
