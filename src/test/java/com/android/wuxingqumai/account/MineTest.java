/*
 * Checks the Mine tab of a logged-in member and the screens it opens: profile figures, the
 * identity prompt and verification with two uploaded photos, the avatar, and logging out two ways.
 * mineLoaded logs in, opens the tab and polls until the profile has been drawn; ProfileTest reuses
 * it and text. A stored session the server refuses is shown to be dropped. The identity prompt is
 * checked to appear once and not again in a second MainActivity.
 */
package com.android.wuxingqumai.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.wuxingqumai.MainActivity;
import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.BaseObject;
import com.android.wuxingqumai.activity.mine.DataEditActivity;
import com.android.wuxingqumai.activity.mine.LoginActivity;
import com.android.wuxingqumai.activity.mine.VerifyIdCardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** The Mine tab, the identity prompt and check, the avatar, logging out. */
public class MineTest extends AccountSupport {

    /**
     * Casts without checking, so an id that is absent or not a TextView fails the test with an
     * exception rather than returning empty.
     */
    static String text(final View root, final int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The Mine tab of a logged-in member, its profile loaded. */
    static MainActivity mineLoaded() throws Exception {
        loginDemo();
        final MainActivity main = mineTab();
        // The profile comes from the server, so the test polls; the money_auction field reaching
        // 50 is taken as the sign the profile has been drawn.
        waitFor("profile", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "50".equals(text(main.getWindow().getDecorView(), R.id.money_auction));
            }
        });
        return main;
    }

    @Test
    public void mineTabShowsProfileBalancesAndUnreadCount() throws Exception {
        MainActivity main = mineLoaded();
        View tab = main.getWindow().getDecorView();
        assertEquals("演示用户", text(tab, R.id.user_name));
        // Joining the two fields with a space lets one assertion cover both the balance and the
        // score.
        assertEquals("10 800", text(tab, R.id.money_sending) + " " + text(tab, R.id.myscore));
        assertEquals("3", text(tab, R.id.num_msg));
    }

    @Test
    public void refusedSessionLeadsBackToLogin() throws Exception {
        loginDemo();
        // Overwrites the stored login token and password with values the server refuses, so
        // opening the tab makes the profile request fail.
        app().getSharedPreferences("userthreedata", Context.MODE_PRIVATE).edit()
                .putString("threeplogintoken", "stale").putString("threepd", "stale").commit();
        MainActivity main = mineTab();
        waitForToast("登录已过期，请重新登录");
        assertFalse(loggedIn());
        assertEquals("未登录", text(main.getWindow().getDecorView(), R.id.user_name));
        // The refused session clears the stored login, resets the name field to the logged-out
        // text and starts LoginActivity.
        startedFrom(main, LoginActivity.class);
    }

    @Test
    public void identityPromptShowsOncePerRunAndOpensVerification() throws Exception {
        MainActivity main = mineLoaded();
        waitFor("prompt", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null;
            }
        });
        Dialog prompt = ShadowDialog.getLatestDialog();
        click(prompt.findViewById(R.id.dialog_sure));
        startedFrom(main, VerifyIdCardActivity.class);
        // Clears the dialog record, then a fresh MainActivity opens the Mine tab; after a second
        // of running no dialog has been shown, so the prompt is once per run, not once per
        // activity.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.mian_tab_rl_4).performClick();
        settle(1000);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void verifyIdentityWithTwoPhotosThenSeeStatus() throws Exception {
        usePhoto();
        MainActivity main = mineLoaded();
        click(main, R.id.mine_verify);
        VerifyIdCardActivity verify = follow(main, VerifyIdCardActivity.class);
        click(verify, R.id.vertify_submit);
        // Submitting before any photo is uploaded is refused with the upload prompt.
        waitForToast("请上传身份证照片");
        for (int card : new int[]{R.id.img_vertify_card1, R.id.img_vertify_card2}) {
            // Resetting the toast record before each card keeps the second pass from matching the
            // first card's success toast.
            ShadowToast.reset();
            click(verify, card);
            click(popup(R.id.main_msg_camera));
            waitForToast("上传成功");
        }
        type(verify, R.id.et_verify_name, "张三");
        type(verify, R.id.et_verify_id, "11010119900307001X");
        click(verify, R.id.vertify_submit);
        waitForToast("提交成功，请等待审核");
        assertTrue(verify.isFinishing());
        click(main, R.id.mine_verify);
        final VerifyIdCardActivity again = follow(main, VerifyIdCardActivity.class);
        // Reopened after submitting, the screen shows the review status as the submit button's
        // text once the server answers, so the check polls for it.
        waitFor("status", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "审核中".equals(text(again.getWindow().getDecorView(), R.id.vertify_submit));
            }
        });
    }

    @Test
    public void changeAvatarFromGallery() throws Exception {
        usePhoto();
        MainActivity main = mineLoaded();
        click(main, R.id.user_avatar);
        DataEditActivity edit = follow(main, DataEditActivity.class);
        assertEquals("13800000000 男", text(edit.getWindow().getDecorView(), R.id.ll_change_phone_tv) + " "
                + text(edit.getWindow().getDecorView(), R.id.ll_change_sex_tv));
        click(edit, R.id.ll_change_avatar);
        click(popup(R.id.main_msg_gallery));
        waitForToast("上传成功");
        // The member record's photo path now points under the uploads folder, so the new image
        // reached the server.
        assertTrue(member().get("photo").getAsString().contains("/uploads/"));
    }

    @Test
    public void logOutFromMineTab() throws Exception {
        MainActivity main = mineLoaded();
        click(main, R.id.mine_exit);
        click(popup(R.id.main_msg_sure));
        assertFalse(loggedIn());
        assertEquals("未登录", text(main.getWindow().getDecorView(), R.id.user_name));
    }

    @Test
    public void logOutFromSettings() throws Exception {
        MainActivity main = mineLoaded();
        click(main, R.id.set_setting);
        BaseObject settings = follow(main, BaseObject.class);
        settle(300);
        // Unlike the Mine tab's exit, which needs a popup confirmation, the settings page's exit
        // logs out at once and starts LoginActivity.
        click(settings, R.id.mine_exit);
        assertFalse(loggedIn());
        startedFrom(settings, LoginActivity.class);
    }
}
