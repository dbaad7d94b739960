/*
 * Wraps a list of rows, each with getting, mid, username, photo, type, ip, city, c_time and price
 * as Strings. Rows implement MultiItemEntity so a multi-type adapter can choose a layout per row,
 * and both levels are Serializable so the whole list can be written with Java serialization.
 */
package com.android.wuxingqumai.model.auction;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

public class Auction_DetailRecentlyData implements Serializable {
    /**
     * May be null if never filled; to serialize the outer object, the concrete List used here must
     * itself be serializable, as ArrayList is.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Serializable too, because writing the outer object also writes each element; an element that
     * was not serializable would make the write throw NotSerializableException.
     */
    public static class ListBean implements Serializable, MultiItemEntity {
        private int itemType;
        /**
         * getting is the only field with a setter, so it is the one value callers can change after
         * the row is built.
         */
        private String getting;
        private String mid;
        private String username;
        private String photo;
        private String type;
        private String ip;
        private String city;
        private String c_time;
        private String price;

        /**
         * Stores each argument unchanged; all nine String parameters share one type, so swapping
         * two of them still compiles without error.
         */
        public ListBean(int itemType, String getting, String mid, String username, String photo, String type, String ip, String city, String c_time, String price) {
            this.itemType = itemType;
            this.getting = getting;
            this.mid = mid;
            this.username = username;
            this.photo = photo;
            this.type = type;
            this.ip = ip;
            this.city = city;
            this.c_time = c_time;
            this.price = price;
        }

        public String getGetting() {
            return getting;
        }

        public void setGetting(String getting) {
            this.getting = getting;
        }

        public String getMid() {
            return mid;
        }

        public String getUsername() {
            return username;
        }

        public String getPhoto() {
            return photo;
        }

        public String getType() {
            return type;
        }

        public String getIp() {
            return ip;
        }

        public String getCity() {
            return city;
        }

        public String getC_time() {
            return c_time;
        }

        public String getPrice() {
            return price;
        }

        @Override
        public int getItemType() {
            // Returns the constructor's itemType, or 0 for a row filled some other way.
            return itemType;
        }
    }
}
