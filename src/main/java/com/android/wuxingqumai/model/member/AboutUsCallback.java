/*
 * Logs the raw response text, then parses it into an AboutUs with Gson.
 */
package com.android.wuxingqumai.model.member;

import com.android.wuxingqumai.utils.MyLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class AboutUsCallback extends Callback<AboutUs> {
    @Override
    public AboutUs parseNetworkResponse(Response response, int id) throws Exception {
        String string=response.body().string();
        // Logging happens before parsing, so the text is recorded even when Gson then throws.
        MyLog.e("AboutUs",string);
        AboutUs MineAddress=new Gson().fromJson(string,AboutUs.class);
        return MineAddress;
    }
}
