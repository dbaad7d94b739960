/*
 * Holds a code and a data block with a member's id, name, photo, mobile, sex and three balance
 * strings. No message field exists, so only the code signals the outcome, and all balances arrive
 * unparsed.
 */
package com.android.wuxingqumai.model.member;

public class MemberInfoData {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String mid;
        private String username;
        private String photo;
        private String mobile;
        private String sex;
        /**
         * coin, free_coin and score are Strings; parse before arithmetic, since "10" + "5" in Java
         * yields "105", not 15.
         */
        private String coin;
        private String free_coin;
        private String score;

        public String getMid() {
            return mid;
        }

        public String getUsername() {
            return username;
        }

        public String getPhoto() {
            return photo;
        }

        public String getMobile() {
            return mobile;
        }

        public String getSex() {
            return sex;
        }

        public String getCoin() {
            return coin;
        }

        public String getFree_coin() {
            return free_coin;
        }

        public String getScore() {
            return score;
        }
    }
}
