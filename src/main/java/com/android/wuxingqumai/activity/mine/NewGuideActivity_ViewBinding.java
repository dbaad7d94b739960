/*
 * Connects NewGuideActivity's fields and back-button handler to its views. The constructor looks
 * up four required views by id and casts each into the matching target field. It also wraps
 * main_top_back's clicks in a DebouncingOnClickListener that forwards to target.onClick. unbind
 * undoes each of these steps.
 */
package com.android.wuxingqumai.activity.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.wuxingqumai.R;

public class NewGuideActivity_ViewBinding<T extends NewGuideActivity> implements Unbinder {
  protected T target;

  private View view2131689629;

  public NewGuideActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the layout or the view has a different
    // type, so the layout must keep all four ids.
    target.mLinearLayout = finder.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", FrameLayout.class);
    target.webView1 = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView1'", WebView.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.main_top_title = finder.findRequiredViewAsType(source, R.id.main_top_title, "field 'main_top_title'", TextView.class);
    // The back view is kept in a field only so that unbind can detach its listener later.
    view2131689629 = finder.findRequiredView(source, R.id.main_top_back, "method 'onClick'");
    view2131689629.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call throws here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLinearLayout = null;
    target.webView1 = null;
    target.progress = null;
    target.main_top_title = null;

    view2131689629.setOnClickListener(null);
    view2131689629 = null;

    this.target = null;
  }
}
