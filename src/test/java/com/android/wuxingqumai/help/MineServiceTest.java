/*
 * Robolectric tests that drive the Mine tab of MainActivity and the screens its buttons start,
 * checking what each shows against the server's answers. Most tests reach a screen through
 * HelpSupport's click, which returns the intent a click started, followed by open, which builds
 * that intent's activity. Message tests read rows of the message tab's first page and compare the
 * unread badge before and after, with backToMine running the main activity's stop and restart
 * callbacks between the two. Settings tests share settings(), and the feedback tests reach their
 * screen from it through feedback().
 */
package com.android.wuxingqumai.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.wuxingqumai.MainActivity;
import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.BaseObject;
import com.android.wuxingqumai.activity.MainTab;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import okhttp3.FormBody;

/** Messages, customer service, guide, settings, feedback, about us, cache, hotline. */
public class MineServiceTest extends HelpSupport {

    /**
     * Gives the badge text only while the badge is VISIBLE and "" otherwise, so a hidden badge
     * that still holds an old count never matches a value such as "3".
     */
    private static String badge(MainActivity main) {
        TextView num = (TextView) main.findViewById(R.id.num_msg);
        return num.getVisibility() == View.VISIBLE ? num.getText().toString() : "";
    }

    /**
     * Polls through waitFor until badge(main) equals value; the description passed, for example
     * "badge 2", names what was being awaited.
     */
    private static void waitForBadge(final MainActivity main, final String value) throws Exception {
        waitFor("badge " + value, new Callable<Boolean>() {
            public Boolean call() {
                return badge(main).equals(value);
            }
        });
    }

