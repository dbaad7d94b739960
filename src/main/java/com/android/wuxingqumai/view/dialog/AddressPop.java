package com.android.wuxingqumai.view.dialog;

import android.widget.PopupWindow;

/**
 * Address picker popup of the address editor.
 */
public class AddressPop extends PopupWindow {
}
