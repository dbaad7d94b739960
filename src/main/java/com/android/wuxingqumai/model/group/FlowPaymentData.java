/*
 * Lists the payment methods on offer: a code, then data holding a payment list whose entries give
 * pay_id, pay_name, pay_code and a thumb image string.
 */
package com.android.wuxingqumai.model.group;

import java.util.List;

public class FlowPaymentData {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<PaymentBean> payment;

        public List<PaymentBean> getPayment() {
            return payment;
        }

        public static class PaymentBean {
            private String pay_id;
            private String pay_name;
            /**
             * These are strings. Compare them with equals, not ==, when matching the chosen
             * method.
             */
            private String pay_code;
            private String thumb;

            public String getPay_id() {
                return pay_id;
            }

            public String getPay_name() {
                return pay_name;
            }

            public String getPay_code() {
                return pay_code;
            }

            public String getThumb() {
                return thumb;
            }
        }
    }
}
