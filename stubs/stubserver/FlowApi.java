// Part of the stand-in for the app's backend: the direct-buy order flow, payment answers and the
// member's direct-buy orders. Pay calls never settle an order (the payment
// services are stand-ins); ship is the hook the seller would trigger.
package stubserver;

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

class FlowApi {

    static String statusName(int status) {
        switch (status) {
            case 100:
                return "待付款";
            case 101:
                return "待发货";
            case 102:
                return "待收货";
            case 110:
                return "已完成";
            default:
                return "已取消";
        }
    }

    static List<Object> payments() {
        List<Object> list = new ArrayList<Object>();
        list.add(m("pay_id", "61", "pay_name", "微信APP", "pay_code", "wxpayapp", "thumb", Store.img("pay_wx")));
        list.add(m("pay_id", "62", "pay_name", "支付宝APP", "pay_code", "alipayapp", "thumb", Store.img("pay_ali")));
        return list;
    }

    /** The payment request the app hands to the WeChat (pay_id 61) or Alipay SDK; nothing is paid here. */
    static Map<String, Object> paycode(String payId, String sn, double amount, String subject) {
        String nonce = Store.hash(sn + System.nanoTime()).substring(0, 16);
        if ("61".equals(payId)) {
            String ts = String.valueOf(Store.now());
            // WeChat Pay's real APP request is signed with the merchant's API key over appid,
            // noncestr, package, partnerid, prepayid and timestamp, and its prepayid comes from
            // WeChat's unified order call. Here the sign is only Store.hash of the order number,
            // nonce and time, and the prepayid is made from the order number, so only the shape of
            // the request matches.
            return m("code", 0, "msg", "请在微信中完成支付", "data", m("order_sn", sn, "paycode", m("appid", "wx-stub-app",
                    "partnerid", "stub-partner", "prepayid", "prepay_" + sn, "wxpackage", "Sign=WXPay", "noncestr", nonce,
                    "timestamp", ts, "sign", Store.hash(sn + nonce + ts).toUpperCase())));
        }
        // Alipay's alipay.trade.app.pay order string carries out_trade_no, total_amount and
        // subject inside a JSON biz_content and is RSA-signed with a sign_type. Here they are flat
        // pairs, and the sign is Store.hash of the string, so only the shape the app hands on
        // matches.
        String info = "app_id=stub-app&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + sn
                + "&total_amount=" + Store.money(amount) + "&subject=" + subject + "&nonce=" + nonce;
        return m("code", 0, "msg", "请在支付宝中完成支付", "data", m("order_sn", sn, "paycode", info + "&sign=" + Store.hash(info)));
    }

    static double amount(Store.Order o) {
        double t = 0;
        for (Store.Line l : o.goods) {
            t += l.sell_price * l.buy_num;
        }
        return t;
    }

    static int scoreAmount(Store.Order o) {
        int t = 0;
        for (Store.Line l : o.goods) {
            t += l.score_price * l.buy_num;
        }
        return t;
    }

    static Map<String, Object> addressOf(Store st, Store.Address a) {
        return a == null ? m("id", null) : MemberApi.addressRow(st, a);
    }

    static Store.Order mine(Store st, Store.User u, String sn) {
        Store.Order o = st.order(sn);
        if (o == null || o.mid != u.id) {
            throw new Fail(1, "订单不存在");
        }
        return o;
    }

