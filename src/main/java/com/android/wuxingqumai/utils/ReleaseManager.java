/*
 * Gates debug output on the compile-time flag releaseStatus; while it is false, every printLog
 * call writes at error level with the title folded into the tag.
 */
package com.android.wuxingqumai.utils;

import android.util.Log;

/**
 * 调试状态管理
 */

public class ReleaseManager {
    public static final boolean releaseStatus = false;

    /**
     * 打印日志
     *
     * @param title
     * @param content
     */
    public static void printLog(String title, String content) {
        if (!releaseStatus) {
            Log.e("aishangauction:" + title + ":", content);
        }
    }

    public static void printLog(String content) {
        // An empty title yields the tag "aishangauction::".
        printLog("", content);
    }

    /**
     * 打印当前时间戳
     */
    public static void printCurrentTime(String title) {
        ReleaseManager.printLog(title, String.valueOf(System.currentTimeMillis()));
    }
}
