/*
 * Supplies the ButterKnife binder that builds a GuideActivity_ViewBinding for a given activity,
 * finder and view source.
 */
package com.android.wuxingqumai;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuideActivity_ViewBinder implements ViewBinder<GuideActivity> {
  @Override public Unbinder bind(Finder finder, GuideActivity target, Object source) {
    return new GuideActivity_ViewBinding<>(target, finder, source);
  }
}
