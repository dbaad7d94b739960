// Part of the stand-in for the app's backend: the HTTP side of auctions — finished periods, bid logs,
// price history, shares — and the member's auction orders.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static stubserver.HomeApi.page;
import static stubserver.StubServer.Api;
import static stubserver.StubServer.Fail;
import static stubserver.StubServer.Req;
import static stubserver.StubServer.m;
import static stubserver.StubServer.ok;

class AuctionApi {

    /** An auction order by its id or its "<auctionId>_<period>" order_sn. */
    static Store.Deal dealBySn(Store st, String sn) {
        if (sn == null) {
            return null;
        }
        String[] p = sn.split("_");
        try {
            return p.length == 2 ? st.deal(Integer.parseInt(p[0]), Integer.parseInt(p[1])) : st.deal(Integer.parseInt(sn.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static Map<String, Object> dealRow(Store st, Store.Deal d, int viewer) {
        Store.Auction a = st.auctions.get(d.auction_id);
        List<String> thumbs = new ArrayList<String>();
        for (String t : a.thumbs) {
            thumbs.add(Store.img(t));
        }
        int counted = viewer > 0 ? viewer : d.mid;
        Store.Address addr = st.address(d.mid, d.address_id);
        return m("id", String.valueOf(d.id), "auction_id", String.valueOf(a.id), "period", String.valueOf(d.period),
                "order_sn", a.id + "_" + d.period, "title", a.title, "thumb", thumbs.get(0), "thumbs", thumbs,
                "photo", st.photo(d.mid), "mid", String.valueOf(d.mid), "username", st.name(d.mid), "price", Store.money(d.price),
                "market_price", Store.money(a.market_price), "start_price", Store.money(a.start_price), "per_price", Store.money(a.per_price),
                "c_time", String.valueOf(d.c_time), "pay_time", String.valueOf(d.pay_time),
                "mid_count", String.valueOf(Store.count(d.bids, counted)), "mid_coin_count", String.valueOf(Store.coinCount(d.bids, counted)),
                "join_count", String.valueOf(d.bids.size()),
                "returns_score", String.valueOf(counted == d.mid ? 0 : Store.coinCount(d.bids, counted) * a.returns_rate),
                "safe_price", Store.money(a.safe_price), "safe_rate", "0", "safe_end", "0", "top_price", Store.money(a.top_price), "top_end", "0",
                "order_code", d.order_code, "address_id", d.address_id > 0 ? String.valueOf(d.address_id) : "",
                "address", addr == null ? "" : addr.address, "area", addr == null ? "" : st.areaText(addr.zone),
                "receive_name", addr == null ? "" : addr.name, "mobile", addr == null ? "" : addr.mobile,
                "pay_name", d.pay_name, "express_name", d.express_name, "express_num", d.express_num,
                "first_countdown", String.valueOf(a.first_countdown), "per_countdown", String.valueOf(a.per_countdown),
                "returns_rate", String.valueOf(a.returns_rate), "for_new", String.valueOf(a.for_new), "type", 0, "status", String.valueOf(d.order_code));
    }

    static Store.Deal won(Store st, Store.User u, String id) {
        Store.Deal d = dealBySn(st, id);
        if (d == null || d.mid != u.id) {
            throw new Fail(1, "订单不存在");
        }
        return d;
    }

    static void register(final StubServer s) {
        final Store st = s.store;

        s.route("auction/order", new Api() {
            public Object call(Req r) {
                int aid = r.i("auction_id", 0);
                List<Object> list = new ArrayList<Object>();
                for (Store.Deal d : st.deals) {
                    if (d.mid > 0 && (aid == 0 || d.auction_id == aid)) {
                        list.add(dealRow(st, d, 0));
                    }
                }
                return m("code", 0, "msg", "ok", "data", m("list", page(list, r.i("page", 1), r.i("size", 10)),
                        "list_total", String.valueOf(list.size())), "time", Store.now());
            }
        });
        s.route("auction/order_detail", new Api() {
            public Object call(Req r) {
                Store.Deal d = dealBySn(st, r.p("order_id"));
                if (d == null) {
                    throw new Fail(1, "成交记录不存在");
                }
                Store.Auction a = st.auctions.get(d.auction_id);
                Map<String, Object> row = dealRow(st, d, 0);
                row.put("brokerage", String.valueOf(a.brokerage));
                return ok(row);
            }
        });
        s.route("auction/joinlog", new Api() {
            public Object call(Req r) {
                List<Store.Bid> bids = st.bids(r.p("order_sn"));
                Store.Deal d = dealBySn(st, r.p("order_sn"));
                List<Object> list = new ArrayList<Object>();
                for (Store.Bid b : bids) {
                    Map<String, Object> row = s.socket().logRow(b);
                    row.put("id", String.valueOf(b.c_time) + b.mid);
                    row.put("order_id", d == null ? "" : String.valueOf(d.id));
                    list.add(row);
                }
                return m("code", 0, "msg", "ok", "list_total", String.valueOf(list.size()), "list", page(list, r.i("page", 1), r.i("size", 15)));
            }
        });
        s.route("auction/history", new Api() {
            public Object call(Req r) {
                Store.Auction a = st.auctions.get(r.i("auction_id", 0));
                if (a == null) {
                    throw new Fail(1, "拍品不存在");
                }
                List<Object> list = new ArrayList<Object>();
                double sum = 0;
                SimpleDateFormat f = new SimpleDateFormat("MM-dd HH:mm");
                for (Store.Deal d : st.deals) {
                    if (d.auction_id == a.id && d.mid > 0) {
                        Store.User u = st.users.get(d.mid);
                        sum += d.price;
                        list.add(m("id", String.valueOf(d.id), "order_sn", a.id + "_" + d.period, "mid", String.valueOf(d.mid),
                                "username", st.name(d.mid), "nickname", st.name(d.mid), "mobile", u == null ? "" : Store.maskMobile(u.mobile),
                                "photo", st.photo(d.mid), "c_time", String.valueOf(d.c_time), "c_time_format", f.format(new Date(d.c_time * 1000)),
                                "price", Store.money(d.price), "diff", Store.money(a.market_price - d.price), "period", String.valueOf(d.period)));
                    }
                }
                List<Object> p = page(list, r.i("page", 1), r.i("size", 20));
                return m("code", 0, "msg", "ok", "list_total", String.valueOf(list.size()), "list", p.isEmpty() ? null : p,
                        "auction", m("thumb", Store.img(a.thumbs.get(0)), "title", a.title,
                                "avg_price", Store.money(list.isEmpty() ? 0 : sum / list.size())));
            }
        });
        s.route("auction/comment", new Api() {
            public Object call(Req r) {
                int aid = r.i("auction_id", 0), mid = r.i("mid", 0);
                List<Object> list = new ArrayList<Object>();
                for (Store.Comment c : st.comments) {
                    if (c.auction_id > 0 && (aid == 0 || c.auction_id == aid) && (mid == 0 || c.mid == mid)) {
                        Store.Auction a = st.auctions.get(c.auction_id);
                        List<String> thumbs = new ArrayList<String>();
                        for (String t : c.thumbs) {
                            thumbs.add(Store.img(t));
                        }
                        if (thumbs.isEmpty()) {
                            thumbs.add(Store.img(a.thumbs.get(0)));
                        }
                        list.add(m("id", String.valueOf(c.id), "mid", String.valueOf(c.mid), "username", st.name(c.mid),
                                "photo", st.photo(c.mid), "title", a.title, "content", c.content, "star", String.valueOf(c.star),
                                "c_time", String.valueOf(c.c_time), "thumbs", thumbs));
                    }
                }
                return ok(m("list", page(list, r.i("page", 1), r.i("size", 10)), "list_total", String.valueOf(list.size())));
            }
        });
        s.route("auction/content", new Api() {
            public Object call(Req r) {
                Store.Auction a = st.auctions.get(r.i("id", 0));
                if (a == null) {
                    throw new Fail(1, "拍品不存在");
                }
                return ok(a.content);
            }
        });
        s.route("auction/setMember", new Api() {
            public Object call(Req r) {
                Store.User u = st.users.get(r.i("mid", 0));
                if (u == null) {
                    throw new Fail(1, "会员不存在");
                }
                st.coin(u, 0, r.i("coin", u.coin) - u.coin, "后台调整");
                st.coin(u, 1, r.i("free_coin", u.free_coin) - u.free_coin, "后台调整");
                return m("code", 0, "msg", "ok");
            }
        });

        // ---- the member's auction orders ----
        s.route("member/auction_order", new Api() {
            public Object call(Req r) {
                Store.User u = s.need(r);
                String type = r.p("type");
                List<Object> list = new ArrayList<Object>();
                for (Store.Deal d : st.deals) {
                    boolean mineWon = d.mid == u.id;
                    boolean joined = Store.count(d.bids, u.id) > 0;
                    boolean take;
                    if ("1".equals(type)) {
                        take = mineWon;
                    } else if ("2".equals(type)) {
                        take = joined && !mineWon;
                    } else if ("3".equals(type)) {
                        take = mineWon && (d.order_code == 1 || d.order_code == 2);
                    } else if ("4".equals(type)) {
                        take = mineWon && d.order_code == 5;
                    } else {
                        take = mineWon || joined;
                    }
                    if (take) {
                        Map<String, Object> row = dealRow(st, d, u.id);
                        if (!mineWon) {
                            row.put("order_code", d.order_code == 10 ? 10 : 6);
                        }
                        list.add(row);
                    }
                }
                return m("code", 0, "msg", "ok", "flag", true, "time", Store.now(),
                        "data", m("list", page(list, r.i("page", 1), r.i("size", 10)), "list_total", String.valueOf(list.size())));
            }
        });
        s.route("member/auction_order_detail", new Api() {
            public Object call(Req r) {
                Store.User u = s.need(r);
                return ok(dealRow(st, won(st, u, r.p("order_id")), u.id));
            }
        });
        s.route("member/auction_checkout", new Api() {
            public Object call(Req r) {
                Store.User u = s.need(r);
                Store.Deal d = won(st, u, r.p("order_id"));
                if (d.order_code != 1 && d.order_code != 2) {
                    throw new Fail(1, "订单当前无需支付");
                }
                Store.Address a = st.address(u.id, r.i("address_id", 0));
                if (a == null || r.i("address_id", 0) == 0) {
                    throw new Fail(1, "请选择收货地址");
                }
                d.address_id = a.id;
                d.pay_name = "61".equals(r.p("pay_id")) ? "微信" : "支付宝";
                if ("1".equals(r.p("pre"))) {
                    d.order_code = 2;
                    return m("code", 0, "msg", "已选择" + d.pay_name + "支付");
                }
                return FlowApi.paycode(r.p("pay_id"), String.valueOf(d.id), d.price, st.auctions.get(d.auction_id).title);
            }
        });
        s.route("member/auction_receive", new Api() {
            public Object call(Req r) {
                Store.User u = s.user(r);
                Store.Deal d = dealBySn(st, r.p("order_id"));
                if (d == null || (u != null && d.mid != u.id) || d.order_code != 4) {
                    throw new Fail(1, "订单当前不能确认收货");
                }
                d.order_code = 5;
                return m("code", 0, "msg", "已确认收货");
            }
        });
        s.route("member/auction_comment", new Api() {
            public Object call(Req r) {
                Store.User u = s.need(r);
                Store.Deal d = won(st, u, r.p("order_id"));
                if (d.order_code != 5) {
                    throw new Fail(1, "该订单不能晒单");
                }
                if (r.p("content").isEmpty()) {
                    throw new Fail(1, "请填写晒单内容");
                }
                Store.Comment c = new Store.Comment();
                c.id = st.id();
                c.mid = u.id;
                c.auction_id = d.auction_id;
                c.order_id = d.id;
                c.star = Math.max(0, Math.min(5, r.i("star", 5)));
                c.content = r.p("content");
                c.c_time = Store.now();
                try {
                    JsonElement e = JsonParser.parseString(r.p("thumbs"));
                    if (e.isJsonArray()) {
                        for (JsonElement t : (JsonArray) e) {
                            c.thumbs.add(t.getAsString());
                        }
                    }
                } catch (Exception e) {
                    for (String t : r.p("thumbs").split(",")) {
                        if (!t.trim().isEmpty()) {
                            c.thumbs.add(t.trim());
                        }
                    }
                }
                st.comments.add(0, c);
                d.order_code = 7;
                return m("code", 0, "msg", "晒单成功");
            }
        });
    }
}
