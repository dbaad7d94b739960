package com.android.wuxingqumai.model.group;

import com.google.gson.Gson;
import java.util.List;

/**
 * Lists entries of id, catname and thumb. toString renders the whole response as JSON through Gson
 * for logging, leaving out null fields.
 */
public class SortNationData {
    private int code;
    private String msg;
    /**
     * A top-level list, not wrapped. It is null when data is absent.
     */
    private List<Nationdata> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<Nationdata> getData() {
        return data;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public static class Nationdata {
        private String id;
        private String catname;
        private String thumb;

        public String getId() {
            return id;
        }

        public String getCatname() {
            return catname;
        }

        public String getThumb() {
            return thumb;
        }
    }
}
