/*
 * Opens the auction detail page and bids on it, by a tap or through other members' bids pushed
 * over the socket. Each test checks the price, the leader list, the bid button's text or the
 * countdown. shown turns the countdown display into milliseconds so two readings can be compared.
 */
package com.android.wuxingqumai.auction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.GoodsDetailActivity;
import com.android.wuxingqumai.activity.mine.LoginActivity;

import org.junit.Test;

import java.util.concurrent.Callable;

/** The live auction detail and bidding on it, with the answers and pushes it rests on. */
public class AuctionBidTest extends AuctionTestSupport {

    /** The countdown the page shows (minutes:seconds:hundredths), in milliseconds. */
    private static int shown(GoodsDetailActivity d) {
        // The countdown's texts are joined, line breaks dropped and split on colons; fewer than
        // three parts give -1. Example: "00:01:15" gives (0*60+1)*1000 + 15*10 = 1150 ms.
        String[] t = texts(d.findViewById(R.id.ll_count_down1)).replace("\n", "").split(":");
        return t.length < 3 ? -1 : (Integer.parseInt(t[0]) * 60 + Integer.parseInt(t[1])) * 1000 + Integer.parseInt(t[2]) * 10;
    }

    @Test
    public void detailShowsTheAuctionWithItsReservePrice() throws Exception {
        GoodsDetailActivity d = detail("2");
        assertEquals("轻薄笔记本", text(d, R.id.product_name));
        assertEquals("￥4599.00", text(d, R.id.market_price));
        assertEquals("￥50.00", text(d, R.id.safe_price));
    }

    @Test
    public void myBidRaisesThePriceAndPutsMeFirst() throws Exception {
        loginDemo();
        GoodsDetailActivity d = detail("1");
        // The button switching to the leader text marks the server's acceptance; the price then
        // reads 0.1 and the demo user leads with one bid.
        d.findViewById(R.id.bid_auction).performClick();
        waitText(d, R.id.bid_auction, "你已最高");
        assertEquals("0.1", text(d, R.id.rightnow_price));
        waitText(d, R.id.detail_grid_sort, "演示用户");
        waitText(d, R.id.detail_grid_sort_range, "出价次数:1");
    }

    @Test
    public void bidWhileLoggedOutAsksForLoginAndLeavesTheButtonUsable() throws Exception {
        GoodsDetailActivity d = detail("1");
        d.findViewById(R.id.bid_auction).performClick();
        // Logged out, the tap starts LoginActivity and leaves the bid button enabled for a later
        // try.
        assertEquals(LoginActivity.class.getName(), nextStarted(d).getComponent().getClassName());
        assertTrue(d.findViewById(R.id.bid_auction).isEnabled());
    }

    @Test
    public void refusedBidShowsTheServersMessage() throws Exception {
        loginDemo();
        get("http://admin.auction-api.example/api/auction/setMember?mid=1&coin=0&free_coin=0");
        // The admin call above sets member 1's coins and free coins to zero, so the bid is refused
        // with the server's message and the price stays at zero.
        GoodsDetailActivity d = detail("1");
        d.findViewById(R.id.bid_auction).performClick();
        waitForToast("余额不足，请先充值");
        assertEquals("￥0.0", text(d, R.id.rightnow_price));
    }

    @Test
    public void pushedBidResetsTheShownCountdown() throws Exception {
        // Two other members bid while the page only watches. The test waits until the countdown is
        // under 1.2 s and records it. After the second bid it expects a rise of more than 400 ms,
        // so a pushed bid resets the timer.
        String t2 = token("13900000001"), t3 = token("13900000002");
        final GoodsDetailActivity d = detail("1");
        bidAs(2, t2, 1);
        waitText(d, R.id.rightnow_price, "0.1");
        waitFor("countdown under 1.2 s", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(d) >= 0 && shown(d) < 1200;
            }
        });
        final int before = shown(d);
        bidAs(3, t3, 1);
        waitText(d, R.id.rightnow_price, "0.2");
        waitFor("countdown back up", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(d) > before + 400;
            }
        });
        // The second bidder now heads the leader list.
        waitText(d, R.id.detail_grid_sort, "好友小王");
    }
}
