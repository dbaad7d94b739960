/*
 * Parses the JSON text of a response into a MerVoucherListData with default Gson settings.
 */
package com.android.wuxingqumai.model.member;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class MerVoucherListDataCallback extends Callback<MerVoucherListData> {
    @Override
    public MerVoucherListData parseNetworkResponse(Response response, int id) throws Exception {
        String string=response.body().string();
        // Gson skips unknown JSON keys.
        MerVoucherListData data=new Gson().fromJson(string,MerVoucherListData.class);
        return data;
    }
}
