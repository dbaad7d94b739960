/*
 * Turns an HTTP response into an Auction_detail_rule: the body is read as text, handed to MyLog.e,
 * then mapped by Gson.
 */
package com.android.wuxingqumai.model.auction;

import com.zhy.http.okhttp.callback.Callback;
import com.android.wuxingqumai.utils.MyLog;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class Auction_detail_ruleCallback extends Callback<Auction_detail_rule> {
    @Override
    public Auction_detail_rule parseNetworkResponse(Response response, int id) throws Exception {
        // An OkHttp body can be read only once, so this one string feeds both the log and the
        // parse.
        String string = response.body().string();
        MyLog.e("Auction_detail_rule", string);
        Auction_detail_rule auction_detail_rule = new Gson().fromJson(string, Auction_detail_rule.class);
        return auction_detail_rule;
    }
}
