/*
 * Holds only a status code and message parsed from a response.
 */
package com.android.wuxingqumai.model.group;

public class SortHeadThumbData {
    private int code;
    private String msg;
}
