/*
 * Lets Butter Knife create the invitation list fragment's view binding, which returns the Unbinder
 * that later releases those views.
 */
package com.android.wuxingqumai.fragment.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Mine_Invitation_List_ViewBinder implements ViewBinder<Fragment_Mine_Invitation_List> {
  @Override
  public Unbinder bind(Finder finder, Fragment_Mine_Invitation_List target, Object source) {
    return new Fragment_Mine_Invitation_List_ViewBinding<>(target, finder, source);
  }
}
