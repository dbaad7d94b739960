/*
 * Maps the response body's JSON text onto a RefoundDetailData with a newly created Gson.
 */
package com.android.wuxingqumai.model.member;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class RefoundDetailDataCallback extends Callback<RefoundDetailData> {
    @Override
    public RefoundDetailData parseNetworkResponse(Response response, int id) throws Exception {

        // Reading the body closes it, so it is read only once.
        String string = response.body().string();
        RefoundDetailData Sms=new Gson().fromJson(string,RefoundDetailData.class);


        return Sms;
    }
}
