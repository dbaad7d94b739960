/*
 * Hands a ScoreSignInActivity, and the finder and source used for lookups, to a new
 * ScoreSignInActivity_ViewBinding.
 */
package com.android.wuxingqumai.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ScoreSignInActivity_ViewBinder implements ViewBinder<ScoreSignInActivity> {
  @Override
  public Unbinder bind(Finder finder, ScoreSignInActivity target, Object source) {
    return new ScoreSignInActivity_ViewBinding<>(target, finder, source);
  }
}
