/*
 * Models an auction history reply: a result code, a total count kept as a string, a list of
 * history rows and a summary of the auction itself. Each ListBean row carries an item type, which
 * getItemType returns so a multi-type adapter can choose its layout. All row fields are set only
 * by the thirteen-argument constructor. AuctionBean holds the thumb, title and avg_price of the
 * auction, all read-only.
 */
package com.android.wuxingqumai.model.auction;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class AuctionHistoryData {
    private int code;
    /**
     * The total is held as a string rather than a number, so any arithmetic on it needs parsing
     * first.
     */
    private String list_total;
    private List<ListBean> list;
    private AuctionBean auction;

    public int getCode() {
        return code;
    }

    public String getList_total() {
        return list_total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public AuctionBean getAuction() {
        return auction;
    }

    /**
     * One history row. Unlike AuctionActivityData's rows it is not Serializable, so it cannot go
     * into an Intent as a Serializable extra.
     */
    public static class ListBean implements MultiItemEntity {
        private int itemType;
        private String id;
        private String order_sn;
        private String mid;
        private String username;
        private String c_time;
        private String price;
        private String mobile;
        private String nickname;
        /**
         * Both the raw c_time and the separate formatted c_time_format are held, and the class
         * does no formatting itself.
         */
        private String c_time_format;
        private String photo;
        private String diff;
        private String period;

        public ListBean(int itemType, String id, String order_sn, String mid, String username, String c_time, String price, String mobile, String nickname, String c_time_format, String photo, String diff, String period) {
            this.itemType = itemType;
            this.id = id;
            this.order_sn = order_sn;
            this.mid = mid;
            this.username = username;
            this.c_time = c_time;
            this.price = price;
            this.mobile = mobile;
            this.nickname = nickname;
            this.c_time_format = c_time_format;
            this.photo = photo;
            this.diff = diff;
            this.period = period;
        }

        public String getId() {
            return id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getMid() {
            return mid;
        }

        public String getUsername() {
            return username;
        }

        public String getC_time() {
            return c_time;
        }

        public String getPrice() {
            return price;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public String getC_time_format() {
            return c_time_format;
        }

        public String getPhoto() {
            return photo;
        }

        public String getDiff() {
            return diff;
        }

        public String getPeriod() {
            return period;
        }

        /**
         * Returns the row type fixed at construction, which MultiItemEntity adapters use to choose
         * a layout.
         */
        @Override
        public int getItemType() {
            return itemType;
        }
    }

    /**
     * Auction summary that comes with the rows. No setters or constructor arguments assign its
     * fields, so they stay null unless filled from outside this class.
     */
    public static class AuctionBean {
        private String thumb;
        private String title;
        private String avg_price;

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public String getAvg_price() {
            return avg_price;
        }
    }
}
