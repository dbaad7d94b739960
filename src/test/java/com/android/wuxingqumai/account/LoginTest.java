/*
 * Drives the login, registration and password-reset screens as a user would: each test types into
 * fields, taps buttons and waits for the toast the screen shows after the server answers, then
 * checks the stored session. Screens reached by a tap are taken up with follow, so LoginActivity,
 * SignActivity and FindPwActivity run in the order the user meets them. After the send tap, the
 * SMS code a form needs is read back from the test server.
 */
package com.android.wuxingqumai.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.wuxingqumai.MainActivity;
import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.mine.FindPwActivity;
import com.android.wuxingqumai.activity.mine.LoginActivity;
import com.android.wuxingqumai.activity.mine.SignActivity;
import com.android.wuxingqumai.utils.LoginState;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Log in from a login-gated tap, register, reset the password. */
public class LoginTest extends AccountSupport {

    /**
     * Reaches login the way a logged-out user does: the shipping-address row on the Mine tab needs
     * a session, and tapping it leads to LoginActivity.
     */
    private static LoginActivity loginFromMineTab() throws Exception {
        MainActivity main = mineTab();
        click(main, R.id.mine_shopping_address);
        return follow(main, LoginActivity.class);
    }

    @Test
    public void gatedTapOpensLoginAndLoginStoresSession() throws Exception {
        LoginActivity login = loginFromMineTab();
        type(login, R.id.ll_login_phone, "13800000000");
        type(login, R.id.ll_login_pd, "123456");
        click(login, R.id.login);
        // Login goes through the server, so the result is awaited through its toast rather than
        // checked right after the click.
        waitForToast("登录成功");
        assertTrue(loggedIn());
        // A successful login closes the login screen and stores the account's nickname as user
        // info 0.
        assertTrue(login.isFinishing());
        assertEquals("演示用户", LoginState.getInstance().getUserInfo(app(), 0));
    }

    @Test
    public void loginChecksEmptyFieldsAndRefusesWrongPassword() throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.ll_login_phone, "13800000000");
        click(login, R.id.login);
        // With the password empty the check runs before any request, so the toast is already there
        // and is read directly instead of awaited.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.ll_login_pd, "654321");
        click(login, R.id.login);
        waitForToast("账号或密码错误");
        assertFalse(loggedIn());
    }

    @Test
    public void registerWithSmsCodeLogsIn() throws Exception {
        LoginActivity login = loginFromMineTab();
        click(login, R.id.main_top_sign);
        SignActivity sign = follow(login, SignActivity.class);
        type(sign, R.id.ll_sign_phone, "13700000001");
        click(sign, R.id.ll_sign_code_send);
        waitForToast("验证码已发送");
        // The code is fetched from the test server for the same number the send tap used.
        type(sign, R.id.ll_sign_code, server.lastCode("13700000001"));
        type(sign, R.id.ll_sign_pd, "abcdef");
        click(sign, R.id.register);
        waitForToast("注册成功");
        assertTrue(loggedIn());
        assertEquals("用户0001", member().get("nickname").getAsString());
    }

    @Test
    public void registerRefusesWrongSmsCode() throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.main_top_sign);
        SignActivity sign = follow(login, SignActivity.class);
        type(sign, R.id.ll_sign_phone, "13700000001");
        click(sign, R.id.ll_sign_code_send);
        waitForToast("验证码已发送");
        // Appending a digit makes the code differ from the one issued, so registration must fail
        // and leave no session.
        type(sign, R.id.ll_sign_code, server.lastCode("13700000001") + "0");
        type(sign, R.id.ll_sign_pd, "abcdef");
        click(sign, R.id.register);
        waitForToast("验证码错误");
        assertFalse(loggedIn());
    }

    @Test
    public void resetPasswordWithSmsCodeThenLogIn() throws Exception {
        LoginActivity login = loginFromMineTab();
        click(login, R.id.ll_login_forget);
        FindPwActivity reset = follow(login, FindPwActivity.class);
        type(reset, R.id.ll_sign_phone, "13800000000");
        click(reset, R.id.ll_sign_code_send);
        waitForToast("验证码已发送");
        type(reset, R.id.ll_sign_code, server.lastCode("13800000000"));
        type(reset, R.id.ll_sign_pd, "newpass");
        type(reset, R.id.ll_sign_pd_confirm, "newpass");
        click(reset, R.id.register);
        waitForToast("保存成功");
        // Saving closes the reset screen, and the login screen opened earlier is still usable;
        // logging in there with the new password shows the change reached the server.
        assertTrue(reset.isFinishing());
        type(login, R.id.ll_login_phone, "13800000000");
        type(login, R.id.ll_login_pd, "newpass");
        click(login, R.id.login);
        waitForToast("登录成功");
        assertTrue(loggedIn());
    }
}
