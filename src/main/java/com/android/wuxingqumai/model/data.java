/*
 * Generic read-only response with an int code, a msg and a plain String data; no structure is
 * imposed on data.
 */
package com.android.wuxingqumai.model;

public class data {
    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
