package com.android.wuxingqumai.utils;

import com.google.gson.Gson;

/**
 * Parses cached JSON text into a data class.
 */
public class GsonUtils {
    private static final Gson gson = new Gson();

    public static <T> T parseJSON(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
