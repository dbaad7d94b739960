/*
 * Binds TakeOverAddressActivity's views for ButterKnife. Five fields are filled from the layout,
 * and four views send their clicks to the activity's onClick, which must tell them apart by id.
 * unbind clears the fields and listeners and throws if called twice.
 */
package com.android.wuxingqumai.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.wuxingqumai.R;
import com.mcxtzhang.nestlistview.NestFullListView;

public class TakeOverAddressActivity_ViewBinding<T extends TakeOverAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the four click listeners.
   */
  private View mainTopBackView;

  private View addressAddView;

  private View mainTopTitleEditaddressView;

  private View addressAdd1View;

  public TakeOverAddressActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.main_top_back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.main_top_back, "field 'back'", ImageView.class);
    mainTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field and id names differ here: noData is read from no_data_address. listView must be a
    // NestFullListView or the type check throws.
    target.listView = finder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NestFullListView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data_address, "field 'noData'", LinearLayout.class);
    // address_add and address_add1 both reach the same onClick, so any difference in how they are
    // handled comes only from their ids.
    view = finder.findRequiredView(source, R.id.address_add, "field 'address_add' and method 'onClick'");
    target.address_add = finder.castView(view, R.id.address_add, "field 'address_add'", TextView.class);
    addressAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_top_title_editaddress, "field 'maintop_title_editaddress' and method 'onClick'");
    target.maintop_title_editaddress = finder.castView(view, R.id.main_top_title_editaddress, "field 'maintop_title_editaddress'", TextView.class);
    mainTopTitleEditaddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // address_add1 has no field, so the activity sees it only as the view passed to onClick.
    view = finder.findRequiredView(source, R.id.address_add1, "method 'onClick'");
    addressAdd1View = view;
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

    target.back = null;
    target.listView = null;
    target.noData = null;
    target.address_add = null;
    target.maintop_title_editaddress = null;

    // Detaching the listeners breaks the link from these views to the activity captured as target.
    mainTopBackView.setOnClickListener(null);
    mainTopBackView = null;
    addressAddView.setOnClickListener(null);
    addressAddView = null;
    mainTopTitleEditaddressView.setOnClickListener(null);
    mainTopTitleEditaddressView = null;
    addressAdd1View.setOnClickListener(null);
    addressAdd1View = null;

    this.target = null;
  }
}
