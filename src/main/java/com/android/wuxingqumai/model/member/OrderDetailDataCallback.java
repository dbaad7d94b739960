/*
 * Reads a response body in full and parses its JSON into an OrderDetailData with Gson.
 */
package com.android.wuxingqumai.model.member;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class OrderDetailDataCallback extends Callback<OrderDetailData> {

    @Override
    public OrderDetailData parseNetworkResponse(Response response, int id) throws Exception {
        String string=response.body().string();
        // Absent JSON keys leave fields at Java defaults.
        OrderDetailData MineOrderDetail=new Gson().fromJson(string,OrderDetailData.class);
        return MineOrderDetail;
    }
}
