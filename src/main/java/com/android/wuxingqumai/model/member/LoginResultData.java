/*
 * Holds a code, a message and a data block with an id, name, UPSW, TOKEN and avatar, all exposed
 * through getters only.
 */
package com.android.wuxingqumai.model.member;

public class LoginResultData {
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

    /**
     * Field names are upper-case and must match the incoming keys exactly for name-based binding;
     * every value, including UID, is a String.
     */
    public static class DataBean {
        private String UID;
        private String UNAME;
        private String UPSW;
        private String TOKEN;
        private String avatar;

        public String getUID() {
            return UID;
        }

        public String getUNAME() {
            return UNAME;
        }

        public String getUPSW() {
            return UPSW;
        }

        public String getTOKEN() {
            return TOKEN;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
