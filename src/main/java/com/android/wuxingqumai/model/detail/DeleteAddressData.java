/*
 * Response whose only exposed value is an int code.
 */
package com.android.wuxingqumai.model.detail;

public class DeleteAddressData {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }
}
