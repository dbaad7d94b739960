/*
 * Turns an HTTP response into an UpVersion by reading the whole body as a string and parsing it as
 * JSON with Gson; subclasses supply onResponse and onError.
 */
package com.android.wuxingqumai.utils.update;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 不带进度的回调
 */
public abstract class DownloadCallback extends Callback<UpVersion> {
    @Override
    public UpVersion parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        UpVersion data = new Gson().fromJson(string, UpVersion.class);
        return data;
    }
}
