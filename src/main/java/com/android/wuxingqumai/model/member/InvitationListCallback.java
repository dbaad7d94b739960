/*
 * Turns a response body's JSON text into an InvitationList with Gson.
 */
package com.android.wuxingqumai.model.member;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class InvitationListCallback extends Callback<InvitationList> {
    @Override
    public InvitationList parseNetworkResponse(Response response, int id) throws Exception {
        String string=response.body().string();
        // Malformed JSON throws, and the exception is not caught here.
        InvitationList data=new Gson().fromJson(string,InvitationList.class);
        return data;
    }
}
