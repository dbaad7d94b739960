/*
 * Holds a direct-buy category response: code, msg and a list of DataBean entries, each an id and a
 * category name.
 */
package com.android.wuxingqumai.model.group;

import java.util.List;

public class DirectBuyData {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String catname;

        public String getId() {
            return id;
        }

        public String getCatname() {
            return catname;
        }

        /**
         * Lets entries be built in code as well as by Gson. Only id and catname are stored.
         */
        public DataBean(String id, String catname, String... unused) {
            this.id = id;
            this.catname = catname;
        }
    }
}
