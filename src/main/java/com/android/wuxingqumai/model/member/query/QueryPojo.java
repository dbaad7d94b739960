/*
 * Gson model of a reply that pairs an integer code with one QueryUnitPojo record.
 */
package com.android.wuxingqumai.model.member.query;

public class QueryPojo {
    private int code;
    private QueryUnitPojo data;

    public int getCode() {
        return code;
    }

    public QueryUnitPojo getData() {
        return data;
    }
}
