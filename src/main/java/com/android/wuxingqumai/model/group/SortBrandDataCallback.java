/*
 * Reads the response body as one string and maps the JSON onto a SortBrandData with a fresh Gson
 * instance.
 */
package com.android.wuxingqumai.model.group;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class SortBrandDataCallback extends Callback<SortBrandData> {
    @Override
    public SortBrandData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        // A blank body makes Gson return null here.
        SortBrandData SortDapai=new Gson().fromJson(string,SortBrandData.class);
        return SortDapai;
    }
}
