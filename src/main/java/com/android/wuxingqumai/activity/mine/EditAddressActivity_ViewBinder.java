/*
 * Gives ButterKnife a binder for EditAddressActivity: bind returns a new
 * EditAddressActivity_ViewBinding built from the target, finder and source it receives.
 */
package com.android.wuxingqumai.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditAddressActivity_ViewBinder implements ViewBinder<EditAddressActivity> {
    @Override
    public Unbinder bind(Finder finder, EditAddressActivity target, Object source) {
        return new EditAddressActivity_ViewBinding<>(target, finder, source);
    }
}
