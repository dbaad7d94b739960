/*
 * Holds an integer code and a nested bean with one integer status; getData returns null until some
 * reader assigns the data field.
 */
package com.android.wuxingqumai.model.member;

public class CheckIDCardData {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
