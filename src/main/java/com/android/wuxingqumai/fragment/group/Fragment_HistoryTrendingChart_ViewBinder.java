/*
 * Lets ButterKnife bind a Fragment_HistoryTrendingChart: bind only constructs a
 * Fragment_HistoryTrendingChart_ViewBinding, whose constructor finds the views and sets the click
 * listener.
 */
package com.android.wuxingqumai.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_HistoryTrendingChart_ViewBinder implements ViewBinder<Fragment_HistoryTrendingChart> {
  @Override public Unbinder bind(Finder finder, Fragment_HistoryTrendingChart target, Object source) {
    return new Fragment_HistoryTrendingChart_ViewBinding<>(target, finder, source);
  }
}
