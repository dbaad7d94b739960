// Part of the stand-in for the app's backend: the bidding engine (periods, prices, leaders, countdowns).
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import static stubserver.StubServer.m;

class Bidding {
    private final StubServer server;
    private final Store st;
    private final int interval;
    private ScheduledExecutorService timer;

    Bidding(StubServer server, int interval) {
        this.server = server;
        this.st = server.store;
        this.interval = Math.max(0, interval);
    }

    void start() {
        timer = Executors.newSingleThreadScheduledExecutor();
        timer.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                try {
                    tick();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 200, 200, TimeUnit.MILLISECONDS);
    }

    void stop() {
        if (timer != null) {
            timer.shutdownNow();
        }
    }

    static int secs(long untilMs) {
        long d = untilMs - System.currentTimeMillis();
        return d <= 0 ? 0 : (int) ((d + 999) / 1000);
    }

    private void tick() {
        List<Map<String, Object>> results = new ArrayList<Map<String, Object>>();
        synchronized (st) {
            long now = System.currentTimeMillis();
            for (Store.Auction a : st.auctions.values()) {
                if (now >= a.endAt && now >= a.startAt) {
                    results.add(finish(a));
                }
            }
        }
        for (Map<String, Object> r : results) {
            server.socket().broadcast(StubServer.GSON.toJson(r));
        }
    }

    /** Ends the running period: the leader wins (or the period is void), then the next period is set up. */
    Map<String, Object> finish(Store.Auction a) {
        int winner = 0;
        String orderId = "";
        double last = a.price;
        int period = a.period;
        if (!a.bids.isEmpty()) {
            Store.Deal d = new Store.Deal();
            d.id = st.id();
            d.auction_id = a.id;
            d.period = a.period;
            d.mid = a.leader;
            d.price = a.price;
            d.c_time = Store.now();
            d.bids = a.bids;
            Store.Address addr = st.address(a.leader, 0);
            d.address_id = addr == null ? 0 : addr.id;
            orderId = String.valueOf(d.id);
            if (a.safe_price > 0 && a.price < a.safe_price) {
                d.order_code = 10;
                for (Store.Bid b : a.bids) {
                    Store.User u = st.users.get(b.mid);
                    if (u != null) {
                        st.coin(u, b.type, a.brokerage, "未达保底价退还: " + a.title + " 第" + a.period + "期");
                    }
                }
                st.message(a.leader, "竞拍未达保底价", a.title + " 第" + a.period + "期成交价未达保底价，本期流拍，出价已退还。");
            } else {
                d.order_code = 1;
                winner = a.leader;
                st.message(winner, "恭喜您拍中商品", "恭喜您以¥" + Store.money(a.price) + "拍中" + a.title + "（第" + a.period + "期），请尽快领取。");
                Map<Integer, Integer> spent = new LinkedHashMap<Integer, Integer>();
                for (Store.Bid b : a.bids) {
                    if (b.mid != winner && b.type == 0) {
                        Integer n = spent.get(b.mid);
                        spent.put(b.mid, n == null ? 1 : n + 1);
                    }
                }
                for (Map.Entry<Integer, Integer> e : spent.entrySet()) {
                    Store.User u = st.users.get(e.getKey());
                    if (u != null && a.returns_rate > 0) {
                        st.score(u, e.getValue() * a.returns_rate, "竞拍返还积分: " + a.title + " 第" + a.period + "期");
                    }
                }
            }
            st.deals.add(0, d);
        }
        a.period++;
        a.bids = new ArrayList<Store.Bid>();
        a.price = a.start_price;
        a.leader = 0;
        a.startAt = System.currentTimeMillis() + interval * 1000L;
        a.endAt = a.startAt + a.first_countdown * 1000L;
        return m("type", "auction_result", "id", String.valueOf(a.id), "mid", winner,
                "username", winner > 0 ? st.name(winner) : "", "last_price", Store.money(last),
                "price", Store.money(a.price), "title", a.title, "time", secs(a.endAt), "start", secs(a.startAt),
                "period", period, "order_id", orderId);
    }

    /** A bid; the answer's "ok" entry tells whether it is to be broadcast. */
    Map<String, Object> bid(int id, int mid, String token) {
        Store.Auction a = st.auctions.get(id);
        Store.User u = st.users.get(mid);
        if (u == null || token == null || !(token.equals(u.token) || token.equals(u.upsw))) {
            return error(40001, "登录已过期，请重新登录");
        }
        if (a == null) {
            return error(1, "拍品不存在");
        }
        long now = System.currentTimeMillis();
        if (now < a.startAt) {
            return error(2, "本期尚未开始");
        }
        if (now >= a.endAt) {
            return error(3, "本期已结束");
        }
        if (a.leader == mid) {
            return error(4, "您已是当前最高出价者");
        }
        int type;
        if (u.coin >= a.brokerage) {
            type = 0;
        } else if (u.free_coin >= a.brokerage) {
            type = 1;
        } else {
            return error(5, "余额不足，请先充值");
        }
        st.coin(u, type, -a.brokerage, "竞拍出价: " + a.title + " 第" + a.period + "期");
        a.price = Math.round((a.price + a.per_price) * 100) / 100.0;
        a.leader = mid;
        a.endAt = now + a.per_countdown * 1000L;
        Store.Bid b = new Store.Bid();
        b.mid = mid;
        b.type = type;
        b.price = a.price;
        b.c_time = Store.now();
        a.bids.add(0, b);
        Map<String, Object> r = m("type", "join_auction", "code", "0", "msg", "出价成功", "id", a.id, "mid", mid,
                "username", u.nickname, "price", a.price, "time", secs(a.endAt), "period", a.period, "sort", sort(a.bids));
        r.put("ok", true);
        return r;
    }

    private static Map<String, Object> error(int code, String msg) {
        return m("type", "join_auction", "code", String.valueOf(code), "msg", msg, "id", 0, "mid", 0,
                "username", "", "price", 0, "time", 0);
    }

    /** Bidders of a period by number of bids, most first. */
    List<Map<String, Object>> sort(List<Store.Bid> bids) {
        final Map<Integer, Integer> counts = new LinkedHashMap<Integer, Integer>();
        for (Store.Bid b : bids) {
            Integer n = counts.get(b.mid);
            counts.put(b.mid, n == null ? 1 : n + 1);
        }
        List<Integer> mids = new ArrayList<Integer>(counts.keySet());
        Collections.sort(mids, new Comparator<Integer>() {
            @Override
            public int compare(Integer x, Integer y) {
                return counts.get(y) - counts.get(x);
            }
        });
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Integer mid : mids) {
            out.add(m("mid", String.valueOf(mid), "photo", st.photo(mid), "username", st.name(mid), "count", counts.get(mid)));
        }
        return out;
    }
}
