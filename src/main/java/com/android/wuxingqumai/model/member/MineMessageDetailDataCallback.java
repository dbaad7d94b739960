/*
 * Logs the raw response text, then parses it into a MineMessageDetailData with Gson.
 */
package com.android.wuxingqumai.model.member;

import com.android.wuxingqumai.utils.MyLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class MineMessageDetailDataCallback extends Callback<MineMessageDetailData> {
    @Override
    public MineMessageDetailData parseNetworkResponse(Response response, int id) throws Exception {
        String string=response.body().string();
        // The text is logged first, so it is recorded even if Gson then throws on malformed JSON.
        MyLog.e("messagestring",string);
        MineMessageDetailData data=new Gson().fromJson(string,MineMessageDetailData.class);
        return data;
    }
}
