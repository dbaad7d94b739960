package com.android.wuxingqumai.model.group;

import com.android.wuxingqumai.utils.MyLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * Reads the body once as text, logs it under the DirectBuyGoodsList tag, and maps it with Gson. An
 * empty body makes fromJson return null instead of an object.
 */
public abstract class DirectBuyGoodsListCallback extends Callback<DirectBuyGoodsList> {
    @Override
    public DirectBuyGoodsList parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        MyLog.e("DirectBuyGoodsList", string);
        DirectBuyGoodsList data = new Gson().fromJson(string, DirectBuyGoodsList.class);
        return data;
    }
}
