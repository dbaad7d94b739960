/*
 * Models a goods detail response whose single data object gives an id, a type id, the team_price
 * text and a list of thumbnail strings.
 */
package com.android.wuxingqumai.model.detail;

import java.io.Serializable;
import java.util.List;

public class MainDetail implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Must stay Serializable: serializing MainDetail also writes this field, and Java would throw
     * NotSerializableException if this class were not serializable.
     */
    public static class DataBean implements Serializable {
        private int id;
        private int typeid;
        private String team_price;
        private List<String> thumbs;

        public int getId() {
            return id;
        }

        public int getTypeid() {
            return typeid;
        }

        public String getTeam_price() {
            return team_price;
        }

        public List<String> getThumbs() {
            return thumbs;
        }

        public static class GoodsItemBean {
        }
    }
}
