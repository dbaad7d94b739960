/*
 * Holds a code and a list of area entries, each an id string and a name.
 */
package com.android.wuxingqumai.model.member;

import java.util.List;

public class AddressAreaData {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
