/*
 * Gives ButterKnife a factory whose bind method builds a FindPwActivity_ViewBinding, which wires
 * the activity's views and clicks.
 */
package com.android.wuxingqumai.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/** <p>Generated code. Do not modify!</p> */
public final class FindPwActivity_ViewBinder
    implements ViewBinder<FindPwActivity> {
  @Override
  public Unbinder bind(Finder finder, FindPwActivity target, Object source) {
    return new FindPwActivity_ViewBinding<>(target, finder, source);
  }
}
