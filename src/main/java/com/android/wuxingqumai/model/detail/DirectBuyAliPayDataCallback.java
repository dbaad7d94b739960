/*
 * Reads the whole response body as text, passes it to MyLog.e under "payssstring", and returns
 * Gson's DirectBuyAliPayData built from it.
 */
package com.android.wuxingqumai.model.detail;

import com.android.wuxingqumai.utils.MyLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class DirectBuyAliPayDataCallback extends Callback<DirectBuyAliPayData> {
    @Override
    public DirectBuyAliPayData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        MyLog.e("payssstring", string);
        // DirectBuyJifenDataCallback passes the same first argument to MyLog.e.
        DirectBuyAliPayData tuangouPay = new Gson().fromJson(string, DirectBuyAliPayData.class);
        return tuangouPay;
    }
}
