/*
 * Resolves each bound id of Fragment_VoucherPay into its field through the Finder, and any
 * required view that is missing fails at bind time. Clicks on the two handled ids are forwarded to
 * target.onClick. unbind clears every field and listener, and after it the binding cannot be
 * reused.
 */
package com.android.wuxingqumai.fragment.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.wuxingqumai.R;
import com.mcxtzhang.nestlistview.NestFullListView;

public class Fragment_VoucherPay_ViewBinding<T extends Fragment_VoucherPay> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener set on the confirm button.
   */
  private View view2131690229;

  /**
   * Kept so unbind can remove the listener set on the choose-again view.
   */
  private View view2131690225;

  public Fragment_VoucherPay_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.voucher_img = finder.findRequiredViewAsType(source, R.id.voucher_img, "field 'voucher_img'", ImageView.class);
    target.voucher_title = finder.findRequiredViewAsType(source, R.id.voucher_title, "field 'voucher_title'", TextView.class);
    target.voucher_summary = finder.findRequiredViewAsType(source, R.id.voucher_summary, "field 'voucher_summary'", TextView.class);
    target.voucher_number = finder.findRequiredViewAsType(source, R.id.voucher_number, "field 'voucher_number'", TextView.class);
    target.usetime_ll = finder.findRequiredViewAsType(source, R.id.usetime_ll, "field 'usetime_ll'", LinearLayout.class);
    target.foreveruse_ll = finder.findRequiredViewAsType(source, R.id.foreveruse_ll, "field 'foreveruse_ll'", LinearLayout.class);
    target.start_time = finder.findRequiredViewAsType(source, R.id.start_time, "field 'start_time'", TextView.class);
    target.end_time = finder.findRequiredViewAsType(source, R.id.end_time, "field 'end_time'", TextView.class);
    target.voucher_bean = finder.findRequiredViewAsType(source, R.id.voucher_bean, "field 'voucher_bean'", TextView.class);
    target.voucher_price2 = finder.findRequiredViewAsType(source, R.id.voucher_price2, "field 'voucher_price2'", TextView.class);
    target.pay_style_list = finder.findRequiredViewAsType(source, R.id.pay_style_list, "field 'pay_style_list'", NestFullListView.class);
    // voucher_topay is both a field and a click source, so it is found once, then cast into the
    // field and given the listener.
    view = finder.findRequiredView(source, R.id.voucher_topay, "field 'voucher_topay' and method 'onClick'");
    target.voucher_topay = finder.castView(view, R.id.voucher_topay, "field 'voucher_topay'", TextView.class);
    view2131690229 = view;
    // DebouncingOnClickListener drops further clicks until its posted reset runs, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    // choose_again has no field on the fragment, only the click handler, so it is found but not
    // cast or stored.
    view = finder.findRequiredView(source, R.id.choose_again, "method 'onClick'");
    view2131690225 = view;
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
    // A second unbind call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.voucher_img = null;
    target.voucher_title = null;
    target.voucher_summary = null;
    target.voucher_number = null;
    target.usetime_ll = null;
    target.foreveruse_ll = null;
    target.start_time = null;
    target.end_time = null;
    target.voucher_bean = null;
    target.voucher_price2 = null;
    target.pay_style_list = null;
    target.voucher_topay = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noData = null;
    target.noDataTv = null;

    // Removing the listeners drops the views' references to target through the anonymous
    // listeners.
    view2131690229.setOnClickListener(null);
    view2131690229 = null;
    view2131690225.setOnClickListener(null);
    view2131690225 = null;

    this.target = null;
  }
}
