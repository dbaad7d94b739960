/*
 * Butter Knife entry point that builds a Fragment_FeedBack_ViewBinding for the target and source
 * and returns it, so the bindings can be released later.
 */
package com.android.wuxingqumai.fragment.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_FeedBack_ViewBinder implements ViewBinder<Fragment_FeedBack> {
  @Override public Unbinder bind(Finder finder, Fragment_FeedBack target, Object source) {
    return new Fragment_FeedBack_ViewBinding<>(target, finder, source);
  }
}
