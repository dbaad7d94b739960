package com.android.wuxingqumai.model.group;

import com.android.wuxingqumai.utils.MyLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * Reads the body as text, logs it under the MainSearchSortData tag, and maps it with Gson.
 * Malformed JSON throws out of this method.
 */
public abstract class MainSearchSortDataCallback extends Callback<MainSearchSortData> {
    @Override
    public MainSearchSortData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        MyLog.e("MainSearchSortData", string);
        MainSearchSortData data = new Gson().fromJson(string, MainSearchSortData.class);
        return data;
    }
}
