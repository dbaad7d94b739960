/*
 * Holds a code, a message and a data block wrapping a list of entries with a username, photo and
 * team count. Callers reach entries through getData().getList(), which can be null at either step.
 */
package com.android.wuxingqumai.model.member;

import java.util.List;

public class RankData {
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
            private String username;
            private String photo;
            /**
             * team_num is a String; sorting it as text puts "10" before "9", so parse it to rank
             * numerically.
             */
            private String team_num;

            public String getUsername() {
                return username;
            }

            public String getPhoto() {
                return photo;
            }

            public String getTeam_num() {
                return team_num;
            }
        }
    }
}
