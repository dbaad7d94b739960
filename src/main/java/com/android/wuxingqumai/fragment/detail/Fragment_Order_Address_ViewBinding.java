/*
 * Connects an address-picking fragment to its layout. The constructor assigns five view fields on
 * the target and routes clicks on the refresh and add-address buttons to the target's single
 * onClick. unbind clears those fields, removes both listeners and drops the target, and a second
 * call throws.
 */
package com.android.wuxingqumai.fragment.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.wuxingqumai.R;
import com.mcxtzhang.nestlistview.NestFullListView;

public class Fragment_Order_Address_ViewBinding<T extends Fragment_Order_Address> implements Unbinder {
  protected T target;

  /**
   * This field and the next are held only so unbind can remove the listeners that the constructor
   * installed.
   */
  private View clickResetnetworkRefreshView;

  private View addressAddView;

  public Fragment_Order_Address_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.listView = finder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NestFullListView.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data_address, "field 'noData'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    // Both buttons must exist in the layout; a missing id makes findRequiredView fail with its
    // "method 'onClick'" description.
    View view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    clickResetnetworkRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The local variable is reused for the second button, while its own field keeps the reference
    // for unbind.
    view = finder.findRequiredView(source, R.id.address_add, "method 'onClick'");
    addressAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks a binding that was already cleared, so repeat calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.listView = null;
    target.progress = null;
    target.noData = null;
    target.noDataTv = null;
    target.clickResetnetwork = null;

    clickResetnetworkRefreshView.setOnClickListener(null);
    clickResetnetworkRefreshView = null;
    addressAddView.setOnClickListener(null);
    addressAddView = null;

    // The target is dropped last, so the null check above catches any later call.
    this.target = null;
  }
}
