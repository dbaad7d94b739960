// Part of the stand-in for the app's backend: home, catalogue, content, messages, sign-in and score.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.Api;
import static stubserver.StubServer.Fail;
import static stubserver.StubServer.Req;
import static stubserver.StubServer.m;
import static stubserver.StubServer.ok;

class HomeApi {

    static int parentCat(Store st, int cid) {
        for (Store.Cat c : st.seed.categories) {
            if (c.sub != null) {
                for (Store.Cat s : c.sub) {
                    if (s.id == cid) {
                        return c.id;
                    }
                }
            }
        }
        return cid;
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        page = Math.max(1, page);
        size = size <= 0 ? 10 : size;
        List<T> out = new ArrayList<T>();
        for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    static String blockText(Store st, String key) {
        JsonElement e = st.seed.blocks.get(key);
        return e == null ? "" : e.getAsString();
    }

    /** Text of the WebView pages (guide, content pages); the part after '#' never reaches a server. */
    static String page(StubServer s, String path) {
        synchronized (s.store) {
            if (path.startsWith("/content/index/")) {
                String t = blockText(s.store, "content_" + path.substring(15).replaceAll("\\D", ""));
                return t.isEmpty() ? blockText(s.store, "agreement") : t;
            }
            return blockText(s.store, "guide");
        }
    }

    static Map<String, Object> goodsRow(Store.Goods g) {
        return m("id", String.valueOf(g.id), "name", g.name, "thumb", Store.img(g.thumbs.get(0)), "img_cover", Store.img(g.thumbs.get(0)),
                "price", Store.money(g.price), "market_price", Store.money(g.market_price), "score", String.valueOf(g.score),
                "team_price", Store.money(g.price), "team_people_num", "2", "cid", String.valueOf(g.cid));
    }

    static Store.Shop shop(Store st, int id) {
        for (Store.Shop x : st.seed.stores) {
            if (x.id == id) {
                return x;
            }
        }
        return null;
    }

    /** A unix time as text, for fields the app shows as they come. */
    static String date(long seconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }

    /** How many of the goods paid orders bought. */
    static int sold(Store st, int goodsId) {
        int sold = 0;
        for (Store.Order o : st.orders) {
            for (Store.Line l : o.goods) {
                if (l.good_id == goodsId && o.status_id != 100 && o.status_id != 111) {
                    sold += l.buy_num;
                }
            }
        }
        return sold;
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String yesterday() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86400000L));
    }

    static void register(final StubServer s) {
        final Store st = s.store;

        s.route("home/get_config", new Api() {
            public Object call(Req r) {
                return m("code", 0, "msg", "ok", "data", st.seed.config, "flag", true, "time", Store.now());
            }
        });
        s.route("goods/version", new Api() {
            public Object call(Req r) {
                return ok(st.seed.version);
            }
        });
        s.route("goods/getcat", new Api() {
            public Object call(Req r) {
                List<Object> list = new ArrayList<Object>();
                for (Store.Cat c : st.seed.categories) {
                    List<Object> sub = new ArrayList<Object>();
                    if (c.sub != null) {
                        for (Store.Cat x : c.sub) {
                            sub.add(m("id", String.valueOf(x.id), "catname", x.catname));
                        }
                    }
                    list.add(m("id", String.valueOf(c.id), "catname", c.catname, "sub", sub));
                }
                return ok(list);
            }
        });
        s.route("goods/category", new Api() {
            public Object call(Req r) {
                List<Object> list = new ArrayList<Object>();
                for (Store.Cat c : st.seed.categories) {
                    list.add(m("id", String.valueOf(c.id), "catname", c.catname));
                }
                return ok(list);
            }
        });
        s.route("home/banner", new Api() {
            public Object call(Req r) {
                return ok(st.seed.banners);
            }
        });
        s.route("home/get_menus", new Api() {
            public Object call(Req r) {
                return ok(st.seed.menus);
            }
        });
        s.route("voucher/index", new Api() {
            public Object call(Req r) {
                List<Object> list = new ArrayList<Object>();
                for (Store.Voucher v : st.seed.vouchers) {
                    list.add(m("id", String.valueOf(v.id), "title", v.title, "summary", v.summary, "thumb", Store.img(v.thumb),
                            "price", Store.money(v.price), "coin", String.valueOf(v.coin), "start_time", String.valueOf(v.start_time),
                            "end_time", String.valueOf(v.end_time), "content", v.content));
                }
                return ok(m("list", page(list, r.i("page", 1), r.i("size", 10)), "list_total", String.valueOf(list.size())));
            }
        });
        s.route("goods/lists", new Api() {
            public Object call(Req r) {
                int cid = r.i("id", 0);
                String keyword = r.p("keyword");
                List<Object> list = new ArrayList<Object>();
                for (Store.Goods g : st.goods.values()) {
                    if ((cid == 0 || g.cid == cid || parentCat(st, g.cid) == cid) && g.name.contains(keyword)) {
                        Map<String, Object> row = goodsRow(g); // also a group-buy row (MainList) of two, for a week
                        long now = Store.now();
                        row.put("typeid", "1");
                        row.put("team_num", "2");
                        row.put("team_people_num", String.valueOf(sold(st, g.id)));
                        row.put("discount_price", String.valueOf(Math.floor(g.price / g.market_price * 100) / 10));
                        row.put("start_time", String.valueOf(now - now % 86400));
                        row.put("end_time", String.valueOf(now - now % 86400 + 7 * 86400));
                        row.put("run_time", (int) now);
                        list.add(row);
                    }
                }
                List<Object> p = page(list, r.i("page", 1), r.i("size", 10));
                return m("code", 0, "msg", "ok", "list", p, "data", m("list", p, "list_total", String.valueOf(list.size())));
            }
        });
        s.route("goods/show", new Api() {
            public Object call(Req r) {
                Store.Goods g = st.goods.get(r.i("id", 0));
                if (g == null) {
                    throw new Fail(1, "商品不存在");
                }
                List<Object> thumbs = new ArrayList<Object>();
                for (String t : g.thumbs) {
                    thumbs.add(m("src", Store.img(t)));
                }
                List<Object> tj = new ArrayList<Object>();
                for (Store.Goods o : st.goods.values()) {
                    if (o.id != g.id && tj.size() < 4) {
                        tj.add(goodsRow(o));
                    }
                }
                Map<String, Object> d = goodsRow(g);
                d.put("url", Store.HOST + "/goods/" + g.id);
                d.put("share_content", g.name + " 仅需¥" + Store.money(g.price));
                d.put("content", g.content);
                d.put("thumbs", thumbs);
                d.put("tj_list", tj);
                Store.Shop shop = shop(st, g.store);
                d.put("store", shop == null ? null : m("id", String.valueOf(shop.id), "name", shop.name, "logo", Store.img(shop.logo)));
                return ok(d);
            }
        });
        s.route("goods/rate", new Api() {
            public Object call(Req r) {
                int gid = r.i("id", 0);
                List<Object> list = new ArrayList<Object>();
                for (Store.Comment c : st.comments) {
                    if (c.goods_id == gid && gid > 0) {
                        list.add(m("nickname", st.name(c.mid), "avatar", st.photo(c.mid), "c_time", date(c.c_time, "yyyy-MM-dd HH:mm"),
                                "content", c.content, "star", String.valueOf(c.star)));
                    }
                }
                List<Object> p = page(list, r.i("page", 1), 10);
                return ok(p.isEmpty() ? null : m("list", p, "list_total", String.valueOf(list.size())));
            }
        });
        s.route("home/block", new Api() {
            public Object call(Req r) {
                s.need(r);
                String mark = r.p("mark");
                String t = blockText(st, mark.isEmpty() ? "agreement" : mark);
                if (t.isEmpty()) {
                    throw new Fail(1, "没有此内容");
                }
                return ok(t);
            }
        });
        s.route("home/contactUs", new Api() {
            public Object call(Req r) {
                return ok(st.seed.contact);
            }
        });
        s.route("content/index", new Api() {
            public Object call(Req r) {
                if (!r.p("catid").isEmpty()) {
                    List<Object> p = page(new ArrayList<Object>(st.seed.announcements), r.i("page", 1), 10);
                    return m("code", 0, "msg", "ok", "list", p, "data", m("list", p));
                }
                JsonObject faq = st.seed.faq;
                return m("code", 0, "msg", "ok", "business_tel", faq.get("business_tel"), "contact_qq", faq.get("contact_qq"),
                        "worktime", faq.get("worktime"), "catlist", faq.get("catlist"));
            }
        });
        s.route("content/index/gbook", new Api() {
            public Object call(Req r) {
                Store.User u = s.need(r);
                if (r.p("content").isEmpty()) {
                    throw new Fail(1, "请填写反馈内容");
                }
                st.message(u.id, "感谢您的反馈", "我们已收到您的反馈：" + r.p("content"));
                return m("code", 100002, "msg", "提交成功，感谢您的反馈");
            }
        });
        s.route("goods/order_notice", new Api() {
            public Object call(Req r) {
                for (Store.Deal d : st.deals) {
                    Store.Auction a = st.auctions.get(d.auction_id);
                    if (d.mid > 0 && a != null && d.order_code != 10) {
                        return ok(m("message", st.name(d.mid) + "以¥" + Store.money(d.price) + "拍到" + a.title,
                                "avatar", st.photo(d.mid), "id", d.id));
                    }
                }
                return ok(null);
            }
        });
        s.route("goods/brand", new Api() {
            public Object call(Req r) {
                List<Object> list = new ArrayList<Object>();
                for (Store.Cat c : st.seed.categories) {
                    double sale = 10; // the deepest discount of the category's priced goods
                    for (Store.Goods g : st.goods.values()) {
                        if (parentCat(st, g.cid) == c.id && g.price > 0) {
                            sale = Math.min(sale, Math.floor(g.price / g.market_price * 100) / 10);
                        }
                    }
                    list.add(m("id", String.valueOf(c.id), "catname", c.catname, "thumb", Store.img("cat" + c.id),
                            "end_time", String.valueOf(Store.now() + 7 * 86400), "end_day", "7", "sale", String.valueOf(sale)));
                }
                return ok(m("list", list));
            }
        });
        s.route("goods/nation", new Api() {
            public Object call(Req r) {
                List<Object> list = new ArrayList<Object>();
                for (Store.Cat c : st.seed.categories) {
                    list.add(m("id", String.valueOf(c.id), "catname", c.catname, "thumb", Store.img("cat" + c.id)));
                }
                return ok(list);
            }
        });
        s.route("goods/luck", new Api() {
            public Object call(Req r) {
                Store.Goods g = st.goods.get(r.i("id", 0));
                if (g == null) {
                    throw new Fail(1, "商品不存在");
                }
                List<Object> list = new ArrayList<Object>(); // the members whose paid orders got the goods
                for (Store.Order o : st.orders) {
                    Store.User u = st.users.get(o.mid);
                    if (u != null && o.status_id != 100 && o.status_id != 111 && o.goods.get(0).good_id == g.id) {
                        list.add(m("username", u.nickname, "avatar", Store.img(u.avatar), "mobile", Store.maskMobile(u.mobile),
                                "order_sn", o.order_sn));
                    }
                }
                return ok(m("goods", goodsRow(g), "list", page(list, r.i("page", 1), 10)));
            }
        });
        s.route("goods/kill", new Api() {
            public Object call(Req r) {
                // Flash sales of the priced goods, a day each: every other one today (time=now), the rest tomorrow (time=well).
                boolean today = !"well".equals(r.p("time"));
                long now = Store.now(), day = now - now % 86400;
                List<Object> list = new ArrayList<Object>();
                int i = 0;
                for (Store.Goods g : st.goods.values()) {
                    if (g.price <= 0 || (i++ % 2 == 0) != today) {
                        continue;
                    }
                    long start = today ? day : day + 86400;
                    Map<String, Object> row = goodsRow(g);
                    row.put("price", Store.money(g.market_price));
                    row.put("start_time", String.valueOf(start));
                    row.put("end_time", String.valueOf(start + 86400));
                    row.put("run_time", (int) now);
                    row.put("scale", Math.min(100, sold(st, g.id) * 10));
                    list.add(row);
                }
                return ok(m("list", page(list, r.i("page", 1), 10)));
            }
        });
        s.route("store/info", new Api() {
            public Object call(Req r) {
                Store.Shop shop = shop(st, r.i("bid", 0));
                if (shop == null) {
                    throw new Fail(1, "店铺不存在");
                }
                List<String> brand = new ArrayList<String>();
                for (Store.Goods g : st.goods.values()) {
                    if (g.store == shop.id) {
                        brand.add(Store.img(g.thumbs.get(0)));
                    }
                }
                return ok(m("business", m("name", shop.name, "note", shop.note, "zone", shop.zone,
                        "qrcode", Store.img("qrcode"), "c_time", String.valueOf(Store.now() - shop.ago), "brand", brand)));
            }
        });

        // ---- sign-in and score ----
        s.route("sign/index", new Api() {
            public Object call(Req r) {
                Store.User u = s.need(r);
                JsonObject sign = st.seed.sign;
                boolean signed = today().equals(u.lastSign);
                int streak = signed || yesterday().equals(u.lastSign) ? u.signStreak : 0;
                int next = signed ? streak : streak + 1;
                return m("code", "0", "msg", "ok", "data", m("today_sign_score", String.valueOf(signScore(sign, next)),
                        "total_left", String.valueOf(u.score), "continue_sign", String.valueOf(streak == 0 ? 0 : (streak - 1) % 7 + 1),
                        "signed", signed ? 1 : 0, "rule", sign.get("rule"), "explain", sign.get("explain")));
            }
        });
        s.route("sign/action", new Api() {
            public Object call(Req r) {
                Store.User u = s.need(r);
                if (today().equals(u.lastSign)) {
                    return m("code", 1, "msg", "今天已经签到过了");
                }
                u.signStreak = yesterday().equals(u.lastSign) ? u.signStreak + 1 : 1;
                u.lastSign = today();
                int score = signScore(st.seed.sign, u.signStreak);
                st.score(u, score, "每日签到");
                return m("code", 0, "msg", "签到成功", "data", m("score", String.valueOf(score),
                        "continue", String.valueOf((u.signStreak - 1) % 7 + 1)));
            }
        });
        s.route("score/index", new Api() {
            public Object call(Req r) {
                Store.User u = s.need(r);
                if (r.p("list").isEmpty()) {
                    return m("code", 0, "msg", "ok", "total_left", String.valueOf(u.score), "explain", st.seed.sign.get("score_explain"));
                }
                boolean income = !"2".equals(r.p("status"));
                List<Object> list = new ArrayList<Object>();
                for (Store.Ledger l : st.scoreLog) {
                    if (l.mid == u.id && (l.amount >= 0) == income) {
                        list.add(m("remark", l.remark, "c_time", date(l.c_time, "yyyy-MM-dd HH:mm"), "amount", String.valueOf((int) l.amount)));
                    }
                }
                return m("code", 0, "msg", "ok", "total_left", String.valueOf(u.score), "list", MemberApi.orNull(page(list, r.i("page", 1), 10)));
            }
        });

        // ---- messages ----
        s.route("message/index", new Api() {
            public Object call(Req r) {
                Store.User u = s.need(r);
                List<Object> list = new ArrayList<Object>();
                boolean unreadOnly = r.p("page").isEmpty(); // the Mine tab's badge asks without a page
                for (Store.Msg msg : st.messages) {
                    if ((msg.mid == u.id || msg.mid == 0) && !(unreadOnly && msg.readBy.contains(u.id))) {
                        list.add(m("message_id", String.valueOf(msg.id), "message_title", msg.title,
                                "message_content", msg.content, "create_time", String.valueOf(msg.create_time)));
                    }
                }
                return m("code", 0, "msg", "ok", "list", r.p("page").isEmpty() ? list : page(list, r.i("page", 1), 10));
            }
        });
        s.route("message/detail", new Api() {
            public Object call(Req r) {
                Store.User u = s.user(r);
                int id = r.i("id", 0);
                for (Store.Msg msg : st.messages) {
                    if (msg.id == id && (msg.mid == 0 || u == null || msg.mid == u.id)) {
                        if (u != null) {
                            msg.readBy.add(u.id);
                        }
                        return ok(m("title", msg.title, "content", msg.content, "create_time", String.valueOf(msg.create_time)));
                    }
                }
                throw new Fail(1, "消息不存在");
            }
        });
    }

    static int signScore(JsonObject sign, int day) {
        int i = Math.max(0, (day - 1) % 7);
        return sign.getAsJsonArray("scores").get(i).getAsInt();
    }
}
