/*
 * Holds the parameters of an auction list request: type, page, page size, cid, mid and for_new. It
 * has only setters, so nothing in this class reads the fields back. Unset ints stay 0 and type
 * stays null.
 */
package com.android.wuxingqumai.model.auction;

public class AuctionActivitySendData {
    private String type;
    private int page;
    private int per_page;
    private int cid;
    private int mid;
    private int for_new;

    public void setType(String type) {
        this.type = type;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public void setFor_new(int for_new) {
        this.for_new = for_new;
    }
}
