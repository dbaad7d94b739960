/*
 * Resets an account password by phone number: the user enters a mobile number, asks for an SMS
 * code, then submits the code with a new password typed twice. ButterKnife routes clicks to
 * onClick. The send-code branch calls SendCode, and a successful reply starts the shared
 * TimeCount, which keeps the button disabled for 60 seconds. The submit branch validates the four
 * fields and calls PostSign, which closes the screen when the server returns code 0. PostLogin
 * follows a separate login path that hands the returned user data to PostLoginThree to be saved in
 * SharedPreferences, and each request method checks connectivity first and toasts instead of
 * posting when offline.
 */
package com.android.wuxingqumai.activity.mine;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.app.BaseActivity;
import com.android.wuxingqumai.model.member.ForGetData;
import com.android.wuxingqumai.model.member.ForGetDataCallback;
import com.android.wuxingqumai.model.member.LoginResultData;
import com.android.wuxingqumai.model.member.LoginResultDataCallback;
import com.android.wuxingqumai.model.member.SendCodeData;
import com.android.wuxingqumai.model.member.SendCodeDataCallback;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.MyLog;
import com.android.wuxingqumai.utils.ObjectUtils;

import java.util.HashMap;

import okhttp3.Call;

public class FindPwActivity extends BaseActivity {

