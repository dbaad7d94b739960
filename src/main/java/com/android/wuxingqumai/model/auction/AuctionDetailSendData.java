/*
 * Holds the parameters of one auction detail request: a type string plus the item id and mid, set
 * through setters only.
 */
package com.android.wuxingqumai.model.auction;

public class AuctionDetailSendData {
    private String type;
    private int id;
    private int mid;

    public void setType(String type) {
        this.type = type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }
}
