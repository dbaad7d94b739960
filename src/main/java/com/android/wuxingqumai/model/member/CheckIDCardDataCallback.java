/*
 * Maps the response body's JSON onto a CheckIDCardData through a newly built Gson.
 */
package com.android.wuxingqumai.model.member;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class CheckIDCardDataCallback extends Callback<CheckIDCardData> {
    @Override
    public CheckIDCardData parseNetworkResponse(Response response, int id) throws Exception {
        String string=response.body().string();
        // Returns null if the body text is empty.
        CheckIDCardData data=new Gson().fromJson(string,CheckIDCardData.class);
        return data;
    }
}
