/*
 * Looks up the invitation fragment's five views by id and assigns them to its fields. It gives
 * each of three clickable views its own debounced listener. Every listener passes the clicked view
 * to the fragment's single onClick(View), which picks the action from its id. Each clickable view
 * is kept in a private field so unbind can detach its listener. unbind also nulls the five fields
 * and the target, so it runs once and a second call throws.
 */
package com.android.wuxingqumai.fragment.member;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.wuxingqumai.R;

public class Fragment_Mine_Invitation_ViewBinding<T extends Fragment_Mine_Invitation> implements Unbinder {
  protected T target;

  private View clickResetnetworkRefreshView;

  /**
   * Held only to detach the my-invitation listener in unbind.
   */
  private View tvMyInvitationView;

  /**
   * Held only to detach the share listener in unbind.
   */
  private View tvShareView;

  public Fragment_Mine_Invitation_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.content = finder.findRequiredViewAsType(source, R.id.invitation_content, "field 'content'", TextView.class);
    View view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    clickResetnetworkRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 matters here: the fragment's switch on the view id is what separates retry
        // from the other two actions.
        target.onClick(p0);
      }
    });
    // The local view variable is reused for each lookup; the kept reference in the field is what
    // unbind uses.
    view = finder.findRequiredView(source, R.id.tv_my_invitation, "method 'onClick'");
    tvMyInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    tvShareView = view;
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

    target.clickResetnetwork = null;
    target.progress = null;
    target.noDataTv = null;
    target.noData = null;
    target.content = null;

    // Each listener is removed before its reference is dropped, so none of the three views can
    // call the fragment after unbinding.
    clickResetnetworkRefreshView.setOnClickListener(null);
    clickResetnetworkRefreshView = null;
    tvMyInvitationView.setOnClickListener(null);
    tvMyInvitationView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;

    this.target = null;
  }
}
