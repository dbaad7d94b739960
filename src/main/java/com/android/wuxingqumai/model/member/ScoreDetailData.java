/*
 * Holds a code, a remaining-total string and an explanation string, parsed from the body by
 * ScoreDetailDataCallback.
 */
package com.android.wuxingqumai.model.member;

public class ScoreDetailData {
    private int code;
    private String total_left;
    private String explain;

    public int getCode() {
        return code;
    }

    public String getTotal_left() {
        return total_left;
    }

    public String getExplain() {
        return explain;
    }
}
