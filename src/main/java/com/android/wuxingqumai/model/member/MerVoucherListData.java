/*
 * Holds a message, a total string and a list of entries with an id, int status, title, summary,
 * thumbnail and times. Unlike its sibling models it declares no code field, so callers cannot read
 * a numeric result code from it.
 */
package com.android.wuxingqumai.model.member;

import java.util.List;

public class MerVoucherListData {
    private String msg;
    /**
     * list_total is a String and is not tied to the list; parse it for arithmetic and do not
     * assume it equals the list size.
     */
    private String list_total;
    private List<ListBean> list;

    public String getMsg() {
        return msg;
    }

    public String getList_total() {
        return list_total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        /**
         * An int, so a missing status reads as 0 and a non-numeric one fails a reflective parse
         * such as Gson's.
         */
        private int status;
        private String title;
        private String summary;
        private String thumb;
        private String start_time;
        private String end_time;

        public String getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getThumb() {
            return thumb;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
