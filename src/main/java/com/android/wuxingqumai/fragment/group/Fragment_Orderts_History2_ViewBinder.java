/*
 * Connects ButterKnife to Fragment_Orderts_History2: bind passes target, finder and source to a
 * new Fragment_Orderts_History2_ViewBinding and returns it as the Unbinder.
 */
package com.android.wuxingqumai.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unchecked")
public final class Fragment_Orderts_History2_ViewBinder implements ViewBinder<Fragment_Orderts_History2> {
  @Override
  public Unbinder bind(Finder finder, Fragment_Orderts_History2 target, Object source) {
    return new Fragment_Orderts_History2_ViewBinding<>(target, finder, source);
  }
}
