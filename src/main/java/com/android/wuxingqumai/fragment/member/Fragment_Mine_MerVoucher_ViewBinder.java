/*
 * Creates the Unbinder for a Fragment_Mine_MerVoucher by passing the finder and source to its
 * ViewBinding.
 */
package com.android.wuxingqumai.fragment.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Mine_MerVoucher_ViewBinder implements ViewBinder<Fragment_Mine_MerVoucher> {
  @Override public Unbinder bind(Finder finder, Fragment_Mine_MerVoucher target, Object source) {
    return new Fragment_Mine_MerVoucher_ViewBinding<>(target, finder, source);
  }
}
