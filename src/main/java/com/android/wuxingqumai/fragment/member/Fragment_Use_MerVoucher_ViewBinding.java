/*
 * Looks up each of the voucher fragment's eight annotated views in the source and assigns it to
 * the matching field, then clears them all on unbind. The constructor does every lookup up front.
 * The stored target lets unbind run only once.
 */
package com.android.wuxingqumai.fragment.member;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.android.wuxingqumai.R;

public class Fragment_Use_MerVoucher_ViewBinding<T extends Fragment_Use_MerVoucher>
        implements Unbinder {
    protected T target;

    public Fragment_Use_MerVoucher_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from the layout or the view is not of
        // the given class; the quoted name identifies the field in that failure.
        target.voucher_img = finder.findRequiredViewAsType(source,
                R.id.voucher_img, "field 'voucher_img'", ImageView.class);
        target.voucher_title = finder.findRequiredViewAsType(source,
                R.id.voucher_title, "field 'voucher_title'", TextView.class);
        target.voucher_summary = finder.findRequiredViewAsType(source,
                R.id.voucher_summary, "field 'voucher_summary'", TextView.class);
        target.start_time = finder.findRequiredViewAsType(source,
                R.id.start_time, "field 'start_time'", TextView.class);
        target.end_time = finder.findRequiredViewAsType(source,
                R.id.end_time, "field 'end_time'", TextView.class);
        target.voucher_qrcode = finder.findRequiredViewAsType(source,
                R.id.voucher_qrcode, "field 'voucher_qrcode'", ImageView.class);
        target.vertify_code = finder.findRequiredViewAsType(source,
                R.id.vertify_code, "field 'vertify_code'", TextView.class);
        target.user_illustrate = finder.findRequiredViewAsType(source,
                R.id.user_illustrate, "field 'user_illustrate'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws here, because the first call nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.voucher_img = null;
        target.voucher_title = null;
        target.voucher_summary = null;
        target.start_time = null;
        target.end_time = null;
        target.voucher_qrcode = null;
        target.vertify_code = null;
        target.user_illustrate = null;

        // Dropping the target makes later unbind calls fail instead of touching a stale fragment.
        this.target = null;
    }
}
