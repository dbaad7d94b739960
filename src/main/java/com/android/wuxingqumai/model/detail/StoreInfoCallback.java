/*
 * Turns the HTTP response into a StoreInfo. It reads the whole body as text, passes it to MyLog.e
 * under the StoreInfo tag, then lets Gson map it. Subclasses supply the remaining Callback
 * handlers.
 */
package com.android.wuxingqumai.model.detail;

import com.android.wuxingqumai.utils.MyLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class StoreInfoCallback extends Callback<StoreInfo> {
    @Override
    public StoreInfo parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        MyLog.e("StoreInfo", string);
        StoreInfo data = new Gson().fromJson(string, StoreInfo.class);
        return data;
    }
}
