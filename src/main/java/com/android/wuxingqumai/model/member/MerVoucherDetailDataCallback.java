/*
 * Converts the response body into a MerVoucherDetailData: the text is read in full, then mapped by
 * Gson.
 */
package com.android.wuxingqumai.model.member;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class MerVoucherDetailDataCallback extends Callback<MerVoucherDetailData> {
    @Override
    public MerVoucherDetailData parseNetworkResponse(Response response, int id) throws Exception {
        String string=response.body().string();

        // Returns null for an empty body.
        MerVoucherDetailData data=new Gson().fromJson(string,MerVoucherDetailData.class);
        return data;
    }
}
