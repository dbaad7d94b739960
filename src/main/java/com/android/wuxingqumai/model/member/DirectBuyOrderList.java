/*
 * Holds a code, a message and a data block wrapping a list of summary records, each with an id,
 * serial, time, int status, rating flag and its own list of item beans. Callers walk
 * getData().getList() and then each record's getGoods_item(), and any of these steps can return
 * null.
 */
package com.android.wuxingqumai.model.member;

import java.util.List;

public class DirectBuyOrderList {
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

    /**
     * Adds a level between data and the records, so both the data object and its list need null
     * checks.
     */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String order_sn;
            private String c_time;
            /**
             * An int, so a missing value reads as 0 and a non-numeric one fails a reflective parse
             * such as Gson's.
             */
            private int status_id;
            private String is_rate;
            /**
             * Each record carries its own item list, which can be null or empty independently of
             * the outer list.
             */
            private List<GoodsItemBean> goods_item;

            public String getId() {
                return id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getC_time() {
                return c_time;
            }

            public int getStatus_id() {
                return status_id;
            }

            public String getIs_rate() {
                return is_rate;
            }

            public List<GoodsItemBean> getGoods_item() {
                return goods_item;
            }

            /**
             * Item fields use name and thumb where the detail model's GoodsBean uses goods_name
             * and img_cover, so mapping between the two must rename them.
             */
            public static class GoodsItemBean {
                private String good_id;
                private String name;
                private String thumb;
                private String buy_num;
                private String sell_price;
                private String score_price;

                public String getGood_id() {
                    return good_id;
                }

                public String getName() {
                    return name;
                }

                public String getThumb() {
                    return thumb;
                }

                public String getBuy_num() {
                    return buy_num;
                }

                public String getSell_price() {
                    return sell_price;
                }

                public String getScore_price() {
                    return score_price;
                }
            }
        }
    }
}