    static boolean settle(StubServer s, String sn) {
        Store st = s.store;
        Store.Order o = st.order(sn);
        if (o != null && o.status_id == 100) {
            Store.User u = st.users.get(o.mid);
            if (scoreAmount(o) > 0) {
                st.score(u, -scoreAmount(o), "订单抵扣 " + o.order_sn);
            }
            o.status_id = 101;
            st.message(o.mid, "订单支付成功", "订单" + o.order_sn + "已支付，我们将尽快为您发货。");
            return true;
        }
        for (Store.VoucherOrder vo : st.voucherOrders) {
            if (vo.order_sn.equals(sn) && !vo.paid) {
                vo.paid = true;
                Store.Voucher v = MemberApi.voucher(st, vo.voucher_id);
                Store.User u = st.users.get(vo.mid);
                st.coin(u, 0, v.coin * vo.count, "购买商家券 " + v.title + " x" + vo.count);
                for (int i = 0; i < vo.count; i++) {
                    Store.UserVoucher uv = new Store.UserVoucher();
                    uv.id = st.id();
                    uv.mid = vo.mid;
                    uv.voucher_id = v.id;
                    uv.order_sn = vo.order_sn;
                    uv.code = String.valueOf(10000000 + uv.id);
                    st.userVouchers.add(0, uv);
                }
                return true;
            }
        }
        Store.Deal d = AuctionApi.dealBySn(st, sn);
        if (d != null && (d.order_code == 1 || d.order_code == 2)) {
            d.order_code = 3;
            d.pay_time = Store.now();
            st.message(d.mid, "拍品支付成功", "您拍中的商品（订单" + d.id + "）已支付，我们将尽快发货。");
            return true;
        }
        return false;
    }

    static boolean ship(StubServer s, String sn) {
        Store st = s.store;
        Store.Order o = st.order(sn);
        String num = "SF" + (1000000000L + st.id());
        if (o != null && o.status_id == 101) {
            o.status_id = 102;
            o.express_name = "顺丰速运";
            o.express_num = num;
            track(o.wuliu, "【深圳市】快件已揽收");
            st.message(o.mid, "订单已发货", "订单" + o.order_sn + "已由顺丰速运发出，运单号" + num + "。");
            return true;
        }
        Store.Deal d = AuctionApi.dealBySn(st, sn);
        if (d != null && d.order_code == 3) {
            d.order_code = 4;
            d.express_name = "顺丰速运";
            d.express_num = num;
            st.message(d.mid, "拍品已发货", "您拍中的商品已由顺丰速运发出，运单号" + num + "。");
            return true;
        }
        return false;
    }

    static void track(List<Store.Track> wuliu, String context) {
        Store.Track t = new Store.Track();
        t.time = Store.now();
        t.context = context;
        wuliu.add(0, t);
    }

    static Map<String, Object> orderRow(Store st, Store.Order o) {
        List<Object> items = new ArrayList<Object>();
        for (Store.Line l : o.goods) {
            Store.Goods g = st.goods.get(l.good_id);
            items.add(m("good_id", String.valueOf(l.good_id), "name", g.name, "thumb", Store.img(g.thumbs.get(0)),
                    "buy_num", String.valueOf(l.buy_num), "sell_price", Store.money(l.sell_price), "score_price", String.valueOf(l.score_price)));
        }
        return m("id", String.valueOf(o.id), "order_sn", o.order_sn, "c_time", String.valueOf(o.c_time), "status_id", o.status_id,
                "status_name", statusName(o.status_id), "is_rate", o.is_rate, "order_amount", Store.money(amount(o)),
                "score_amount", String.valueOf(scoreAmount(o)), "goods_item", items);
    }

