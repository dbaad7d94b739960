/*
 * Holds a code and a data block with a title and content string.
 */
package com.android.wuxingqumai.model.member;

public class MineMessageDetailData {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
