/*
 * Routes the detail page's four reply types through its own Link. Static sendMsg queues until the
 * socket opens, and getInstance gives the running service or null.
 */
package com.android.wuxingqumai.service;

import com.android.wuxingqumai.model.auction.AuctionResultData;
import com.android.wuxingqumai.model.auction.Auction_DetailRecentlyData;
import com.android.wuxingqumai.model.auction.Auction_JoinBackData;
import com.android.wuxingqumai.model.auction.Auction_detail;

/**
 * Auction socket of the auction detail page: the auction, its bid log, bids and period results.
 */
public class WebSocketService3 extends AuctionSocketService {
    public static final String ACTION_NOT = "com.android.wuxingqumai.service.WebSocketService3.NOT";
    public static final String ACTION_DETAIL = "com.android.wuxingqumai.service.WebSocketService3.DETAIL";
    public static final String ACTION_JOINBACK = "com.android.wuxingqumai.service.WebSocketService3.JOINBACK";
    /**
     * Same string as WebSocketService.ACTION_JOINLOG, so a receiver registered for either name
     * catches join logs from every service that routes them.
     */
    public static final String ACTION_JOINLOG = WebSocketService.ACTION_JOINLOG;

    /**
     * Own static Link, so the detail page keeps a socket separate from the list services.
     */
    private static final Link LINK = new Link();

    public WebSocketService3() {
        route("auction_result", AuctionResultData.class, ACTION_NOT, "bundle", "AuctionResult");
        // get_auction is routed only by this service; the others drop it.
        route("get_auction", Auction_detail.class, ACTION_DETAIL, "bundle4", "AuctionGetAuction");
        route("join_log", Auction_DetailRecentlyData.class, ACTION_JOINLOG, "bundle5", "AuctionJoinLog");
        route("join_auction", Auction_JoinBackData.class, ACTION_JOINBACK, "bundle3", "AuctionJoinBack");
    }

    public static WebSocketService3 getInstance() {
        // Null before onCreate and after onDestroy.
        return (WebSocketService3) LINK.service;
    }

    public static void sendMsg(String msg) {
        LINK.send(msg);
    }

    @Override
    Link link() {
        return LINK;
    }
}
