/*
 * A plain id and category name pair, set only through its constructor and read back through
 * getters.
 */
package com.android.wuxingqumai.model.group;

public class MainSearchDataTotal {
    private String id;
    private String catname;

    public MainSearchDataTotal(String id, String catname) {
        this.id = id;
        this.catname = catname;
    }

    public String getId() {
        return id;
    }

    public String getCatname() {
        return catname;
    }
}
