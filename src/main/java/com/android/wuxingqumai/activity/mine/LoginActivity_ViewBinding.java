/*
 * Wires LoginActivity's views for ButterKnife. The constructor looks up each view by id in source,
 * stores four of them in the activity's fields, and sends clicks on seven of them to the
 * activity's single onClick. unbind reverses this by clearing the fields and listeners, and it may
 * run only once.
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

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * These seven views are held only so unbind can remove their click listeners.
   */
  private View mainTopBackView;

  private View loginView;

  private View mainTopSignView;

  private View llLoginForgetView;

  private View loginWechatView;

  private View loginQqView;

  private View loginWeiboView;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so the layout must contain every id bound
    // here. The quoted text names the field and method in that error.
    view = finder.findRequiredView(source, R.id.main_top_back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.main_top_back, "field 'back'", ImageView.class);
    mainTopBackView = view;
    // DebouncingOnClickListener drops clicks from every such listener until a runnable posted by
    // the first click re-enables them, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two input fields get no listener. findRequiredViewAsType does the lookup and the type
    // check in one step.
    target.llLoginPhone = finder.findRequiredViewAsType(source, R.id.ll_login_phone, "field 'llLoginPhone'", EditText.class);
    target.llLoginPd = finder.findRequiredViewAsType(source, R.id.ll_login_pd, "field 'llLoginPd'", EditText.class);
    view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = finder.castView(view, R.id.login, "field 'login'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // main_top_sign, ll_login_forget and the three social ids are bound for clicks only, with no
    // activity field, so onClick tells them apart by id.
    view = finder.findRequiredView(source, R.id.main_top_sign, "method 'onClick'");
    mainTopSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_login_forget, "method 'onClick'");
    llLoginForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_wechat, "method 'onClick'");
    loginWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_qq, "method 'onClick'");
    loginQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_weibo, "method 'onClick'");
    loginWeiboView = view;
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
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.llLoginPhone = null;
    target.llLoginPd = null;
    target.login = null;

    // Removing the listeners drops their captured reference to the activity, so these views no
    // longer keep it reachable.
    mainTopBackView.setOnClickListener(null);
    mainTopBackView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    mainTopSignView.setOnClickListener(null);
    mainTopSignView = null;
    llLoginForgetView.setOnClickListener(null);
    llLoginForgetView = null;
    loginWechatView.setOnClickListener(null);
    loginWechatView = null;
    loginQqView.setOnClickListener(null);
    loginQqView = null;
    loginWeiboView.setOnClickListener(null);
    loginWeiboView = null;

    // Cleared last. This null is what the guard above checks on any later call.
    this.target = null;
  }
}
