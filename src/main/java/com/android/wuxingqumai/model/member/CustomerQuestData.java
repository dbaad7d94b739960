/*
 * Holds contact details, a flat list of dated entries and a list of categories whose rows feed an
 * expandable multi-type list adapter. Each category extends the adapter library's
 * AbstractExpandableItem and reports item type 0, and its nested question beans report type 1, so
 * one adapter can render both levels with different layouts. Two unrelated nested classes share
 * the simple name ListBean; which one a reference means depends on where it is written.
 */
package com.android.wuxingqumai.model.member;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class CustomerQuestData {
    private int code;
    private String msg;
    private String business_tel;
    private String contact_qq;
    private String worktime;
    private List<CatlistBean> catlist;
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getBusiness_tel() {
        return business_tel;
    }

    public String getContact_qq() {
        return contact_qq;
    }

    public String getWorktime() {
        return worktime;
    }

    public List<CatlistBean> getCatlist() {
        return catlist;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * As an AbstractExpandableItem, a category can hold child rows of its nested ListBean that the
     * adapter shows or hides beneath it when the category is expanded.
     */
    public static class CatlistBean extends AbstractExpandableItem<CatlistBean.ListBean> implements MultiItemEntity {
        private String catname;
        /**
         * This list field is separate from the expandable item's own sub-item storage; nothing
         * here copies one into the other, so children shown on expansion must be added to the item
         * explicitly.
         */
        private List<ListBean> list;

        public String getCatname() {
            return catname;
        }

        public List<ListBean> getList() {
            return list;
        }

        @Override
        public int getItemType() {
            // Type 0 marks category rows; it must stay different from the 1 returned by the child
            // beans or the adapter cannot tell the two row kinds apart.
            return 0;
        }

        public static class ListBean implements MultiItemEntity {
            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            @Override
            public int getItemType() {
                // Type 1 marks question rows shown under an expanded category.
                return 1;
            }
        }
    }

    /**
     * Distinct from CatlistBean.ListBean despite the shared simple name; inside CatlistBean the
     * name resolves to the nested class, so qualify it when both are in scope.
     */
    public static class ListBean {
        private String content;
        private String createtime;

        public String getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
