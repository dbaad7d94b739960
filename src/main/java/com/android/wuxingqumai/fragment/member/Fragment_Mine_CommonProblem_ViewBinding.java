/*
 * Looks up the WebView and title TextView of a Fragment_Mine_CommonProblem by id and stores them
 * in its fields. unbind nulls both fields and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.android.wuxingqumai.fragment.member;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.android.wuxingqumai.R;

public class Fragment_Mine_CommonProblem_ViewBinding<T extends Fragment_Mine_CommonProblem> implements Unbinder {
  protected T target;

  public Fragment_Mine_CommonProblem_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Both lookups are required, so a layout missing either id fails here with the quoted field
    // name.
    target.wb = finder.findRequiredViewAsType(source, R.id.problem_wb, "field 'wb'", WebView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.problem_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wb = null;
    target.title = null;

    this.target = null;
  }
}
