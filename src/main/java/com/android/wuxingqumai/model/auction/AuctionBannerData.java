/*
 * Serializable wrapper for a list of banner entries, each holding only a src string. No setters or
 * constructors here assign any of these fields.
 */
package com.android.wuxingqumai.model.auction;

import java.io.Serializable;
import java.util.List;

public class AuctionBannerData implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String src;

        public String getSrc() {
            return src;
        }
    }
}
