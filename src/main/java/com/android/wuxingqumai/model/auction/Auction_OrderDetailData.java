/*
 * Read-only response with an int code and a DataBean that holds the details of one order:
 * order_sn, auction_id, title, several price and rate fields, brokerage, first_countdown, an array
 * of thumbs and mid.
 */
package com.android.wuxingqumai.model.auction;

public class Auction_OrderDetailData {
    private int code;
    /**
     * Null when never filled; check it before calling any getter on it.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String order_sn;
        private String auction_id;
        private String title;
        /**
         * Every money and rate value is a String: Float.parseFloat("0.05") yields 0.05, while null
         * makes it throw NullPointerException.
         */
        private String price;
        private String market_price;
        private String start_price;
        private String per_price;
        private String brokerage;
        private String first_countdown;
        private String returns_rate;
        /**
         * thumbs is a plain array, not a List, and getThumbs returns that same array, so writing
         * into the returned array changes this object.
         */
        private String[] thumbs;
        private String mid;

        public String getOrder_sn() {
            return order_sn;
        }

        public String getAuction_id() {
            return auction_id;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getMarket_price() {
            return market_price;
        }

        public String getStart_price() {
            return start_price;
        }

        public String getPer_price() {
            return per_price;
        }

        public String getBrokerage() {
            return brokerage;
        }

        public String getFirst_countdown() {
            return first_countdown;
        }

        public String getReturns_rate() {
            return returns_rate;
        }

        public String[] getThumbs() {
            return thumbs;
        }

        public String getMid() {
            return mid;
        }
    }
}
