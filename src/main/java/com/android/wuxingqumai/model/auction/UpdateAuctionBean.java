/*
 * Mutable holder of a float price, a username and a boolean flag, each with a getter and a setter,
 * so a single instance can be updated in place.
 */
package com.android.wuxingqumai.model.auction;

public class UpdateAuctionBean {
    private float price;
    private String username;
    /**
     * Read through ispass_in(); it defaults to false until setIspass_in is called.
     */
    private boolean ispass_in;

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public boolean ispass_in() {
        return ispass_in;
    }

    public void setIspass_in(boolean ispass_in) {
        this.ispass_in = ispass_in;
    }
}
