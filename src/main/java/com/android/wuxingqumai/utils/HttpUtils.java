/*
 * Sends form-style GET and POST requests, and a single-file POST upload, through the OkHttpUtils
 * request builders. Each request runs asynchronously and the caller's Callback receives the
 * result. Every method is static and the class keeps no state, so calls need no particular order.
 * The four GET/POST methods first pass their URL, headers and parameters to print, which formats
 * them into one line for ReleaseManager.printLog; postfile skips that logging step. Overloads
 * without a header map send no headers and log the header part as empty.
 */
package com.android.wuxingqumai.utils;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;

/**
 * okhttp工具类
 */

public class HttpUtils {
    /**
     * post请求
     *
     * @param url       url
     * @param mHeaders  头
     * @param mParams   参数
     * @param mCallback 回调
     */
    public static void post(String url, Map<String, String> mHeaders, Map<String, String> mParams, Callback mCallback) {
        // Logging happens before the request is built, so the line appears even if the request
        // later fails.
        print(url, mHeaders, mParams, true);
        OkHttpUtils.post()
                .url(url)
                .headers(mHeaders)
                .params(mParams)
                .build()
                .execute(mCallback);
    }

    public static void post(String url, Map<String, String> mParams, Callback mCallback) {
        // Passing null headers makes print leave the header section of the log empty.
        print(url, null, mParams, true);
        OkHttpUtils.post()
                .url(url)
                .params(mParams)
                .build()
                .execute(mCallback);
    }

    /**
     * get请求
     *
     * @param url url
     * @param mParams
     * @param mCallback
     */
    public static void get(String url, Map<String, String> mHeaders, Map<String, String> mParams, Callback mCallback) {
        print(url, mHeaders, mParams, false);
        OkHttpUtils.get()
                .url(url)
                .headers(mHeaders)
                .params(mParams)
                .build()
                .execute(mCallback);


    }

    public static void get(String url, Map<String, String> mParams, Callback mCallback) {
        print(url, null, mParams, false);
        OkHttpUtils.get()
                .url(url)
                .params(mParams)
                .build()
                .execute(mCallback);


    }

    /**
     * The uploaded part is named with the current millisecond time plus ".png", e.g.
     * "<millis>.png", whatever the file's real content is.
     */
    public static void postfile(String url, Map<String, String> mHeaders, String fileKey, File file, Callback mCallback) {
        OkHttpUtils.post()
                .url(url)
                .headers(mHeaders)
                .addFile(fileKey, String.valueOf(System.currentTimeMillis()) + ".png", file)
                .build()
                .execute(mCallback);
    }

    /**
     * HTTP_TYPE true formats a POST line and false a GET line with "?" between URL and parameters;
     * a null map just leaves its section empty.
     */
    public static void print(String url, Map<String, String> mHeaders, Map<String, String> params, boolean HTTP_TYPE) {
        //接口参数拼接
        //表单参数字符串
        StringBuffer queryString = new StringBuffer();
        //参数数组
        if (params != null) {
            final FormBody.Builder pairs = new FormBody.Builder();
            Set<String> keys = params.keySet();
            for (Iterator<String> i = keys.iterator(); i.hasNext(); ) {
                String key = i.next();
                //拼接key=vlues&
                pairs.add(key, params.get(key));
                // Each pair is written as key=value followed by "&", so {a=1, b=2} gives
                // "a=1&b=2&", keeping the trailing ampersand, in the map's iteration order.
                queryString.append(key + "=");
                queryString.append(params.get(key) + "&");
            }
        }
        //接口header拼接
        StringBuffer mHeadersString = new StringBuffer();
        if (mHeaders != null) {
            final FormBody.Builder mHeaderpairs = new FormBody.Builder();
            Set<String> keys = mHeaders.keySet();
            for (Iterator<String> i = keys.iterator(); i.hasNext(); ) {
                String key = i.next();
                //拼接key=vlues&
                mHeaderpairs.add(key, mHeaders.get(key));
                mHeadersString.append(key + "=");
                mHeadersString.append(mHeaders.get(key) + "&");
            }
        }

        if (HTTP_TYPE) {
            ReleaseManager.printLog("HTTP_POST", url + "  post: " + queryString.toString() + " header: " + mHeadersString);
        } else {
            ReleaseManager.printLog("HTTP_GET", url + "?" + queryString.toString() + " header: " + mHeadersString);
        }

    }

}
