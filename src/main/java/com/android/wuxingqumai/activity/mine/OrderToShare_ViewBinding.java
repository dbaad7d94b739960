/*
 * Wires an OrderToShare screen's views into its fields and sends clicks on two views to
 * target.onClick, and undoes all of it in unbind. The constructor fills six fields with required
 * lookups, each cast to its widget type. It then attaches debouncing click listeners to the
 * release and main_top_back views, keeping both views in fields so unbind can detach them. unbind
 * may run only once, because a second call finds target null and throws IllegalStateException.
 */
package com.android.wuxingqumai.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.wuxingqumai.R;
import com.mcxtzhang.nestlistview.NestFullListView;

public class OrderToShare_ViewBinding<T extends OrderToShare> implements Unbinder {
  protected T target;

  /**
   * Holds the release view only so unbind can remove the listener attached to it here.
   */
  private View view2131690206;

  /**
   * Holds the main_top_back view only so unbind can remove its listener.
   */
  private View view2131689629;

  public OrderToShare_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent from source or the view is not of the requested
    // class, so a layout mismatch fails at bind time rather than later.
    target.ll_orderdetail_goods_img = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_goods_img, "field 'll_orderdetail_goods_img'", ImageView.class);
    target.ll_orderdetail_goods_title = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_goods_title, "field 'll_orderdetail_goods_title'", TextView.class);
    target.ll_orderdetail_goods_price = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_goods_price, "field 'll_orderdetail_goods_price'", TextView.class);
    target.ll_content_edit = finder.findRequiredViewAsType(source, R.id.ll_content_edit, "field 'll_content_edit'", EditText.class);
    target.item_item_detail_comment_star = finder.findRequiredViewAsType(source, R.id.item_item_detail_comment_star, "field 'item_item_detail_comment_star'", RatingBar.class);
    target.order_grid_sort = finder.findRequiredViewAsType(source, R.id.order_grid_sort, "field 'order_grid_sort'", NestFullListView.class);
    // Only a click is bound for release, not a field, so the view is fetched without a cast.
    view = finder.findRequiredView(source, R.id.release, "method 'onClick'");
    view2131690206 = view;
    // The debouncing listener lets quick repeated taps reach onClick once, and both views share
    // target.onClick, which must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_top_back, "method 'onClick'");
    view2131689629 = view;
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
    // Guards against a second unbind, since this.target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_orderdetail_goods_img = null;
    target.ll_orderdetail_goods_title = null;
    target.ll_orderdetail_goods_price = null;
    target.ll_content_edit = null;
    target.item_item_detail_comment_star = null;
    target.order_grid_sort = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures target and would otherwise keep it reachable from the view.
    view2131690206.setOnClickListener(null);
    view2131690206 = null;
    view2131689629.setOnClickListener(null);
    view2131689629 = null;

    // Cleared last so the null check above marks this binding as already undone.
    this.target = null;
  }
}
