/*
 * Wraps android.util.Log at error, debug and verbose levels, dropping the message whenever the tag
 * is null or empty.
 */
package com.android.wuxingqumai.utils;

import android.text.TextUtils;
import android.util.Log;

/**
 * 日志打印类
 */

public class MyLog {
    public static void e(String tag, String msg, Throwable tr) {
        if (!TextUtils.isEmpty(tag)) {
            // Prefixing "" turns a null message into the text "null" before it reaches Log.
            Log.e(tag, "" + msg, tr);
        }
    }

    public static void e(String tag, String msg) {
        if (!TextUtils.isEmpty(tag)) {
            Log.e(tag, "" + msg);
        }
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (!TextUtils.isEmpty(tag)) {
            Log.d(tag, "" + msg, tr);
        }
    }

    public static void d(String tag, String msg) {
        if (!TextUtils.isEmpty(tag)) {
            Log.d(tag, "" + msg);
        }
    }

    public static void v(String tag, String msg) {
        if (!TextUtils.isEmpty(tag)) {
            Log.v(tag, "" + msg);
        }
    }
}
