/*
 * Returns a new PaySuccessActivity1_ViewBinding as the Unbinder for the given activity, and that
 * constructor performs every lookup and listener attachment.
 */
package com.android.wuxingqumai.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PaySuccessActivity1_ViewBinder implements ViewBinder<PaySuccessActivity1> {
  @Override
  public Unbinder bind(Finder finder, PaySuccessActivity1 target, Object source) {
    return new PaySuccessActivity1_ViewBinding<>(target, finder, source);
  }
}
