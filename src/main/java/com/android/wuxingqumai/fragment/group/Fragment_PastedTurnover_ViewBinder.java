/*
 * ButterKnife's entry point for Fragment_PastedTurnover: it builds the binding object, which both
 * wires the views and later unbinds them.
 */
package com.android.wuxingqumai.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_PastedTurnover_ViewBinder implements ViewBinder<Fragment_PastedTurnover> {
  @Override
  public Unbinder bind(Finder finder, Fragment_PastedTurnover target, Object source) {
    return new Fragment_PastedTurnover_ViewBinding<>(target, finder, source);
  }
}
