/*
 * Runs the phone-and-password login screen and starts third-party sign-in. A tap on the login view
 * passes trimmed, non-empty input to PostLogin. PostLogin checks connectivity and then posts both
 * values as a form. A response with code 0 goes to SaveLogin, which writes the returned profile to
 * the userthreedata preferences and closes the screen. Register and forgot-password taps open
 * other activities, and the three social taps hand off to SocialSDK. Failed or cancelled social
 * results come back through the Otto-subscribed onOauthResult, while onCreate and onDestroy keep
 * the static intance field current.
 */
package com.android.wuxingqumai.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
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
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.MyLog;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.elbbbird.android.socialsdk.SocialSDK;
import com.elbbbird.android.socialsdk.otto.AuthBusEvent;
import com.squareup.otto.Subscribe;

import java.util.HashMap;

import okhttp3.Call;

public class LoginActivity extends BaseActivity {

    /**
     * The latest login screen; SignActivity and FindPwActivity finish it after logging in.
     */
    public static LoginActivity intance = null;
    @BindView(R.id.main_top_back)
    ImageView back;
    @BindView(R.id.ll_login_phone)
    EditText llLoginPhone;
    @BindView(R.id.ll_login_pd)
    EditText llLoginPd;
    @BindView(R.id.login)
    TextView login;
    /**
     * Connectivity sampled at the start of the latest PostLogin call, and read only within that
     * call.
     */
    private boolean networkConnected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Set after binding, so any screen that reads intance gets an activity whose views are
        // already bound.
        intance = this;
    }

    @Override
    protected void onDestroy() {
        // Clear the shared reference only if it still points here. If a second login screen was
        // opened over this one, intance already names the newer screen and must keep it.
        if (intance == this) {
            intance = null;
        }
        super.onDestroy();
    }

    private void PostLogin(String phone, String pd) {
        // Checked before any request. With no connection, no request is sent and the same
        // network-error toast as onError is shown.
        networkConnected = ObjectUtils.isNetworkConnected(LoginActivity.this);
        String address = "http://www.shop.example/api/login/act_login";
        HashMap<String, String> map = new HashMap<String, String>();
        MyLog.e("地址", address);
        map.put("username", phone);
        map.put("password", pd);
        if (networkConnected) {
            HttpUtils.post(address, map, new LoginResultDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.toast(LoginActivity.this, "网络连接出错了");
                }

                @Override
                public void onResponse(LoginResultData response, int id) {
                    // Code 0 is the only success path. Any other code shows the server's msg text
                    // and leaves the screen open so the user can try again.
                    if (response.getCode() == 0) {
                        // Passes the five profile values from the response data to SaveLogin,
                        // which also finishes this screen.
                        SaveLogin(response.getData().getUNAME(), response.getData().getAvatar(), response.getData().getUID(),
                                response.getData().getUPSW(), response.getData().getTOKEN());
                    } else
                        ObjectUtils.toast(LoginActivity.this, response.getMsg());
                }
            });
        } else ObjectUtils.toast(LoginActivity.this, "网络连接出错了");
    }

    /**
     * Stores the login under fixed keys in the private userthreedata preferences and sets the
     * login type to 0 for this password login, then toasts and finishes. Any reader of these
     * values must use the same file and key names.
     */
    private void SaveLogin(String uname, String avatar, String uid, String upsw, String token) {
        SharedPreferences sp = getSharedPreferences("userthreedata", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("threename", uname);
        edit.putString("threephoto", avatar);
        edit.putString("threeid", uid);
        edit.putString("threepd", upsw);
        edit.putString("threeplogintoken", token);
        edit.putInt("threeplogintype", 0);
        // commit writes synchronously, so the values are stored before the toast and finish run.
        edit.commit();//提交修改
        ObjectUtils.toast(LoginActivity.this, "登录成功");
        finish();
    }

    @OnClick({R.id.main_top_back, R.id.login, R.id.main_top_sign, R.id.ll_login_forget, R.id.login_wechat, R.id.login_qq, R.id.login_weibo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_top_back:
                finish();
                break;
            case R.id.login:
                // Both fields are trimmed, so input made only of spaces counts as empty.
                String lgphone = llLoginPhone.getText().toString().trim();
                String lgpd = llLoginPd.getText().toString().trim();
                // Phone is checked first, so when both fields are empty only the phone prompt
                // appears.
                if ("".equals(lgphone)) {
                    ObjectUtils.toast(this, "请输入手机号");
                } else if ("".equals(lgpd)) {
                    ObjectUtils.toast(this, "请输入密码");
                } else PostLogin(lgphone, lgpd);
                break;
            case R.id.main_top_sign://注册
                startActivity(new Intent(LoginActivity.this, SignActivity.class));
                break;
            case R.id.ll_login_forget://忘记密码
                startActivity(new Intent(LoginActivity.this, FindPwActivity.class));
                break;
            // The three social cases only start authorization. Failure and cancellation later
            // reach onOauthResult as bus events.
            case R.id.login_wechat:
                SocialSDK.oauthWeChat(this, "WECHAT_APP_ID", "WECHAT_APP_SECRET");
                break;
            case R.id.login_qq:
                SocialSDK.oauthQQ(this, "QQ_APP_ID");
                break;
            case R.id.login_weibo:
                SocialSDK.oauthWeibo(this, "WEIBO_APP_KEY", "WEIBO_REDIRECT_URL");
                break;
        }
    }

    /**
     * Third-party login result from the social SDK: 1 failed, 2 cancelled.
     */
    @Subscribe
    public void onOauthResult(AuthBusEvent event) {
        // Types 1 and 2 each show a toast. Any other type matches no case and nothing happens.
        switch (event.getType()) {
            case 1:
                ObjectUtils.toast(this, "登录失败");
                break;
            case 2:
                ObjectUtils.toast(this, "取消登录");
                break;
        }
    }
}
