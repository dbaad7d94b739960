package com.android.wuxingqumai.model.group;

import com.android.wuxingqumai.utils.MyLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * Logs the raw body under the MainNewOrderMsgData tag and maps it with Gson. The body string is
 * read in full here, so later reads of the same response fail.
 */
public abstract class MainNewOrderMsgDataCallback extends Callback<MainNewOrderMsgData> {
    @Override
    public MainNewOrderMsgData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        MyLog.e("MainNewOrderMsgData", string);
        MainNewOrderMsgData data = new Gson().fromJson(string, MainNewOrderMsgData.class);
        return data;
    }
}
