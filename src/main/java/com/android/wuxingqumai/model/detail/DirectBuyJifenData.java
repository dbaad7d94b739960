/*
 * Minimal read-only response with an int code and a msg.
 */
package com.android.wuxingqumai.model.detail;

public class DirectBuyJifenData {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
