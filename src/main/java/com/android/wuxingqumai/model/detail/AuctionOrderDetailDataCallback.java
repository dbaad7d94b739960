/*
 * Converts a response into AuctionOrderDetailData: the entire body is read into a String, and Gson
 * binds it to that class.
 */
package com.android.wuxingqumai.model.detail;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class AuctionOrderDetailDataCallback extends Callback<AuctionOrderDetailData> {
    @Override
    public AuctionOrderDetailData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        // Gson fills fields by name, and keys with no matching field are ignored.
        AuctionOrderDetailData banner = new Gson().fromJson(string, AuctionOrderDetailData.class);
        return banner;
    }
}
