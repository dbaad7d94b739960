package com.android.wuxingqumai.model;

import com.android.wuxingqumai.utils.MyLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public  abstract  class dataCallback extends Callback<data>{
    @Override
    public data parseNetworkResponse(Response response, int id) throws Exception {
        // Reads the full body once, logs it, and parses it into a data object with Gson. Malformed
        // JSON throws to the caller.
        String string = response.body().string();
        MyLog.e("stringiii", string);

       data data = new Gson().fromJson(string, data.class);
        return data;
    }


}
