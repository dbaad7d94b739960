/*
 * Holds a parsed banner list response: a status code and a list of DataBean entries. Gson fills
 * each entry's path, link, title, src and href from JSON keys of the same names.
 */
package com.android.wuxingqumai.model.detail;

import java.util.List;

public class MainBannerData {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One banner entry. A key missing from the JSON leaves its field null, so callers check the
     * field they display.
     */
    public static class DataBean {
        private String path;
        private String link;
        private String title;
        private String src;
        private String href;

        public String getPath() {
            return path;
        }

        public String getLink() {
            return link;
        }

        public String getTitle() {
            return title;
        }

        public String getSrc() {
            return src;
        }

        public String getHref() {
            return href;
        }
    }
}
