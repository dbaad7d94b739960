/*
 * Returns a new PaySuccessActivity_ViewBinding as the Unbinder for the given activity, and that
 * constructor performs every lookup and listener attachment.
 */
package com.android.wuxingqumai.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PaySuccessActivity_ViewBinder implements ViewBinder<PaySuccessActivity> {
  @Override
  public Unbinder bind(Finder finder, PaySuccessActivity target, Object source) {
    return new PaySuccessActivity_ViewBinding<>(target, finder, source);
  }
}
