/*
 * Reads the response body as a string and has Gson build a MessageIndexData from it.
 */
package com.android.wuxingqumai.model.member;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class MessageIndexDataCallback extends Callback<MessageIndexData> {
    @Override
    public MessageIndexData parseNetworkResponse(Response response, int id) throws Exception {
        String string=response.body().string();
        // Malformed JSON throws out of this method.
        MessageIndexData data=new Gson().fromJson(string,MessageIndexData.class);
        return data;
    }
}
