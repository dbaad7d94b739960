/*
 * Robolectric tests that start screens no live button reaches, handing each the intent extras its
 * code reads and checking what it loads from the server or what its buttons start. Most targets
 * are BaseObject, whose screen is chosen by its "title" extra; the others are MainTab with
 * tab-type extras, SearchActivity and RefundDetailActivity. baseObject builds and opens the
 * intent, while content, row, tabPage and currentTab read the views that result. Tests that need a
 * member call loginDemo first.
 */
package com.android.wuxingqumai.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.wuxingqumai.GuideActivity;
import com.android.wuxingqumai.R;
import com.android.wuxingqumai.SearchActivity;
import com.android.wuxingqumai.WelcomeActivity;
import com.android.wuxingqumai.activity.BaseObject;
import com.android.wuxingqumai.activity.MainTab;
import com.android.wuxingqumai.activity.mine.RefundDetailActivity;
import com.android.wuxingqumai.cache.DiskLruCacheHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Screens no live button reaches, opened with the intent their code reads. */
public class UnreachedScreensTest extends HelpSupport {

    /**
     * Extras are read as key/value pairs. The i + 1 < length bound drops a trailing key that has
     * no value instead of reading past the end. For example, ("need_id", "3") adds one extra, and
     * three arguments would add only the first pair. The settle then gives the screen time to
     * start its loading.
     */
    private static Activity baseObject(String title, String... extras) throws Exception {
        Intent intent = new Intent(app(), BaseObject.class).putExtra("title", title);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        Activity activity = open(intent);
        settle(200);
        return activity;
    }

    /**
     * frament is the container that holds each BaseObject screen's content.
     */
    private static View content(Activity activity) {
        return activity.findViewById(R.id.frament);
    }

