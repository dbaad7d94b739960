/*
 * Exercises direct-buy orders through MainTab (type 8, one tab per order status) and through
 * BaseObject. BaseObject is opened with a title and a need_id extra and shows an order detail, a
 * rating form, shipment tracking or a goods' reviews. Each test logs in the demo member, opens a
 * list or a detail, taps through and waits for texts or toasts produced by the StubServer's seeded
 * orders. Some tests change server state first: ship() moves an order to shipped, and stop() makes
 * later requests fail. One test overwrites the stored login values to follow the expired-session
 * path.
 */
package com.android.wuxingqumai.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.BaseObject;
import com.android.wuxingqumai.activity.DirectBuyPayOrderActivity;
import com.android.wuxingqumai.activity.MainTab;
import com.android.wuxingqumai.activity.mine.LoginActivity;
import com.android.wuxingqumai.utils.LoginState;

import org.junit.Test;

/** Direct-buy orders, their detail, receipt, shipment, rating and reviews; the group-buy order detail. */
public class DirectBuyOrdersTest extends OrdersSupport {

    /**
     * Opens an order detail with title 订单详情, the order number as need_id and type 1. The group-buy
     * test below builds its intent without the type extra.
     */
    private static BaseObject detail(String orderSn) {
        return open(BaseObject.class, new Intent(app(), BaseObject.class).putExtra("title", "订单详情")
                .putExtra("need_id", orderSn).putExtra("type", 1));
    }

    @Test
    public void ordersByStatus() throws Exception {
        loginDemo();
        View toReceive = page(openTab(8, 3));
        waitText(toReceive, "智能电饭煲");
        // Tab 3 shows only orders awaiting receipt: the rice cooker appears, while the kettle,
        // which is listed under tab 1, must not.
        assertFalse(texts(toReceive).contains("电热水壶"));
    }

    @Test
    public void detailOffersTheNextStep() throws Exception {
        loginDemo();
        MainTab tab = openTab(8, 1);
        row(page(tab), 0).performClick();
        BaseObject detail = open(BaseObject.class, nextStarted(tab));
        waitText(detail.getWindow().getDecorView(), "电热水壶");
        // For this order the detail's next-step button is shown, and it starts
        // DirectBuyPayOrderActivity with the same order number.
        assertTrue(detail.findViewById(R.id.button_next).isShown());
        detail.findViewById(R.id.button_next).performClick();
        Intent pay = nextStarted(detail);
        assertEquals(DirectBuyPayOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("20240101000101", pay.getStringExtra("order_id"));
    }

    @Test
    public void confirmReceiptFromListAndFromDetail() throws Exception {
        // Ships order 20240101000102 before login, so its detail offers a receipt confirmation
        // alongside the rice cooker row in the list.
        server.ship("20240101000102");
        loginDemo();
        View list = page(openTab(8, 3));
        rowShowing(list, "智能电饭煲").findViewById(R.id.daishouhuo_queren).performClick();
        tapPopup(R.id.main_msg_sure);
        waitForToast("已确认收货");
        BaseObject detail = detail("20240101000102");
        waitText(detail.getWindow().getDecorView(), "确认收货");
        detail.findViewById(R.id.button_next).performClick();
        tapPopup(R.id.main_msg_sure);
        waitText(detail.getWindow().getDecorView(), "去评价");
        // After both confirmations, one from the list row and one from the detail, the to-receive
        // list must show its empty text and hold zero adapter items.
        waitText(list, "暂无");
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.listView)).getAdapter().getItemCount());
    }

    @Test
    public void detailButtonTappedBeforeTheOrderArrivesDoesNothing() throws Exception {
        loginDemo();
        // Stopping the server after login leaves the detail without order data, so tapping the
        // next-step button must start no screen.
        server.stop();
        BaseObject detail = detail("20240101000101");
        detail.findViewById(R.id.button_next).performClick();
        assertEquals(null, nextStarted(detail));
    }

    @Test
    public void trackShipment() throws Exception {
        loginDemo();
        MainTab tab = openTab(8, 3);
        rowShowing(page(tab), "智能电饭煲").findViewById(R.id.daishouhuo_wuliu).performClick();
        BaseObject track = open(BaseObject.class, nextStarted(tab));
        View root = track.getWindow().getDecorView();
        waitText(root, "快件已揽收");
        // The tracking number must show together with the first tracking event.
        assertTrue(texts(root).contains("SF1000000103"));
    }

    @Test
    public void rateThenTheReviewShowsOnTheGoods() throws Exception {
        loginDemo();
        MainTab tab = openTab(8, 4);
        // Tab 4 lists orders awaiting a rating; the phone's rate button opens the rating form.
        rowShowing(page(tab), "智能手机 64G").findViewById(R.id.daipinjia_pinjia).performClick();
        BaseObject rate = open(BaseObject.class, nextStarted(tab));
        ((RatingBar) rate.findViewById(R.id.activity_pinjia_RatingBar)).setRating(4);
        ((EditText) rate.findViewById(R.id.activity_pinjia_edit)).setText("屏幕清晰");
        rate.findViewById(R.id.activity_pinjia_finish).performClick();
        waitForToast("评价成功");
        // The form finishes itself after a successful submit.
        assertTrue(rate.isFinishing());
        // Opens the goods review list, titled 商品评价, with need_id 1, and the newly submitted text
        // must appear there.
        BaseObject reviews = open(BaseObject.class, new Intent(app(), BaseObject.class).putExtra("title", "商品评价").putExtra("need_id", "1"));
        waitText(reviews.getWindow().getDecorView(), "屏幕清晰");
    }

    @Test
    public void ratedOrderShowsItsReviewInsteadOfTheForm() throws Exception {
        loginDemo();
        BaseObject detail = detail("20240101000105");
        // An already rated order shows 查看评价. Its button opens the review list instead of the form,
        // which the started intent's title confirms.
        waitText(detail.getWindow().getDecorView(), "查看评价");
        detail.findViewById(R.id.button_next).performClick();
        Intent next = nextStarted(detail);
        assertEquals("商品评价", next.getStringExtra("title"));
        waitText(open(BaseObject.class, next).getWindow().getDecorView(), "积分换的面霜很好用。");
    }

    @Test
    public void groupBuyOrderDetailWithRecommendedGoods() throws Exception {
        loginDemo();
        // No type extra here, unlike detail(). The page must show the delivery address and a grid
        // of recommended goods.
        BaseObject detail = open(BaseObject.class, new Intent(app(), BaseObject.class).putExtra("title", "订单详情")
                .putExtra("need_id", "20240101000104"));
        View root = detail.getWindow().getDecorView();
        waitText(root, "科技园南路1号");
        waitText(detail.findViewById(R.id.detail_like_grid), "洁面乳");
    }

    @Test
    public void expiredLoginSendsToLogin() throws Exception {
        loginDemo();
        // Overwrites both stored third-party login values; commit() writes synchronously, so the
        // tab opens with them already in place.
        app().getSharedPreferences("userthreedata", Context.MODE_PRIVATE).edit()
                .putString("threeplogintoken", "expired").putString("threepd", "expired").commit();
        MainTab tab = openTab(8, 0);
        // The expired values must end in this toast, a start of LoginActivity and a logged-out
        // LoginState.
        waitForToast("登录已过期，请重新登录");
        assertEquals(LoginActivity.class.getName(), nextStarted(tab).getComponent().getClassName());
        assertFalse(LoginState.getInstance().isLogin(app()));
    }
}
