/*
 * Gson model of a sign-in reply: a message plus a nested block holding the score and the
 * consecutive-day count, both kept as strings.
 */
package com.android.wuxingqumai.model.member;

import com.google.gson.annotations.SerializedName;

public class SignInData {
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String score;
        /**
         * The JSON key is continue, which is a Java keyword, so the field takes another name and
         * the annotation maps the key onto it.
         */
        @SerializedName("continue")
        private String continue_day;

        public String getScore() {
            return score;
        }

        public String getContinue() {
            return continue_day;
        }
    }
}
