/*
 * Holds a business voucher list response: code, msg, then a list of ListBean entries with id,
 * title, summary, thumb, price, coin, start and end time, and content. Each entry is a
 * MultiItemEntity, so a multi-type adapter can choose its layout from getItemType.
 */
package com.android.wuxingqumai.model.group;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class BusinessVoucherListData {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements MultiItemEntity {
            /**
             * Gson fills this only if the JSON has an itemType key. Otherwise it stays 0 until
             * setItemType is called. Set it before the list reaches an adapter whenever a non-zero
             * layout is wanted.
             */
            private int itemType;
            private String id;
            private String title;
            private String summary;
            private String thumb;
            /**
             * Price and coin arrive as text. Parse them before doing arithmetic, and expect null
             * when a key is missing.
             */
            private String price;
            private String coin;
            private String start_time;
            private String end_time;
            private String content;

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getSummary() {
                return summary;
            }

            public String getThumb() {
                return thumb;
            }

            public String getPrice() {
                return price;
            }

            public String getCoin() {
                return coin;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getContent() {
                return content;
            }

            @Override
            public int getItemType() {
                return itemType;
            }
        }
    }
}
