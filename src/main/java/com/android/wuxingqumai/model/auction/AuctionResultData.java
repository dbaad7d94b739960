/*
 * Read-only holder of one auction record with an id, mid, username, last_price, price, title and
 * two int values, time and start; it is Serializable, so it can be written with Java
 * serialization.
 */
package com.android.wuxingqumai.model.auction;

import java.io.Serializable;

public class AuctionResultData implements Serializable {
    private String id;
    private int mid;
    private String username;
    /**
     * Prices are Strings while mid, time and start are ints, so parse prices before comparing
     * them: as text, "9.5" sorts after "10".
     */
    private String last_price;
    private String price;
    private String title;
    private int time;
    private int start;

    public String getId() {
        return id;
    }

    public int getMid() {
        return mid;
    }

    public String getUsername() {
        return username;
    }

    public String getLast_price() {
        return last_price;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public int getTime() {
        return time;
    }

    public int getStart() {
        return start;
    }
}
