/*
 * Turns an OkHttp response body into a ScoreDetailData by reading it as text and passing it to
 * Gson. Subclasses supply the success and error handlers that the callback library calls with this
 * result.
 */
package com.android.wuxingqumai.model.member;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class ScoreDetailDataCallback extends Callback<ScoreDetailData> {
    @Override
    public ScoreDetailData parseNetworkResponse(Response response, int id) throws Exception {
        // string() reads the whole body into memory and consumes it, so the body cannot be read
        // again after this.
        String string = response.body().string();
        // An empty body makes Gson return null rather than throw, while malformed JSON throws
        // JsonSyntaxException, which leaves this method through its throws clause.
        ScoreDetailData data = new Gson().fromJson(string, ScoreDetailData.class);
        return data;
    }
}
