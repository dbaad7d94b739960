/*
 * Gives ButterKnife the binding for a TakeOverAddressActivity by building a
 * TakeOverAddressActivity_ViewBinding from the target, finder and view source.
 */
package com.android.wuxingqumai.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TakeOverAddressActivity_ViewBinder implements ViewBinder<TakeOverAddressActivity> {
  @Override public Unbinder bind(Finder finder, TakeOverAddressActivity target, Object source) {
    return new TakeOverAddressActivity_ViewBinding<>(target, finder, source);
  }
}
