/*
 * Parses the JSON text of a response body into a FansListData with default Gson mapping.
 */
package com.android.wuxingqumai.model.member;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class FansListDataCallback extends Callback<FansListData> {
    @Override
    public FansListData parseNetworkResponse(Response response, int id) throws Exception {
        String string=response.body().string();
        // Returns null when the body is empty.
        FansListData MineCollect=new Gson().fromJson(string,FansListData.class);
        return MineCollect;
    }
}
