/*
 * Turns an OkHttp response body into a ScoreDetailList by reading it as text and passing it to
 * Gson. Subclasses supply the handlers that the callback library calls with this result.
 */
package com.android.wuxingqumai.model.member;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class ScoreDetailListCallback extends Callback<ScoreDetailList> {
    @Override
    public ScoreDetailList parseNetworkResponse(Response response, int id) throws Exception {
        // string() reads and consumes the whole body, so it can be read only once per response.
        String string = response.body().string();
        // A new Gson is built for each response; an empty body yields null and malformed JSON
        // throws JsonSyntaxException out of this method.
        ScoreDetailList data = new Gson().fromJson(string, ScoreDetailList.class);
        return data;
    }
}
