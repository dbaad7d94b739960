/*
 * Response with an int code and a data wrapper that lists rows with id, a list of thumbs, mid,
 * content, star, c_time, username, title and photo. Rows implement MultiItemEntity so a multi-type
 * adapter lays each one out according to getItemType. Callers go through getData() and then
 * getList(), and either may be null.
 */
package com.android.wuxingqumai.model.auction;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class Orderts_HistoryData {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * May be null or empty, and getData() itself may be null, so check both steps.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements MultiItemEntity {
            private int itemType;
            private String id;
            /**
             * A List of Strings kept by reference: the constructor stores the caller's list and
             * getThumbs returns it, so a change made on either side shows up on the other.
             */
            private List<String> thumbs;
            private String mid;
            private String content;
            /**
             * star is a String: Integer.parseInt("4") gives 4, while "4.5" throws
             * NumberFormatException.
             */
            private String star;
            private String c_time;
            private String username;
            private String title;
            private String photo;

            /**
             * Stores the arguments as given, with no copying and no checks.
             */
            public ListBean(int itemType, String id, List<String> thumbs, String mid, String content, String star, String c_time, String username, String title, String photo) {
                this.itemType = itemType;
                this.id = id;
                this.thumbs = thumbs;
                this.mid = mid;
                this.content = content;
                this.star = star;
                this.c_time = c_time;
                this.username = username;
                this.title = title;
                this.photo = photo;
            }

            public String getId() {
                return id;
            }

            public List<String> getThumbs() {
                return thumbs;
            }

            public String getMid() {
                return mid;
            }

            public String getContent() {
                return content;
            }

            public String getStar() {
                return star;
            }

            public String getC_time() {
                return c_time;
            }

            public String getUsername() {
                return username;
            }

            public String getTitle() {
                return title;
            }

            public String getPhoto() {
                return photo;
            }

            @Override
            public int getItemType() {
                // Returns the constructor's itemType, or 0 for a row filled another way.
                return itemType;
            }
        }
    }
}
