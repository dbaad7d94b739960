/*
 * Reads the whole OkHttp response body as text and has Gson turn it into an AuctionOrderListData;
 * subclasses handle the parsed result and errors.
 */
package com.android.wuxingqumai.model.auction;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class AuctionOrderListDataCallback extends Callback<AuctionOrderListData> {
    @Override
    public AuctionOrderListData parseNetworkResponse(Response response, int id) throws Exception {
        String res = response.body().string();
        AuctionOrderListData dataRes = new Gson().fromJson(res,AuctionOrderListData.class);
        return dataRes;
    }
}
