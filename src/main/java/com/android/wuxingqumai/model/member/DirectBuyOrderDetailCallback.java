/*
 * Reads the full response body and uses Gson to build a DirectBuyOrderDetail from its JSON.
 */
package com.android.wuxingqumai.model.member;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class DirectBuyOrderDetailCallback extends Callback<DirectBuyOrderDetail> {
    @Override
    public DirectBuyOrderDetail parseNetworkResponse(Response response, int id) throws Exception {
        String string=response.body().string();
        // Malformed JSON throws out of this method.
        DirectBuyOrderDetail data=new Gson().fromJson(string,DirectBuyOrderDetail.class);
        return data;
    }
}
