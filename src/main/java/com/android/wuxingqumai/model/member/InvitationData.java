/*
 * Holds a code, a message and a data block with an explanation string and a nested bean of site
 * name, text, url and picture. Every value below the code is a String, and the class performs no
 * parsing or validation of any of them.
 */
package com.android.wuxingqumai.model.member;

public class InvitationData {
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
        private String explain;
        private CommentBean comment;

        public String getExplain() {
            return explain;
        }

        public CommentBean getComment() {
            return comment;
        }

        /**
         * Groups the text, link and picture values that belong together; none is checked to be a
         * well-formed URL here.
         */
        public static class CommentBean {
            private String site_name;
            private String text;
            private String url;
            private String pic;

            public String getSite_name() {
                return site_name;
            }

            public String getText() {
                return text;
            }

            public String getUrl() {
                return url;
            }

            public String getPic() {
                return pic;
            }
        }
    }
}
