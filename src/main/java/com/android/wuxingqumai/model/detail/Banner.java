/*
 * Holds a list of Bannerdata entries, each with a thumb and a link that can be read and replaced
 * through setters, so an entry can be built or adjusted in code.
 */
package com.android.wuxingqumai.model.detail;

import java.util.List;

public class Banner {
    private List<Bannerdata> data;

    public static class Bannerdata {
        private String thumb;
        private String link;
        private String path;

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
