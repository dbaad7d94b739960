/*
 * Parses the text of a response into a CoinDetailList with Gson's default field mapping.
 */
package com.android.wuxingqumai.model.member;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class CoinDetailListCallback extends Callback<CoinDetailList> {
    @Override
    public CoinDetailList parseNetworkResponse(Response response, int id) throws Exception {
        String string=response.body().string();
        // A fresh Gson is created on every response.
        CoinDetailList data=new Gson().fromJson(string,CoinDetailList.class);
        return data;
    }
}
