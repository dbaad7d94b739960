/*
 * Binder that links the voucher fragment to its view binding: bind hands the target and source to
 * a new binding object, which finds the views and later clears them.
 */
package com.android.wuxingqumai.fragment.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Use_MerVoucher_ViewBinder
        implements ViewBinder<Fragment_Use_MerVoucher> {
    @Override
    public Unbinder bind(Finder finder, Fragment_Use_MerVoucher target, Object source) {
        return new Fragment_Use_MerVoucher_ViewBinding<>(target, finder, source);
    }
}
