/*
 * Butter Knife binder that builds a Fragment_Mine_Detail_ViewBinding, which fills in the target
 * fragment's view fields and sets its click listener.
 */
package com.android.wuxingqumai.fragment.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Mine_Detail_ViewBinder implements ViewBinder<Fragment_Mine_Detail> {
  @Override public Unbinder bind(Finder finder, Fragment_Mine_Detail target, Object source) {
    return new Fragment_Mine_Detail_ViewBinding<>(target, finder, source);
  }
}