    @BindView(R.id.main_top_back)
    ImageView back;//返回
    @BindView(R.id.ll_sign_phone)
    EditText llSignPhone;//手机号
    @BindView(R.id.ll_sign_code)
    EditText llSignCode;//验证码
    @BindView(R.id.ll_sign_code_send)
    TextView llSignCodeSend;//发送验证码
    @BindView(R.id.ll_sign_pd)
    EditText llSignPd;//密码
    @BindView(R.id.ll_sign_pd_confirm)
    EditText ll_sign_pd_confirm;//确认密码
    @BindView(R.id.register)
    TextView register;//提交
    private boolean isCheck=true;
    /**
     * Created in onCreate, started only by a successful SendCode reply, and cancelled in
     * onDestroy.
     */
    private TimeCount time;//定时器
    /**
     * Overwritten at the start of every request method, so it holds only the most recent
     * connectivity check.
     */
    private boolean networkConnected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findps);
        // Must run before anything reads the view fields; the timer and click handlers all use the
        // bound views.
        ButterKnife.bind(this);
        initUI();
        // 60000 ms total with a 1000 ms interval gives about one onTick per second for a minute,
        // each showing the seconds left on the send-code button.
        time = new TimeCount(60000, 1000);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks that would otherwise keep updating the button after the
        // activity is destroyed.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    private void initUI() {

    }

    /**
     * Posts username and password; on response code 0 the returned name, avatar, id and password
     * go to PostLoginThree, and any other code shows the server message.
     */
    private void PostLogin(String s, String s1) {
        networkConnected = ObjectUtils.isNetworkConnected(FindPwActivity.this);
        String LOGIN_URL = "http://www.shop.example/api/login/act_login";//登录接口
        HashMap<String, String> params = new HashMap<>();
        MyLog.e("地址",LOGIN_URL);
        params.put("username", s);
        params.put("password", s1);
        if (networkConnected) {
            HttpUtils.post(LOGIN_URL, params, new LoginResultDataCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                }
                @Override
                public void onResponse(LoginResultData response, int i) {
                    if (response.getCode()==0){//如果登录成功存入本地
                        PostLoginThree(response.getData().getUNAME(),response.getData().getAvatar(),response.getData().getUID(),response.getData().getUPSW());
                    }else {
                        ObjectUtils.toast(FindPwActivity.this,response.getMsg());
                    }
                }
            });
        } else {
            ObjectUtils.toast(this,"网络连接出错了");
        }
    }

    /**
     * Reached only from onClick after every field is non-empty and both passwords match; the
     * trimmed values are sent.
     */
    private void PostSign(String string, String code, String pd) {
        networkConnected = ObjectUtils.isNetworkConnected(FindPwActivity.this);
        String BASE_URL = "https://www.shop.example/api/login/forget";//找回密码
        MyLog.e("地址",BASE_URL);
        if (networkConnected) {
            HashMap<String, String> params = new HashMap<>();
            params.put("mobile", string);
            params.put("sms_code", code);
            params.put("password",pd);
            HttpUtils.post(BASE_URL, params, new ForGetDataCallback() {
                 @Override
                  public void onError(Call call, Exception e, int i) {
                     ObjectUtils.toast(FindPwActivity.this,"网络连接出错了");
                 }
                 @Override
                 public void onResponse(ForGetData response, int i) {
                    // Code 0 means the password was reset, so the screen closes; otherwise it
                    // stays open with the server's message so the user can correct the input.
                    if (response.getCode()==0){
                        ObjectUtils.toast(FindPwActivity.this,"保存成功");
                        finish();
                    }else {
                        ObjectUtils.toast(FindPwActivity.this,response.getMsg());
                    }

                  }
              });
        } else {
            ObjectUtils.toast(this,"网络连接出错了");
        }

    }

    /**
     * An inner class so its callbacks can reach llSignCodeSend; it switches that button between a
     * grey, unclickable countdown and a red, clickable state.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture,countDownInterval);//millisInFuture总计时长，countDownInterval时间间隔(一般为1000ms)
        }

        @Override
        public void onFinish() {                       //计时完毕时触发
            llSignCodeSend.setText("重新获取验证码");
            llSignCodeSend.setTextColor(Color.parseColor("#ffffff"));
            llSignCodeSend.setBackgroundResource(R.drawable.corner_red_bg);
            llSignCodeSend.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {  //计时过程显示

            llSignCodeSend.setClickable(false);
            llSignCodeSend.setTextColor(Color.parseColor("#5a5a5a"));
            llSignCodeSend.setBackgroundResource(R.drawable.corner_gray_bg);
            llSignCodeSend.setText("重新发送(" + millisUntilFinished / 1000 + ")秒");
        }
    }

    /**
     * The act value tells the server which purpose the code is for; the server's message is always
     * shown, but the countdown starts only on code 0, so a failed request leaves the button
     * clickable for a retry.
     */
    private void SendCode(String s) {
        String url = "http://www.shop.example/api/login/send_verify_code";//获取验证码
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", s);
        params.put("act", "sms_chpass");//忘记密码
        networkConnected = ObjectUtils.isNetworkConnected(FindPwActivity.this);
        if (networkConnected) {
            HttpUtils.post(url, params, new SendCodeDataCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    ObjectUtils.toast(FindPwActivity.this,"网络连接出错了");
                }
                @Override
                public void onResponse(SendCodeData response, int i) {
                    ObjectUtils.toast(FindPwActivity.this,response.getMsg());
                    if (response.getCode()==0){
                        time.start();
                    }
                }
            });
        } else {
            ObjectUtils.toast(this,"网络连接出错了");
        }
    }

    @OnClick({R.id.main_top_back, R.id.ll_sign_code_send, R.id.register})
    public void onClick(View view) {
        // Each case covers one of the three ids bound in the @OnClick annotation.
        switch (view.getId()) {
            case R.id.main_top_back://返回
                finish();
                break;
            case R.id.ll_sign_code_send://发送验证码
                // Trimming means a number made only of spaces is treated as empty.
                String sign_phone=llSignPhone.getText().toString().trim();
                if ("".equals(sign_phone)){
                    ObjectUtils.toast(this,"请输入手机号码");
                }else {
                    SendCode(sign_phone);
                }
                break;
            case R.id.register://提交
                String sgphone=llSignPhone.getText().toString().trim();
                String sgcode=llSignCode.getText().toString().trim();
                String lgpd=llSignPd.getText().toString().trim();
                String lgpdcf=ll_sign_pd_confirm.getText().toString().trim();
                // The checks run in order and stop at the first failure, so only one message is
                // shown; both passwords are trimmed before the equality check, so surrounding
                // spaces are ignored.
                if ("".equals(sgphone)){
                    ObjectUtils.toast(this,"请输入手机号");
                }else if ("".equals(sgcode)){
                    ObjectUtils.toast(this,"请输入验证码");
                }else if ("".equals(lgpd)){
                    ObjectUtils.toast(this,"请输入密码");
                }else if ("".equals(lgpdcf)){
                    ObjectUtils.toast(this,"请输入密码");
                }else if (!lgpd.equals(lgpdcf)){
                    ObjectUtils.toast(this,"两次密码输入请保持一致");
                }else {
                    PostSign(sgphone,sgcode,lgpd);
                }
                break;
        }
    }

    /**
     * Writes the user's name, avatar, id, password and login type 0 into the "userthreedata"
     * preferences, then closes the LoginActivity held in its static intance field along with this
     * screen.
     */
    private void PostLoginThree(String uname, String avatar, String uid, String upsw) {
        SharedPreferences sp = getSharedPreferences("userthreedata", MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("threename",uname);
        edit.putString("threephoto",avatar);
        edit.putString("threeid",uid);
        edit.putString("threepd",upsw);
        edit.putInt("threeplogintype",0);
        // commit writes synchronously, so the values are stored before either screen is finished.
        edit.commit();
        ObjectUtils.toast(this,"登录成功");
        LoginActivity.intance.finish();
        finish();
    }

    /**
     * Stores the same five values as PostLoginThree but finishes only this screen, leaving any
     * LoginActivity open.
     */
    private void PostLoginTwo(String uname, String avatar, String uid, String upsw) {
        SharedPreferences sp = getSharedPreferences("userthreedata", MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("threename",uname);
        edit.putString("threephoto",avatar);
        edit.putString("threeid",uid);
        edit.putString("threepd",upsw);
        edit.putInt("threeplogintype",0);
        edit.commit();
        ObjectUtils.toast(this,"登录成功");
        finish();
    }
}
