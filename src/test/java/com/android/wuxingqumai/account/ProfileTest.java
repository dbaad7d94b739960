/*
 * Changes each profile field from the profile screen. A row tap starts TransparentActivity, the
 * test builds it from that same intent, fills it in and confirms. Its result is then handed back
 * to the profile screen, and both the shown text and the member record on the server are checked.
 * openProfile sets edit before each test, and change must run before back because back reuses the
 * request it saved.
 */
package com.android.wuxingqumai.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.android.wuxingqumai.MainActivity;
import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.mine.DataEditActivity;
import com.android.wuxingqumai.activity.mine.LoginActivity;
import com.android.wuxingqumai.activity.mine.TransparentActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Nickname, mobile, password and gender through TransparentActivity show_type 3 to 6. */
public class ProfileTest extends AccountSupport {
    /**
     * The profile screen, opened fresh before each test from a loaded Mine tab.
     */
    private DataEditActivity edit;
    /**
     * The intent the profile screen used to start the change screen; back passes it so the result
     * is matched to that request.
     */
    private Intent request;

    @Before
    public void openProfile() throws Exception {
        MainActivity main = MineTest.mineLoaded();
        click(main, R.id.user_avatar);
        edit = follow(main, DataEditActivity.class);
    }

    /**
     * The tap only records a start; the recorded intent is taken and the change screen is built
     * from it, so it gets whatever extras the profile screen put there.
     */
    private TransparentActivity change(int row) throws Exception {
        click(edit, row);
        request = startedFrom(edit, TransparentActivity.class);
        return open(TransparentActivity.class, request);
    }

    /** Hands the change screen's result back to the profile screen, as returning to it does. */
    private String back(TransparentActivity change, int shownIn) {
        // Passes the result code and intent the change screen set to the profile screen for the
        // request that started it, before the shown text is read.
        shadowOf(edit).receiveResult(request, shadowOf(change).getResultCode(),
                shadowOf(change).getResultIntent());
        return MineTest.text(edit.getWindow().getDecorView(), shownIn);
    }

    @Test
    public void changeNickname() throws Exception {
        TransparentActivity change = change(R.id.ll_change_name);
        type(change, R.id.ll_change_edit, "新昵称");
        click(change, R.id.ll_change_yes);
        waitForToast("更新成功");
        assertEquals("新昵称", back(change, R.id.ll_change_name_tv));
        assertEquals("新昵称", member().get("nickname").getAsString());
    }

    @Test
    public void changeMobileWithSmsCode() throws Exception {
        TransparentActivity change = change(R.id.ll_change_phone);
        type(change, R.id.ll_sign_phone, "13700000002");
        click(change, R.id.ll_sign_code_send);
        waitForToast("验证码已发送");
        type(change, R.id.ll_sign_code, server.lastCode("13700000002"));
        click(change, R.id.ll_change_yes);
        waitForToast("更新成功");
        assertEquals("13700000002", back(change, R.id.ll_change_phone_tv));
        assertEquals("13700000002", member().get("mobile").getAsString());
    }

    @Test
    public void changePasswordThenLogInWithIt() throws Exception {
        TransparentActivity change = change(R.id.ll_change_pd);
        type(change, R.id.ll_change_pd_old, "123456");
        type(change, R.id.ll_change_pd_new, "654321");
        type(change, R.id.ll_change_pd_newagain, "654321");
        click(change, R.id.ll_change_yes);
        waitForToast("更新成功");
        // member() still answers after the change, so changing the password did not end the stored
        // session.
        assertNotNull("the stored session still holds", member());
        // A fresh login with the new password shows the server kept it.
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.ll_login_phone, "13800000000");
        type(login, R.id.ll_login_pd, "654321");
        click(login, R.id.login);
        waitForToast("登录成功");
    }

    @Test
    public void changePasswordChecksNewPairAndOldPassword() throws Exception {
        TransparentActivity change = change(R.id.ll_change_pd);
        type(change, R.id.ll_change_pd_old, "000000");
        type(change, R.id.ll_change_pd_new, "654321");
        type(change, R.id.ll_change_pd_newagain, "654320");
        click(change, R.id.ll_change_yes);
        // The two new entries are compared before any request, so the mismatch toast is read at
        // once; once they match, the wrong old password is refused by the server and the screen
        // stays open.
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(change, R.id.ll_change_pd_newagain, "654321");
        click(change, R.id.ll_change_yes);
        waitForToast("原密码错误");
        assertFalse(change.isFinishing());
    }

    @Test
    public void changeGender() throws Exception {
        TransparentActivity change = change(R.id.ll_change_sex);
        click(change, R.id.radioFemale);
        click(change, R.id.ll_change_yes);
        waitForToast("更新成功");
        // The screen sets RESULT_OK and shows the word for female, while the server stores female
        // as 0.
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        assertEquals("女", back(change, R.id.ll_change_sex_tv));
        assertEquals("0", member().get("sex").getAsString());
    }
}
