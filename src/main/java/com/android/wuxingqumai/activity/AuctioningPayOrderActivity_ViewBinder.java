/*
 * Creates the view binding for an AuctioningPayOrderActivity and returns it as the Unbinder the
 * caller later uses to release the views.
 */
package com.android.wuxingqumai.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AuctioningPayOrderActivity_ViewBinder implements ViewBinder<AuctioningPayOrderActivity> {
  @Override public Unbinder bind(Finder finder, AuctioningPayOrderActivity target, Object source) {
    return new AuctioningPayOrderActivity_ViewBinding<>(target, finder, source);
  }
}
