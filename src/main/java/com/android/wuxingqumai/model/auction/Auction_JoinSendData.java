/*
 * Write-only request holder: type, id, mid and token each have a setter and no getter, so outside
 * code reads them only by reflection. Unset ints stay 0 and unset Strings stay null.
 */
package com.android.wuxingqumai.model.auction;

public class Auction_JoinSendData {
    private String type;
    private int id;
    private int mid;
    private String token;

    public void setType(String type) {
        this.type = type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
