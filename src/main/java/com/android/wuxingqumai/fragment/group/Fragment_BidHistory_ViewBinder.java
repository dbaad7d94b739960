/*
 * Lets ButterKnife bind a Fragment_BidHistory by creating a Fragment_BidHistory_ViewBinding, which
 * holds the binding until unbind.
 */
package com.android.wuxingqumai.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_BidHistory_ViewBinder implements ViewBinder<Fragment_BidHistory> {
  @Override public Unbinder bind(Finder finder, Fragment_BidHistory target, Object source) {
    return new Fragment_BidHistory_ViewBinding<>(target, finder, source);
  }
}
