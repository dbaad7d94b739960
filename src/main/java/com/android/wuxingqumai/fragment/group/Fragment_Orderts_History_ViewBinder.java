/*
 * Lets ButterKnife create the Fragment_Orderts_History_ViewBinding for a fragment and return it as
 * the Unbinder that later clears those bindings.
 */
package com.android.wuxingqumai.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Orderts_History_ViewBinder implements ViewBinder<Fragment_Orderts_History> {
  @Override
  public Unbinder bind(Finder finder, Fragment_Orderts_History target, Object source) {
    return new Fragment_Orderts_History_ViewBinding<>(target, finder, source);
  }
}
