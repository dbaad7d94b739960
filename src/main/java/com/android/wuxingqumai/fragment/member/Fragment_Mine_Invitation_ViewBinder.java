/*
 * Lets Butter Knife create the invitation fragment's view binding, whose Unbinder later releases
 * the bound views and click listeners.
 */
package com.android.wuxingqumai.fragment.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Mine_Invitation_ViewBinder implements ViewBinder<Fragment_Mine_Invitation> {
  @Override
  public Unbinder bind(Finder finder, Fragment_Mine_Invitation target, Object source) {
    return new Fragment_Mine_Invitation_ViewBinding<>(target, finder, source);
  }
}
