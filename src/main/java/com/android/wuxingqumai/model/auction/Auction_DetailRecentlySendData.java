/*
 * Write-only holder of request parameters: type, order_sn, page and per_page each have a setter
 * and no getter, so outside code can read them only by reflection.
 */
package com.android.wuxingqumai.model.auction;

public class Auction_DetailRecentlySendData {
    private String type;
    private String order_sn;
    /**
     * page and per_page stay 0 until set.
     */
    private int page;
    private int per_page;

    public void setType(String type) {
        this.type = type;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }
}
