/*
 * OkHttp callback that turns a response body into an AuctionHistoryData with Gson. It logs the raw
 * JSON and the list total, and subclasses supply the handlers for success and error.
 */
package com.android.wuxingqumai.model.auction;

import com.android.wuxingqumai.utils.MyLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class AuctionHistoryDataCallback extends Callback<AuctionHistoryData> {

    @Override
    public AuctionHistoryData parseNetworkResponse(Response response, int id) throws Exception {
        // The body can be read only once, so the whole string is read here and reused for both the
        // log and the parse.
        String string = response.body().string();
        MyLog.e("AuctionHistoryData", string);

        final AuctionHistoryData fenlei = new Gson().fromJson(string, AuctionHistoryData.class);
        MyLog.e("AuctionHistoryData1", String.valueOf(fenlei.getList_total()));
        return fenlei;
    }

}
