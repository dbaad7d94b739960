/*
 * Read-only response with code, msg and a DataBean describing one order: order_sn, an int
 * order_code, title, thumb, price and market_price as Strings, pay_name, express_name and
 * express_num.
 */
package com.android.wuxingqumai.model.detail;

public class AuctionOrderDetailData {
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
        private String order_sn;
        /**
         * order_code is an int while order_sn is a String; this class gives no meaning to
         * order_code's values, so callers define them.
         */
        private int order_code;
        private String title;
        private String thumb;
        private String price;
        private String market_price;
        private String pay_name;
        private String express_name;
        /**
         * The express fields may be null when nothing fills them, so check them before display.
         */
        private String express_num;

        public String getOrder_sn() {
            return order_sn;
        }

        public int getOrder_code() {
            return order_code;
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

        public String getMarket_price() {
            return market_price;
        }

        public String getPay_name() {
            return pay_name;
        }

        public String getExpress_name() {
            return express_name;
        }

        public String getExpress_num() {
            return express_num;
        }
    }
}
