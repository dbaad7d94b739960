/*
 * Turns an HTTP reply into an AuctionHomeConfig for OkHttpUtils; subclasses supply the result
 * handlers, while this class only reads, logs and parses the body.
 */
package com.android.wuxingqumai.model.auction;

import com.android.wuxingqumai.utils.MyLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class AuctionHomeConfigCallback extends Callback<AuctionHomeConfig> {
    @Override
    public AuctionHomeConfig parseNetworkResponse(Response response, int id) throws Exception {
        String content = response.body().string();
        MyLog.e("AuctionHomeConfig", content);
        Gson gson = new Gson();
        // An empty body yields null; malformed JSON throws to the library.
        AuctionHomeConfig repose = gson.fromJson(content, AuctionHomeConfig.class);
        return repose;
    }
}
