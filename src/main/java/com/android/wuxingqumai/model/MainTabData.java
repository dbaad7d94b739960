/*
 * Holds one tab or entry: a name and an id, plus an image source string, an int thumb, or a source
 * with a link, depending on the constructor used. Fields a constructor does not set stay null, or
 * 0 for thumb. Only name and id can be changed afterwards.
 */
package com.android.wuxingqumai.model;

public class MainTabData {
    private String name;
    private String id;
    private String src;
    /**
     * Set only by the constructor that takes an int, and 0 for every other constructor.
     */
    private int thumb;
    private String href;

    public MainTabData(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public MainTabData(String name, String id, String src) {
        this.name = name;
        this.id = id;
        this.src = src;
    }

    public MainTabData(String name, String id, int thumb) {
        this.name = name;
        this.id = id;
        this.thumb = thumb;
    }

    public MainTabData(String name, String id, String src, String href) {
        this.name = name;
        this.id = id;
        this.src = src;
        this.href = href;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSrc() {
        return src;
    }

    public int getThumb() {
        return thumb;
    }

    public String getHref() {
        return href;
    }
}
