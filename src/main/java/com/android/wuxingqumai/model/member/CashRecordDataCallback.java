/*
 * Reads the response body in full and parses it into a CashRecordData with Gson.
 */
package com.android.wuxingqumai.model.member;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class CashRecordDataCallback extends Callback<CashRecordData> {
    @Override
    public CashRecordData parseNetworkResponse(Response response, int id) throws Exception {
        // Reading the body closes it, so it cannot be read again.
        String string=response.body().string();
        CashRecordData CityAddress=new Gson().fromJson(string,CashRecordData.class);
        return CityAddress;
    }
}
