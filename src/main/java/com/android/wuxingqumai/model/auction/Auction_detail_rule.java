/*
 * Read-only response with an int code, a msg and a String data; nothing here parses data any
 * further.
 */
package com.android.wuxingqumai.model.auction;

public class Auction_detail_rule {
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
