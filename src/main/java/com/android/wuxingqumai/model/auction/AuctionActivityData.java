/*
 * Wraps a list of auction entries for list adapters. Each ListBean carries its own item type,
 * which getItemType returns so a multi-type adapter can pick the row layout. The wrapper and the
 * entries are both Serializable, so the data can be put into a Bundle or an Intent. Entries are
 * built through one of two constructors, and time, start, mid, startTime and endTime can be
 * changed after creation.
 */
package com.android.wuxingqumai.model.auction;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

public class AuctionActivityData implements Serializable {
    /**
     * No constructor or setter here assigns list, so getList on a newly constructed wrapper
     * returns null.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable, MultiItemEntity {
        /**
         * Layout key for the adapter, fixed at construction. What each value means is decided by
         * the adapter that reads it.
         */
        private int itemType;
        private String id;
        private String period;
        private String title;
        private String thumb;
        private String price;
        private int time;
        private int start;
        private String mid;
        private String username;
        /**
         * startTime and endTime are set only by the twelve-argument constructor. The ten-argument
         * one leaves them at 0 until their setters are called.
         */
        private long startTime;
        private long endTime;

        public ListBean(int itemType, String id, String period, String title, String thumb, String price, int time, int start, String mid, String username) {
            this.itemType = itemType;
            this.id = id;
            this.period = period;
            this.title = title;
            this.thumb = thumb;
            this.price = price;
            this.time = time;
            this.start = start;
            this.mid = mid;
            this.username = username;
        }

        /**
         * Same as the ten-argument constructor, with the two long times added.
         */
        public ListBean(int itemType, String id, String period, String title, String thumb, String price, int time, int start, String mid, String username, long startTime, long endTime) {
            this.itemType = itemType;
            this.id = id;
            this.period = period;
            this.title = title;
            this.thumb = thumb;
            this.price = price;
            this.time = time;
            this.start = start;
            this.mid = mid;
            this.username = username;
            this.startTime = startTime;
            this.endTime = endTime;
        }

        public String getId() {
            return id;
        }

        public String getPeriod() {
            return period;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getPrice() {
            return price;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getUsername() {
            return username;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        /**
         * Required by MultiItemEntity, and returns the type given at construction.
         */
        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
