/*
 * Gives ButterKnife a Fragment_DirectBuy_ViewBinding for the given fragment and source; the
 * returned Unbinder clears those bindings.
 */
package com.android.wuxingqumai.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_DirectBuy_ViewBinder implements ViewBinder<Fragment_DirectBuy> {
  @Override public Unbinder bind(Finder finder, Fragment_DirectBuy target, Object source) {
    return new Fragment_DirectBuy_ViewBinding<>(target, finder, source);
  }
}
