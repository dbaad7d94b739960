/*
 * Binds VerifyIdCardActivity's annotated view fields and routes clicks from four of its views to
 * its onClick. The constructor finds each view in source, casts it and stores it on the target.
 * For each clickable view it also keeps a private reference and installs a debouncing listener
 * that forwards to target.onClick. unbind reverses this: it nulls the target's fields, detaches
 * the four listeners and clears target, so a second unbind throws.
 */
package com.android.wuxingqumai.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.wuxingqumai.R;

public class VerifyIdCardActivity_ViewBinding<T extends VerifyIdCardActivity> implements Unbinder {
  protected T target;

  private View imgCard1View;

  private View imgCard2View;

  private View mainTopBackView;

  private View vertifySubmitView;

  /**
   * Every lookup is required; a missing id raises an error that carries the field description
   * passed in here.
   */
  public VerifyIdCardActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.img_vertify_card1, "field 'imgCard1' and method 'onClick'");
    target.imgCard1 = finder.castView(view, R.id.img_vertify_card1, "field 'imgCard1'", ImageView.class);
    // Kept so unbind can remove the listener without looking the view up again.
    imgCard1View = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap does not open the picker dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_vertify_card2, "field 'imgCard2' and method 'onClick'");
    target.imgCard2 = finder.castView(view, R.id.img_vertify_card2, "field 'imgCard2'", ImageView.class);
    imgCard2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that are not clickable are found and cast in one step and need no stored reference.
    target.progressLoading = finder.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", FrameLayout.class);
    target.mainTopTitle = finder.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.main_top_back, "field 'mainTopBack' and method 'onClick'");
    target.mainTopBack = finder.castView(view, R.id.main_top_back, "field 'mainTopBack'", ImageView.class);
    mainTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etName = finder.findRequiredViewAsType(source, R.id.et_verify_name, "field 'etName'", EditText.class);
    target.etID = finder.findRequiredViewAsType(source, R.id.et_verify_id, "field 'etID'", EditText.class);
    view = finder.findRequiredView(source, R.id.vertify_submit, "field 'vertify_submit' and method 'onClick'");
    target.vertify_submit = finder.castView(view, R.id.vertify_submit, "field 'vertify_submit'", TextView.class);
    vertifySubmitView = view;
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
    // target is set to null at the end of unbind, so this guard makes any repeated unbind fail at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgCard1 = null;
    target.imgCard2 = null;
    target.progressLoading = null;
    target.mainTopTitle = null;
    target.mainTopBack = null;
    target.etName = null;
    target.etID = null;
    target.vertify_submit = null;

    // Listeners are detached before the view references are dropped, so the views no longer hold
    // callbacks into the activity.
    imgCard1View.setOnClickListener(null);
    imgCard1View = null;
    imgCard2View.setOnClickListener(null);
    imgCard2View = null;
    mainTopBackView.setOnClickListener(null);
    mainTopBackView = null;
    vertifySubmitView.setOnClickListener(null);
    vertifySubmitView = null;

    this.target = null;
  }
}
