// Part of the stand-in for the app's backend: the live-auction WebSocket.
// Requests are JSON text frames with a "type"; every reply carries that type. Pushes to all connections:
// a successful bid ("join_auction", same shape as the bidder's reply) and a finished period ("auction_result").
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static stubserver.StubServer.m;

class AuctionSocket extends WebSocketServer {
    private final StubServer server;
    private final Store st;
    private final CountDownLatch started = new CountDownLatch(1);

    AuctionSocket(StubServer server, int port) {
        super(new InetSocketAddress(server.host, port));
        this.server = server;
        this.st = server.store;
        setReuseAddr(true);
    }

    void awaitStart() throws InterruptedException {
        started.await(10, TimeUnit.SECONDS);
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        JsonObject q;
        try {
            q = JsonParser.parseString(message).getAsJsonObject();
        } catch (Exception e) {
            conn.send(StubServer.GSON.toJson(m("type", "", "code", 1, "msg", "bad request")));
            return;
        }
        String type = str(q, "type");
        Object reply;
        boolean toAll = false;
        synchronized (st) {
            if ("get_banner".equals(type)) {
                List<Object> list = new ArrayList<Object>();
                for (JsonObject b : st.seed.banners) {
                    list.add(m("src", b.get("path").getAsString(), "link", b.get("link").getAsString()));
                }
                reply = m("type", type, "code", 0, "list", list);
            } else if ("get_menus".equals(type)) {
                reply = m("type", type, "code", 0, "list", st.seed.menus);
            } else if ("get_auctions".equals(type)) {
                reply = auctions(type, num(q, "page", 1), num(q, "per_page", 10), num(q, "cid", 0), num(q, "mid", 0), num(q, "for_new", 0));
            } else if ("get_auction".equals(type)) {
                Store.Auction a = st.auctions.get(num(q, "id", 0));
                reply = m("type", type, "code", a == null ? 1 : 0, "auction", a == null ? null : detail(a, num(q, "mid", 0)));
            } else if ("join_log".equals(type)) {
                String sn = str(q, "order_sn");
                int page = Math.max(1, num(q, "page", 1)), per = Math.max(1, num(q, "per_page", 10));
                List<Store.Bid> bids = st.bids(sn);
                List<Object> list = new ArrayList<Object>();
                for (int i = (page - 1) * per; i < bids.size() && i < page * per; i++) {
                    list.add(logRow(bids.get(i)));
                }
                reply = m("type", type, "code", 0, "order_sn", sn, "list", list);
            } else if ("join_auction".equals(type)) {
                Map<String, Object> r = server.bidding.bid(num(q, "id", 0), num(q, "mid", 0), str(q, "token"));
                toAll = r.remove("ok") != null;
                reply = r;
            } else {
                reply = m("type", type, "code", 1, "msg", "unknown type");
            }
        }
        String text = StubServer.GSON.toJson(reply);
        if (toAll) {
            broadcast(text);
        } else {
            conn.send(text);
        }
    }

    private Map<String, Object> auctions(String type, int page, int per, int cid, int mid, int forNew) {
        List<Store.Auction> match = new ArrayList<Store.Auction>();
        for (Store.Auction a : st.auctions.values()) {
            if (cid > 0 && a.cid != cid && HomeApi.parentCat(st, a.cid) != cid) {
                continue;
            }
            if (forNew > 0 && a.for_new != 1) {
                continue;
            }
            if (mid > 0 && Store.count(a.bids, mid) == 0) {
                continue;
            }
            match.add(a);
        }
        page = Math.max(1, page);
        per = Math.max(1, per);
        List<Object> list = new ArrayList<Object>();
        for (int i = (page - 1) * per; i < match.size() && i < page * per; i++) {
            Store.Auction a = match.get(i);
            list.add(m("id", String.valueOf(a.id), "period", String.valueOf(a.period), "title", a.title,
                    "thumb", Store.img(a.thumbs.get(0)), "price", Store.money(a.price), "market_price", Store.money(a.market_price),
                    "time", Bidding.secs(a.endAt), "start", Bidding.secs(a.startAt),
                    "mid", a.leader > 0 ? String.valueOf(a.leader) : "", "username", a.leader > 0 ? st.name(a.leader) : "",
                    "cid", String.valueOf(a.cid), "for_new", String.valueOf(a.for_new)));
        }
        return m("type", type, "code", 0, "cid", String.valueOf(cid), "page", page, "list", list);
    }

    Map<String, Object> detail(Store.Auction a, int mid) {
        List<String> thumbs = new ArrayList<String>();
        for (String t : a.thumbs) {
            thumbs.add(Store.img(t));
        }
        return m("id", String.valueOf(a.id), "period", String.valueOf(a.period), "title", a.title, "cid", String.valueOf(a.cid),
                "thumb", thumbs.get(0), "thumbs", thumbs, "price", Store.money(a.price),
                "market_price", Store.money(a.market_price), "start_price", Store.money(a.start_price),
                "per_price", Store.money(a.per_price), "brokerage", String.valueOf(a.brokerage),
                "first_countdown", String.valueOf(a.first_countdown), "per_countdown", String.valueOf(a.per_countdown),
                "returns_rate", String.valueOf(a.returns_rate), "safe_price", a.safe_price > 0 ? Store.money(a.safe_price) : "0",
                "top_price", Store.money(a.top_price), "for_new", String.valueOf(a.for_new), "coin_type", "0",
                "mid_count", mid > 0 ? Store.count(a.bids, mid) : 0, "time", Bidding.secs(a.endAt), "start", Bidding.secs(a.startAt),
                "active_time", String.valueOf(a.startAt / 1000), "expire", String.valueOf(a.endAt / 1000),
                "mid", a.leader > 0 ? String.valueOf(a.leader) : "", "username", a.leader > 0 ? st.name(a.leader) : "",
                "order_sn", a.id + "_" + a.period, "status", "1", "content", a.content);
    }

    Map<String, Object> logRow(Store.Bid b) {
        Store.User u = st.users.get(b.mid);
        return m("mid", String.valueOf(b.mid), "username", st.name(b.mid), "nickname", st.name(b.mid), "photo", st.photo(b.mid),
                "mobile", u == null ? "" : Store.maskMobile(u.mobile), "type", String.valueOf(b.type), "ip", "",
                "city", MemberApi.city(st, b.mid), "c_time", String.valueOf(b.c_time), "price", Store.money(b.price));
    }

    private static String str(JsonObject q, String k) {
        JsonElement e = q.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject q, String k, int def) {
        try {
            return Integer.parseInt(str(q, k).trim());
        } catch (Exception e) {
            return def;
        }
    }
}
