/*
 * Read-only response with a msg and a DataBean that holds one paycode String; there is no numeric
 * code, so only msg and whether data is present describe the outcome.
 */
package com.android.wuxingqumai.model.detail;

public class DirectBuyAliPayData {
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String paycode;

        public String getPaycode() {
            return paycode;
        }
    }
}
