/*
 * Binds the history fragment's FrameLayout, WebView and progress layout and routes clicks on
 * click_resetnetwork_refresh to the fragment's onClick; unbind undoes each of these steps.
 */
package com.android.wuxingqumai.fragment.group;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.wuxingqumai.R;

public class Fragment_HistoryTrendingChart_ViewBinding<T extends Fragment_HistoryTrendingChart> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener it set.
   */
  private View view2131690603;

  public Fragment_HistoryTrendingChart_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The findRequired calls throw when the id is absent from the layout, naming the field in the
    // message.
    target.mLinearLayout = finder.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", FrameLayout.class);
    target.webView1 = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView1'", WebView.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    view2131690603 = view;
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLinearLayout = null;
    target.webView1 = null;
    target.progress = null;

    view2131690603.setOnClickListener(null);
    view2131690603 = null;

    this.target = null;
  }
}
