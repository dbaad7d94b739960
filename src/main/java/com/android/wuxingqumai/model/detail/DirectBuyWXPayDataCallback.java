/*
 * Reads the full body as text, passes it to MyLog.e under "paystring", and uses Gson to build a
 * DirectBuyWXPayData.
 */
package com.android.wuxingqumai.model.detail;

import com.android.wuxingqumai.utils.MyLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class DirectBuyWXPayDataCallback extends Callback<DirectBuyWXPayData> {
    @Override
    public DirectBuyWXPayData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        MyLog.e("paystring", string);
        // JSON keys map to fields with matching names.
        DirectBuyWXPayData tuangouPay = new Gson().fromJson(string, DirectBuyWXPayData.class);
        return tuangouPay;
    }
}
