/*
 * Logs the raw response text, then parses it into a MemberInfoData with Gson.
 */
package com.android.wuxingqumai.model.member;

import com.android.wuxingqumai.utils.MyLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class MemberInfoDataCallback extends Callback<MemberInfoData> {
    @Override
    public MemberInfoData parseNetworkResponse(Response response, int id) throws Exception {
        String string=response.body().string();
        // Logging comes before parsing, so the raw text is recorded even when the JSON is
        // malformed.
        MyLog.e("dddmemberinfo",string);
        MemberInfoData DingdangNumber=new Gson().fromJson(string,MemberInfoData.class);
        return DingdangNumber;
    }
}
