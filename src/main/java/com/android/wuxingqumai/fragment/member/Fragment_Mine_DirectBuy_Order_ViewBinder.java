/*
 * Butter Knife entry point for the order list fragment: bind hands target and source to
 * Fragment_Mine_DirectBuy_Order_ViewBinding, which performs the wiring.
 */
package com.android.wuxingqumai.fragment.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Mine_DirectBuy_Order_ViewBinder implements ViewBinder<Fragment_Mine_DirectBuy_Order> {
    @Override
    public Unbinder bind(Finder finder, Fragment_Mine_DirectBuy_Order target, Object source) {
        return new Fragment_Mine_DirectBuy_Order_ViewBinding<>(target, finder, source);
    }
}