    /**
     * Finds the page by the tag FragmentPagerAdapter gives its fragments, "android:switcher:<pager
     * id>:<position>". The page must already be created: otherwise f is null and the getView call
     * throws.
     */
    private static RecyclerView page(MainTab tab, int position) {
        Fragment f = tab.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.sort_viewpager + ":" + position);
        return (RecyclerView) f.getView().findViewById(R.id.listView);
    }

    /** Reads the message in a row of the message tab: the text its detail dialog shows. */
    private static String readMessage(MainTab tab, int row) throws Exception {
        // Waiting for an announcement title first makes sure the rows exist before one of them is
        // clicked.
        RecyclerView list = page(tab, 0);
        waitForText(list, "平台公告");
        // Clearing the recorded dialogs means the wait below can only be satisfied by a dialog
        // this click opened, and not by one left over from an earlier read.
        ShadowDialog.reset();
        list.getChildAt(row).performClick();
        waitFor("dialog", new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null;
            }
        });
        // The text is collected before dismissing, so each call returns the dialog it opened and
        // leaves none showing for the next read.
        String shown = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        ShadowDialog.getLatestDialog().dismiss();
        return shown;
    }

    /**
     * Takes the same controller through pause, stop, restart, start and resume, as leaving for
     * another screen and coming back would, so whatever MainActivity does on returning runs before
     * the badge is read again.
     */
    private static void backToMine(ActivityController<MainActivity> main) {
        main.pause().stop().restart().start().resume();
    }

    /**
     * Logs in before opening settings, because for a guest the settings button starts
     * LoginActivity instead (see settingsOpensForAMember).
     */
    private static Activity settings() throws Exception {
        loginDemo();
        MainActivity main = mineTab().get();
        Activity settings = open(click(main, R.id.set_setting));
        settle(200);
        return settings;
    }

    @Test
    public void readingAMessageLowersTheUnreadCount() throws Exception {
        loginDemo();
        ActivityController<MainActivity> main = mineTab();
        // The member starts with three unread messages; reading row 0 and then coming back to Mine
        // should leave two.
        waitForBadge(main.get(), "3");
        MainTab tab = open(click(main.get(), R.id.message));
        String dialog = readMessage(tab, 0);
        assertTrue(dialog, dialog.contains("恭喜您以¥35.60拍中智能手机"));
        ((ViewPager) tab.findViewById(R.id.sort_viewpager)).setCurrentItem(1);
        // Switching to page 1 and waiting until it has loaded makes sure the message tab has
        // finished its work before the app returns to Mine.
        waitForText(page(tab, 1), "最新公告");
        backToMine(main);
        waitForBadge(main.get(), "2");
    }

    /** Seven feedbacks fill the first page; then the password is reset elsewhere and the next page is refused. */
    @Test
    public void aRefusedNextPageOfMessagesLeavesTheRowsShown() throws Exception {
        loginDemo();
        // Seven feedback posts give the message list more rows than its first page holds, so a
        // next page exists to be requested.
        for (int i = 0; i < 7; i++) {
            post("content/index/gbook", new FormBody.Builder().add("content", "反馈" + i));
        }
        MainTab tab = open(click(mineTab().get(), R.id.message));
        RecyclerView list = page(tab, 0);
        waitForText(list, "感谢您的反馈");
        resetDemoPassword();
        // Scrolling to the last row is what asks for the next page, which now fails because the
        // password was reset. The settle, request wait and second settle let that failure reach
        // the screen before the check.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle(1000);
        waitForRequests();
        settle(100);
        // no_data sits two levels above the list, in the page's layout; it must stay GONE, because
        // the rows already loaded remain on screen.
        assertEquals(View.GONE, ((View) list.getParent().getParent()).findViewById(R.id.no_data).getVisibility());
    }

    @Test
    public void noUnreadMessagesHidesTheBadge() throws Exception {
        loginDemo();
        ActivityController<MainActivity> main = mineTab();
        MainTab tab = open(click(main.get(), R.id.message));
        // Reads rows 0 to 2, which are all three messages counted as unread at the start.
        for (int row = 0; row < 3; row++) {
            readMessage(tab, row);
        }
        backToMine(main);
        settle(1000);
        // The badge is expected to be INVISIBLE rather than GONE once nothing is unread; it is
        // checked after a fixed settle and not with waitForBadge.
        assertEquals(View.INVISIBLE, main.get().findViewById(R.id.num_msg).getVisibility());
    }

    @Test
    public void customerCentreListsTheFaqHotlineAndQq() throws Exception {
        Activity centre = open(click(mineTab().get(), R.id.mine_service_centre));
        View root = centre.findViewById(R.id.frament);
        waitForText(root, "忘记密码怎么办？");
        assertTrue(texts(root).contains("如何出价？"));
        // The hotline button starts a dial intent whose data is the dashed number shown in the
        // centre's header.
        assertEquals("tel:400-000-0000", click(centre, R.id.head_tv_tel).getDataString());
        click(centre, R.id.head_tv_qq);
        // Robolectric has no QQ app installed, so the QQ button ends in this toast instead of an
        // intent.
        assertTrue(ShadowToast.showedToast("本机未安装QQ应用"));
    }

    @Test
    public void faqAnswerShowsTheQuestionAndItsAnswer() throws Exception {
        Activity centre = open(click(mineTab().get(), R.id.mine_service_centre));
        RecyclerView list = (RecyclerView) centre.findViewById(R.id.listView);
        waitForText(list, "如何出价？");
        View question = null;
        // Scans the rows that are currently attached for the question. If several rows match, the
        // last one wins; if none does, question stays null and the click below fails.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("如何出价？")) {
                question = list.getChildAt(i);
            }
        }
        Activity answer = open(click(centre, question));
        settle(200);
        assertEquals("如何出价？", ((TextView) answer.findViewById(R.id.problem_title)).getText().toString());
        // The answer page loads its HTML through loadDataWithBaseURL, so the shadow's last data is
        // checked rather than a loaded URL.
        String html = shadowOf((WebView) answer.findViewById(R.id.problem_wb)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("每次消耗1个拍豆或赠豆"));
    }

    @Test
    public void mineQuestionButtonShowsTheWebPage() throws Exception {
        Activity page = open(click(mineTab().get(), R.id.mine_question));
        settle(200);
        String url = shadowOf((WebView) page.findViewById(R.id.webView1)).getLastLoadedUrl();
        assertEquals("http://content.example/content/index/22", url);
        // Checks both the URL the WebView was handed and that the server actually serves a page at
        // it.
        assertTrue(fetch(url).contains("/content/index/22"));
    }

    @Test
    public void newcomerGuideLoadsTheGuidePage() throws Exception {
        Activity guide = open(click(mineTab().get(), R.id.mine_newer_guide));
        // The guide's WebView is the first child of mLinearLayout and has no id of its own.
        WebView web = (WebView) ((FrameLayout) guide.findViewById(R.id.mLinearLayout)).getChildAt(0);
        assertEquals("新手指南", ((TextView) guide.findViewById(R.id.main_top_title)).getText().toString());
        assertTrue(fetch(shadowOf(web).getLastLoadedUrl()).contains("新手指南：充值拍豆"));
    }

    @Test
    public void settingsOpensForAMember() throws Exception {
        // As a guest, the same button starts LoginActivity; settings() then logs in and opens the
        // real screen.
        Intent guest = click(mineTab().get(), R.id.set_setting);
        assertTrue(guest.getComponent().getClassName().endsWith("LoginActivity"));
        String shown = texts(settings().findViewById(R.id.frament));
        assertTrue(shown, shown.contains("意见反馈") && shown.contains("清除缓存"));
    }

    private static Activity feedback() throws Exception {
        Activity feedback = open(click(settings(), R.id.setting_feedback));
        settle(200);
        return feedback;
    }

    @Test
    public void feedbackIsSent() throws Exception {
        Activity feedback = feedback();
        ((EditText) feedback.findViewById(R.id.add_detailaddress)).setText("出价按钮再大一点");
        click(feedback, R.id.feedback_confirm);
        waitForToast("提交成功，感谢您的反馈");
        // A successful send closes the feedback screen.
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void feedbackAnsweredAfterTheScreenClosed() throws Exception {
        // The screen is built through its own controller so that it can be destroyed before the
        // server answers; the toast must still appear after that.
        Intent intent = click(settings(), R.id.setting_feedback);
        ActivityController<BaseObject> screen = Robolectric.buildActivity(BaseObject.class, intent).setup();
        settle(200);
        ((EditText) screen.get().findViewById(R.id.add_detailaddress)).setText("出价按钮再大一点");
        screen.get().findViewById(R.id.feedback_confirm).performClick();
        screen.pause().stop().destroy();
        waitForToast("提交成功，感谢您的反馈");
    }

    @Test
    public void emptyFeedbackIsRejected() throws Exception {
        Activity feedback = feedback();
        ((EditText) feedback.findViewById(R.id.add_detailaddress)).setText("   ");
        click(feedback, R.id.feedback_confirm);
        assertTrue(ShadowToast.showedToast("内容不能为空"));
        settle(500);
        // After the rejection and a settle, the screen must still be open.
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void aboutUsShowsContactAndChecksForUpdates() throws Exception {
        Activity about = open(click(mineTab().get(), R.id.mine_about));
        View root = about.findViewById(R.id.frament);
        waitForText(root, "400-000-0000");
        assertTrue(texts(root).contains("五行趣买是一个趣味竞拍与直购平台。"));
        click(about, R.id.aboutus_update);
        waitForToast("已经是最新版本");
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        // Writes 4096 zero bytes into the cache directory, so the size shown in settings is
        // non-zero and ends in KB.
        File junk = new File(app().getCacheDir(), "junk.bin");
        Files.write(junk.toPath(), new byte[4096]);
        Activity settings = settings();
        TextView size = (TextView) settings.findViewById(R.id.setting_cache);
        assertTrue(size.getText().toString(), size.getText().toString().endsWith("KB"));
        click(settings, R.id.setting_clear_ll);
        waitForToast("清除完成");
        // After clearing, the size reads "0" and the file written above is gone.
        assertEquals("0", size.getText().toString());
        assertFalse(junk.exists());
    }

    @Test
    public void hotlineOpensTheDialer() throws Exception {
        Intent dial = click(settings(), R.id.setting_servicephone);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // This hotline is a plain number with no dashes, unlike the one in the customer centre.
        assertEquals("tel:4000000000", dial.getDataString());
    }
}
