/*
 * Wires a Fragment_Detail_Goods to its views. The constructor looks up the pager, the top and
 * close buttons, a loading frame and an indicator text by id, writes them into the fragment's
 * fields, and routes taps on top and close to its onClick. unbind reverses this once, clearing the
 * fields and listeners.
 */
package com.android.wuxingqumai.fragment.detail;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.wuxingqumai.R;

public class Fragment_Detail_Goods_ViewBinding<T extends Fragment_Detail_Goods> implements Unbinder {
  protected T target;

  private View topView;

  private View closeView;

  public Fragment_Detail_Goods_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.pager = finder.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    // top and close are found as plain Views so that reference can take the listener, then cast
    // for the typed field; a wrong widget type throws here rather than at first use.
    view = finder.findRequiredView(source, R.id.top, "field 'top' and method 'onClick'");
    target.top = finder.castView(view, R.id.top, "field 'top'", ImageView.class);
    topView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = finder.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.progressLoading = finder.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", FrameLayout.class);
    target.indicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the last step below clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pager = null;
    target.top = null;
    target.close = null;
    target.progressLoading = null;
    target.indicator = null;

    // Removing the listeners drops the anonymous classes that captured the fragment, so the views
    // no longer reach it and a late tap cannot call onClick on cleared fields.
    topView.setOnClickListener(null);
    topView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
