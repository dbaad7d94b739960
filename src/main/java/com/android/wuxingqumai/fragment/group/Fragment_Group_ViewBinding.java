/*
 * Binds Fragment_Group's message TextView and Toolbar by id from a source view and fails if either
 * is missing or has another type. unbind nulls both fields and the target, and throws if it is
 * called a second time.
 */
package com.android.wuxingqumai.fragment.group;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.android.wuxingqumai.R;

public class Fragment_Group_ViewBinding<T extends Fragment_Group> implements Unbinder {
  protected T target;

  public Fragment_Group_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.clickResetnetworkMsg = finder.findRequiredViewAsType(source, R.id.click_resetnetwork_msg, "field 'clickResetnetworkMsg'", TextView.class);
    target.mainTopBg = finder.findRequiredViewAsType(source, R.id.main_top_bg, "field 'mainTopBg'", Toolbar.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.clickResetnetworkMsg = null;
    target.mainTopBg = null;

    this.target = null;
  }
}
