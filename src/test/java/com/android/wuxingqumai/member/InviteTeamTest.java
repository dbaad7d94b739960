/*
 * Covers the member screens reached from the Mine tab: the invitation page and sharing, the
 * invited-friends list with its paging failures, fans, group-buy teams, the team ranking and
 * favourites. page returns the fragment view of the ViewPager's current item. row waits until a
 * laid-out row of a screen's listView contains a text and returns it. fullPageOfInvitees uses the
 * server's register API to create enough invitees to fill a page. nextPage scrolls to the last row
 * and lets the follow-up request and its answer run. The failure tests stop the server or reset
 * the password only after the first page has loaded, so only the next-page request is affected.
 */
package com.android.wuxingqumai.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.BaseObject;
import com.android.wuxingqumai.activity.MainTab;
import com.android.wuxingqumai.activity.mine.TransparentActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import okhttp3.FormBody;

/** Invitations, sharing, fans, group-buy teams, the ranking and favourites. */
public class InviteTeamTest extends MemberScreens {

    /** The view of the page a MainTab shows. */
    private static View page(MainTab tab) {
        // The current item, unlike MyVoucherTest's fixed position, so after a tab is selected this
        // follows the selected page.
        ViewPager pager = (ViewPager) tab.findViewById(R.id.sort_viewpager);
        // Assumes the fragment exists; callers reach this only after the MainTab has been opened
        // and set up.
        return tab.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.sort_viewpager + ":" + pager.getCurrentItem()).getView();
    }

    /** The list row of a screen that shows the text, waiting for it. */
    private static View row(final View screen, final String text) throws Exception {
        // A one-element array lets the anonymous Callable hand the matching view back, since
        // captured locals must be final.
        final View[] found = new View[1];
        waitFor("row " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView list = (RecyclerView) screen.findViewById(R.id.listView);
                // Only laid-out children are searched, so a row scrolled off screen is not found.
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (texts(list.getChildAt(i)).contains(text)) {
                        found[0] = list.getChildAt(i);
                        return true;
                    }
                }
                return false;
            }
        });
        return found[0];
    }

    private BaseObject invitation() throws Exception {
        BaseObject invite = openFromMine(R.id.mine_invitation);
        // The fixed invitation text marks that the page's data has arrived.
        waitForText(root(invite), "邀请好友注册，双方各得5个赠豆。");
        return invite;
    }

    @Test
    public void invitePageShowsTheInvitationText() throws Exception {
        loginDemo();
        BaseObject invite = invitation();
        assertTrue(texts(root(invite)).contains("立即邀请"));
    }

    /** The social stand-in reports every share as failed; copy puts the invitation link on the clipboard. */
    @Test
    public void sharingFailsThroughTheStandInAndCopyLinkCopies() throws Exception {
        loginDemo();
        BaseObject invite = invitation();
        // open clicks the share button and builds the activity that the click started.
        TransparentActivity share = open(invite, invite.findViewById(R.id.tv_share));
        // The share link handed to the share sheet carries inviter_id 1.
        assertEquals("http://www.shop.example/register?inviter_id=1", share.getIntent().getStringExtra("share_link"));
        share.findViewById(R.id.share_wechat).performClick();
        waitForToast("分享失败");
        share.findViewById(R.id.share_copy).performClick();
        waitForToast("地址已复制");
        // Copy puts the same link on the system clipboard.
        assertEquals("http://www.shop.example/register?inviter_id=1", ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
    }

    @Test
    public void myInviteesListTheInvitedFriend() throws Exception {
        loginDemo();
        BaseObject invite = invitation();
        BaseObject list = open(invite, invite.findViewById(R.id.tv_my_invitation));
        String invitee = texts(row(root(list), "好友小王"));
        assertTrue(invitee.contains("+5赠币"));
        // The invitee text is also the failure message; (?s) lets .* cross line breaks, and the
        // pattern needs a registration time in the form yyyy-MM-dd HH:mm followed by a line break.
        assertTrue(invitee, invitee.matches("(?s).*注册时间：\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}\n.*"));
    }

    /** Nine more friends fill the first page; when the next page fails, the rows stay uncovered. */
    @Test
    public void aFailedNextPageOfInviteesLeavesTheRowsShown() throws Exception {
        BaseObject list = fullPageOfInvitees();
        // The server is stopped only after the first page is shown, so only the next-page request
        // fails.
        server.stop();
        nextPage(list);
        // The network-retry view stays hidden and does not cover the rows already loaded.
        assertEquals(View.GONE, root(list).findViewById(R.id.click_resetnetwork).getVisibility());
    }

    /** The password is reset elsewhere, so the server refuses the next page with 40001. */
    @Test
    public void aRefusedNextPageOfInviteesLeavesTheRowsShown() throws Exception {
        BaseObject list = fullPageOfInvitees();
        // Invalidates the current login, so the next-page request is refused while the first page
        // is still on screen.
        resetDemoPassword();
        nextPage(list);
        // A refused next page does not switch the list to its no-data state.
        assertEquals(View.GONE, root(list).findViewById(R.id.no_data).getVisibility());
    }

    /** Nine more invitees than the seed's one: the list's first page of 10 is full. */
    private BaseObject fullPageOfInvitees() throws Exception {
        // i from 1 to 9 gives nine distinct mobiles, each ending in 01 to 09.
        for (int i = 1; i <= 9; i++) {
            String mobile = "1370000000" + i;
            // A code has to be requested before register, since register sends the code that
            // server.lastCode returns for that mobile.
            post("login/send_verify_code", new FormBody.Builder().add("mobile", mobile));
            // Each registration names inviter 1, so the demo member ends up with ten invitees.
            post("login/register", new FormBody.Builder().add("mobile", mobile).add("verifycode", server.lastCode(mobile))
                    .add("password", "123456").add("inviter_id", "1"));
        }
        loginDemo();
        BaseObject invite = invitation();
        BaseObject list = open(invite, invite.findViewById(R.id.tv_my_invitation));
        // Waits for the first page so that nextPage scrolls a filled list.
        row(root(list), "好友小王");
        return list;
    }

    private static void nextPage(BaseObject list) throws Exception {
        RecyclerView rows = (RecyclerView) root(list).findViewById(R.id.listView);
        // Scrolling to the last adapter position is what asks the list for its next page.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        settle(1000);
        // Settles, waits for the request to finish, then settles again so its answer is handled on
        // the main looper before the assertions.
        waitForRequests();
        settle(100);
    }

    @Test
    public void myFansCountAndListTheInvitee() throws Exception {
        loginDemo();
        BaseObject fans = openFromMine(R.id.mine_fans);
        // The header count waits for the fans data before the row is read.
        waitForText(root(fans), "我推荐的粉丝：1 人");
        // The fan's mobile is shown masked, followed by a date and time line.
        assertTrue(texts(row(root(fans), "139****0002")).matches("(?s).*\n\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}\n.*"));
    }

    @Test
    public void myTeamsAreListedByStatus() throws Exception {
        loginDemo();
        MainTab teams = openFromMine(R.id.mine_group);
        // Tab 0 lists both open and formed teams.
        assertTrue(texts(row(page(teams), "洁面乳")).contains("拼团中"));
        assertTrue(texts(row(page(teams), "智能手机 64G")).contains("已成团"));
        ((TabLayout) teams.findViewById(R.id.sort_tab)).getTabAt(3).select();
        // Tab 3 shows the failed team and not the open one, so each tab filters by status.
        assertTrue(texts(row(page(teams), "电热水壶")).contains("拼团失败"));
        assertFalse(texts(page(teams)).contains("洁面乳"));
    }

    /** 邀请 on an open team opens its detail, whose invite button shares the team. */
    @Test
    public void teamDetailShowsWhatIsMissingAndInvites() throws Exception {
        loginDemo();
        MainTab teams = openFromMine(R.id.mine_group);
        BaseObject detail = open(teams, row(page(teams), "洁面乳").findViewById(R.id.item_list_mine_tuan_invaite));
        // The team needs 3 and 2 have joined, so 3 − 2 leaves 1 missing.
        waitForText(root(detail), "还差1人成团");
        assertTrue(texts(root(detail)).contains("已参团 2/3 人"));
        TransparentActivity share = open(detail, detail.findViewById(R.id.ll_tuan_bottom_common_invite));
        assertEquals("http://www.shop.example/team/601", share.getIntent().getStringExtra("share_link"));
    }

    /** Publishing the open team to the square; back on the list its publish button is gone. */
    @Test
    public void publishingATeamHidesItsPublishButton() throws Exception {
        loginDemo();
        MainTab teams = openFromMine(R.id.mine_group);
        TransparentActivity publish = open(teams, row(page(teams), "洁面乳").findViewById(R.id.item_list_mine_tuan_update));
        // The publish dialog carries the team's goods name as its title.
        assertEquals("洁面乳", texts(publish.findViewById(R.id.ll_update_title)).trim());
        ((EditText) publish.findViewById(R.id.ll_update_content)).setText("一起来拼洁面乳");
        publish.findViewById(R.id.tv_yes).performClick();
        waitForToast("发布成功");
        assertEquals(Activity.RESULT_OK, shadowOf(publish).getResultCode());
        // Robolectric does not deliver activity results itself, so the result is handed to the
        // team list by hand.
        shadowOf(teams).receiveResult(publish.getIntent(), Activity.RESULT_OK, new Intent());
        final MainTab tab = teams;
        // The list reloads after the result arrives, so the check waits for the button to be
        // hidden.
        waitFor("publish button hidden", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return row(page(tab), "洁面乳").findViewById(R.id.item_list_mine_tuan_update).getVisibility() != View.VISIBLE;
            }
        });
        // The result also leaves a flag set on the MainTab.
        assertTrue(teams.isupdate);
    }

    @Test
    public void rankingPutsTheMostFormedTeamsFirst() throws Exception {
        loginDemo();
        BaseObject rank = openFromMine(R.id.mine_rank);
        View first = row(root(rank), "竞拍达人");
        assertTrue(texts(first).contains("成团2次"));
        // Index 0 in its parent means the team with the most formations is listed first.
        assertEquals(0, ((ViewGroup) first.getParent()).indexOfChild(first));
    }

    /** Favourite goods (取消收藏 removes one) and stores. */
    @Test
    public void favouritesListGoodsAndStores() throws Exception {
        loginDemo();
        final MainTab favs = openFromMine(R.id.mine_collect);
        row(page(favs), "智能电饭煲").findViewById(R.id.item_list_mine_collect_collect).performClick();
        waitForToast("已取消收藏");
        // Waits for the reloaded list to show the remaining favourite before checking that the
        // removed one is gone.
        row(page(favs), "保湿面霜");
        assertFalse(texts(page(favs)).contains("智能电饭煲"));
        ((TabLayout) favs.findViewById(R.id.sort_tab)).getTabAt(1).select();
        // The store tab shows the store with its follower count.
        assertTrue(texts(row(page(favs), "五行趣买")).contains("2人关注"));
    }

    /** The first two favourites removed before the first answer is handled: each answer removes its own goods. */
    @Test
    public void twoFavouritesRemovedAtOnceBothGo() throws Exception {
        loginDemo();
        MainTab favs = openFromMine(R.id.mine_collect);
        // The row's parent is the RecyclerView, which gives access to both rows and the adapter.
        RecyclerView rows = (RecyclerView) row(page(favs), "智能电饭煲").getParent();
        // A baseline count, so the wait below needs exactly two new toasts.
        final int toasts = ShadowToast.shownToastCount();
        rows.getChildAt(0).findViewById(R.id.item_list_mine_collect_collect).performClick();
        // the first answer comes back and waits on the main looper while the second heart is tapped
        waitForRequests();
        // Tapped while the first answer is still queued, so both removals are in flight together.
        rows.getChildAt(1).findViewById(R.id.item_list_mine_collect_collect).performClick();
        waitFor("both answers", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // One toast per answer, so two new toasts mean both answers have been handled.
                return ShadowToast.shownToastCount() == toasts + 2;
            }
        });
        // No goods are left in the adapter, so each answer removed its own goods and not the same
        // row twice.
        assertEquals(0, ((BaseQuickAdapter) rows.getAdapter()).getData().size());
    }

    /** Empty lists show the code's empty states: the invitee tip (no data) and the favourites' 暂无数据. */
    @Test
    public void emptyListsShowTheEmptyState() throws Exception {
        // A seeded member with no invitees and no favourites.
        login("13900000002");
        BaseObject invite = invitation();
        BaseObject list = open(invite, invite.findViewById(R.id.tv_my_invitation));
        waitForText(root(list), "还没有被邀请人");
        MainTab favs = openFromMine(R.id.mine_collect);
        waitForText(page(favs), "暂无数据");
    }
}
