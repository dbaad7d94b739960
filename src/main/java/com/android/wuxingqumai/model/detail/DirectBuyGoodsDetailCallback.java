/*
 * Builds a DirectBuyGoodsDetail from a response by reading the body into a String and binding it
 * with Gson.
 */
package com.android.wuxingqumai.model.detail;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class DirectBuyGoodsDetailCallback extends Callback<DirectBuyGoodsDetail> {
    @Override
    public DirectBuyGoodsDetail parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        // An empty body gives null, and that null is what gets returned.
        DirectBuyGoodsDetail directBuyGoodsDetail = new Gson().fromJson(string, DirectBuyGoodsDetail.class);
        return directBuyGoodsDetail;
    }
}
