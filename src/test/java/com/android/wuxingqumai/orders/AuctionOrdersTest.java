/*
 * Drives the member's auction order screens from end to end against the local StubServer. It
 * covers paying a won auction, following live bids, confirming receipt, posting a photo review and
 * browsing shares. Each test logs in the demo member, opens MainTab on a (type, tab) pair through
 * the OrdersSupport helpers, then taps rows and waits for the texts or toasts that the server's
 * replies produce. Bids travel as join_auction JSON over WebSocketService2, so that service has to
 * be created before bid() sends anything. One test replaces the shared server field with a server
 * restarted on the same port.
 */
package com.android.wuxingqumai.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.AuctioningPayOrderActivity;
import com.android.wuxingqumai.activity.GoodsDetailActivity;
import com.android.wuxingqumai.activity.ImagePagerActivity;
import com.android.wuxingqumai.activity.MainTab;
import com.android.wuxingqumai.activity.mine.OrderToShare;
import com.android.wuxingqumai.service.WebSocketService2;
import com.android.wuxingqumai.utils.LoginState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;

import stubserver.StubServer;

/** The member's auction orders. */
public class AuctionOrdersTest extends OrdersSupport {

    /**
     * Sends a join_auction message for auction id `auction` as member `mid`, authenticated by
     * `token`, through WebSocketService2's static sendMsg. The JSON is built by concatenation, so
     * the token is inserted as given between quotes.
     */
    private static void bid(int auction, int mid, String token) {
        WebSocketService2.sendMsg("{\"type\":\"join_auction\",\"id\":" + auction + ",\"mid\":" + mid + ",\"token\":\"" + token + "\"}");
    }

    /** The UPSW the server accepts for a seed member: md5 of "mobile:password". */
    private static String upsw(String mobile) throws Exception {
        StringBuilder b = new StringBuilder();
        // Hex-encodes the MD5 of mobile + ":123456". x & 0xff maps a negative byte into 0..255 and
        // %02x pads it to two digits, so byte -1 gives "ff" and byte 5 gives "05". The 16-byte
        // digest therefore always yields 32 characters.
        for (byte x : MessageDigest.getInstance("MD5").digest((mobile + ":123456").getBytes("UTF-8"))) {
            b.append(String.format("%02x", x & 0xff));
        }
        return b.toString();
    }

    @Test
    public void payForWonAuctionStaysUnpaid() throws Exception {
        loginDemo();
        // Type 4, tab 4: its first row must carry order 201, which the started intent's order_id
        // confirms.
        MainTab tab = openTab(4, 4);
        row(page(tab), 0).findViewById(R.id.waiting_topay_tv).performClick();
        Intent next = nextStarted(tab);
        assertEquals("201", next.getStringExtra("order_id"));
        AuctioningPayOrderActivity pay = open(AuctioningPayOrderActivity.class, next);
        View root = pay.getWindow().getDecorView();
        waitText(root, "科技园南路1号");
        waitText(root, "支付宝");
        ((ViewGroup) pay.findViewById(R.id.pay_style_list)).getChildAt(1).performClick();
        waitForToast("选择成功");
        // PayTask.payV2 in this document returns resultStatus 6001 on every call, so the expected
        // result is the cancel toast and no further screen started.
        pay.findViewById(R.id.bottom_buy).performClick();
        waitForToast("支付取消");
        assertNull(nextStarted(pay));
    }

    @Test
    public void biddingTabFollowsLiveBidsAndGoesBackToBidding() throws Exception {
        // Restarts the server on the same port, so the app's address still reaches it, with start
        // arguments 60, 30, 1 instead of the 3, 2, 1 used by the other restarts.
        server.stop();
        server = StubServer.start(server.port(), 60, 30, 1);
        loginDemo();
        // Created before any bid because bid() sends through this service; it is destroyed in
        // finally so the socket never outlives the test.
        ServiceController<WebSocketService2> socket = Robolectric.buildService(WebSocketService2.class).create();
        try {
            // The first bid comes from the demo member (mid 1) with its stored token; settle(500)
            // gives the reply time to land before the list opens.
            bid(1, 1, LoginState.getInstance().getUserInfo(app(), 2));
            settle(500);
            MainTab tab = openTab(4, 1);
            View running = row(page(tab), 0);
            waitText(running, "演示用户");
            // The price is matched literally: ￥0.10 after the first bid and ￥0.2 after the second,
            // two different number formats.
            assertTrue(texts(running).contains("\n当前价: ￥0.10\n"));
            // The second bid comes from seed member 2, authenticated with the computed UPSW rather
            // than a login token. The already open row must update in place to show the new
            // leader.
            bid(1, 2, upsw("13900000001"));
            waitText(running, "竞拍达人");
            assertTrue(texts(running).contains("\n当前价: ￥0.2\n"));
            // This control leads back to the goods detail of auction 1, which the started intent's
            // detailid confirms.
            running.findViewById(R.id.go_on_auctioning_ll).performClick();
            Intent detail = nextStarted(tab);
            assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals("1", detail.getStringExtra("detailid"));
        } finally {
            socket.destroy();
        }
    }

    @Test
    public void confirmReceiptOfShippedAuctionGoods() throws Exception {
        loginDemo();
        // Finds the shipped row by its button text rather than by its position.
        View row = rowShowing(page(openTab(4, 2)), "确认收货");
        row.findViewById(R.id.waiting_topay_tv).performClick();
        tapPopup(R.id.main_msg_sure);
        waitForToast("确认成功");
        // Reads the same row view again, so the check relies on the list rebinding that row in
        // place after the confirmation.
        assertEquals("去晒单", ((TextView) row.findViewById(R.id.waiting_topay_tv)).getText().toString());
    }

    @Test
    public void shareReviewWithPhotoThenSeeItInMyShares() throws Exception {
        File photo = File.createTempFile("share", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        // The temporary .png path is published through wuxing.photo before the gallery pick runs,
        // and the property is cleared once the upload toast has shown.
        System.setProperty("wuxing.photo", photo.getPath());
        loginDemo();
        MainTab tab = openTab(11, 1);
        row(page(tab), 0).findViewById(R.id.waiting_topay_tv).performClick();
        OrderToShare share = open(OrderToShare.class, nextStarted(tab));
        ((ViewGroup) share.findViewById(R.id.order_grid_sort)).getChildAt(0).performClick();
        tapPopup(R.id.main_msg_gallery);
        waitForToast("上传成功");
        System.clearProperty("wuxing.photo");
        ((RatingBar) share.findViewById(R.id.item_item_detail_comment_star)).setRating(4);
        ((EditText) share.findViewById(R.id.ll_content_edit)).setText("电饭煲很好用");
        share.findViewById(R.id.release).performClick();
        waitForToast("发布成功");
        // Tab 0 of type 11 lists the member's own shares, and the new text must appear there.
        waitText(page(openTab(11, 0)), "电饭煲很好用");
    }

    @Test
    public void mySharesAndThoseWaiting() throws Exception {
        loginDemo();
        MainTab shares = openTab(11, 0);
        View mine = rowShowing(page(shares), "15块拍到电饭煲，太值了！");
        ((ViewGroup) mine.findViewById(R.id.main_fragment_grid_sort1)).getChildAt(0).performClick();
        ImagePagerActivity viewer = open(ImagePagerActivity.class, nextStarted(shares));
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.pager)).getAdapter().getCount());
        // Tab 1 of type 11 holds orders still waiting for a share; the row offering 去晒单 must show
        // the amount 9.80.
        assertTrue(texts(rowShowing(page(openTab(11, 1)), "去晒单")).contains("9.80"));
    }
}
