/*
 * Routes list and bid replies of the order list through its own Link. It handles no period results
 * and no join log, so those reply types are dropped here.
 */
package com.android.wuxingqumai.service;

import com.android.wuxingqumai.model.auction.AuctionActivityData;
import com.android.wuxingqumai.model.auction.Auction_JoinBackData;

/**
 * Auction socket of the "my auctions" order list.
 */
public class WebSocketService2 extends AuctionSocketService {
    public static final String ACTION_AUCTION = "com.android.wuxingqumai.service.WebSocketService2.AUCTION";
    public static final String ACTION_JOINBACK = "com.android.wuxingqumai.service.WebSocketService2.JOINBACK";

    /**
     * Own static Link, so this class has a separate socket and queue.
     */
    private static final Link LINK = new Link();

    public WebSocketService2() {
        route("get_auctions", AuctionActivityData.class, ACTION_AUCTION, "bundle2", "AuctionGetAuctions");
        route("join_auction", Auction_JoinBackData.class, ACTION_JOINBACK, "bundle3", "AuctionJoinBack");
    }

    public static WebSocketService2 getInstance() {
        // Null before onCreate and after onDestroy.
        return (WebSocketService2) LINK.service;
    }

    public static void sendMsg(String msg) {
        LINK.send(msg);
    }

    @Override
    Link link() {
        return LINK;
    }
}
