/*
 * Reads the response body, passes it to MyLog.e under "payssstring", and maps the text to
 * DirectBuyJifenData with Gson.
 */
package com.android.wuxingqumai.model.detail;

import com.android.wuxingqumai.utils.MyLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class DirectBuyJifenDataCallback extends Callback<DirectBuyJifenData> {
    @Override
    public DirectBuyJifenData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        MyLog.e("payssstring", string);
        // Both this class and DirectBuyAliPayDataCallback pass the same first argument to MyLog.e.
        DirectBuyJifenData tuangouPay = new Gson().fromJson(string, DirectBuyJifenData.class);
        return tuangouPay;
    }
}
