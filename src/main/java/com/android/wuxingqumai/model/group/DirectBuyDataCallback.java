package com.android.wuxingqumai.model.group;

import com.android.wuxingqumai.utils.MyLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * Parses the body into DirectBuyData after logging its raw text under the DirectBuyData tag.
 * Malformed JSON makes Gson throw, and the exception leaves this method.
 */
public abstract class DirectBuyDataCallback extends Callback<DirectBuyData> {
    @Override
    public DirectBuyData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        MyLog.e("DirectBuyData", string);
        DirectBuyData data = new Gson().fromJson(string, DirectBuyData.class);
        return data;
    }
}
