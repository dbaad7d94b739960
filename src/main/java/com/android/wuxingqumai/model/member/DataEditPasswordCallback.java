/*
 * Converts the text of a response body into a DataEditPassword using default Gson settings.
 */
package com.android.wuxingqumai.model.member;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class DataEditPasswordCallback extends Callback<DataEditPassword> {
    @Override
    public DataEditPassword parseNetworkResponse(Response response, int id) throws Exception {
        String string=response.body().string();
        // Absent JSON keys leave their fields at Java defaults.
        DataEditPassword data=new Gson().fromJson(string,DataEditPassword.class);
        return data;
    }
}
