/*
 * Holds a code, a message and a data block wrapping a list of entries with a nickname, photo, time
 * and coin amount. Callers reach entries through getData().getList(), two steps that can each
 * return null.
 */
package com.android.wuxingqumai.model.member;

import java.util.List;

public class InvitationList {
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String nickname;
            private String photo;
            private String c_time;
            /**
             * free_coin is text; "5" and "3" must be parsed to give 8, since joining the strings
             * would give "53".
             */
            private String free_coin;

            public String getNickname() {
                return nickname;
            }

            public String getPhoto() {
                return photo;
            }

            public String getC_time() {
                return c_time;
            }

            public String getFree_coin() {
                return free_coin;
            }
        }
    }
}
