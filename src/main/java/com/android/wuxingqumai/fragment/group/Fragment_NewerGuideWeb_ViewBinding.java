/*
 * Looks up Fragment_NewerGuideWeb's three views in source by id and assigns them to its fields,
 * failing if any of them is missing. unbind sets the fields back to null and drops target.
 */
package com.android.wuxingqumai.fragment.group;

import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.android.wuxingqumai.R;

public class Fragment_NewerGuideWeb_ViewBinding<T extends Fragment_NewerGuideWeb> implements Unbinder {
  protected T target;

  public Fragment_NewerGuideWeb_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.webView1 = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView1'", WebView.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.nodata = finder.findRequiredViewAsType(source, R.id.web_nodata, "field 'nodata'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call because target is cleared at the end of unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView1 = null;
    target.progress = null;
    target.nodata = null;

    this.target = null;
  }
}
