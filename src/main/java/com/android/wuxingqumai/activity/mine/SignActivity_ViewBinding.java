/*
 * Binds SignActivity's views on construction and clears them in unbind(). Each field is looked up
 * by id and cast to its declared widget type. The four clickable views get a listener forwarding
 * to target.onClick, which tells them apart by id. Those four views are kept in fields so unbind()
 * can detach their listeners.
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

public class SignActivity_ViewBinding<T extends SignActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these holds one clickable view only so unbind() can remove its listener.
   */
  private View backView;

  private View loginView;

  private View registerView;

  private View codeSendView;

  /**
   * Every lookup here is a required one, so a layout missing any of these ids fails at bind time
   * rather than later with a null field.
   */
  public SignActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.main_top_back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.main_top_back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to onClick, so a
    // double tap on register does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSignPhone = finder.findRequiredViewAsType(source, R.id.ll_sign_phone, "field 'llSignPhone'", EditText.class);
    target.llSignCode = finder.findRequiredViewAsType(source, R.id.ll_sign_code, "field 'llSignCode'", EditText.class);
    view = finder.findRequiredView(source, R.id.ll_sign_code_send, "field 'llSignCodeSend' and method 'onClick'");
    target.llSignCodeSend = finder.castView(view, R.id.ll_sign_code_send, "field 'llSignCodeSend'", TextView.class);
    codeSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSignPd = finder.findRequiredViewAsType(source, R.id.ll_sign_pd, "field 'llSignPd'", EditText.class);
    target.Inviter = finder.findRequiredViewAsType(source, R.id.ll_sign_inviter, "field 'Inviter'", EditText.class);
    view = finder.findRequiredView(source, R.id.main_top_login, "field 'main_top_login' and method 'onClick'");
    target.main_top_login = finder.castView(view, R.id.main_top_login, "field 'main_top_login'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // A second unbind() finds target already null and throws. Binding and unbinding must happen
    // once each, in that order.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.llSignPhone = null;
    target.llSignCode = null;
    target.llSignCodeSend = null;
    target.llSignPd = null;
    target.Inviter = null;
    target.main_top_login = null;
    target.register = null;

    // Detaching listeners stops the views from holding a path back to the activity after
    // unbinding.
    backView.setOnClickListener(null);
    backView = null;
    codeSendView.setOnClickListener(null);
    codeSendView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    registerView.setOnClickListener(null);
    registerView = null;

    this.target = null;
  }
}