    /**
     * Uses the same tag lookup as FragmentPagerAdapter; the page at position must already exist,
     * or f is null.
     */
    private static View tabPage(MainTab tab, int position) {
        Fragment f = tab.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.sort_viewpager + ":" + position);
        return f.getView();
    }

    private static int currentTab(MainTab tab) {
        return ((ViewPager) tab.findViewById(R.id.sort_viewpager)).getCurrentItem();
    }

    /** Row i of the list a screen shows (header rows count). */
    private static View row(View root, int i) {
        return ((ViewGroup) root.findViewById(R.id.listView)).getChildAt(i);
    }

    /**
     * Waits for the category rows, clicks one, and expects MainTab to open with the given
     * tabsort_type, on pager item 1, with that page listing goods. headerRows shifts the clicked
     * row: 品牌团 has no header, so row 1 is clicked, while 海淘团 has one, so row 2 is clicked.
     */
    private void groupListOpensItsGoodsTab(String title, int type, int headerRows) throws Exception {
        Activity list = baseObject(title);
        waitForText(content(list), "家电");
        MainTab tab = open(click(list, row(content(list), 1 + headerRows)));
        assertEquals(type, tab.getIntent().getIntExtra("tabsort_type", -1));
        assertEquals(1, currentTab(tab));
        waitForText(tabPage(tab, 1), "智能电饭煲");
    }

    @Test
    public void brandAndOverseasGroupsOpenTheirGoodsTabs() throws Exception {
        groupListOpensItsGoodsTab("品牌团", 0, 0);
        groupListOpensItsGoodsTab("海淘团", 1, 1);
    }

    @Test
    public void goodsByCategoryWithTheSortGrid() throws Exception {
        // WelcomeActivity is started and the test waits for the "cache_home_sortdata_search" entry
        // to exist on disk; only then is the category tab opened and its grid checked.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        waitFor("category cache", new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return new DiskLruCacheHelper(app()).getAsString("cache_home_sortdata_search") != null;
            }
        });
        Intent intent = new Intent(app(), MainTab.class).putExtra("tabsort_type", 2).putExtra("sort_type", "0");
        MainTab tab = open(intent);
        click(tab, R.id.sort_list);
        GridView grid = (GridView) tab.findViewById(R.id.gridView_sort);
        // The grid holds four entries with "全部" first, so clicking position 2 picks the second
        // category and is expected to move the pager to item 2.
        assertEquals("全部\n数码\n家电\n美妆\n", texts(grid));
        grid.performItemClick(grid.getChildAt(2), 2, 0);
        assertEquals(2, currentTab(tab));
        waitForText(tabPage(tab, 2), "电热水壶");
    }

    @Test
    public void flashSalesListTodaysAndTomorrowsGoods() throws Exception {
        // tabsort_type 3 opens the two-page flash-sale tab; page 0 lists today's goods and page 1
        // the upcoming ones.
        MainTab tab = open(new Intent(app(), MainTab.class).putExtra("tabsort_type", 3));
        View now = tabPage(tab, 0);
        waitForText(now, "立即抢购");
        assertTrue(texts(now).contains("智能手机 64G"));
        // Clicking the buy area of row 0 starts a detail screen for auction "1".
        Intent detail = click(tab, row(now, 0).findViewById(R.id.item_list_sort_kill_kai_ll));
        assertEquals("1", detail.getStringExtra("detailid"));
        ((ViewPager) tab.findViewById(R.id.sort_viewpager)).setCurrentItem(1);
        waitForText(tabPage(tab, 1), "即将开始");
    }

    @Test
    public void lotteryResultsListTheWinners() throws Exception {
        View result = content(baseObject("试用结果", "need_id", "3"));
        // Waits for a winner's entry number before checking the goods, the name and the masked
        // phone number in the same list.
        waitForText(result, "20240101000103");
        String shown = texts(result);
        assertTrue(shown, shown.contains("智能电饭煲") && shown.contains("演示用户") && shown.contains("138****0000"));
    }

    @Test
    public void priceHistoryChartLoadsItsPage() throws Exception {
        String url = "http://www.shop.example/home/www/?/#/auction-charts/1";
        Activity chart = baseObject("历史成交走势图", "detail_htc", url);
        WebView web = (WebView) ((FrameLayout) chart.findViewById(R.id.mLinearLayout)).getChildAt(0);
        // The URL passed as detail_htc is loaded unchanged.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void userReviewsOfTheGoods() throws Exception {
        View reviews = content(baseObject("用户评价", "need_id", "1"));
        waitForText(reviews, "手机流畅，物流很快。");
        assertTrue(texts(reviews).contains("竞拍达人"));
    }

    @Test
    public void olderConfirmOrderSubmitsAndOpensThePayment() throws Exception {
        loginDemo();
        Activity order = baseObject("确认订单", "detailid", "4");
        waitForText(content(order), "电热水壶");
        assertTrue(texts(content(order)).contains("张三"));
        // The address and points rows each start another BaseObject screen, told apart only by the
        // title extra.
        assertEquals("选择收货地址", click(order, R.id.firmorder_address_ll).getStringExtra("title"));
        assertEquals("积分明细", click(order, R.id.rl_mine_score).getStringExtra("title"));
        // The buy button starts the payment screen only after the server answers, so clickAndWait
        // is used; the order id comes from that answer.
        Intent pay = clickAndWait(order, R.id.firmorder_bottom_buy);
        assertTrue(pay.getComponent().getClassName().endsWith("DirectBuyPayOrderActivity"));
        assertTrue(pay.getStringExtra("order_id").length() > 0);
    }

    @Test
    public void storeInfoShowsItsQrCode() throws Exception {
        Activity store = baseObject("店铺详情", "need_id", "1");
        waitForText(content(store), "五行趣买官方直营店");
        store.findViewById(R.id.ll_qrcode).performClick(); // the popup shows at once (the order-notice popup may follow)
        // Read right after the click and before the settle, while the QR popup is still the latest
        // one.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        settle(100);
        assertTrue(popup.isShowing());
        assertEquals("五行趣买", ((TextView) popup.getContentView().findViewById(R.id.main_msg_qrcode_title)).getText().toString());
    }

    @Test
    public void commissionIsWithdrawnAndRecorded() throws Exception {
        loginDemo();
        View commission = content(baseObject("我的佣金"));
        waitForText(commission, "好友 好友小王");
        assertTrue(texts(commission).contains("￥5.90"));
        // need_id carries the commission balance of 5.90 into the withdrawal screen; the
        // withdrawal of 5 then appears as ￥5.00 under review in the records.
        Activity cash = baseObject("提现", "need_id", "5.90");
        ((EditText) cash.findViewById(R.id.cash_name)).setText("张三");
        ((EditText) cash.findViewById(R.id.cash_num)).setText("zhangsan@example.com");
        ((EditText) cash.findViewById(R.id.cash_price)).setText("5");
        click(cash, R.id.cash_post);
        waitForToast("提现申请已提交");
        View records = content(baseObject("提现记录"));
        waitForText(records, "审核中");
        assertTrue(texts(records).contains("￥5.00"));
    }

    @Test
    public void serviceWebViewLoadsItsPage() throws Exception {
        String url = "http://content.example/content/index/23";
        Activity service = baseObject("客服", "web_url", url);
        // The web_url extra is loaded as given, and the server serves a page at it.
        assertEquals(url, shadowOf((WebView) service.findViewById(R.id.webView1)).getLastLoadedUrl());
        assertTrue(fetch(url).contains("隐私政策"));
    }

    @Test
    public void myLotteryIsAnEmptyScreen() throws Exception {
        Activity lottery = baseObject("我的抽奖");
        assertEquals("我的抽奖", ((TextView) lottery.findViewById(R.id.main_top_title)).getText().toString());
        // This screen adds nothing to its content container, so it has zero children.
        assertEquals(0, ((ViewGroup) content(lottery)).getChildCount());
    }

    @Test
    public void shareOrderChecksContentAndRating() throws Exception {
        Activity share = baseObject("晒单", "need_id", "207", "order_title", "智能电饭煲", "order_price", "15.10");
        assertTrue(texts(content(share)).contains("智能电饭煲"));
        // Releasing with no content is refused first; once content is filled in, the missing
        // rating is refused next.
        click(share, R.id.release);
        assertTrue(ShadowToast.showedToast("请输入分享内容"));
        ((EditText) share.findViewById(R.id.ll_content_edit)).setText("很划算");
        click(share, R.id.release);
        assertTrue(ShadowToast.showedToast("请输入评分"));
    }

    @Test
    public void messagesInsideBaseObjectShowAnnouncements() throws Exception {
        View messages = content(baseObject("我的消息"));
        waitForText(messages, "最新公告");
        // A click on the first announcement opens a dialog whose text is checked after a settle.
        row(messages, 0).performClick();
        settle(200);
        String dialog = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(dialog, dialog.contains("五行趣买上线啦"));
    }

    @Test
    public void searchFindsGoodsAndKeepsTheWord() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText word = (EditText) search.findViewById(R.id.et_search);
        word.setText("手机");
        // onEditorAction with IME_ACTION_SEARCH runs the search as the keyboard's search key
        // would.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View results = search.findViewById(R.id.listView_result);
        waitForText(results, "智能手机 64G");
        assertTrue(!texts(results).contains("电热水壶"));
        // A fresh SearchActivity shows "手机" in its history list, so the word outlasts the first
        // activity.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertTrue(texts(again.findViewById(R.id.listView)).contains("手机"));
    }

    @Test
    public void refundDetailTakesTheReturnExpress() throws Exception {
        RefundDetailActivity refund = Robolectric.buildActivity(RefundDetailActivity.class).setup().get();
        // Clicks apply and back first to get the screen to its express form, then posts with empty
        // fields, which is refused with a toast.
        click(refund, R.id.result_apply);
        click(refund, R.id.ll_detail_back);
        click(refund, R.id.post);
        assertTrue(ShadowToast.showedToast("请填写物流公司和运单号"));
        ((EditText) refund.findViewById(R.id.ll_express_edit_name)).setText("顺丰速运");
        ((EditText) refund.findViewById(R.id.ll_express_edit_number)).setText("SF123");
        click(refund, R.id.post);
        // Once both fields are filled, the posted number is shown on the screen.
        assertEquals("SF123", ((TextView) refund.findViewById(R.id.ll_express_tv_number)).getText().toString());
        Robolectric.buildActivity(GuideActivity.class).setup();
    }
}
