/*
 * A phone registration screen. "Get code" sends the trimmed phone number to SendCode, and only a
 * server code of 0 starts the shared `time` countdown. Register checks phone, code and password,
 * then PostSign submits them with the inviter field. On success, a non-empty `type` extra makes it
 * return result 1, and otherwise PostLoginTwo stores the returned user fields. PostLogin is a
 * separate credentials post whose success goes to PostLoginThree, which also finishes
 * LoginActivity. `time` is created in onCreate, which must precede any send, and is cancelled in
 * onDestroy.
 */
package com.android.wuxingqumai.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.app.BaseActivity;
import com.android.wuxingqumai.model.member.LoginResultData;
import com.android.wuxingqumai.model.member.LoginResultDataCallback;
import com.android.wuxingqumai.model.member.SendCodeData;
import com.android.wuxingqumai.model.member.SendCodeDataCallback;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.MyLog;
import com.android.wuxingqumai.utils.ObjectUtils;

import java.util.HashMap;

import okhttp3.Call;

public class SignActivity extends BaseActivity {

    /**
     * Optional inviter id. PostSign reads it at submit time and sends it as typed, so an empty
     * field is sent as an empty string.
     */
    @BindView(R.id.ll_sign_inviter)
    EditText Inviter;
    @BindView(R.id.main_top_back)
    ImageView back;
    /**
     * Each request method overwrites this flag just before sending, so it reflects connectivity at
     * the moment of that call and not at creation.
     */
    private boolean networkConnected;
    /**
     * Built in onCreate but only started by a successful code send. It stays null until onCreate
     * runs.
     */
    private TimeCount time;
    @BindView(R.id.ll_sign_phone)
    EditText llSignPhone;
    @BindView(R.id.ll_sign_code)
    EditText llSignCode;
    @BindView(R.id.ll_sign_code_send)
    TextView llSignCodeSend;
    @BindView(R.id.ll_sign_pd)
    EditText llSignPd;
    @BindView(R.id.main_top_login)
    TextView main_top_login;
    @BindView(R.id.register)
    TextView register;
    private boolean isCheck = true;
    /**
     * Both come from the launching Intent. A non-empty `type` switches PostSign into a mode that
     * also posts `openid` and `type`, and on success finishes with result 1 instead of saving
     * login data.
     */
    private String openid;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        ButterKnife.bind(this);
        // A missing extra yields null. Later checks use TextUtils.isEmpty, which treats null and
        // "" alike.
        openid = getIntent().getStringExtra("openid");
        type = getIntent().getStringExtra("type");
        initUI();
        // 60000 ms total with a 1000 ms interval gives about one tick per second for a minute. The
        // timer is only created here, not started.
        time = new TimeCount(60000, 1000);
    }

    private void initUI() {

    }


    /**
     * Posts `username` and `password` as form fields. Response code 0 hands name, avatar, uid and
     * password hash to PostLoginThree, and any other code toasts the server message. With no
     * network it toasts and sends nothing.
     */
    private void PostLogin(String phone, String pd) {
        networkConnected = ObjectUtils.isNetworkConnected(SignActivity.this);
        String address = "http://www.shop.example/api/login/act_login";
        HashMap<String, String> map = new HashMap<String, String>();
        MyLog.e("地址", address);
        map.put("username", phone);
        map.put("password", pd);
        if (networkConnected) {
            HttpUtils.post(address, map, new LoginResultDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(LoginResultData response, int id) {
                    if (response.getCode() == 0) {
                        PostLoginThree(response.getData().getUNAME(), response.getData().getAvatar(), response.getData().getUID(), response.getData().getUPSW());
                    } else
                        ObjectUtils.toast(SignActivity.this, response.getMsg());
                }
            });
        } else ObjectUtils.toast(SignActivity.this, "网络连接出错了");

    }

    /**
     * Sends mobile, verifycode, password and inviter_id to the register endpoint, plus openid and
     * type when `type` is set. The response picks between returning to the caller and storing the
     * login via PostLoginTwo.
     */
    private void PostSign(String phone, String code, String pd) {
        networkConnected = ObjectUtils.isNetworkConnected(SignActivity.this);
        String address = "https://www.shop.example/api/login/register";
        MyLog.e("地址", address);
        if (networkConnected) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("mobile", phone);
            map.put("verifycode", code);
            map.put("password", pd);
            String inviterID = Inviter.getText().toString();
            map.put("inviter_id",inviterID);
            // Only this branch adds the third-party pair, so plain sign-ups never send `openid` or
            // `type`.
            if (!TextUtils.isEmpty(type)) {
                map.put("openid", openid);
                map.put("type", type);
            }
            HttpUtils.post(address, map, new LoginResultDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.toast(SignActivity.this, "网络连接出错了");
                }

                @Override
                public void onResponse(LoginResultData response, int id) {
                    if (response.getCode() == 0) {
                        // With a `type` extra, the caller receives result code 1 and handles the
                        // rest. Nothing is written to preferences here.
                        if (!TextUtils.isEmpty(type)) {
                            setResult(1);
                            finish();
                        } else {
                            PostLoginTwo(response.getData().getUNAME(), response.getData().getAvatar(), response.getData().getUID(), response.getData().getUPSW(), response.getData().getTOKEN());
                        }
                    } else
                        ObjectUtils.toast(SignActivity.this, response.getMsg());
                }
            });
        } else ObjectUtils.toast(SignActivity.this, "网络连接出错了");

    }

    /**
     * Requests an SMS code, sending the fixed action "sms_register" alongside the phone number.
     */
    private void SendCode(String phone) {
        String address = "http://www.shop.example/api/login/send_verify_code";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("mobile", phone);
        map.put("act", "sms_register");
        networkConnected = ObjectUtils.isNetworkConnected(SignActivity.this);
        if (networkConnected) {
            HttpUtils.post(address, map, new SendCodeDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.toast(SignActivity.this, "网络连接出错了");
                }

                @Override
                public void onResponse(SendCodeData response, int id) {
                    // The server message is shown whatever the outcome. Only code 0 starts the
                    // countdown, so after a failure the send button stays clickable for a retry.
                    ObjectUtils.toast(SignActivity.this, response.getMsg());
                    if (response.getCode() == 0) {
                        time.start();
                    }
                }
            });
        } else ObjectUtils.toast(SignActivity.this, "网络连接出错了");

    }

    /**
     * One handler serves all four clickable views and branches on the clicked view's id.
     */
    @OnClick({R.id.main_top_back, R.id.register, R.id.ll_sign_code_send, R.id.main_top_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_top_back:
                finish();
                break;
            case R.id.ll_sign_code_send:
                // trim() makes a whitespace-only entry count as empty, so "   " triggers the
                // prompt instead of a request.
                String sign_phone = llSignPhone.getText().toString().trim();
                if ("".equals(sign_phone)) {
                    ObjectUtils.toast(this, "请输入手机号码");
                } else {
                    SendCode(sign_phone);
                }
                break;
            case R.id.register:
                String sgphone = llSignPhone.getText().toString().trim();
                String sgcode = llSignCode.getText().toString().trim();
                String lgpd = llSignPd.getText().toString().trim();
                // Fields are checked in order phone, code, password. The first empty one is
                // reported and no request is made. For example, a blank code with a blank password
                // only shows the code prompt.
                if ("".equals(sgphone)) {
                    ObjectUtils.toast(this, "请输入手机号");
                } else if ("".equals(sgcode)) {
                    ObjectUtils.toast(this, "请输入验证码");
                } else if ("".equals(lgpd)) {
                    ObjectUtils.toast(this, "请输入密码");
                } else PostSign(sgphone, sgcode, lgpd);
                break;


            case R.id.main_top_login:
                Intent loginintent = new Intent(SignActivity.this, LoginActivity.class);
                // Starts the login screen and then finishes this one, so back does not return to
                // registration.
                loginintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(loginintent);
                finish();
                break;
        }
    }

    /**
     * Writes the user's name, photo, id, password hash and login type 0 into the "userthreedata"
     * preferences. It then finishes the LoginActivity held in the static `intance` field, then
     * itself.
     */
    private void PostLoginThree(String uname, String avatar, String uid, String upsw) {
        SharedPreferences sp = getSharedPreferences("userthreedata", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("threename", uname);
        edit.putString("threephoto", avatar);
        edit.putString("threeid", uid);
        edit.putString("threepd", upsw);
        edit.putInt("threeplogintype", 0);
        // commit() writes synchronously, so the saved values are in place before either activity
        // finishes.
        edit.commit();//提交修改
        ObjectUtils.toast(SignActivity.this, "登录成功");
        LoginActivity.intance.finish();
        finish();
    }

    /**
     * Stores the same keys as PostLoginThree plus the token. It finishes only this activity and
     * leaves LoginActivity alone.
     */
    private void PostLoginTwo(String uname, String avatar, String uid, String upsw, String token) {
        SharedPreferences sp = getSharedPreferences("userthreedata", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("threename", uname);
        edit.putString("threephoto", avatar);
        edit.putString("threeid", uid);
        edit.putString("threepd", upsw);
        edit.putString("threeplogintoken", token);
        edit.putInt("threeplogintype", 0);
        edit.commit();//提交修改
        ObjectUtils.toast(SignActivity.this, "注册成功");
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick/onFinish calls, which would otherwise touch this
        // screen's views after it is gone.
        time.cancel();
        super.onDestroy();
    }

    /**
     * Drives the send button's cooldown. While it runs the button is grey and unclickable; when it
     * ends the button is red and clickable again.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            llSignCodeSend.setText("重新获取验证码");
            llSignCodeSend.setTextColor(Color.parseColor("#ffffff"));
            llSignCodeSend.setBackgroundResource(R.drawable.corner_red_bg);
            llSignCodeSend.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            llSignCodeSend.setClickable(false);
            llSignCodeSend.setTextColor(Color.parseColor("#5a5a5a"));
            llSignCodeSend.setBackgroundResource(R.drawable.corner_gray_bg);
            llSignCodeSend.setText("重新发送(" + millisUntilFinished / 1000 + ")秒");
        }
    }
}
