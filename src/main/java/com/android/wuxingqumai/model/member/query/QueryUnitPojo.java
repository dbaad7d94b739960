/*
 * Gson model of one record: id, real name, card number, two card image fields and a status. Every
 * value is kept as a string exactly as the JSON gives it.
 */
package com.android.wuxingqumai.model.member.query;

public class QueryUnitPojo {
    private String id;
    private String realname;
    private String card;
    private String card_image;
    private String card_image2;
    private String status;

    public String getId() {
        return id;
    }

    public String getRealname() {
        return realname;
    }

    public String getCard() {
        return card;
    }

    public String getCard_image() {
        return card_image;
    }

    public String getCard_image2() {
        return card_image2;
    }

    public String getStatus() {
        return status;
    }
}
