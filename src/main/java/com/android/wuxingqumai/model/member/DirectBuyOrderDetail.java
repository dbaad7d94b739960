/*
 * Holds a code, a message and one detailed record with identifiers, status, courier, recipient,
 * amounts, payment name and a list of goods beans. Most values are Strings, but status_id is an
 * int, so the two kinds behave differently when input is missing or malformed. The class has no
 * setters and relies on reflective binding to fill its fields.
 */
package com.android.wuxingqumai.model.member;

import java.util.List;

public class DirectBuyOrderDetail {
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
        private String id;
        private String order_sn;
        /**
         * As an int, a missing status_id reads as 0 and a non-numeric value makes a reflective
         * mapper such as Gson fail the whole parse rather than store the text.
         */
        private int status_id;
        private String status_name;
        /**
         * is_rate is a String, not a boolean, so callers compare its text; no set of allowed
         * values is defined here.
         */
        private String is_rate;
        private String express_name;
        private String express_num;
        private String name;
        private String mobile;
        private String area;
        private String address;
        /**
         * Amounts are Strings; parse before comparing, since as text "10.5" sorts before "9".
         */
        private String order_amount;
        private String score_amount;
        private String pay_name;
        /**
         * Null when the input omits goods, so check before iterating.
         */
        private List<GoodsBean> goods;

        public String getId() {
            return id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public int getStatus_id() {
            return status_id;
        }

        public String getStatus_name() {
            return status_name;
        }

        public String getIs_rate() {
            return is_rate;
        }

        public String getExpress_name() {
            return express_name;
        }

        public String getExpress_num() {
            return express_num;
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

        public String getOrder_amount() {
            return order_amount;
        }

        public String getScore_amount() {
            return score_amount;
        }

        public String getPay_name() {
            return pay_name;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        /**
         * The id field is spelled good_id while the name field is goods_name; both must keep these
         * exact spellings for name-based binding.
         */
        public static class GoodsBean {
            private String good_id;
            private String order_id;
            private String goods_name;
            private String sell_price;
            private String score_price;
            private String img_cover;
            /**
             * buy_num is text; parse it before using it as a count, e.g. "3" must become 3 before
             * multiplying by a parsed sell_price.
             */
            private String buy_num;

            public String getGood_id() {
                return good_id;
            }

            public String getOrder_id() {
                return order_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getSell_price() {
                return sell_price;
            }

            public String getScore_price() {
                return score_price;
            }

            public String getImg_cover() {
                return img_cover;
            }

            public String getBuy_num() {
                return buy_num;
            }
        }
    }
}
