/*
 * Drives the home fragment of MainActivity under Robolectric against a local StubServer, then
 * checks what its views show and which screen each tap starts. Each test calls home(), which
 * creates WebSocketService and then sets up MainActivity; the tests wait until server answers fill
 * the views, tap rows, and read started intents through started() or nextStarted. The socket and
 * main fields are set only by home() and are torn down in closeAll. Some tests first restart the
 * server with other timers or another seed, log in, or push bids over the socket with bid().
 */
package com.android.wuxingqumai.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.android.wuxingqumai.AppTestSupport;
import com.android.wuxingqumai.MainActivity;
import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.BaseWeb;
import com.android.wuxingqumai.activity.DirectBuyGoodsDetailActivity;
import com.android.wuxingqumai.activity.GoodsDetailActivity;
import com.android.wuxingqumai.activity.mine.BuyTicketActivity;
import com.android.wuxingqumai.activity.mine.LoginActivity;
import com.android.wuxingqumai.activity.mine.ScoreSignInActivity;
import com.android.wuxingqumai.service.WebSocketService;
import com.android.wuxingqumai.service.WebSocketService3;
import com.android.wuxingqumai.utils.LoginState;

import com.zhy.http.okhttp.OkHttpUtils;
import okhttp3.Call;
import okhttp3.Dispatcher;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** The home tab (Fragment11) inside MainActivity, against the stand-in server. */
public class HomeTabTest extends AppTestSupport {
    /**
     * Set by home() and destroyed in closeAll after the activity; it stays null in a test that
     * never calls home().
     */
    private ServiceController<WebSocketService> socket;
    private ActivityController<MainActivity> main;

