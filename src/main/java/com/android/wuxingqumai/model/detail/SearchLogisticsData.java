/*
 * Carries a shipment lookup result: the express name, the tracking number, a contact mobile and a
 * wuliu list of time and context pairs, kept in JSON order.
 */
package com.android.wuxingqumai.model.detail;

import java.util.List;

public class SearchLogisticsData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String express;
        private String express_num;
        private String contact_mobile;
        /**
         * This is null when the response has no wuliu key, so check it before iterating.
         */
        private List<WuliuBean> wuliu;

        public String getExpress() {
            return express;
        }

        public String getExpress_num() {
            return express_num;
        }

        public String getContact_mobile() {
            return contact_mobile;
        }

        public List<WuliuBean> getWuliu() {
            return wuliu;
        }

        /**
         * One tracking line. Both the time and the text stay strings as sent.
         */
        public static class WuliuBean {
            private String time;
            private String context;

            public String getTime() {
                return time;
            }

            public String getContext() {
                return context;
            }
        }
    }
}
