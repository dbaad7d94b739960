/*
 * Maps an HTTP response to AuctionDetailPreData by reading the body as a string and passing it to
 * Gson, with no logging step.
 */
package com.android.wuxingqumai.model.detail;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class AuctionDetailPreDataCallback extends Callback<AuctionDetailPreData> {
    @Override
    public AuctionDetailPreData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        // JSON keys bind to fields of the same name.
        AuctionDetailPreData banner = new Gson().fromJson(string, AuctionDetailPreData.class);
        return banner;
    }
}
