/*
 * The constructor looks up each bound view of the fragment by id in the source and assigns it to
 * the matching field. findRequiredViewAsType fails if a view is missing or has the wrong type.
 * unbind sets those fields back to null and drops the target.
 */
package com.android.wuxingqumai.fragment.detail;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.view.MyGridView;

public class Fragment_DirectBuy_GoodsDetail_DetailWeb_ViewBinding<T extends Fragment_DirectBuy_GoodsDetail_DetailWeb> implements Unbinder {
  protected T target;

  public Fragment_DirectBuy_GoodsDetail_DetailWeb_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.webView = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.nodata = finder.findRequiredViewAsType(source, R.id.web_nodata, "field 'nodata'", TextView.class);
    target.llLike = finder.findRequiredViewAsType(source, R.id.ll_bottom_like_desc, "field 'llLike'", LinearLayout.class);
    target.detailTJGrid = finder.findRequiredViewAsType(source, R.id.detail_like_grid, "field 'detailTJGrid'", MyGridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end, a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields means the fragment no longer holds views after its layout has been
    // destroyed.
    target.webView = null;
    target.progress = null;
    target.nodata = null;
    target.llLike = null;
    target.detailTJGrid = null;

    this.target = null;
  }
}
