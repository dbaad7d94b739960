/*
 * Has the same request shape as AuctionActivitySendData without cid and mid: type, page, page size
 * and for_new. It is filled through setters only, and unset ints stay 0.
 */
package com.android.wuxingqumai.model.auction;

public class AuctionActivitySendData1 {
    private String type;
    private int page;
    private int per_page;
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

    public void setFor_new(int for_new) {
        this.for_new = for_new;
    }
}
