/*
 * Deserializes a response body into SortLotteryResultData; the class stays abstract, so callers
 * supply the result handlers that Callback declares.
 */
package com.android.wuxingqumai.model.group;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class SortLotteryResultDataCallback extends Callback<SortLotteryResultData> {
    @Override
    public SortLotteryResultData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        SortLotteryResultData user=new Gson().fromJson(string,SortLotteryResultData.class);
        return user;
    }
}
