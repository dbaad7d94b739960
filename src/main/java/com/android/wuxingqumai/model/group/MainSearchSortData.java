/*
 * Models a two-level category tree. data is a list of DataBean categories, each with an id, a name
 * and a sub list of SubBeanX children that each hold an id and a name.
 */
package com.android.wuxingqumai.model.group;

import com.google.gson.Gson;
import java.util.List;

public class MainSearchSortData {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public static class DataBean {
        private String id;
        private String catname;
        private List<SubBeanX> sub;

        /**
         * Builds a category in code. sub stays null, so check getSub for null on entries like this
         * before iterating.
         */
        public DataBean(String id, String catname) {
            this.id = id;
            this.catname = catname;
        }

        public String getId() {
            return id;
        }

        public String getCatname() {
            return catname;
        }

        public List<SubBeanX> getSub() {
            return sub;
        }

        public static class SubBeanX {
            private String id;
            private String catname;

            public String getId() {
                return id;
            }

            public String getCatname() {
                return catname;
            }
        }
    }
}
