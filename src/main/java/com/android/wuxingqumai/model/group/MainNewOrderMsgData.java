/*
 * Holds the latest order notice. data carries a message text, an avatar string and an int id,
 * which is 0 when the key is missing.
 */
package com.android.wuxingqumai.model.group;

public class MainNewOrderMsgData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String message;
        private String avatar;
        private int id;

        public String getMessage() {
            return message;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getId() {
            return id;
        }
    }
}
