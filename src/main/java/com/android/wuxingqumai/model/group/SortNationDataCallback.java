/*
 * Reads the full body as text and lets Gson build a SortNationData from it.
 */
package com.android.wuxingqumai.model.group;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class SortNationDataCallback extends Callback<SortNationData> {
    @Override
    public SortNationData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        // An empty body gives null rather than an empty object.
        SortNationData nationdata=new Gson().fromJson(string,SortNationData.class);
        return nationdata;
    }
}
