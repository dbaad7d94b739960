/*
 * Hands a VerifyIdCardActivity to a new VerifyIdCardActivity_ViewBinding, which does all view
 * lookups and sets up the listeners.
 */
package com.android.wuxingqumai.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VerifyIdCardActivity_ViewBinder implements ViewBinder<VerifyIdCardActivity> {
  @Override
  public Unbinder bind(Finder finder, VerifyIdCardActivity target, Object source) {
    return new VerifyIdCardActivity_ViewBinding<>(target, finder, source);
  }
}
