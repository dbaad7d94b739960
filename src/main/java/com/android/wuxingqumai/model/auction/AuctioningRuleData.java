/*
 * Holds code, msg and data fields with no accessors, so they can be reached only by reflection.
 */
package com.android.wuxingqumai.model.auction;

public class AuctioningRuleData {
    private int code;
    private String msg;
    private String data;
}
