/*
 * Logs the raw response text and parses it into a DirectBuyFirmOrderData with a Gson built to use
 * that class's own deserializer.
 */
package com.android.wuxingqumai.model.member;

import com.android.wuxingqumai.utils.MyLog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class DirectBuyFirmOrderDataCallback extends Callback<DirectBuyFirmOrderData> {
    @Override
    public DirectBuyFirmOrderData parseNetworkResponse(Response response, int id) throws Exception {
        String string=response.body().string();
        MyLog.e("DirectBuyFirmOrderData ",string);
        Gson gson;
        GsonBuilder builder = new GsonBuilder();
        // The adapter is registered for this exact class, so fromJson below hands the top-level
        // object to that deserializer instead of mapping fields by name.
        builder.registerTypeAdapter(DirectBuyFirmOrderData.class, new DirectBuyFirmOrderData.DirectBuyFirmOrderDataDeserializer());
        gson = builder.create();
        DirectBuyFirmOrderData data= gson.fromJson(string, DirectBuyFirmOrderData.class);
        return data;
    }
}
