/*
 * Binds Fragment_Mine_AboutUs by finding eight required views and storing them in the target's
 * fields. It also routes clicks from three views (the phone text, the update button and the retry
 * button) to target.onClick. The constructor does all lookups at once, so a missing id or wrong
 * view type fails binding right away. unbind reverses this by clearing the eight fields and
 * detaching each of the three listeners, and it may run only once.
 */
package com.android.wuxingqumai.fragment.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.wuxingqumai.R;

public class Fragment_Mine_AboutUs_ViewBinding<T extends Fragment_Mine_AboutUs> implements Unbinder {
  protected T target;

  /**
   * These three fields keep the clickable views so unbind can detach their listeners; only the
   * phone view is also a field of the target.
   */
  private View view2131690088;

  private View view2131690090;

  private View view2131690603;

  public Fragment_Mine_AboutUs_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.aboutusContent = finder.findRequiredViewAsType(source, R.id.aboutus_content, "field 'aboutusContent'", TextView.class);
    // The phone view is both a field and a click source, so it is looked up once as a plain View,
    // then cast for the field and given the listener.
    view = finder.findRequiredView(source, R.id.aboutus_phone, "field 'aboutusPhone' and method 'onClick'");
    target.aboutusPhone = finder.castView(view, R.id.aboutus_phone, "field 'aboutusPhone'", TextView.class);
    view2131690088 = view;
    // The debouncing listener drops taps that repeat too quickly and passes on the clicked view,
    // whose id onClick switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.aboutusVersion = finder.findRequiredViewAsType(source, R.id.aboutus_version, "field 'aboutusVersion'", TextView.class);
    target.aboutus_iv = finder.findRequiredViewAsType(source, R.id.aboutus_iv, "field 'aboutus_iv'", ImageView.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.aboutus_update, "method 'onClick'");
    view2131690090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    view2131690603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.aboutusContent = null;
    target.aboutusPhone = null;
    target.aboutusVersion = null;
    target.aboutus_iv = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noDataTv = null;
    target.noData = null;

    view2131690088.setOnClickListener(null);
    view2131690088 = null;
    view2131690090.setOnClickListener(null);
    view2131690090 = null;
    view2131690603.setOnClickListener(null);
    view2131690603 = null;

    // This is cleared last, so the check above fires on any later call.
    this.target = null;
  }
}
