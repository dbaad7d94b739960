/*
 * Models a main goods list. data wraps a list of Mainlistdata items, each with id, typeid, name,
 * thumb, several price strings, team count strings, luck_num, start and end times, and an int
 * run_time. Items implement MultiItemEntity, so a multi-type adapter can pick a layout for each
 * item.
 */
package com.android.wuxingqumai.model.group;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class MainList {
    private int code;
    private MainListdata data;

    public MainListdata getData() {
        return data;
    }

    public static class MainListdata {
        private List<Mainlistdata> list;

        public List<Mainlistdata> getList() {
            return list;
        }

        public static class Mainlistdata implements MultiItemEntity {
            /**
             * There is no setter, so only an itemType key in each JSON item fills this. Without
             * one, every item reports 0 and all rows get the same layout.
             */
            private int itemType;
            private String id;
            /**
             * IDs stay strings even when they look numeric. Compare them with equals.
             */
            private String typeid;
            private String name;
            private String thumb;
            /**
             * All of the price fields are text as sent. Parse each one before arithmetic, for
             * example before working out a saving from price and team_price.
             */
            private String price;
            private String team_price;
            private String team_num;
            private String team_people_num;
            private String discount_price;
            private String luck_num;
            private String start_time;
            private String end_time;
            /**
             * A missing key gives 0 here, the same value as a sent zero.
             */
            private int run_time;

            public String getId() {
                return id;
            }

            public String getTypeid() {
                return typeid;
            }

            public String getName() {
                return name;
            }

            public String getThumb() {
                return thumb;
            }

            public String getPrice() {
                return price;
            }

            public String getTeam_price() {
                return team_price;
            }

            public String getTeam_num() {
                return team_num;
            }

            public String getTeam_people_num() {
                return team_people_num;
            }

            public String getDiscount_price() {
                return discount_price;
            }

            public String getLuck_num() {
                return luck_num;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public int getRun_time() {
                return run_time;
            }

            @Override
            public int getItemType() {
                return itemType;
            }
        }
    }
}
