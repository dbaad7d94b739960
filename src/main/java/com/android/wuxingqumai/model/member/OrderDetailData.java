/*
 * Holds a code, a message and a data block describing one item with its ids, status, recipient,
 * address and goods details. Two ids are ints while the rest of the block is Strings, so missing
 * or malformed ids and other values fail in different ways. The class has no setters and is filled
 * through reflective binding.
 */
package com.android.wuxingqumai.model.member;

public class OrderDetailData {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * order_id and goods_id are ints while common_id is a String, so a non-numeric id fails a
         * reflective parse such as Gson's for the first two but is stored as text for the third;
         * missing ints read as 0.
         */
        private int order_id;
        private int goods_id;
        private String common_id;
        private String status_common;
        private String name;
        private String mobile;
        private String area;
        private String address;
        private String goods_name;
        /**
         * Price and quantity are Strings; "19.90" and "2" must be parsed before multiplying to
         * give 39.80.
         */
        private String goods_sell_price;
        private String goods_buy_num;
        private String goods_img_src;
        /**
         * goods_spec is a single String with no structure imposed here; any splitting is left to
         * callers.
         */
        private String goods_spec;

        public int getOrder_id() {
            return order_id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getCommon_id() {
            return common_id;
        }

        public String getStatus_common() {
            return status_common;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_sell_price() {
            return goods_sell_price;
        }

        public String getGoods_buy_num() {
            return goods_buy_num;
        }

        public String getGoods_img_src() {
            return goods_img_src;
        }

        public String getGoods_spec() {
            return goods_spec;
        }
    }
}
