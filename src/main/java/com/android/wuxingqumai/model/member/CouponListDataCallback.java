/*
 * Turns the response body text into a CouponListData by handing it to a new Gson.
 */
package com.android.wuxingqumai.model.member;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class CouponListDataCallback extends Callback<CouponListData> {
    @Override
    public CouponListData parseNetworkResponse(Response response, int id) throws Exception {
        String string=response.body().string();
        // Malformed JSON surfaces as an exception from this call.
        CouponListData Mineyouhuiquan=new Gson().fromJson(string,CouponListData.class);
        return Mineyouhuiquan;
    }
}
