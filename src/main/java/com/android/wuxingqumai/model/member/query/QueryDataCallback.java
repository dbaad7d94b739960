/*
 * Reads the whole response body as text and maps it onto a QueryPojo with Gson, for subclasses
 * that handle the parsed reply.
 */
package com.android.wuxingqumai.model.member.query;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class QueryDataCallback extends Callback<QueryPojo> {
    @Override
    public QueryPojo parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        QueryPojo data = new Gson().fromJson(string, QueryPojo.class);
        return data;
    }
}
