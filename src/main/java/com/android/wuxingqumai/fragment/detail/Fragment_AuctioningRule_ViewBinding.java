/*
 * Fills the fragment's three @BindView fields from the inflated layout when constructed, and
 * clears them on unbind. Each lookup is required, so a layout that lacks one of these ids or holds
 * a different view type makes construction fail.
 */
package com.android.wuxingqumai.fragment.detail;

import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.android.wuxingqumai.R;

public class Fragment_AuctioningRule_ViewBinding<T extends Fragment_AuctioningRule> implements Unbinder {
  protected T target;

  public Fragment_AuctioningRule_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.webView = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.nodata = finder.findRequiredViewAsType(source, R.id.web_nodata, "field 'nodata'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.progress = null;
    target.nodata = null;

    this.target = null;
  }
}
