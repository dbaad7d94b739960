/*
 * Parses a response body holding JSON into an AddressAreaData using a new Gson per call.
 */
package com.android.wuxingqumai.model.member;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class AddressAreaDataCallback extends Callback<AddressAreaData> {
    @Override
    public AddressAreaData parseNetworkResponse(Response response, int id) throws Exception {
        // The whole body is read into memory as one string.
        String string = response.body().string();
        AddressAreaData Login=new Gson().fromJson(string,AddressAreaData.class);
        return Login;
    }
}
