/*
 * Creates the binding for Fragment_NewerGuideWeb, which fills its web view, progress overlay and
 * no-data text; the returned Unbinder clears them.
 */
package com.android.wuxingqumai.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_NewerGuideWeb_ViewBinder implements ViewBinder<Fragment_NewerGuideWeb> {
  @Override
  public Unbinder bind(Finder finder, Fragment_NewerGuideWeb target, Object source) {
    return new Fragment_NewerGuideWeb_ViewBinding<>(target, finder, source);
  }
}
