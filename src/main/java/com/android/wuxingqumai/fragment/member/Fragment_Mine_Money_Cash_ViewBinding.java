/*
 * Binds the views of a Fragment_Mine_Money_Cash through ButterKnife's Finder and sends clicks on
 * four views to its onClick(View). The constructor looks up each view in source, stores it in the
 * target's fields, and sets a debouncing click listener on each clickable view. It keeps each
 * clickable view in a field so that unbind() can remove its listener. unbind() may run only once;
 * afterwards the target's view fields and the stored views are null.
 */
package com.android.wuxingqumai.fragment.member;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.wuxingqumai.R;

public class Fragment_Mine_Money_Cash_ViewBinding<T extends Fragment_Mine_Money_Cash> implements Unbinder {
  /**
   * The bound fragment. unbind() sets it to null, and that is how a second unbind() call is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind() can remove the listener on cash_style. The other three View fields do
   * the same for cash_post, cash_record and click_resetnetwork_refresh.
   */
  private View view2131690125;

  private View view2131690129;

  private View view2131690130;

  private View view2131690603;

  public Fragment_Mine_Money_Cash_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing from
    // source or the view has another type. A layout that lacks any of these ids therefore fails to
    // bind.
    target.priceType = finder.findRequiredViewAsType(source, R.id.price_type, "field 'priceType'", TextView.class);
    target.price = finder.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // cash_style is both a field and a click source, so it is found once as a plain View. The same
    // view is then cast for the field and reused for the listener.
    view = finder.findRequiredView(source, R.id.cash_style, "field 'cashStyle' and method 'onClick'");
    target.cashStyle = finder.castView(view, R.id.cash_style, "field 'cashStyle'", TextView.class);
    view2131690125 = view;
    // The anonymous listener captures target, so the view keeps the fragment reachable until
    // unbind() clears the listener. DebouncingOnClickListener drops clicks that arrive in quick
    // succession before forwarding one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cashName = finder.findRequiredViewAsType(source, R.id.cash_name, "field 'cashName'", EditText.class);
    target.cashNum = finder.findRequiredViewAsType(source, R.id.cash_num, "field 'cashNum'", EditText.class);
    target.cashPrice = finder.findRequiredViewAsType(source, R.id.cash_price, "field 'cashPrice'", EditText.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.progressLoading = finder.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", FrameLayout.class);
    // The next three views are only click sources. No fragment field receives them, so these
    // stored Views are the only references kept here.
    view = finder.findRequiredView(source, R.id.cash_post, "method 'onClick'");
    view2131690129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cash_record, "method 'onClick'");
    view2131690130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    view2131690603 = view;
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
    // A second call throws here, because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.priceType = null;
    target.price = null;
    target.cashStyle = null;
    target.cashName = null;
    target.cashNum = null;
    target.cashPrice = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noData = null;
    target.progressLoading = null;

    // Listeners are removed before the references are dropped. Otherwise the views would keep the
    // captured target reachable.
    view2131690125.setOnClickListener(null);
    view2131690125 = null;
    view2131690129.setOnClickListener(null);
    view2131690129 = null;
    view2131690130.setOnClickListener(null);
    view2131690130 = null;
    view2131690603.setOnClickListener(null);
    view2131690603 = null;

    this.target = null;
  }
}
