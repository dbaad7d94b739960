/*
 * Binds nothing for GuideActivity: the constructor only keeps the target, and unbind drops it,
 * throwing if called a second time.
 */
package com.android.wuxingqumai;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
  protected T target;

  public GuideActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;
  }
}
