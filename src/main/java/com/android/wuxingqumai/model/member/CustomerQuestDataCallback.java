/*
 * Logs the raw response text, then parses it into a CustomerQuestData with Gson.
 */
package com.android.wuxingqumai.model.member;

import com.android.wuxingqumai.utils.MyLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class CustomerQuestDataCallback extends Callback<CustomerQuestData> {
    @Override
    public CustomerQuestData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        // The raw text is logged first, so it appears even if parsing fails.
        MyLog.e("CustomerQuestData",string);
        CustomerQuestData data=new Gson().fromJson(string,CustomerQuestData.class);
        return data;
    }
}
