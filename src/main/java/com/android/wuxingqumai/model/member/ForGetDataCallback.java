/*
 * Reads the response body as text and maps it onto a ForGetData with Gson.
 */
package com.android.wuxingqumai.model.member;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class ForGetDataCallback extends Callback<ForGetData> {
    @Override
    public ForGetData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        // Gson ignores JSON keys with no matching field.
        ForGetData Login=new Gson().fromJson(string,ForGetData.class);
        return Login;
    }
}
