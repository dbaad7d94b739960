package com.android.wuxingqumai.model.group;

import com.android.wuxingqumai.utils.MyLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * Reads the body as text, logs it under the MainList tag, and lets Gson build a MainList from it.
 */
public abstract class MainListCallback extends Callback<MainList> {
    @Override
    public MainList parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        MyLog.e("MainList", string);
        MainList data = new Gson().fromJson(string, MainList.class);
        return data;
    }
}
