/*
 * Models a share response. code and msg report the call, and DataBean holds the goods id, name,
 * image, prices, team counts, end time, order number, share URL, an int status and a list of
 * avatars.
 */
package com.android.wuxingqumai.model.detail;

import java.util.List;

public class ShareDetail {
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
         * Every value except status is a string, so counts such as team_num, people_num and
         * lack_num must be parsed before they are compared or used in arithmetic.
         */
        private String goods_id;
        private String name;
        private String thumb;
        private String price;
        private String team_price;
        private String team_num;
        private String people_num;
        private String lack_num;
        private String end_time;
        private String order_sn;
        private String share_url;
        /**
         * This is the only int field. A missing key leaves it 0, which cannot be told apart from a
         * 0 sent by the server.
         */
        private int status;
        /**
         * Avatar strings, kept in JSON order. This is null, not empty, when the key is absent.
         */
        private List<String> avatars;

        public String getGoods_id() {
            return goods_id;
        }

        public String getName() {
            return name;
        }

        public String getThumb() {
            return thumb;
        }

        public String getPrice() {
            return price;
        }

        public String getTeam_price() {
            return team_price;
        }

        public String getTeam_num() {
            return team_num;
        }

        public String getPeople_num() {
            return people_num;
        }

        public String getLack_num() {
            return lack_num;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getShare_url() {
            return share_url;
        }

        public int getStatus() {
            return status;
        }

        public List<String> getAvatars() {
            return avatars;
        }
    }
}
