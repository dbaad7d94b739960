/*
 * Reads the whole response body and lets Gson map its JSON onto a RankData.
 */
package com.android.wuxingqumai.model.member;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class RankDataCallback extends Callback<RankData> {
    @Override
    public RankData parseNetworkResponse(Response response, int id) throws Exception {
        String string=response.body().string();
        // Gson's default mapping ignores unknown JSON keys.
        RankData Mineyouhuiquan=new Gson().fromJson(string,RankData.class);

        return Mineyouhuiquan;
    }
}
