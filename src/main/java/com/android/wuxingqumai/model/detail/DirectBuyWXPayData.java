/*
 * Read-only response with a msg and a DataBean whose paycode object holds seven Strings: appid,
 * partnerid, prepayid, wxpackage, noncestr, timestamp and sign.
 */
package com.android.wuxingqumai.model.detail;

public class DirectBuyWXPayData {
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private PaycodeBean paycode;

        public PaycodeBean getPaycode() {
            return paycode;
        }

        public static class PaycodeBean {
            private String appid;
            private String partnerid;
            private String prepayid;
            /**
             * A Java field cannot be named package, since that is a reserved word, so this one is
             * named wxpackage.
             */
            private String wxpackage;
            private String noncestr;
            /**
             * Kept as a String, not a number, so this class does no numeric conversion or rounding
             * of it.
             */
            private String timestamp;
            /**
             * sign is returned unchanged, and no code here recomputes it, so it does not follow
             * changes to the other fields of this object.
             */
            private String sign;

            public String getAppid() {
                return appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getWxpackage() {
                return wxpackage;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
