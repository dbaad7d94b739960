/*
 * Logs the raw response text, then parses it into a DirectBuyOrderList with Gson.
 */
package com.android.wuxingqumai.model.member;

import com.android.wuxingqumai.utils.MyLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class DirectBuyOrderListCallback extends Callback<DirectBuyOrderList> {
    @Override
    public DirectBuyOrderList parseNetworkResponse(Response response, int id) throws Exception {
        String string=response.body().string();
        // The text is logged before parsing, so it shows up even if Gson throws.
        MyLog.e("sjis",string);
        DirectBuyOrderList data=new Gson().fromJson(string,DirectBuyOrderList.class);
        return data;
    }
}
