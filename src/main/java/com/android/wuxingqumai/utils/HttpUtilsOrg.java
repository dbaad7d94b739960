/*
 * Issues the same asynchronous GET, POST and file-upload requests as HttpUtils through
 * OkHttpUtils, but logs nothing first. Each method builds one request from the given URL, optional
 * headers and form parameters, then hands the caller's Callback to execute; the class holds no
 * state.
 */
package com.android.wuxingqumai.utils;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.util.Map;

/**
 * okhttp工具类
 */

public class HttpUtilsOrg {
    /**
     * post请求
     *
     * @param url       url
     * @param mHeaders  头
     * @param mParams   参数
     * @param mCallback 回调
     */
    public static void post(String url, Map<String, String> mHeaders, Map<String, String> mParams, Callback mCallback) {
        OkHttpUtils.post()
                .url(url)
                .headers(mHeaders)
                .params(mParams)
                .build()
                .execute(mCallback);
    }

    /**
     * Header-less POST: only the URL and the form parameters go into the request.
     */
    public static void post(String url, Map<String, String> mParams, Callback mCallback) {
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
        OkHttpUtils.get()
                .url(url)
                .headers(mHeaders)
                .params(mParams)
                .build()
                .execute(mCallback);
    }

    public static void get(String url, Map<String, String> mParams, Callback mCallback) {
        OkHttpUtils.get()
                .url(url)
                .params(mParams)
                .build()
                .execute(mCallback);
    }

    /**
     * The current millisecond time plus ".png" becomes the uploaded file name, regardless of the
     * file's content.
     */
    public static void postfile(String url, Map<String, String> mHeaders, String fileKey, File file, Callback mCallback) {
        OkHttpUtils.post()
                .url(url)
                .headers(mHeaders)
                .addFile(fileKey, String.valueOf(System.currentTimeMillis()) + ".png", file)
                .build()
                .execute(mCallback);
    }

}
