/*
 * Wires EditAddressActivity's views for ButterKnife. It binds three EditTexts (add_detailname,
 * add_detailaddress_phone, add_detailaddress) and three TextViews (add_detailaddress_province,
 * add_detailaddress_city, add_detailaddress_county), and routes six click targets to the
 * activity's onClick. province_ll, city_ll, county_ll and main_top_title_delete are both fields
 * and click targets, while main_top_back and complete are click targets only. unbind nulls every
 * field, clears each listener and the target, and throws IllegalStateException if the bindings
 * were already cleared.
 */
package com.android.wuxingqumai.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.wuxingqumai.R;

public class EditAddressActivity_ViewBinding<T extends EditAddressActivity> implements Unbinder {
  protected T target;

  private View cityLlView;

  private View countyLlView;

  private View mainTopTitleDeleteView;

  private View provinceLlView;

  private View mainTopBackView;

  private View completeView;

  public EditAddressActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The text fields are bound by type only and get no listeners, so unbind just nulls them.
    target.add_detailname = finder.findRequiredViewAsType(source, R.id.add_detailname, "field 'add_detailname'", EditText.class);
    target.add_detailaddress_phone = finder.findRequiredViewAsType(source, R.id.add_detailaddress_phone, "field 'add_detailaddress_phone'", EditText.class);
    target.add_detailaddress = finder.findRequiredViewAsType(source, R.id.add_detailaddress, "field 'add_detailaddress'", EditText.class);
    target.add_detailaddress_province = finder.findRequiredViewAsType(source, R.id.add_detailaddress_province, "field 'add_detailaddress_province'", TextView.class);
    target.add_detailaddress_city = finder.findRequiredViewAsType(source, R.id.add_detailaddress_city, "field 'add_detailaddress_city'", TextView.class);
    target.add_detailaddress_county = finder.findRequiredViewAsType(source, R.id.add_detailaddress_county, "field 'add_detailaddress_county'", TextView.class);
    // For views that are both a field and a click target, the view is found once, cast into the
    // field and kept here. The field, the listener and unbind therefore all refer to the same
    // instance.
    view = finder.findRequiredView(source, R.id.city_ll, "field 'city_ll' and method 'onClick'");
    target.city_ll = finder.castView(view, R.id.city_ll, "field 'city_ll'", LinearLayout.class);
    cityLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.county_ll, "field 'county_ll' and method 'onClick'");
    target.county_ll = finder.castView(view, R.id.county_ll, "field 'county_ll'", LinearLayout.class);
    countyLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id main_top_title_delete binds to the field maintop_title_delete. The quoted text is
    // used only in error messages.
    view = finder.findRequiredView(source, R.id.main_top_title_delete, "field 'maintop_title_delete' and method 'onClick'");
    target.maintop_title_delete = finder.castView(view, R.id.main_top_title_delete, "field 'maintop_title_delete'", TextView.class);
    mainTopTitleDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.province_ll, "field 'province_ll' and method 'onClick'");
    target.province_ll = finder.castView(view, R.id.province_ll, "field 'province_ll'", LinearLayout.class);
    provinceLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // main_top_back and complete have no field on the activity. The local references here are what
    // unbind uses to reach them.
    view = finder.findRequiredView(source, R.id.main_top_back, "method 'onClick'");
    mainTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.complete, "method 'onClick'");
    completeView = view;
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
    // A second unbind throws instead of calling setOnClickListener on the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.add_detailname = null;
    target.add_detailaddress_phone = null;
    target.add_detailaddress = null;
    target.add_detailaddress_province = null;
    target.add_detailaddress_city = null;
    target.add_detailaddress_county = null;
    target.city_ll = null;
    target.county_ll = null;
    target.maintop_title_delete = null;
    target.province_ll = null;

    // Each listener is removed and its reference nulled right after, so the binding holds no views
    // once unbind finishes.
    cityLlView.setOnClickListener(null);
    cityLlView = null;
    countyLlView.setOnClickListener(null);
    countyLlView = null;
    mainTopTitleDeleteView.setOnClickListener(null);
    mainTopTitleDeleteView = null;
    provinceLlView.setOnClickListener(null);
    provinceLlView = null;
    mainTopBackView.setOnClickListener(null);
    mainTopBackView = null;
    completeView.setOnClickListener(null);
    completeView = null;

    this.target = null;
  }
}
