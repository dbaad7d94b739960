// Stand-in for the com.zhy okhttputils library: entry point of the request builders, over okhttp3.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkHttpUtils {
    private static volatile OkHttpUtils instance;
    private final OkHttpClient client;
    private Handler handler;

    private OkHttpUtils() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        return chain.proceed(redirect(chain.request()));
                    }
                })
                .build();
    }

    public static OkHttpUtils getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) instance = new OkHttpUtils();
            }
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    /** Posts r on the Android main thread. */
    public synchronized void runOnMain(Runnable r) {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        handler.post(r);
    }

    /** Setting wuxing.server (or env WUXING_SERVER) = host:port sends every request there. */
    static Request redirect(Request request) {
        // Unlike the library, which sends each request to its own URL, this stub reroutes it:
        // wuxing.server = localhost:8080 makes any URL http on localhost port 8080, with the old
        // host in X-Original-Host; a WebSocket upgrade goes to 8081, and a value without a colon
        // uses port 80.
        String server = System.getProperty("wuxing.server");
        if (server == null || server.trim().isEmpty()) server = System.getenv("WUXING_SERVER");
        if (server == null || server.trim().isEmpty()) return request;
        server = server.trim();
        int colon = server.lastIndexOf(':');
        String host = colon > 0 ? server.substring(0, colon) : server;
        int port = colon > 0 ? Integer.parseInt(server.substring(colon + 1)) : 80;
        if ("websocket".equalsIgnoreCase(request.header("Upgrade"))) port++;
        HttpUrl old = request.url();
        HttpUrl.Builder b = old.newBuilder().scheme("http").host(host).port(port);
        // the JDK server of the stand-in refuses a bare '|' (member/coupon's type=2|3) that web servers take
        if (old.encodedQuery() != null) b.encodedQuery(old.encodedQuery().replace("|", "%7C"));
        HttpUrl url = b.build();
        return request.newBuilder().url(url).header("X-Original-Host", old.host()).build();
    }
}
