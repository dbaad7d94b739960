/*
 * Reads the response body once as text, passes it to MyLog.e under the tag AuctionRecentlyOrder,
 * then has Gson parse that same string, because an OkHttp body can be consumed only once.
 */
package com.android.wuxingqumai.model.auction;

import com.android.wuxingqumai.utils.MyLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class AuctionRecentlyOrderCallback extends Callback<AuctionRecentlyOrder> {
    @Override
    public AuctionRecentlyOrder parseNetworkResponse(Response response, int id) throws Exception {
        String res = response.body().string();
        MyLog.e("AuctionRecentlyOrder",res);
        AuctionRecentlyOrder dataRes = new Gson().fromJson(res, AuctionRecentlyOrder.class);
        return dataRes;
    }
}
