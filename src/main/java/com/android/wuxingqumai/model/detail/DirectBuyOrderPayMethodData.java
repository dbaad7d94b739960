/*
 * Read-only response for an order's checkout data: code, msg and a DataBean that groups an
 * address, the cart_goods line items, a total and a payment list. Each group is its own nested
 * class with String fields only, read through getters. Callers go from getData() into each group,
 * and any group or list may be null when not filled.
 */
package com.android.wuxingqumai.model.detail;

import java.util.List;

public class DirectBuyOrderPayMethodData {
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
         * A single object rather than a list; null when not filled.
         */
        private AddressBean address;
        private List<CartGoodsBean> cart_goods;
        private TotalBean total;
        /**
         * Payment entries in received order; may be null or empty.
         */
        private List<PaymentBean> payment;

        public AddressBean getAddress() {
            return address;
        }

        public List<CartGoodsBean> getCart_goods() {
            return cart_goods;
        }

        public TotalBean getTotal() {
            return total;
        }

        public List<PaymentBean> getPayment() {
            return payment;
        }

        public static class AddressBean {
            private String id;
            private String name;
            private String mobile;
            /**
             * The location is split into area and address Strings, so a full line has to be joined
             * by the caller.
             */
            private String area;
            private String address;

            public String getId() {
                return id;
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
        }

        public static class CartGoodsBean {
            private String goods_name;
            private String goods_price;
            private String score_price;
            /**
             * subtotal arrives as its own String beside goods_price and qty, and nothing here
             * checks that it matches them; "10.00" with qty "3" does not force a subtotal of
             * "30.00".
             */
            private String subtotal;
            /**
             * qty is a String: Integer.parseInt("3") gives 3, and an empty string throws
             * NumberFormatException.
             */
            private String qty;
            private String img_src;

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getScore_price() {
                return score_price;
            }

            public String getSubtotal() {
                return subtotal;
            }

            public String getQty() {
                return qty;
            }

            public String getImg_src() {
                return img_src;
            }
        }

        /**
         * Order totals, goods_amount and score_amout, both Strings used as given with no
         * arithmetic in this class.
         */
        public static class TotalBean {
            private String goods_amount;
            private String score_amout;

            public String getGoods_amount() {
                return goods_amount;
            }

            public String getScore_amout() {
                return score_amout;
            }
        }

        /**
         * One payment entry: pay_id together with pay_name and thumb.
         */
        public static class PaymentBean {
            private String pay_id;
            private String pay_name;
            private String thumb;

            public String getPay_id() {
                return pay_id;
            }

            public String getPay_name() {
                return pay_name;
            }

            public String getThumb() {
                return thumb;
            }
        }
    }
}
