/*
 * Reads the response body once as text, logs it through MyLog.e under the tag
 * Auction_OrderDetailData, then parses that same string with Gson, since an OkHttp body can be
 * consumed only once.
 */
package com.android.wuxingqumai.model.auction;

import com.android.wuxingqumai.utils.MyLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class Auction_OrderDetailDataCallback extends Callback<Auction_OrderDetailData> {
    @Override
    public Auction_OrderDetailData parseNetworkResponse(Response response, int id) throws Exception {
        String res = response.body().string();
        MyLog.e("Auction_OrderDetailData", res);
        Auction_OrderDetailData data = new Gson().fromJson(res, Auction_OrderDetailData.class);
        return data;
    }
}
