/*
 * Lets ButterKnife bind NewGuideActivity: bind builds a NewGuideActivity_ViewBinding, which does
 * the binding, and returns it.
 */
package com.android.wuxingqumai.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewGuideActivity_ViewBinder implements ViewBinder<NewGuideActivity> {
  @Override public Unbinder bind(Finder finder, NewGuideActivity target, Object source) {
    return new NewGuideActivity_ViewBinding<>(target, finder, source);
  }
}
