/*
 * Reads the full response body and maps its JSON onto a CollectListGoodsData with Gson.
 */
package com.android.wuxingqumai.model.member;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class CollectListGoodsDataCallback extends Callback<CollectListGoodsData> {
    @Override
    public CollectListGoodsData parseNetworkResponse(Response response, int id) throws Exception {
        String string=response.body().string();
        // Gson's default mapping ignores unknown JSON keys.
        CollectListGoodsData MineCollect=new Gson().fromJson(string,CollectListGoodsData.class);
        return MineCollect;
    }
}
