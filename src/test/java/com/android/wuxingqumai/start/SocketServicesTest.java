/*
 * Creates all four socket services and registers one receiver for the five broadcast actions they
 * use. It then sends one request per reply type and waits until each action has arrived at least
 * once. The receiver keeps the latest intent per action, so the assertions read the parsed
 * payloads: the banner list, the echoed category id and the auction detail id. The services are
 * destroyed in a finally block whether or not the replies arrive.
 */
package com.android.wuxingqumai.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.android.wuxingqumai.AppTestSupport;
import com.android.wuxingqumai.model.auction.AuctionBannerData;
import com.android.wuxingqumai.model.auction.Auction_detail;
import com.android.wuxingqumai.service.WebSocketService;
import com.android.wuxingqumai.service.WebSocketService1;
import com.android.wuxingqumai.service.WebSocketService2;
import com.android.wuxingqumai.service.WebSocketService3;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.util.HashMap;
import java.util.Map;

/** Each socket service connects and broadcasts a parsed reply under the action its listeners register. */
public class SocketServicesTest extends AppTestSupport {
    @Test
    public void eachServiceBroadcastsRepliesToItsListeners() throws Exception {
        ServiceController<?>[] services = {Robolectric.buildService(WebSocketService.class).create(),
                Robolectric.buildService(WebSocketService1.class).create(),
                Robolectric.buildService(WebSocketService2.class).create(),
                Robolectric.buildService(WebSocketService3.class).create()};
        // Keyed by action, so five keys mean every reply type arrived; a repeated action only
        // replaces its earlier intent.
        final Map<String, Intent> got = new HashMap<>();
        IntentFilter filter = new IntentFilter(WebSocketService.ACTION_BANNER);
        filter.addAction(WebSocketService1.ACTION_AUCTION1);
        filter.addAction(WebSocketService2.ACTION_AUCTION);
        filter.addAction(WebSocketService3.ACTION_DETAIL);
        // ACTION_JOINLOG is a constant of WebSocketService, although the join_log request goes out
        // through WebSocketService3.
        filter.addAction(WebSocketService.ACTION_JOINLOG);
        app().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got.put(intent.getAction(), intent);
            }
        }, filter);
        WebSocketService.sendMsg("{\"type\":\"get_banner\"}");
        // setCid comes before the request. The ACTION_AUCTION1 reply carries the cid back as
        // AuctionGetAuctionsCid, which is checked below as "2".
        WebSocketService1.setCid("2");
        WebSocketService1.sendMsg("{\"type\":\"get_auctions\",\"page\":1,\"per_page\":8,\"cid\":2}");
        WebSocketService2.sendMsg("{\"type\":\"get_auctions\",\"page\":1,\"per_page\":8,\"cid\":0}");
        WebSocketService3.sendMsg("{\"type\":\"get_auction\",\"id\":1}");
        WebSocketService3.sendMsg("{\"type\":\"join_log\",\"order_sn\":\"1_5\",\"page\":1,\"per_page\":10}");
        try {
            waitFor("five replies", () -> got.size() == 5);
        } finally {
            for (ServiceController<?> s : services) {
                s.destroy();
            }
        }
        assertFalse(((AuctionBannerData) got.get(WebSocketService.ACTION_BANNER).getBundleExtra("bundle1")
                .getSerializable("AuctionBanner")).getList().isEmpty());
        assertEquals("2", got.get(WebSocketService1.ACTION_AUCTION1).getBundleExtra("bundle2").getString("AuctionGetAuctionsCid"));
        // The detail reply is parsed into an Auction_detail whose auction id must equal the
        // requested id 1.
        assertEquals("1", ((Auction_detail) got.get(WebSocketService3.ACTION_DETAIL).getBundleExtra("bundle4")
                .getSerializable("AuctionGetAuction")).getAuction().getId());
    }
}
