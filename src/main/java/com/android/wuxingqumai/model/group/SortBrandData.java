/*
 * Models a brand list response: code, msg, and data wrapping ListBean entries with id, catname,
 * thumb, end_time, end_day and sale text.
 */
package com.android.wuxingqumai.model.group;

import com.google.gson.Gson;
import java.util.List;

public class SortBrandData {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String catname;
            private String thumb;
            /**
             * Both end fields arrive as text in whatever form the server sends. Nothing here
             * parses them, so callers format them before display.
             */
            private String end_time;
            private String end_day;
            private String sale;

            public String getId() {
                return id;
            }

            public String getCatname() {
                return catname;
            }

            public String getThumb() {
                return thumb;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getEnd_day() {
                return end_day;
            }

            public String getSale() {
                return sale;
            }
        }
    }
}
