/*
 * Exposes the inherited callback activity under this package, adding no behavior of its own.
 */
package com.android.wuxingqumai.wxapi;

import com.elbbbird.android.socialsdk.sso.wechat.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
