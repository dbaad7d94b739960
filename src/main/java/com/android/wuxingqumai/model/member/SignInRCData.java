/*
 * Gson model of a sign-in record reply: a string code and one nested block with today's score, the
 * remaining total, the streak, a signed flag and rule and explanation texts.
 */
package com.android.wuxingqumai.model.member;

public class SignInRCData {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String today_sign_score;
        private String total_left;
        private String continue_sign;
        /**
         * The only int in the block; when the key is missing, Gson leaves it at 0.
         */
        private int signed;
        private String rule;
        private String explain;

        public String getToday_sign_score() {
            return today_sign_score;
        }

        public String getTotal_left() {
            return total_left;
        }

        public String getContinue_sign() {
            return continue_sign;
        }

        public int getSigned() {
            return signed;
        }

        public String getRule() {
            return rule;
        }

        public String getExplain() {
            return explain;
        }
    }
}
