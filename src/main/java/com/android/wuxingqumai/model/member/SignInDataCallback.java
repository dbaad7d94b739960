/*
 * Reads the whole response body as text and maps it onto a SignInData with Gson, for subclasses
 * that handle the parsed reply.
 */
package com.android.wuxingqumai.model.member;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class SignInDataCallback extends Callback<SignInData> {
    @Override
    public SignInData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        SignInData data = new Gson().fromJson(string, SignInData.class);
        return data;
    }
}
