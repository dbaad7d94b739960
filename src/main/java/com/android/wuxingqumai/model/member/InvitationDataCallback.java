/*
 * Builds an InvitationData from the JSON in a response body, using a new Gson each time.
 */
package com.android.wuxingqumai.model.member;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class InvitationDataCallback extends Callback<InvitationData> {
    @Override
    public InvitationData parseNetworkResponse(Response response, int id) throws Exception {
        // This read consumes the body.
        String string=response.body().string();
        InvitationData data=new Gson().fromJson(string,InvitationData.class);
        return data;
    }
}
