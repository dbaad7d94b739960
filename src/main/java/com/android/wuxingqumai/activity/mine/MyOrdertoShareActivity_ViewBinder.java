/*
 * Lets ButterKnife bind MyOrdertoShareActivity: bind builds a MyOrdertoShareActivity_ViewBinding
 * from the target, finder and source and returns it.
 */
package com.android.wuxingqumai.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyOrdertoShareActivity_ViewBinder implements ViewBinder<MyOrdertoShareActivity> {
  @Override public Unbinder bind(Finder finder, MyOrdertoShareActivity target, Object source) {
    return new MyOrdertoShareActivity_ViewBinding<>(target, finder, source);
  }
}
