/*
 * Routes four reply types of the category lists through its own Link. For list replies, extras
 * adds the category id to the Bundle: the one named in the reply, or else the last one passed to
 * setCid. UI code calls setCid, and the socket thread reads that value inside dispatch.
 */
package com.android.wuxingqumai.service;

import android.os.Bundle;

import com.android.wuxingqumai.model.auction.AuctionActivityData;
import com.android.wuxingqumai.model.auction.AuctionResultData;
import com.android.wuxingqumai.model.auction.Auction_DetailRecentlyData;
import com.android.wuxingqumai.model.auction.Auction_JoinBackData;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Auction socket of the category lists; a list reply carries the category id it was asked for.
 */
public class WebSocketService1 extends AuctionSocketService {
    public static final String ACTION_NOT1 = "com.android.wuxingqumai.service.WebSocketService1.NOT";
    public static final String ACTION_AUCTION1 = "com.android.wuxingqumai.service.WebSocketService1.AUCTION";
    public static final String ACTION_JOINBACK1 = "com.android.wuxingqumai.service.WebSocketService1.JOINBACK";

    /**
     * Own static Link, separate from the other services, so this class has its own socket and
     * queue.
     */
    private static final Link LINK = new Link();
    /**
     * Volatile because the UI writes it and the socket thread reads it in extras; it starts as
     * "0".
     */
    private static volatile String cid = "0";

    public WebSocketService1() {
        route("auction_result", AuctionResultData.class, ACTION_NOT1, "bundle", "AuctionResult");
        route("get_auctions", AuctionActivityData.class, ACTION_AUCTION1, "bundle2", "AuctionGetAuctions");
        route("join_auction", Auction_JoinBackData.class, ACTION_JOINBACK1, "bundle3", "AuctionJoinBack");
        // Uses the action shared with the other services, so one join-log receiver covers them
        // all.
        route("join_log", Auction_DetailRecentlyData.class, WebSocketService.ACTION_JOINLOG, "bundle5", "AuctionJoinLog");
    }

    public static WebSocketService1 getInstance() {
        // Null before onCreate and after onDestroy.
        return (WebSocketService1) LINK.service;
    }

    public static void sendMsg(String msg) {
        LINK.send(msg);
    }

    /** Category id of the next list request; used when a reply does not name its own. */
    public static void setCid(String id) {
        cid = id;
    }

    @Override
    void extras(String type, JsonObject reply, Bundle bundle) {
        if ("get_auctions".equals(type)) {
            JsonElement c = reply.get("cid");
            // isJsonPrimitive rejects a JSON null, an object or an array, and getAsString turns a
            // numeric cid into its text.
            bundle.putString("AuctionGetAuctionsCid", c != null && c.isJsonPrimitive() ? c.getAsString() : cid);
        }
    }

    @Override
    Link link() {
        return LINK;
    }
}
