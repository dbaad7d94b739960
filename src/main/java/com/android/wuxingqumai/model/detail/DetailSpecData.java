/*
 * Holds six private String fields and declares no accessors, so only reflection can set or read
 * them.
 */
package com.android.wuxingqumai.model.detail;

public class DetailSpecData {
    private String id ;
    private String team_price ;
    private String spec ;
    private String thumb ;
    private String price ;
    private String stock ;
}
