/*
 * Models a goods listing: code and msg, plus a top-level list of items with id, name, thumb, price
 * and score. The list is not wrapped in a data object.
 */
package com.android.wuxingqumai.model.group;

import java.util.List;

public class DirectBuyGoodsList {
    private int code;
    private String msg;
    /**
     * This list is read from a top-level list key. It is null when that key is absent, so check it
     * before handing it to an adapter.
     */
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

    public static class ListBean {
        private String id;
        private String name;
        private String thumb;
        /**
         * Price and score stay text. Parse them before comparing or sorting.
         */
        private String price;
        private String score;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getThumb() {
            return thumb;
        }

        public String getPrice() {
            return price;
        }

        public String getScore() {
            return score;
        }
    }
}
