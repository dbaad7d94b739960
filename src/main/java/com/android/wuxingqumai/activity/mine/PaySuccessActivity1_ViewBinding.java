/*
 * Fills PaySuccessActivity1's three view fields and routes clicks on both text views to its
 * onClick, then reverses this in unbind. The two clickable views are each found once and serve as
 * both field and click source. They are also kept in private fields so their listeners can be
 * detached later. A second unbind throws, because target has been cleared.
 */
package com.android.wuxingqumai.activity.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.wuxingqumai.R;

public class PaySuccessActivity1_ViewBinding<T extends PaySuccessActivity1> implements Unbinder {
  protected T target;

  private View view2131689826;

  private View view2131689827;

  public PaySuccessActivity1_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mainTopBg = finder.findRequiredViewAsType(source, R.id.main_top_bg, "field 'mainTopBg'", Toolbar.class);
    // One lookup serves both the toMain field and the click binding, and castView then checks that
    // the view is a TextView.
    view = finder.findRequiredView(source, R.id.backto_mainpage, "field 'toMain' and method 'onClick'");
    target.toMain = finder.castView(view, R.id.backto_mainpage, "field 'toMain'", TextView.class);
    view2131689826 = view;
    // Both listeners call the same target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check_payorder, "field 'toOrder' and method 'onClick'");
    target.toOrder = finder.castView(view, R.id.check_payorder, "field 'toOrder'", TextView.class);
    view2131689827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainTopBg = null;
    target.toMain = null;
    target.toOrder = null;

    // Detaching the listeners drops their captured reference to target before the view fields are
    // cleared.
    view2131689826.setOnClickListener(null);
    view2131689826 = null;
    view2131689827.setOnClickListener(null);
    view2131689827 = null;

    this.target = null;
  }
}
