/*
 * Holds a code and a list of message entries with an id, owner, type, read flag, title, content
 * and time. Entries can be built directly through their all-field constructor, but only four of
 * their seven fields have getters.
 */
package com.android.wuxingqumai.model.member;

import java.util.List;

public class MessageIndexData {
    private int code;
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * mid, message_type and is_read have no getters, so they are stored but cannot be read outside
     * this class.
     */
    public static class ListBean {
        private String message_id;
        private String mid;
        private String message_type;
        private String is_read;
        private String message_title;
        private String message_content;
        private String create_time;

        public String getMessage_id() {
            return message_id;
        }

        public String getMessage_title() {
            return message_title;
        }

        public String getMessage_content() {
            return message_content;
        }

        public String getCreate_time() {
            return create_time;
        }

        /**
         * Declaring this constructor removes the implicit no-argument one, so Gson cannot call a
         * constructor and allocates the object without one, leaving fields absent from the input
         * null.
         */
        public ListBean(String message_id, String mid, String message_type, String is_read, String message_title, String message_content, String create_time) {
            this.message_id = message_id;
            this.mid = mid;
            this.message_type = message_type;
            this.is_read = is_read;
            this.message_title = message_title;
            this.message_content = message_content;
            this.create_time = create_time;
        }
    }
}
