/*
 * Parses the HTTP response for an okhttp utils request into a MainSquareData, reading the whole
 * body as text first.
 */
package com.android.wuxingqumai.model.group;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class MainSquareDataCallback extends Callback<MainSquareData> {
    @Override
    public MainSquareData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        // Gson maps JSON keys onto matching fields.
        MainSquareData SquareData=new Gson().fromJson(string,MainSquareData.class);
        return SquareData;
    }
}
