/*
 * Tracks login state in one SharedPreferences file, "userthreedata", which holds the name, photo,
 * id, pd, login token and login type. The single eagerly created instance keeps no fields, so
 * every read goes straight to storage and sees the latest write. isLogin decides from the id and
 * token, startActivity uses it to route either to the requested screen or to LoginActivity, and
 * clearInfo blanks the values so later checks report logged out.
 */
package com.android.wuxingqumai.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.android.wuxingqumai.activity.mine.LoginActivity;

public class LoginState {
    private LoginState() {

    }

    private static LoginState instance = new LoginState();

    public static LoginState getInstance() {
        return instance;
    }

    //判断是否登录,通过ID与TOKEN是否为空
    public boolean isLogin(Context context) {
        SharedPreferences sp = context.getSharedPreferences("userthreedata", Context.MODE_PRIVATE);
        String threeid = sp.getString("threeid", "");
        String token = sp.getString("threeplogintoken", "");

        // Both the id and the token must be non-empty; a missing key reads as "" and counts as
        // logged out.
        if ("".equals(threeid) || "".equals(token)) {
            return false;
        } else
            return true;

    }

    public void clearInfo(Context context) {
        SharedPreferences sp = context.getSharedPreferences("userthreedata", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("threename", "");
        edit.putString("threephoto", "");
        edit.putString("threeid", "");
        edit.putString("threepd", "");
        // Keys are overwritten with empty values rather than removed, which isLogin treats the
        // same as missing; commit writes synchronously.
        edit.putString("threeplogintoken", "");
        edit.putInt("threeplogintype", 0);
        edit.commit();

    }

    //跳转
    public void startActivity(Context context, Class clazz) {
        // Example: with no stored token the requested class is ignored and the login screen opens
        // instead.
        if (getInstance().isLogin(context)) {
            context.startActivity(new Intent(context, clazz));
        } else {
            context.startActivity(new Intent(context, LoginActivity.class));
        }
    }

    public String getid(Context context) {
        SharedPreferences sp = context.getSharedPreferences("userthreedata", Context.MODE_PRIVATE);
        String threeid = sp.getString("threeid", "");
        return threeid;
    }

    public String getpd(Context context) {
        SharedPreferences sp = context.getSharedPreferences("userthreedata", Context.MODE_PRIVATE);
        String threepd = sp.getString("threepd", "");
        return threepd;
    }

    public String getUserInfo(Context context, int type) {
        SharedPreferences sp = context.getSharedPreferences("userthreedata", Context.MODE_PRIVATE);
        String threename = sp.getString("threename", "");
        String threephoto = sp.getString("threephoto", "");
        String threetoken = sp.getString("threeplogintoken", "");//type=2
        int threeplogintype = sp.getInt("threeplogintype", 0);    //type=3

        // Type 0 gives the name, 1 the photo, 2 the token, and any other value the login type as
        // text, e.g. "0" after clearInfo.
        switch (type) {
            case 0:
                return threename;
            case 1:
                return threephoto;
            case 2:
                return threetoken;
            default:
                return "" + threeplogintype;
        }

    }

}
