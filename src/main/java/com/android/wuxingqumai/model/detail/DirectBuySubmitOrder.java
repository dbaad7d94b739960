/*
 * Read-only reply with an int error, a msg and a DataBean that holds an order_sn.
 */
package com.android.wuxingqumai.model.detail;

public class DirectBuySubmitOrder {
    /**
     * The status field is named error here, not code as in the other responses, so read it through
     * getError().
     */
    private int error;
    private String msg;
    private DataBean data;

    public int getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String order_sn;

        public String getOrder_sn() {
            return order_sn;
        }
    }
}
