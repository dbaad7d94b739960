// Stand-in for the com.zhy okhttputils library: a built request, run asynchronously by execute().
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final OkHttpRequestBuilder builder;
    private final int id;
    private Call call;

    public RequestCall(OkHttpRequestBuilder builder, int id) {
        this.builder = builder;
        this.id = id;
    }

    public Call getCall() {
        return call;
    }

    @SuppressWarnings("unchecked")
    public void execute(final Callback callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        Request request;
        try {
            request = builder.request();
        } catch (final RuntimeException e) {
            if (callback != null) utils.runOnMain(new Runnable() {
                @Override
                public void run() {
                    callback.onError(null, e, id);
                }
            });
            return;
        }
        call = utils.getOkHttpClient().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                fail(utils, callback, c, e);
            }

            @Override
            public void onResponse(final Call c, Response response) {
                try {
                    if (c.isCanceled()) {
                        fail(utils, callback, c, new IOException("Canceled!"));
                        return;
                    }
                    if (!response.isSuccessful()) {
                        fail(utils, callback, c, new IOException("request failed , reponse's code is : " + response.code()));
                        return;
                    }
                    if (callback == null) return;
                    final Object o = callback.parseNetworkResponse(response, id);
                    utils.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(o, id);
                        }
                    });
                } catch (Exception e) {
                    fail(utils, callback, c, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void fail(OkHttpUtils utils, final Callback callback, final Call c, final Exception e) {
        if (callback == null) return;
        utils.runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onError(c, e, id);
            }
        });
    }
}
