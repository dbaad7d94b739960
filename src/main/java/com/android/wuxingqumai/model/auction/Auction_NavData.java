/*
 * Serializable list of entries, each with a read-only title and src; ListBean is Serializable too,
 * so every element can be written along with the outer object.
 */
package com.android.wuxingqumai.model.auction;

import java.io.Serializable;
import java.util.List;

public class Auction_NavData implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String title;
        private String src;

        public String getTitle() {
            return title;
        }

        public String getSrc() {
            return src;
        }
    }
}
