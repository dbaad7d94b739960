/*
 * Reads the whole response body as text and maps it onto a SignInRCData with Gson, for subclasses
 * that handle the parsed reply.
 */
package com.android.wuxingqumai.model.member;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class SignInRCDataCallback extends Callback<SignInRCData> {
    @Override
    public SignInRCData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        SignInRCData data = new Gson().fromJson(string, SignInRCData.class);
        return data;
    }
}
