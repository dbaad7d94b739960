/*
 * Connects the sign-in layout's views to ScoreSignInActivity's fields and routes clicks on four
 * views to its onClick. The constructor looks up each required view by id, casts it to the
 * declared type, and keeps each clickable view in a field. unbind uses those fields to remove the
 * listeners, clears the target's fields, and then refuses a second call.
 */
package com.android.wuxingqumai.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.wuxingqumai.R;

public class ScoreSignInActivity_ViewBinding<T extends ScoreSignInActivity> implements Unbinder {
  protected T target;

  private View mainTopBackView;

  private View mainTopScoredetailView;

  private View signInRightnowView;

  private View signinRuleLlView;

  /**
   * Any missing or wrongly typed view throws at its lookup, with the quoted description in the
   * message; the order follows the field layout, not the order of use.
   */
  public ScoreSignInActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // back is both a field and a click source; onClick treats this id as finish().
    view = finder.findRequiredView(source, R.id.main_top_back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.main_top_back, "field 'back'", ImageView.class);
    mainTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_top_scoredetail, "field 'main_top_scoredetail' and method 'onClick'");
    target.main_top_scoredetail = finder.castView(view, R.id.main_top_scoredetail, "field 'main_top_scoredetail'", TextView.class);
    mainTopScoredetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sign_in_score = finder.findRequiredViewAsType(source, R.id.sign_in_score, "field 'sign_in_score'", TextView.class);
    target.signin_date = finder.findRequiredViewAsType(source, R.id.signin_date, "field 'signin_date'", TextView.class);
    target.sign_in_score_add = finder.findRequiredViewAsType(source, R.id.sign_in_score_add, "field 'sign_in_score_add'", TextView.class);
    target.sign_in_progress = finder.findRequiredViewAsType(source, R.id.sign_in_progress, "field 'sign_in_progress'", ImageView.class);
    view = finder.findRequiredView(source, R.id.sign_in_rightnow, "field 'sign_in_rightnow' and method 'onClick'");
    target.sign_in_rightnow = finder.castView(view, R.id.sign_in_rightnow, "field 'sign_in_rightnow'", ImageView.class);
    signInRightnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sign_in = finder.findRequiredViewAsType(source, R.id.sign_in, "field 'sign_in'", ImageView.class);
    target.scoreExplain = finder.findRequiredViewAsType(source, R.id.scorein_explain_tv, "field 'scoreExplain'", TextView.class);
    // The rule row has no field on the activity; it is bound only so taps reach onClick, which
    // opens the rule dialog once data has loaded.
    view = finder.findRequiredView(source, R.id.signin_rule_ll, "method 'onClick'");
    signinRuleLlView = view;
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
    // The target is nulled at the end, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.main_top_scoredetail = null;
    target.sign_in_score = null;
    target.signin_date = null;
    target.sign_in_score_add = null;
    target.sign_in_progress = null;
    target.sign_in_rightnow = null;
    target.sign_in = null;
    target.scoreExplain = null;

    // Detaching the four listeners stops clicks reaching the activity after unbinding; each saved
    // view is then released.
    mainTopBackView.setOnClickListener(null);
    mainTopBackView = null;
    mainTopScoredetailView.setOnClickListener(null);
    mainTopScoredetailView = null;
    signInRightnowView.setOnClickListener(null);
    signInRightnowView = null;
    signinRuleLlView.setOnClickListener(null);
    signinRuleLlView = null;

    this.target = null;
  }
}
