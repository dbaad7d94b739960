/*
 * Binds MyOrdertoShareActivity's main_top_bg Toolbar into its mainTopBg field for ButterKnife and
 * clears it on unbind. No click listeners are set.
 */
package com.android.wuxingqumai.activity.mine;

import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.android.wuxingqumai.R;

public class MyOrdertoShareActivity_ViewBinding<T extends MyOrdertoShareActivity> implements Unbinder {
  protected T target;

  public MyOrdertoShareActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mainTopBg = finder.findRequiredViewAsType(source, R.id.main_top_bg, "field 'mainTopBg'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainTopBg = null;

    this.target = null;
  }
}
