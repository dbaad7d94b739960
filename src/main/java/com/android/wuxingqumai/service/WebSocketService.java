/*
 * Registers six reply types for the home screens, each with its own broadcast action and Bundle
 * names. Static sendMsg and getInstance work through this class's own Link, so messages sent
 * before the service starts are queued, up to 50, and go out once the socket opens.
 */
package com.android.wuxingqumai.service;

import com.android.wuxingqumai.model.auction.AuctionActivityData;
import com.android.wuxingqumai.model.auction.AuctionBannerData;
import com.android.wuxingqumai.model.auction.AuctionResultData;
import com.android.wuxingqumai.model.auction.Auction_DetailRecentlyData;
import com.android.wuxingqumai.model.auction.Auction_JoinBackData;
import com.android.wuxingqumai.model.auction.Auction_NavData;

/**
 * Auction socket of the home screens: banner, menus, auction lists, bids and period results.
 */
public class WebSocketService extends AuctionSocketService {
    public static final String ACTION_NOT = "com.android.wuxingqumai.service.WebSocketService.NOT";
    public static final String ACTION_BANNER = "com.android.wuxingqumai.service.WebSocketService.BANNER";
    public static final String ACTION_AUCTION = "com.android.wuxingqumai.service.WebSocketService.AUCTION";
    public static final String ACTION_JOINBACK = "com.android.wuxingqumai.service.WebSocketService.JOINBACK";
    public static final String ACTION_Nav = "com.android.wuxingqumai.service.WebSocketService.NAV";
    /** Shared by all four services. */
    public static final String ACTION_JOINLOG = "com.android.wuxingqumai.service.JOINLOG";

    /**
     * Static, so it outlives each service instance, and separate from the other services' Links,
     * so this class has its own socket.
     */
    private static final Link LINK = new Link();

    /**
     * Routes are registered in the constructor, so they are in place before onCreate connects and
     * before any reply can arrive.
     */
    public WebSocketService() {
        route("auction_result", AuctionResultData.class, ACTION_NOT, "bundle", "AuctionResult");
        route("get_banner", AuctionBannerData.class, ACTION_BANNER, "bundle1", "AuctionBanner");
        route("get_auctions", AuctionActivityData.class, ACTION_AUCTION, "bundle2", "AuctionGetAuctions");
        route("join_auction", Auction_JoinBackData.class, ACTION_JOINBACK, "bundle3", "AuctionJoinBack");
        // join_log broadcasts under the shared ACTION_JOINLOG action, the same action
        // WebSocketService1 and WebSocketService3 use for it, so one receiver of that action hears
        // it from any of the three.
        route("join_log", Auction_DetailRecentlyData.class, ACTION_JOINLOG, "bundle5", "AuctionJoinLog");
        route("get_menus", Auction_NavData.class, ACTION_Nav, "bundle6", "AuctionNav");
    }

    public static WebSocketService getInstance() {
        // Null before onCreate has run and after onDestroy has cleared it.
        return (WebSocketService) LINK.service;
    }

    public static void sendMsg(String msg) {
        // Works whether or not the service is running: the message is sent now or queued in LINK.
        LINK.send(msg);
    }

    @Override
    Link link() {
        return LINK;
    }
}
