/*
 * Read-only reply with a String code and msg, an int id and mid, a username, a float price, an int
 * time and a sort list of entries with mid, photo, username and count. Both levels are
 * Serializable for Java serialization.
 */
package com.android.wuxingqumai.model.auction;

import java.io.Serializable;
import java.util.List;

public class Auction_JoinBackData implements Serializable {
    /**
     * code is a String here, unlike the int code in the other responses, so compare it with equals
     * rather than ==, and expect null when it is unset.
     */
    private String code;
    private String msg;
    private int id;
    private int mid;
    private String username;
    /**
     * price is a float, so values such as 0.1 are stored only approximately; format them for
     * display, for example with String.format("%.2f", price).
     */
    private float price;
    private int time;
    /**
     * Entries in received order; may be null.
     */
    private List<SortBean> sort;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getId() {
        return id;
    }

    public int getMid() {
        return mid;
    }

    public String getUsername() {
        return username;
    }

    public float getPrice() {
        return price;
    }

    public int getTime() {
        return time;
    }

    public List<SortBean> getSort() {
        return sort;
    }

    public static class SortBean implements Serializable {
        private int itemType;
        private String mid;
        private String photo;
        private String username;
        private String count;

        /**
         * Stores the arguments unchanged; count is a String, so parse it before ordering by
         * number, because as text "9" sorts after "10".
         */
        public SortBean(int itemType, String mid, String photo, String username, String count) {
            this.itemType = itemType;
            this.mid = mid;
            this.photo = photo;
            this.username = username;
            this.count = count;
        }

        public String getMid() {
            return mid;
        }

        public String getPhoto() {
            return photo;
        }

        public String getUsername() {
            return username;
        }

        public String getCount() {
            return count;
        }
    }
}
