/*
 * Reads the response body as a String, hands it to MyLog.e, and deserializes it into
 * DirectBuySubmitOrder via Gson.
 */
package com.android.wuxingqumai.model.detail;

import com.android.wuxingqumai.utils.MyLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class DirectBuySubmitOrderCallback extends Callback<DirectBuySubmitOrder> {
    @Override
    public DirectBuySubmitOrder parseNetworkResponse(Response response, int id) throws Exception {
        // The body is consumed here, so nothing later can read it again.
        String string = response.body().string();
        MyLog.e("DirectBuySubmitOrder", string);
        DirectBuySubmitOrder banner = new Gson().fromJson(string, DirectBuySubmitOrder.class);
        return banner;
    }
}
