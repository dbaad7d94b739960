/*
 * Holds a code, a message and a list of entries with a remark, time and amount, all as Strings,
 * parsed by ScoreDetailListCallback.
 */
package com.android.wuxingqumai.model.member;

import java.util.List;

public class ScoreDetailList {
    private int code;
    private String msg;
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Entries carry remark, time and amount as text; amount must be parsed before totalling, e.g.
     * "5" and "-2" sum to 3.
     */
    public static class ListBean {
        private String remark;
        private String c_time;
        private String amount;

        public String getRemark() {
            return remark;
        }

        public String getC_time() {
            return c_time;
        }

        public String getAmount() {
            return amount;
        }
    }
}
