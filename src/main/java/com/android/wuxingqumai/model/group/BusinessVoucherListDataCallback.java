/*
 * Reads the whole response body as a string, logs it under the BusinessVoucherListData tag, and
 * maps it with Gson. Reading consumes the body, so it can be read only once.
 */
package com.android.wuxingqumai.model.group;

import com.android.wuxingqumai.utils.MyLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class BusinessVoucherListDataCallback extends Callback<BusinessVoucherListData> {
    @Override
    public BusinessVoucherListData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        MyLog.e("BusinessVoucherListData", string);
        BusinessVoucherListData data = new Gson().fromJson(string, BusinessVoucherListData.class);
        return data;
    }
}
