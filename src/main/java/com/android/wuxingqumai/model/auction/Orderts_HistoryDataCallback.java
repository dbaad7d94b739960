/*
 * Reads the full body as text, gives it to MyLog.e under "Orderts_HistoryData", and returns Gson's
 * mapping of it to Orderts_HistoryData.
 */
package com.android.wuxingqumai.model.auction;

import com.android.wuxingqumai.utils.MyLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class Orderts_HistoryDataCallback extends Callback<Orderts_HistoryData> {
    @Override
    public Orderts_HistoryData parseNetworkResponse(Response response, int id) throws Exception {
        // The text is held in a local because OkHttp lets a body be consumed only once.
        String string = response.body().string();
        MyLog.e("Orderts_HistoryData", string);
        Orderts_HistoryData detailDataBanner = new Gson().fromJson(string, Orderts_HistoryData.class);
        return detailDataBanner;
    }
}
