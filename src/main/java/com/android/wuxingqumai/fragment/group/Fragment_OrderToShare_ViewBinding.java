/*
 * Assigns Fragment_OrderToShare's item header, text box, rating bar and list views from source by
 * id, and sends clicks on the release view to onClick(View). Every lookup is required, so a layout
 * without any of these ids fails while binding. unbind clears the same fields, removes the release
 * listener and drops target, so a second unbind throws.
 */
package com.android.wuxingqumai.fragment.group;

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

public class Fragment_OrderToShare_ViewBinding<T extends Fragment_OrderToShare> implements Unbinder {
  protected T target;

  /**
   * Holds the release view, which has no field in target, so unbind can remove its listener.
   */
  private View view2131231309;

  public Fragment_OrderToShare_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ll_orderdetail_goods_img = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_goods_img, "field 'll_orderdetail_goods_img'", ImageView.class);
    target.ll_orderdetail_goods_title = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_goods_title, "field 'll_orderdetail_goods_title'", TextView.class);
    target.ll_orderdetail_goods_price = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_goods_price, "field 'll_orderdetail_goods_price'", TextView.class);
    target.ll_content_edit = finder.findRequiredViewAsType(source, R.id.ll_content_edit, "field 'll_content_edit'", EditText.class);
    target.item_item_detail_comment_star = finder.findRequiredViewAsType(source, R.id.item_item_detail_comment_star, "field 'item_item_detail_comment_star'", RatingBar.class);
    target.order_grid_sort = finder.findRequiredViewAsType(source, R.id.order_grid_sort, "field 'order_grid_sort'", NestFullListView.class);
    view = finder.findRequiredView(source, R.id.release, "method 'onClick'");
    view2131231309 = view;
    // Debounced so rapid repeat taps on release are dropped; the clicked view is passed on so
    // onClick can switch on its id.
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

    target.ll_orderdetail_goods_img = null;
    target.ll_orderdetail_goods_title = null;
    target.ll_orderdetail_goods_price = null;
    target.ll_content_edit = null;
    target.item_item_detail_comment_star = null;
    target.order_grid_sort = null;

    // The listener is removed before the field is nulled, because the view reference is needed to
    // detach it.
    view2131231309.setOnClickListener(null);
    view2131231309 = null;

    this.target = null;
  }
}