    /**
     * Runs before every test, so the permission checks that MainActivity makes on setup find these
     * three permissions already granted.
     */
    @Before
    public void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Teardown order: wait for pending HTTP answers, give their callbacks time to land, then take
     * the activity through pause, stop and destroy before the service goes.
     */
    @After
    public void closeAll() throws Exception {
        // main is null when a test never opened the home tab, and then nothing is torn down.
        if (main != null) {
            // answers still on their way land while the home tab is there, as they would before leaving it
            final Dispatcher requests = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
            // The wait ends once every running call is the socket connection, so the check also
            // holds when no calls are running.
            waitFor("requests in flight", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    for (Call call : requests.runningCalls()) {
                        // The socket's opening request carries an Upgrade header, and ordinary
                        // HTTP requests do not; any running call without it still has an answer to
                        // deliver.
                        if (call.request().header("Upgrade") == null) {
                            return false; // an HTTP request, not the socket the service holds open
                        }
                    }
                    return true;
                }
            });
            // Lets the callbacks of the answers that just finished run while the fragment is still
            // attached.
            settle(50);
            main.pause().stop().destroy();
            socket.destroy();
        }
    }

    /** The home tab as the app opens it; the socket service runs first (under Robolectric startService is only recorded). */
    private View home() {
        // Created first so the socket connection exists by the time the home fragment starts
        // listening on it.
        socket = Robolectric.buildService(WebSocketService.class).create();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // The home fragment is the one MainActivity adds under tag "TAG1"; the tests search its
        // root view by id.
        return main.get().getSupportFragmentManager().findFragmentByTag("TAG1").getView();
    }

    /** Restarts the stand-in server with other auction timers (seconds). */
    private void restartServer(int first, int per) throws Exception {
        // Same port, so requests from the already configured app still reach the new server; the
        // last argument is passed as it stands.
        server.stop();
        server = StubServer.start(server.port(), first, per, 1);
    }

    private static int count(View home, int id) {
        View v = home.findViewById(id);
        // An AdapterView reports every adapter item, including rows not laid out; any other
        // ViewGroup reports its attached children only.
        return v instanceof AdapterView ? ((AdapterView<?>) v).getCount() : ((ViewGroup) v).getChildCount();
    }

    private static void waitCount(final View home, final int id, final int n) throws Exception {
        waitFor(n + " rows", new Callable<Boolean>() {
            public Boolean call() {
                // Exact equality, so waiting for 4 rows keeps polling while the list holds 0, 1 or
                // 5.
                return count(home, id) == n;
            }
        });
    }

    private static void waitText(final View view, final String text) throws Exception {
        waitFor(text, new Callable<Boolean>() {
            public Boolean call() {
                return texts(view).contains(text);
            }
        });
    }

    /**
     * Waits (20 s at most) until the ticker holds the line. Robolectric's ViewAnimator shadow flips the shown
     * child without moving the switcher's own index, so TextSwitcher.setText always fills child 1: read both.
     */
    private static void waitTicker(ViewGroup ticker, String line) throws InterruptedException {
        // 200 rounds of settle(100) give the 20 s limit; contains lets the line match inside a
        // longer ticker text.
        for (int i = 0; i < 200; i++) {
            settle(100);
            if ((((TextView) ticker.getChildAt(0)).getText() + "|" + ((TextView) ticker.getChildAt(1)).getText()).contains(line)) {
                return;
            }
        }
        // Reached only after all 200 rounds failed to show the line in either child.
        throw new AssertionError("ticker never showed " + line);
    }

    private static View row(View home, int id, int i) {
        ViewGroup list = (ViewGroup) home.findViewById(id);
        // An AdapterView keeps only its visible rows as children, so position i maps to child i
        // minus the first visible position; with the first visible position at 2, position 3 is
        // child 1.
        return list instanceof AdapterView ? list.getChildAt(i - ((AdapterView<?>) list).getFirstVisiblePosition()) : list.getChildAt(i);
    }

    private static void tapItem(View home, int i) {
        AdapterView<?> grid = (AdapterView<?>) home.findViewById(R.id.detail_like_grid1);
        // The row view comes straight from the adapter, so the click works even when position i
        // has no laid-out child.
        grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, 0);
    }

    private String started() {
        Intent next = nextStarted(main.get());
        // Takes the next started intent off the queue and gives its class name, or null when
        // nothing was started.
        return next == null ? null : next.getComponent().getClassName();
    }

    private static void bid(int auction) {
        Context c = app();
        // Reads the member id and the value getUserInfo returns for 2 from LoginState, so the
        // message carries real values only after a login; bid(4) sends "id":4.
        WebSocketService.sendMsg("{\"type\":\"join_auction\",\"id\":" + auction + ",\"mid\":" + LoginState.getInstance().getid(c)
                + ",\"token\":\"" + LoginState.getInstance().getUserInfo(c, 2) + "\"}");
    }

    /**
     * A pull past the threshold, as SwipeRefreshLayout ends it (setRefreshing with notify), then the end of the
     * spinner's animation, which Robolectric never runs and which calls the refresh listeners.
     */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // The two-argument setRefreshing is private, hence the reflective lookup; the second true
        // makes it notify as a real pull does.
        Method refresh = SwipeRefreshLayout.class.getDeclaredMethod("setRefreshing", boolean.class, boolean.class);
        refresh.setAccessible(true);
        refresh.invoke(layout, true, true);
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        // Only children that still hold an animation get onAnimationEnd, and that call is what
        // runs the refresh listeners.
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i).getAnimation() != null) {
                animationEnd.invoke(layout.getChildAt(i));
            }
        }
    }

    @Test
    public void bannerShowsServerImagesAndLinkedOneOpensWeb() throws Exception {
        View home = home();
        final ViewPager pager = (ViewPager) home.findViewById(R.id.bannerpager_fragment);
        waitFor("banner", new Callable<Boolean>() {
            public Boolean call() {
                // Both the adapter count and the attached children must reach 2, so the wait ends
                // only once both pages exist and can be clicked.
                return pager.getAdapter() != null && pager.getAdapter().getCount() == 2 && pager.getChildCount() == 2;
            }
        });
        pager.getChildAt(0).performClick();
        pager.getChildAt(1).performClick();
        // Two clicks yet one intent: the assertNull below proves that only one of the two banners
        // starts a screen.
        Intent web = nextStarted(main.get());
        assertEquals(BaseWeb.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.shop.example/home/www/#/guide", web.getStringExtra("web_url"));
        assertNull(started());
    }

    @Test
    public void menuRoutesEachHref() throws Exception {
        View home = home();
        waitCount(home, R.id.main_fragment_grid_sort1, 7);
        // Indexed by menu position; each entry is the simple class name plus web_url, or title
        // when web_url is absent, and null where no screen starts.
        String[] expected = {null, "BuyTicketActivity null", "BaseObject 大市场",
                "NewGuideActivity http://www.shop.example/home/www/#/guide", "BaseObject 客服中心", "LoginActivity null",
                "BaseWeb http://content.example/content/index/22"};
        // Runs from 6 down to 0 because menu 0 starts no screen and instead switches away to the
        // fragment tagged "TAG3", so it is tapped last.
        for (int i = 6; i >= 0; i--) {
            row(home, R.id.main_fragment_grid_sort1, i).performClick();
            Intent next = nextStarted(main.get());
            // The regex strips everything up to the last dot, so a started LoginActivity with
            // neither extra reads "LoginActivity null".
            String got = next == null ? null : next.getComponent().getClassName().replaceAll(".*\\.", "") + " "
                    + (next.hasExtra("web_url") ? next.getStringExtra("web_url") : next.getStringExtra("title"));
            assertEquals("menu " + i, expected[i], got);
        }
        settle(200);
        // The fragment tagged "TAG3" is visible after the loop, which shows that menu 0's tap
        // switched tabs.
        assertTrue(main.get().getSupportFragmentManager().findFragmentByTag("TAG3").isVisible());
    }

    // an href the router does not know
    @Test
    public void menuHrefWithNoMatchOpensNothing() throws Exception {
        // Inserts a menu whose href is "lottery" at the head of the seed's menus array; it only
        // works if the seed file contains the exact text "\"menus\": [".
        String seed = new String(Files.readAllBytes(Paths.get("stubs/stubserver/seed.json")), StandardCharsets.UTF_8)
                .replace("\"menus\": [", "\"menus\": [{\"title\": \"抽奖\", \"src\": \"\", \"href\": \"lottery\"},");
        File file = File.createTempFile("seed", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), seed.getBytes(StandardCharsets.UTF_8));
        System.setProperty("wuxing.seed", file.getPath());
        try {
            restartServer(3, 2);
        } finally {
            // Cleared in finally, so the property does not stay set for later tests even when the
            // restart throws.
            System.clearProperty("wuxing.seed");
        }
        View home = home();
        // 8 rows are the 7 seeded menus plus the inserted one at position 0.
        waitCount(home, R.id.main_fragment_grid_sort1, 8);
        row(home, R.id.main_fragment_grid_sort1, 0).performClick();
        settle(300);
        // After 300 ms no intent was started by the unmatched href.
        assertNull(started());
    }

    // the login-gated taps
    @Test
    public void loginGatedTapsOpenLoginUntilLoggedIn() throws Exception {
        View home = home();
        waitCount(home, R.id.main_fragment_grid_sort1, 7);
        // Both lists must be loaded before the taps, since menu row 5 and auction item 0 are read
        // from them.
        waitCount(home, R.id.detail_like_grid1, 4);
        row(home, R.id.main_fragment_grid_sort1, 5).performClick();
        assertEquals(LoginActivity.class.getName(), started());
        home.findViewById(R.id.mine_auction_lt).performClick();
        assertEquals(LoginActivity.class.getName(), started());
        tapItem(home, 0);
        assertEquals(LoginActivity.class.getName(), started());
        // The same menu row then routes differently, so the check of login state happens at click
        // time rather than when the row is built.
        loginDemo();
        row(home, R.id.main_fragment_grid_sort1, 5).performClick();
        assertEquals(ScoreSignInActivity.class.getName(), started());
    }

    @Test
    public void tickerShowsLatestDealsThenAFinishedPeriod() throws Exception {
        restartServer(120, 2);
        // Logged in before home() so that the later bid carries a member id and token.
        loginDemo();
        View home = home();
        ViewGroup ticker = (ViewGroup) home.findViewById(R.id.auction_topline_tv);
        waitTicker(ticker, "恭喜竞拍达人以¥52.30拍到智能手机 64G");
        waitCount(home, R.id.detail_like_grid1, 4);
        bid(4);
        // The demo user's name in row 3 shows that the bid has been taken before the ticker is
        // checked for the new deal.
        waitText(row(home, R.id.detail_like_grid1, 3), "演示用户");
        waitTicker(ticker, "恭喜演示用户以¥0.10拍到保湿面霜");
    }

    @Test
    public void auctionListCountsDownFiltersAndRefreshes() throws Exception {
        final View home = home();
        waitFor("countdown", new Callable<Boolean>() {
            public Boolean call() {
                // texts joins the view texts with newlines, so the prefix fixes the first row's
                // title and the leading fields of its countdown.
                return count(home, R.id.detail_like_grid1) == 4
                        && texts(row(home, R.id.detail_like_grid1, 0)).startsWith("智能手机 64G\n00\n:\n00\n:\n0");
            }
        });
        // This filter leaves one auction; the pull then brings the list back to all four.
        home.findViewById(R.id.newerprefecture_lt).performClick();
        waitCount(home, R.id.detail_like_grid1, 1);
        assertTrue(texts(row(home, R.id.detail_like_grid1, 0)).contains("智能电饭煲（新手专享）"));
        pull((SwipeRefreshLayout) home.findViewById(R.id.swipe_refresh_layout));
        waitCount(home, R.id.detail_like_grid1, 4);
        assertEquals(View.VISIBLE, home.findViewById(R.id.auctioning_v).getVisibility());
    }

    // a filter tapped before its answer comes (here the server is down): the old rows go at once
    @Test
    public void filterTappedClearsTheListUntilItsAnswer() throws Exception {
        loginDemo();
        View home = home();
        waitCount(home, R.id.detail_like_grid1, 4);
        // With the server down the filter's request can never answer, so the empty list after 100
        // ms comes from the tap itself.
        server.stop();
        home.findViewById(R.id.newerprefecture_lt).performClick();
        settle(100);
        assertEquals(0, count(home, R.id.detail_like_grid1));
    }

    // a bid pushed to every client moves the price and the leader
    @Test
    public void bidPushUpdatesPriceAndLeader() throws Exception {
        // Longer timers keep auction 1 running while the push goes out and the row updates.
        restartServer(120, 60);
        loginDemo();
        View home = home();
        waitCount(home, R.id.detail_like_grid1, 4);
        bid(1);
        View first = row(home, R.id.detail_like_grid1, 0);
        waitText(first, "ID: 演示用户");
        assertTrue(texts(first).contains("当前价: ￥0.1"));
    }

    // an empty auction page; a pull goes back to every running auction
    @Test
    public void emptyAuctionPageShowsNoDataUntilPulled() throws Exception {
        loginDemo();
        View home = home();
        waitCount(home, R.id.detail_like_grid1, 4);
        // This filter's answer holds no auctions, which shows no_data and hides the grid.
        home.findViewById(R.id.mine_auction_lt).performClick();
        waitFor("no data", new Callable<Boolean>() {
            public Boolean call() {
                return home.findViewById(R.id.no_data).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(View.GONE, home.findViewById(R.id.detail_like_grid1).getVisibility());
        pull((SwipeRefreshLayout) home.findViewById(R.id.swipe_refresh_layout));
        waitFor("running auctions", new Callable<Boolean>() {
            public Boolean call() {
                // Both conditions are needed: the grid turns visible again and also holds all four
                // running auctions.
                return home.findViewById(R.id.detail_like_grid1).getVisibility() == View.VISIBLE && count(home, R.id.detail_like_grid1) == 4;
            }
        });
    }

    @Test
    public void auctionOpensDetailAndOwnBidShowsHighest() throws Exception {
        restartServer(120, 60);
        // GoodsDetailActivity uses this second socket service; it is destroyed in finally even
        // when an assertion fails.
        ServiceController<WebSocketService3> socket3 = Robolectric.buildService(WebSocketService3.class).create();
        try {
            loginDemo();
            View home = home();
            waitCount(home, R.id.detail_like_grid1, 4);
            tapItem(home, 0);
            Intent open = nextStarted(main.get());
            assertEquals(GoodsDetailActivity.class.getName(), open.getComponent().getClassName());
            assertEquals("1", open.getStringExtra("detailid"));
            // Opened from the very intent the list started, so the detail screen reads the same
            // detailid extra.
            final GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, open).setup().get();
            waitText(detail.findViewById(R.id.bid_auction), "出价");
            detail.findViewById(R.id.bid_auction).performClick();
            // The bid from the detail screen is pushed back to the home list as well.
            waitText(row(home, R.id.detail_like_grid1, 0), "ID: 演示用户");
            // on return the list asks for the auction's latest bids with the id and period handed back
            Intent back = shadowOf(detail).getResultIntent();
            assertEquals("1", back.getStringExtra("auction_id"));
            assertEquals("5", back.getStringExtra("auction_period"));
            // Hands the result back to MainActivity as if the detail screen had finished with
            // RESULT_OK.
            shadowOf(main.get()).receiveResult(open, Activity.RESULT_OK, back);
            waitText(row(home, R.id.detail_like_grid1, 0), "你已最高");
        } finally {
            socket3.destroy();
        }
    }

    @Test
    public void marketPreviewOpensGoodsAndMarket() throws Exception {
        View home = home();
        // The market preview grid, not the auction list; row 1 holds goods "2".
        waitCount(home, R.id.detail_like_grid, 4);
        View cell = row(home, R.id.detail_like_grid, 1);
        // Two targets in one cell: directbuy_ll starts a screen carrying detailid "2", and the buy
        // button opens DirectBuyGoodsDetailActivity.
        cell.findViewById(R.id.directbuy_ll).performClick();
        assertEquals("2", nextStarted(main.get()).getStringExtra("detailid"));
        cell.findViewById(R.id.goods_list_item_buy).performClick();
        assertEquals(DirectBuyGoodsDetailActivity.class.getName(), started());
        home.findViewById(R.id.big_market).performClick();
        assertEquals("大市场", nextStarted(main.get()).getStringExtra("title"));
    }

    @Test
    public void voucherStripIsCappedByStoredSize() throws Exception {
        // The size is stored as a string and committed synchronously, so the home fragment finds
        // it when home() sets it up.
        app().getSharedPreferences("my_pref", Context.MODE_PRIVATE).edit().putString("index_voucher_size", "2").commit();
        View home = home();
        // The strip shows as many entries as the stored size, here 2, even when the server sends
        // more.
        waitCount(home, R.id.main_voucher_grid, 2);
        row(home, R.id.main_voucher_grid, 1).performClick();
        assertEquals(BuyTicketActivity.class.getName(), started());
    }

    // a stored size of 0 hides the strip
    @Test
    public void voucherStripHiddenWhenSizeZero() throws Exception {
        app().getSharedPreferences("my_pref", Context.MODE_PRIVATE).edit().putString("index_voucher_size", "0").commit();
        View home = home();
        // Waiting for the auction list makes sure the page has loaded before the strip's
        // visibility is checked.
        waitCount(home, R.id.detail_like_grid1, 4);
        assertEquals(View.GONE, home.findViewById(R.id.ll_voucher_list).getVisibility());
    }

    @Test
    public void headerSignInOpensVoucherPurchase() throws Exception {
        View home = home();
        // Needs no login; the tap goes straight to BuyTicketActivity.
        home.findViewById(R.id.mine_sign_in).performClick();
        assertEquals(BuyTicketActivity.class.getName(), started());
    }
}
