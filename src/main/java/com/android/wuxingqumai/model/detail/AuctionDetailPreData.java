/*
 * Minimal read-only response that carries only an int code and a msg.
 */
package com.android.wuxingqumai.model.detail;

public class AuctionDetailPreData {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
