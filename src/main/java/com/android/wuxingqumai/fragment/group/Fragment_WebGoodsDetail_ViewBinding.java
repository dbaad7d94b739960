/*
 * Fills the six @BindView fields of Fragment_WebGoodsDetail by looking up each id in source
 * through Finder; a missing view or a wrong view type throws. unbind clears the same fields and
 * drops the target reference.
 */
package com.android.wuxingqumai.fragment.group;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.android.wuxingqumai.R;

public class Fragment_WebGoodsDetail_ViewBinding<T extends Fragment_WebGoodsDetail> implements Unbinder {
  protected T target;

  public Fragment_WebGoodsDetail_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.progressBarH = finder.findRequiredViewAsType(source, R.id.progressBar_h, "field 'progressBarH'", ProgressBar.class);
    target.webView1 = finder.findRequiredViewAsType(source, R.id.webView1, "field 'webView1'", WebView.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is cleared below, a second unbind call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBarH = null;
    target.webView1 = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noDataTv = null;
    target.noData = null;

  }
}
