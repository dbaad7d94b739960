// Stand-in for the SocialSDK library: sharing to WeChat / QQ / Weibo is an outside service, so every
// share / sign-in posts a "failed" ShareBusEvent / AuthBusEvent on the BusProvider bus and starts
// nothing; revoke does nothing.
package com.elbbbird.android.socialsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.elbbbird.android.socialsdk.model.SocialShareScene;
import com.elbbbird.android.socialsdk.otto.AuthBusEvent;
import com.elbbbird.android.socialsdk.otto.BusProvider;
import com.elbbbird.android.socialsdk.otto.ShareBusEvent;
import com.sina.weibo.sdk.api.share.IWeiboHandler;

public class SocialSDK {
    private static void notAvailable(String platform, SocialShareScene scene) {
        BusProvider.getInstance().post(new ShareBusEvent(ShareBusEvent.TYPE_FAILURE, scene == null ? 0 : scene.getType(),
                new Exception(platform + " sharing is not available")));
    }

    public static void shareToWeChat(Activity activity, String appId, SocialShareScene scene) {
        notAvailable("WeChat", scene);
    }

    public static void shareToWeChatTimeline(Activity activity, String appId, SocialShareScene scene) {
        notAvailable("WeChat", scene);
    }

    public static void shareToQQ(Activity activity, String appId, SocialShareScene scene) {
        notAvailable("QQ", scene);
    }

    public static void shareToQZone(Activity activity, String appId, SocialShareScene scene) {
        notAvailable("QZone", scene);
    }

    public static void shareToWeibo(Activity activity, String appKey, SocialShareScene scene) {
        notAvailable("Weibo", scene);
    }

    private static void noSignIn(int platform, String name) {
        BusProvider.getInstance().post(new AuthBusEvent(AuthBusEvent.TYPE_FAILURE, platform,
                new Exception(name + " sign-in is not available")));
    }

    public static void oauthWeibo(Activity activity, String appKey, String redirectUrl) {
        noSignIn(1, "Weibo");
    }

    public static void oauthWeChat(Activity activity, String appId, String appSecret) {
        noSignIn(2, "WeChat");
    }

    public static void oauthQQ(Activity activity, String appId) {
        noSignIn(3, "QQ");
    }

    /**
     * Empty here, so a result from QQ or Weibo is dropped; the library forwards it to that
     * platform's SDK.
     */
    public static void shareToQCallback(int requestCode, int resultCode, Intent data) {
    }

    public static void shareToWeiboCallback(Intent intent, IWeiboHandler.Response response) {
    }

    public static void revokeQQ(Context context) {
    }

    public static void revokeWeChat(Context context) {
    }

    public static void revokeWeibo(Context context) {
    }
}
