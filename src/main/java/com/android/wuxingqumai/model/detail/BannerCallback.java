/*
 * Reads the response body into a String and lets Gson build a Banner from it.
 */
package com.android.wuxingqumai.model.detail;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class BannerCallback extends Callback<Banner> {
    @Override
    public Banner parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        // Fields missing from the JSON keep their default values.
        Banner banner = new Gson().fromJson(string, Banner.class);
        return banner;
    }
}
