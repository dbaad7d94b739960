package com.android.wuxingqumai.model.group;

import com.android.wuxingqumai.utils.MyLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * Maps the response body to FlowPaymentData through Gson after logging the raw text under the
 * FlowPaymentData tag. Subclasses handle the parsed result.
 */
public abstract class FlowPaymentDataCallback extends Callback<FlowPaymentData> {
    @Override
    public FlowPaymentData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        MyLog.e("FlowPaymentData", string);
        FlowPaymentData data = new Gson().fromJson(string, FlowPaymentData.class);
        return data;
    }
}
