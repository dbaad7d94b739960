/*
 * Response with an int code and a list of rows at the top level, with no data wrapper in between.
 * Each row holds id, order_id, mid, type, price, c_time and user details as Strings, and
 * implements MultiItemEntity so a multi-type adapter picks each row's layout from getItemType.
 */
package com.android.wuxingqumai.model.auction;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class Auction_pastedturnover {
    private int code;
    /**
     * Read straight from this object rather than through a data wrapper; may be null if never
     * filled.
     */
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements MultiItemEntity {
        private int itemType;
        private String id;
        private String order_id;
        private String mid;
        private String type;
        /**
         * price is a String, so parse it before arithmetic: Float.parseFloat("99.00") gives 99.0.
         */
        private String price;
        private String c_time;
        private String username;
        /**
         * mobile is stored and returned exactly as given, with no masking in this class.
         */
        private String mobile;
        private String nickname;
        private String photo;
        private String city;

        /**
         * Stores each argument unchanged, in parameter order; all eleven String parameters share
         * one type, so swapping two of them compiles without warning.
         */
        public ListBean(int itemType, String id, String order_id, String mid, String type, String price, String c_time, String username, String mobile, String nickname, String photo, String city) {
            this.itemType = itemType;
            this.id = id;
            this.order_id = order_id;
            this.mid = mid;
            this.type = type;
            this.price = price;
            this.c_time = c_time;
            this.username = username;
            this.mobile = mobile;
            this.nickname = nickname;
            this.photo = photo;
            this.city = city;
        }

        public String getId() {
            return id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getMid() {
            return mid;
        }

        public String getType() {
            return type;
        }

        public String getPrice() {
            return price;
        }

        public String getC_time() {
            return c_time;
        }

        public String getUsername() {
            return username;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public String getCity() {
            return city;
        }

        @Override
        public int getItemType() {
            // Returns the constructor's itemType; a row not built by the constructor reports 0.
            return itemType;
        }
    }
}
