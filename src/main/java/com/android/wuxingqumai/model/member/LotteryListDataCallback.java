/*
 * Reads the whole response body and maps its JSON onto a LotteryListData using Gson.
 */
package com.android.wuxingqumai.model.member;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class LotteryListDataCallback extends Callback<LotteryListData> {
    @Override
    public LotteryListData parseNetworkResponse(Response response, int id) throws Exception {
        String string=response.body().string();
        // Fields absent from the JSON keep their Java defaults.
        LotteryListData MineChoujiang=new Gson().fromJson(string,LotteryListData.class);
        return MineChoujiang;
    }
}
