/*
 * Binds the settings fragment's views: it fills two TextView fields on the target and routes
 * clicks from six views to the target's onClick(View). The constructor looks each view up by id,
 * keeps a reference to each clickable one and attaches a DebouncingOnClickListener to it. unbind
 * reverses this by clearing the fields, removing the listeners and dropping the target. A second
 * call to unbind throws IllegalStateException.
 */
package com.android.wuxingqumai.fragment.member;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.wuxingqumai.R;

public class Fragment_Setting_ViewBinding<T extends Fragment_Setting> implements Unbinder {
  protected T target;

  private View settingFeedbackView;

  private View mineExitView;

  private View settingAboutusView;

  private View settingUpdateView;

  private View settingClearLlView;

  private View settingServicephoneView;

  /**
   * Every lookup is required, so a layout without any of these ids fails here with an error that
   * quotes the description string naming the field or method.
   */
  public Fragment_Setting_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.setting_feedback, "field 'setting_feedback' and method 'onClick'");
    // setting_feedback is both a bound field and a click source, so the same view is cast into the
    // field and also given a listener.
    target.setting_feedback = finder.castView(view, R.id.setting_feedback, "field 'setting_feedback'", TextView.class);
    settingFeedbackView = view;
    // The debouncing listener ignores further clicks until it re-enables itself with a posted
    // runnable, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.setting_cache = finder.findRequiredViewAsType(source, R.id.setting_cache, "field 'setting_cache'", TextView.class);
    view = finder.findRequiredView(source, R.id.mine_exit, "method 'onClick'");
    mineExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_aboutus, "method 'onClick'");
    settingAboutusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_update, "method 'onClick'");
    settingUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_clear_ll, "method 'onClick'");
    settingClearLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_servicephone, "method 'onClick'");
    settingServicephoneView = view;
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
    // A cleared target means unbind already ran, and that case is reported by throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.setting_feedback = null;
    target.setting_cache = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // the anonymous listeners, which refer to the target.
    settingFeedbackView.setOnClickListener(null);
    settingFeedbackView = null;
    mineExitView.setOnClickListener(null);
    mineExitView = null;
    settingAboutusView.setOnClickListener(null);
    settingAboutusView = null;
    settingUpdateView.setOnClickListener(null);
    settingUpdateView = null;
    settingClearLlView.setOnClickListener(null);
    settingClearLlView = null;
    settingServicephoneView.setOnClickListener(null);
    settingServicephoneView = null;

    this.target = null;
  }
}
