/*
 * Connects a Fragment_FeedBack layout. One TextView goes into add_detailaddress, and the cancel
 * and confirm buttons each get a debounced listener that calls the target's onClick with the
 * clicked view, so one handler serves both. unbind nulls the field, removes both listeners and
 * clears target; a second call throws IllegalStateException.
 */
package com.android.wuxingqumai.fragment.member;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.wuxingqumai.R;

public class Fragment_FeedBack_ViewBinding<T extends Fragment_FeedBack> implements Unbinder {
  protected T target;

  /**
   * Both button views are kept only so unbind can detach their listeners.
   */
  private View feedbackCancelView;

  private View feedbackConfirmView;

  public Fragment_FeedBack_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws, with the quoted description, if the id is absent or the view is not a TextView.
    target.add_detailaddress = finder.findRequiredViewAsType(source, R.id.add_detailaddress, "field 'add_detailaddress'", TextView.class);
    view = finder.findRequiredView(source, R.id.feedback_cancel, "method 'onClick'");
    feedbackCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.feedback_confirm, "method 'onClick'");
    feedbackConfirmView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.add_detailaddress = null;

    feedbackCancelView.setOnClickListener(null);
    feedbackCancelView = null;
    feedbackConfirmView.setOnClickListener(null);
    feedbackConfirmView = null;

    this.target = null;
  }
}
