/*
 * Parses the response body's JSON into a DataEditAvatar, reading all of the body as one string.
 */
package com.android.wuxingqumai.model.member;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class DataEditAvatarCallback extends Callback<DataEditAvatar> {
    @Override
    public DataEditAvatar parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        // Returns null for an empty body.
        DataEditAvatar CityAddress=new Gson().fromJson(string,DataEditAvatar.class);
        return CityAddress;
    }
}