    static void register(final StubServer s) {
        final Store st = s.store;

        s.route("flow/buy", new Api() {
            public Object call(Req r) {
                Store.User u = s.need(r);
                Store.Goods g = st.goods.get(r.i("id", 0));
                int qty = r.i("qty", 1);
                if (g == null || qty < 1) {
                    throw new Fail(1, "商品不存在");
                }
                u.cart = new int[]{g.id, qty};
                return ok(m("address", addressOf(st, st.address(u.id, 0)),
                        "cart_goods", cartGoods(g, qty),
                        "total", m("goods_amount", Store.money(g.price * qty), "score_amout", String.valueOf(g.score * qty)),
                        "flow_user_score", String.valueOf(u.score)));
            }
        });
        s.route("flow/done", new Api() {
            public Object call(Req r) {
                Store.User u = s.need(r);
                if (u.cart == null) {
                    throw new Fail(1, "购物车是空的");
                }
                Store.Address a = st.address(u.id, r.i("address_id", 0));
                if (a == null || r.i("address_id", 0) == 0) {
                    throw new Fail(1, "请选择收货地址");
                }
                Store.Goods g = st.goods.get(u.cart[0]);
                Store.Order o = new Store.Order();
                o.id = st.id();
                o.order_sn = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + o.id;
                o.mid = u.id;
                o.status_id = 100;
                o.address_id = a.id;
                o.c_time = Store.now();
                Store.Line l = new Store.Line();
                l.good_id = g.id;
                l.buy_num = u.cart[1];
                l.sell_price = g.price;
                l.score_price = g.score;
                o.goods.add(l);
                st.orders.add(0, o);
                u.cart = null;
                return m("error", 0, "code", 0, "msg", "下单成功", "data", m("order_sn", o.order_sn, "id", String.valueOf(o.id)));
            }
        });
        s.route("flow/checkout", new Api() {
            public Object call(Req r) {
                Store.User u = s.need(r);
                Store.Order o = mine(st, u, r.p("order_sn"));
                List<Object> cart = new ArrayList<Object>();
                for (Store.Line l : o.goods) {
                    Store.Goods g = st.goods.get(l.good_id);
                    cart.add(m("goods_name", g.name, "goods_price", Store.money(l.sell_price), "score_price", String.valueOf(l.score_price),
                            "subtotal", Store.money(l.sell_price * l.buy_num), "qty", String.valueOf(l.buy_num), "img_src", Store.img(g.thumbs.get(0))));
                }
                return ok(m("order_sn", o.order_sn, "address", addressOf(st, st.address(u.id, o.address_id)), "cart_goods", cart,
                        "total", m("goods_amount", Store.money(amount(o)), "score_amout", String.valueOf(scoreAmount(o))),
                        "payment", payments()));
            }
        });
        s.route("flow/payment", new Api() {
            public Object call(Req r) {
                return ok(m("payment", payments()));
            }
        });
        s.route("flow/pay", new Api() {
            public Object call(Req r) {
                Store.User u = s.need(r);
                Store.Order o = mine(st, u, r.p("order_sn"));
                if (o.status_id != 100) {
                    throw new Fail(1, "订单无需支付");
                }
                if (amount(o) <= 0) {
                    if (u.score < scoreAmount(o)) {
                        throw new Fail(1, "积分不足");
                    }
                    o.pay_name = "积分支付";
                    settle(s, o.order_sn);
                    return m("code", 100008, "msg", "兑换成功");
                }
                o.pay_name = "61".equals(r.p("pay_id")) ? "微信APP" : "支付宝APP";
                Store.Goods g = st.goods.get(o.goods.get(0).good_id);
                return paycode(r.p("pay_id"), o.order_sn, amount(o), g.name);
            }
        });

        s.route("member/order", new Api() {
            public Object call(Req r) {
                Store.User u = s.need(r);
                int status = r.i("status", 0);
                List<Object> list = new ArrayList<Object>();
                for (Store.Order o : st.orders) {
                    if (o.mid == u.id && (status == 0 || o.status_id == status)) {
                        list.add(orderRow(st, o));
                    }
                }
                List<Object> p = page(list, r.i("page", 1), 10);
                return ok(p.isEmpty() ? null : m("list", p, "list_total", String.valueOf(list.size())));
            }
        });
        s.route("member/orderDetail", new Api() {
            public Object call(Req r) {
                Store.User u = s.need(r);
                Store.Order o = mine(st, u, r.p("order_sn").isEmpty() ? r.p("id") : r.p("order_sn"));
                Store.Address a = st.address(u.id, o.address_id);
                List<Object> goods = new ArrayList<Object>();
                for (Store.Line l : o.goods) {
                    Store.Goods g = st.goods.get(l.good_id);
                    goods.add(m("good_id", String.valueOf(g.id), "order_id", String.valueOf(o.id), "goods_name", g.name,
                            "sell_price", Store.money(l.sell_price), "score_price", String.valueOf(l.score_price),
                            "img_cover", Store.img(g.thumbs.get(0)), "buy_num", String.valueOf(l.buy_num)));
                }
                Store.Line first = o.goods.get(0);
                Store.Goods g = st.goods.get(first.good_id);
                Map<String, Object> d = orderRow(st, o);
                d.putAll(m("express_name", o.express_name, "express_num", o.express_num, "name", a == null ? "" : a.name,
                        "mobile", a == null ? "" : a.mobile, "area", a == null ? "" : st.areaText(a.zone), "address", a == null ? "" : a.address,
                        "pay_name", o.pay_name, "goods", goods, "goods_id", String.valueOf(g.id), "order_id", String.valueOf(o.id),
                        "goods_name", g.name, "goods_sell_price", Store.money(first.sell_price), "goods_buy_num", String.valueOf(first.buy_num),
                        "goods_img_src", Store.img(g.thumbs.get(0)), "goods_spec", "", "common_id", String.valueOf(g.id),
                        "status_common", String.valueOf(o.status_id)));
                return ok(d);
            }
        });
        s.route("member/finishOrder", new Api() {
            public Object call(Req r) {
                Store.User u = s.need(r);
                Store.Order o = mine(st, u, r.p("id").isEmpty() ? r.p("order_sn") : r.p("id"));
                if (o.status_id != 102) {
                    throw new Fail(1, "订单当前不能确认收货");
                }
                o.status_id = 110;
                track(o.wuliu, "已签收，感谢使用顺丰速运");
                return m("code", 0, "msg", "已确认收货");
            }
        });
        s.route("member/orderShip", new Api() {
            public Object call(Req r) {
                Store.Order o = st.order(r.p("order_sn"));
                if (o == null) {
                    throw new Fail(1, "订单不存在");
                }
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ");
                List<Object> wuliu = new ArrayList<Object>();
                for (Store.Track t : o.wuliu) {
                    wuliu.add(m("time", f.format(new Date(t.time * 1000)), "context", t.context));
                }
                return ok(m("express", o.express_name, "express_num", o.express_num,
                        "contact_mobile", st.seed.contact.get("tel").getAsString(), "wuliu", wuliu));
            }
        });
        s.route("member/orderRate", new Api() {
            public Object call(Req r) {
                Store.User u = s.need(r);
                Store.Order o = mine(st, u, r.p("order_id"));
                if (o.status_id != 110 || "1".equals(o.is_rate)) {
                    throw new Fail(1, "该订单不能评价");
                }
                if (r.p("content").isEmpty()) {
                    throw new Fail(1, "请填写评价内容");
                }
                Store.Comment c = new Store.Comment();
                c.id = st.id();
                c.mid = u.id;
                c.order_id = o.id;
                c.goods_id = r.i("good_id", o.goods.get(0).good_id);
                c.star = Math.max(0, Math.min(5, r.i("star", 5)));
                c.content = r.p("content");
                c.c_time = Store.now();
                st.comments.add(0, c);
                o.is_rate = "1";
                st.score(u, 10, "评价奖励 " + o.order_sn);
                return m("code", 0, "msg", "评价成功");
            }
        });
    }

    static List<Object> cartGoods(Store.Goods g, int qty) {
        List<Object> list = new ArrayList<Object>();
        list.add(m("goods_name", g.name, "goods_price", Store.money(g.price), "goods_score", String.valueOf(g.score),
                "score_price", String.valueOf(g.score), "subtotal", Store.money(g.price * qty),
                "subtotal_score", String.valueOf(g.score * qty), "qty", String.valueOf(qty), "img_src", Store.img(g.thumbs.get(0))));
        return list;
    }
}
