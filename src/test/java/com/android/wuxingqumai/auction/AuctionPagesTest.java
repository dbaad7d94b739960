/*
 * Follows the auction detail page to the pages and tabs it leads to: the next or current period,
 * finished deals, bid history over HTTP and over the socket, reviews and photos, and past deals
 * with paging and an offline retry. It also covers the rules, the price chart, the goods
 * description and the agreement dialogs. Tests take each started intent with nextStarted and build
 * the page from it with the local open. fragmentView and webData poll until a fragment's view or a
 * WebView's HTML is ready.
 */
package com.android.wuxingqumai.auction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.android.wuxingqumai.MainActivity;
import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.BaseObject;
import com.android.wuxingqumai.activity.GoodsDetailActivity;
import com.android.wuxingqumai.activity.ImagePagerActivity;
import com.android.wuxingqumai.activity.mine.NewGuideActivity;
import com.android.wuxingqumai.fragment.detail.Fragment_AuctioningRule;
import com.android.wuxingqumai.fragment.group.Fragment_PastedTurnover;
import com.android.wuxingqumai.service.WebSocketService;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import stubserver.StubServer;

/** The pages the auction detail leads to, and finished periods. */
public class AuctionPagesTest extends AuctionTestSupport {

    /**
     * setup() runs the activity through create, start, post-create, resume and visible, so its
     * views are attached and ready to tap.
     */
    private static <T extends FragmentActivity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static View fragmentView(final FragmentActivity a, final Class<? extends Fragment> type) throws Exception {
        // A one-slot array lets the anonymous Callable pass back what it finds, since a captured
        // local must be final.
        final View[] found = new View[1];
        waitFor(type.getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each poll scans every fragment; if several match, the last one with a view is
                // kept.
                for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                    if (type.isInstance(f) && f.getView() != null) {
                        found[0] = f.getView();
                    }
                }
                return found[0] != null;
            }
        });
        return found[0];
    }

    private static String webData(final View page) throws Exception {
        final WebView web = (WebView) page.findViewById(R.id.webView);
        waitFor("web content", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The page's HTML is passed through loadDataWithBaseURL, whose last call the
                // shadow records; null means no content yet.
                return shadowOf(web).getLastLoadDataWithBaseURL() != null;
            }
        });
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void endedPeriodOffersTheNextOne() throws Exception {
        loginDemo();
        GoodsDetailActivity d = detail("1");
        // Another member's bid ends the period; the button then offers the newest one, and tapping
        // it starts a detail for auction 1 and closes this page.
        bidAs(2, token("13900000001"), 1);
        waitText(d, R.id.bid_auction, "进入最新一期");
        d.findViewById(R.id.bid_auction).performClick();
        Intent next = nextStarted(d);
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("detailid"));
        assertTrue(d.isFinishing());
    }

    @Test
    public void finishedPeriodShowsItsDealAndLeadsToTheCurrentOne() throws Exception {
        loginDemo();
        // ischecking_det 2 with detailid 204 opens a finished period instead of a running auction,
        // the same pair the deals lists send further down.
        Intent intent = new Intent(app(), GoodsDetailActivity.class).putExtra("ischecking_det", 2).putExtra("detailid", "204");
        GoodsDetailActivity d = open(GoodsDetailActivity.class, intent);
        waitText(d, R.id.detail_grid_sort, "竞拍达人");
        assertEquals("智能手机 64G", text(d, R.id.product_name));
        // Only the start of the deal price is checked, so trailing digits do not matter.
        assertTrue(text(d, R.id.rightnow_price).startsWith("￥52.3"));
        d.findViewById(R.id.bid_auction).performClick();
        Intent current = nextStarted(d);
        assertEquals(GoodsDetailActivity.class.getName(), current.getComponent().getClassName());
        assertEquals("1", current.getStringExtra("detailid"));
    }

    @Test
    public void latestDealsListOpensAFinishedPeriod() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent(app(), MainActivity.class));
        settle(500);
        // The headline strip opens the latest-deals list as a BaseObject page with the
        // latest-deals title.
        main.findViewById(R.id.topline_ll).performClick();
        Intent deals = nextStarted(main);
        assertEquals("最新成交", deals.getStringExtra("title"));
        BaseObject page = open(BaseObject.class, deals);
        final RecyclerView list = (RecyclerView) page.findViewById(R.id.listView);
        waitFor("deals", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() > 1;
            }
        });
        // Row 1 is tapped, which needs more than one child; it opens period 204 as finished.
        list.getChildAt(1).performClick();
        Intent deal = nextStarted(page);
        assertEquals(2, deal.getIntExtra("ischecking_det", 0));
        assertEquals("204", deal.getStringExtra("detailid"));
    }

    @Test
    public void bidHistoryOfAFinishedPeriodComesOverHttp() throws Exception {
        Intent intent = new Intent(app(), GoodsDetailActivity.class).putExtra("ischecking_det", 2).putExtra("detailid", "204");
        GoodsDetailActivity d = open(GoodsDetailActivity.class, intent);
        waitText(d, R.id.product_name, "智能手机 64G");
        d.findViewById(R.id.bid_history).performClick();
        Intent history = nextStarted(d);
        // DETAIL_SHOW 2 marks the history of a finished period, whose rows come from an HTTP
        // answer.
        assertEquals(2, history.getIntExtra("DETAIL_SHOW", 0));
        BaseObject page = open(BaseObject.class, history);
        waitText(page.getWindow().getDecorView(), R.id.listView, "演示用户");
        assertTrue(texts(page.findViewById(R.id.listView)).contains("¥52.30"));
    }

    /** Twelve bids: the socket sends ten a page, and scrolling to the end loads the other two. */
    @Test
    public void bidHistoryOfTheRunningPeriodComesOverTheSocketAPageAtATime() throws Exception {
        // Restarts the server on the same port with other start arguments for this test. Twelve
        // join messages then alternate between members 1 and 2 on auction 2, raising the price by
        // 0.1 each to 1.2.
        server.stop();
        server = StubServer.start(server.port(), 60, 60, 1);
        ServiceController<WebSocketService> socket = Robolectric.buildService(WebSocketService.class).create();
        String[] tokens = {token("13800000000"), token("13900000001")};
        for (int i = 0; i < 12; i++) {
            WebSocketService.sendMsg("{\"type\":\"join_auction\",\"id\":2,\"mid\":" + (i % 2 + 1) + ",\"token\":\"" + tokens[i % 2] + "\"}");
        }
        GoodsDetailActivity d = detail("2");
        waitText(d, R.id.rightnow_price, "1.2");
        d.findViewById(R.id.bid_history).performClick();
        BaseObject page = open(BaseObject.class, nextStarted(d));
        final RecyclerView list = (RecyclerView) page.findViewById(R.id.listView);
        waitText(page.getWindow().getDecorView(), R.id.listView, "¥1.20");
        waitFor("second page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each poll scrolls to the last item so the list asks for the next page; the first
                // bid at 0.10 shows it came, and the adapter then holds 13 items.
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                return texts(list).contains("¥0.10");
            }
        });
        assertEquals(13, list.getAdapter().getItemCount());
        socket.destroy();
    }

    /** Before the auction has come over the socket (here the server is down), the row opens nothing. */
    @Test
    public void bidHistoryTappedBeforeTheAuctionArrivesOpensNothing() throws Exception {
        // With the server down the auction never comes over the socket, so tapping the history row
        // starts nothing.
        server.stop();
        Intent intent = new Intent(app(), GoodsDetailActivity.class).putExtra("ischecking_det", 1).putExtra("detailid", "1");
        GoodsDetailActivity d = open(GoodsDetailActivity.class, intent);
        d.findViewById(R.id.bid_history).performClick();
        assertNull(nextStarted(d));
    }

    @Test
    public void reviewsTabShowsSharesAndOpensThePhotos() throws Exception {
        GoodsDetailActivity d = detail("3");
        // Waits for the review text in the pager; the first photo of the share sends one image URL
        // to the viewer, whose indicator reads 1/1.
        waitText(d, R.id.viewpager, "15块拍到电饭煲，太值了！");
        ((ViewGroup) d.findViewById(R.id.main_fragment_grid_sort1)).getChildAt(0).performClick();
        Intent photos = nextStarted(d);
        assertEquals(1, photos.getStringArrayExtra("image_urls").length);
        ImagePagerActivity viewer = open(ImagePagerActivity.class, photos);
        assertEquals("1/1", text(viewer.getWindow().getDecorView(), R.id.indicator));
    }

    @Test
    public void pastDealsTabListsThisAuctionsDeals() throws Exception {
        GoodsDetailActivity d = detail("1");
        d.findViewById(R.id.past_turnover_lt).performClick();
        // The past-deals fragment's view is polled for, since it appears only after the tab tap.
        View tab = fragmentView(d, Fragment_PastedTurnover.class);
        waitText(tab, R.id.listView, "竞拍达人");
        ((RecyclerView) tab.findViewById(R.id.listView)).getChildAt(0).performClick();
        Intent deal = nextStarted(d);
        assertEquals(2, deal.getIntExtra("ischecking_det", 0));
        assertEquals("204", deal.getStringExtra("detailid"));
    }

    @Test
    public void pastDealsTabLoadsMoreOnPull() throws Exception {
        // One more bid ends a period and the wait lets it settle, so the tab shows four rows at
        // first and a fifth after a load-more pull.
        bidAs(2, token("13900000001"), 1);
        settle(3000);
        GoodsDetailActivity d = detail("1");
        d.findViewById(R.id.past_turnover_lt).performClick();
        final RecyclerView list = (RecyclerView) fragmentView(d, Fragment_PastedTurnover.class).findViewById(R.id.listView);
        waitText(list, R.id.listView, "竞拍达人");
        assertEquals(4, list.getAdapter().getItemCount());
        ((TwinklingRefreshLayout) d.findViewById(R.id.refreshLayout)).startLoadMore();
        waitFor("second page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == 5;
            }
        });
    }

    /** Tried offline, the tab shows its no-data view; a pull once online brings rows and hides it. */
    @Test
    public void pastDealsTriedOfflineThenPulledOnlineHideTheNoDataView() throws Exception {
        bidAs(2, token("13900000001"), 1);
        settle(3000);
        GoodsDetailActivity d = detail("1");
        // The active network is saved and then cleared, so the tab's retry tap finds no connection
        // and keeps its no-data view; restoring it before the pull lets rows arrive and hide that
        // view.
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        d.findViewById(R.id.past_turnover_lt).performClick();
        View tab = fragmentView(d, Fragment_PastedTurnover.class);
        tab.findViewById(R.id.click_resetnetwork_refresh).performClick();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.no_data).getVisibility());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        ((TwinklingRefreshLayout) d.findViewById(R.id.refreshLayout)).startLoadMore();
        final RecyclerView list = (RecyclerView) tab.findViewById(R.id.listView);
        waitFor("a row", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() > 0;
            }
        });
        assertEquals(View.GONE, tab.findViewById(R.id.no_data).getVisibility());
    }

    @Test
    public void rulesTabShowsTheConfiguredRules() throws Exception {
        GoodsDetailActivity d = detail("1");
        d.findViewById(R.id.auction_rule_lt).performClick();
        // The rules tab shows the configured rules as HTML in its WebView.
        assertTrue(webData(fragmentView(d, Fragment_AuctioningRule.class)).contains("每次出价消耗1个拍豆"));
    }

    @Test
    public void priceTrendOpensTheChartPage() throws Exception {
        GoodsDetailActivity d = detail("1");
        d.findViewById(R.id.history_trending_ll).performClick();
        NewGuideActivity chart = open(NewGuideActivity.class, nextStarted(d));
        assertEquals("历史成交走势图", text(chart.getWindow().getDecorView(), R.id.main_top_title));
        View frame = chart.findViewById(R.id.mLinearLayout);
        // The chart page's WebView is the first child of its frame, and the address it loads ends
        // with the auction id.
        WebView web = (WebView) ((ViewGroup) frame).getChildAt(0);
        assertEquals("http://www.shop.example/home/www/?/#/auction-charts/1", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void goodsDescriptionShowsTheAuctionContent() throws Exception {
        GoodsDetailActivity d = detail("1");
        d.findViewById(R.id.detail_goods_ll).performClick();
        BaseObject page = open(BaseObject.class, nextStarted(d));
        // The goods description opens as a BaseObject page whose WebView holds the auction's
        // content.
        assertTrue(webData(page.getWindow().getDecorView()).contains("全新国行智能手机"));
    }

    @Test
    public void agreementAndReservePriceRuleOpenAsDialogs() throws Exception {
        loginDemo();
        GoodsDetailActivity d = detail("2");
        d.findViewById(R.id.contact_aishang).performClick();
        // The agreement dialog may come later, so it is polled for; the reserve-price rule dialog
        // is read right after its tap, so it must be shown at once.
        waitFor("agreement", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog != null && texts(dialog.getWindow().getDecorView()).contains("用户协议");
            }
        });
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("参与竞拍即表示您同意平台规则"));
        d.findViewById(R.id.safe_price_rule).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("保底价规则"));
    }
}
