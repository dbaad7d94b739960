/*
 * Factory that ButterKnife.bind uses for Fragment_AuctioningRule. Each bind call creates a new
 * Fragment_AuctioningRule_ViewBinding that fills the fragment's view fields.
 */
package com.android.wuxingqumai.fragment.detail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_AuctioningRule_ViewBinder implements ViewBinder<Fragment_AuctioningRule> {
  @Override public Unbinder bind(Finder finder, Fragment_AuctioningRule target, Object source) {
    return new Fragment_AuctioningRule_ViewBinding<>(target, finder, source);
  }
}
