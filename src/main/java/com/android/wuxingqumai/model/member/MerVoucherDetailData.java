/*
 * Holds a code and a data block with a thumbnail, title, summary, start and end times, qrcode,
 * order id and explanation. Every value in the block is a String, exposed through getters without
 * setters.
 */
package com.android.wuxingqumai.model.member;

public class MerVoucherDetailData {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String thumb;
        private String title;
        private String summary;
        /**
         * Start and end times stay as unparsed strings; parse them before checking whether a
         * moment falls between them.
         */
        private String start_time;
        private String end_time;
        /**
         * Kept as received; nothing here renders, decodes or validates it.
         */
        private String qrcode;
        private String order_id;
        private String explain;

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getQrcode() {
            return qrcode;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getExplain() {
            return explain;
        }
    }
}
