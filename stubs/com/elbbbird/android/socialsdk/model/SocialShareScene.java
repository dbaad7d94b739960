// Stand-in for the SocialSDK library: what to share (title, text, image, link) and to which platform type.
package com.elbbbird.android.socialsdk.model;

import java.io.Serializable;

public class SocialShareScene implements Serializable {
    private int id;
    private String appName;
    private int type;
    private String title;
    private String desc;
    private String thumbnail;
    private String url;

    public SocialShareScene(int id, String appName, int type, String title, String desc, String thumbnail, String url) {
        this.id = id;
        this.appName = appName;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.thumbnail = thumbnail;
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAppName() {
        return appName;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUrl() {
        return url;
    }
}
