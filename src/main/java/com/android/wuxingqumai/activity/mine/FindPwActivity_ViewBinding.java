/*
 * Links FindPwActivity's annotated fields to views found in the source and sends clicks on the
 * back, send-code and submit views to its onClick. The constructor looks up each view by id and
 * fails if one is missing or has the wrong type. It keeps the three clickable views so unbind can
 * remove their listeners. unbind clears every field and listener, then nulls target, so a second
 * call throws.
 */
package com.android.wuxingqumai.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.wuxingqumai.R;

/** <p>Generated code. Do not modify!</p> */
public class FindPwActivity_ViewBinding<T extends FindPwActivity> implements Unbinder {
  /**
   * Set to null by unbind and used as the marker that the bindings were already cleared.
   */
  protected T target;

  private View backView;

  private View sendCodeView;

  private View registerView;

  /**
   * <p>Generated code. Do not modify!</p>
   */
  public FindPwActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a missing view yields a
    // specific error.
    view = finder.findRequiredView(source, R.id.main_top_back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.main_top_back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops rapid repeat clicks, so one burst of taps runs onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are looked up and cast in a single call.
    target.llSignPhone = finder.findRequiredViewAsType(source, R.id.ll_sign_phone, "field 'llSignPhone'", EditText.class);
    target.llSignCode = finder.findRequiredViewAsType(source, R.id.ll_sign_code, "field 'llSignCode'", EditText.class);
    view = finder.findRequiredView(source, R.id.ll_sign_code_send, "field 'llSignCodeSend' and method 'onClick'");
    target.llSignCodeSend = finder.castView(view, R.id.ll_sign_code_send, "field 'llSignCodeSend'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSignPd = finder.findRequiredViewAsType(source, R.id.ll_sign_pd, "field 'llSignPd'", EditText.class);
    target.ll_sign_pd_confirm = finder.findRequiredViewAsType(source, R.id.ll_sign_pd_confirm, "field 'll_sign_pd_confirm'", EditText.class);
    view = finder.findRequiredView(source, R.id.register, "field 'register' and method 'onClick'");
    target.register = finder.castView(view, R.id.register, "field 'register'", TextView.class);
    registerView = view;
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
    // Guards against a second unbind, which would otherwise fail on the already-nulled listener
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.llSignPhone = null;
    target.llSignCode = null;
    target.llSignCodeSend = null;
    target.llSignPd = null;
    target.ll_sign_pd_confirm = null;
    target.register = null;

    // Removing each listener drops the anonymous class that references the activity, so the view
    // no longer keeps it alive.
    backView.setOnClickListener(null);
    backView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    registerView.setOnClickListener(null);
    registerView = null;

    this.target = null;
  }
}
