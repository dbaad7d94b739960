/*
 * Lets Butter Knife bind a Fragment_Mine_CommonProblem by creating its view binding, whose
 * Unbinder later clears those fields.
 */
package com.android.wuxingqumai.fragment.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Mine_CommonProblem_ViewBinder implements ViewBinder<Fragment_Mine_CommonProblem> {
  @Override
  public Unbinder bind(Finder finder, Fragment_Mine_CommonProblem target, Object source) {
    return new Fragment_Mine_CommonProblem_ViewBinding<>(target, finder, source);
  }
}
