/*
 * Models a response with an int code and a data wrapper that holds a list of recent auction order
 * rows. Each row implements the adapter library's MultiItemEntity, so a multi-type list adapter
 * can call getItemType on it to choose that row's layout. Callers read getCode, then
 * getData().getList(), then the getters on each row. Nothing outside the row constructor writes
 * any field here, so the outer fields keep their defaults unless something fills them by
 * reflection.
 */
package com.android.wuxingqumai.model.auction;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class AuctionRecentlyOrder {
    /**
     * The int result code; nothing in this class interprets it, so callers decide which values
     * mean success, and it stays 0 if never filled.
     */
    private int code;
    /**
     * Null when never filled, so check it before calling getList() on it.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Rows in the order received; the list may be null or empty, and code that iterates it has
         * to handle both cases.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One order row; itemType is the view-type key for the adapter, and its possible values
         * are set by whoever builds the rows.
         */
        public static class ListBean implements MultiItemEntity {
            private int itemType;
            private String id;
            private String c_time;
            private String title;
            private String thumb;
            private String photo;
            private String mid;
            private String pay_time;
            /**
             * Amounts are Strings, so parse them before arithmetic: Float.parseFloat("12.50")
             * gives 12.5, an empty string throws NumberFormatException, and null throws
             * NullPointerException.
             */
            private String market_price;
            private String price;
            private String mid_coin_count;
            private String username;
            private String returns_score;
            /**
             * mid_count and mid_coin_count are Strings as well; Integer.parseInt("3") gives 3, and
             * "3.0" throws NumberFormatException.
             */
            private String mid_count;
            private String safe_price;
            private String safe_rate;
            private String safe_end;
            private String top_price;
            private String top_end;

            /**
             * Stores every argument as given, with no null or format checks, so a bad value only
             * shows up when a getter result is used.
             */
            public ListBean(int itemType, String id, String c_time, String thumb, String photo, String mid, String pay_time, String market_price, String price, String mid_coin_count, String username, String returns_score, String mid_count, String safe_price, String safe_rate, String safe_end, String top_price, String top_end) {
                this.itemType = itemType;
                this.id = id;
                this.c_time = c_time;
                this.thumb = thumb;
                this.photo = photo;
                this.mid = mid;
                this.pay_time = pay_time;
                this.market_price = market_price;
                this.price = price;
                this.mid_coin_count = mid_coin_count;
                this.username = username;
                this.returns_score = returns_score;
                this.mid_count = mid_count;
                this.safe_price = safe_price;
                this.safe_rate = safe_rate;
                this.safe_end = safe_end;
                this.top_price = top_price;
                this.top_end = top_end;
            }

            public String getId() {
                return id;
            }

            public String getC_time() {
                return c_time;
            }

            public String getTitle() {
                return title;
            }

            public String getThumb() {
                return thumb;
            }

            public String getPhoto() {
                return photo;
            }

            public String getMid() {
                return mid;
            }

            public String getPay_time() {
                return pay_time;
            }

            public String getMarket_price() {
                return market_price;
            }

            public String getPrice() {
                return price;
            }

            public String getMid_coin_count() {
                return mid_coin_count;
            }

            public String getUsername() {
                return username;
            }

            public String getReturns_score() {
                return returns_score;
            }

            public String getMid_count() {
                return mid_count;
            }

            public String getSafe_price() {
                return safe_price;
            }

            public String getSafe_rate() {
                return safe_rate;
            }

            public String getSafe_end() {
                return safe_end;
            }

            public String getTop_price() {
                return top_price;
            }

            public String getTop_end() {
                return top_end;
            }

            @Override
            public int getItemType() {
                return itemType;
            }
        }
    }
}
