/*
 * Turns the text of a response body into an OrderListData by passing it to Gson.
 */
package com.android.wuxingqumai.model.member;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class OrderListDataCallback extends Callback<OrderListData> {
    @Override
    public OrderListData parseNetworkResponse(Response response, int id) throws Exception {
        String string=response.body().string();
        // Returns null when the body text is empty.
        OrderListData MineMessage=new Gson().fromJson(string,OrderListData.class);
        return MineMessage;
    }
}
