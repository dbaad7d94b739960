// Part of the stand-in for the app's backend: commission earned on the paid orders of the members one
// invited, and its withdrawal (我的佣金, 提现记录, 提现).
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.Api;
import static stubserver.StubServer.Fail;
import static stubserver.StubServer.Req;
import static stubserver.StubServer.m;
import static stubserver.StubServer.ok;

class CashApi {
    static final double RATE = 0.05;

    static class Cash {
        int mid, type;
        String name, account;
        double amount;
        long c_time;
    }

    /** One row per paid order of a member this user invited. */
    static List<Map<String, Object>> commissions(Store st, Store.User u) {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Store.Order o : st.orders) {
            Store.User buyer = st.users.get(o.mid);
            if (buyer != null && buyer.inviter == u.id && (o.status_id == 101 || o.status_id == 102 || o.status_id == 110)) {
                Store.Goods g = st.goods.get(o.goods.get(0).good_id);
                double total = FlowApi.amount(o);
                rows.add(m("whereFrom", "好友 " + buyer.nickname, "desc", g == null ? o.order_sn : g.name,
                        "addtime", HomeApi.date(o.c_time, "yyyy-MM-dd HH:mm"), "total", Store.money(total),
                        "commission", Store.money(total * RATE)));
            }
        }
        return rows;
    }

    static double usable(Store st, Store.User u, List<Cash> cashes) {
        double left = 0;
        for (Map<String, Object> row : commissions(st, u)) {
            left += Double.parseDouble((String) row.get("commission"));
        }
        for (Cash c : cashes) {
            if (c.mid == u.id) {
                left -= c.amount;
            }
        }
        return left;
    }

    static void register(final StubServer s) {
        final Store st = s.store;
        final List<Cash> cashes = new ArrayList<Cash>();

        s.route("member/commission", new Api() {
            public Object call(Req r) {
                Store.User u = s.need(r);
                return ok(m("list", HomeApi.page(commissions(st, u), r.i("page", 1), 10),
                        "usable", Store.money(usable(st, u, cashes))));
            }
        });
        s.route("member/cash_record", new Api() {
            public Object call(Req r) {
                Store.User u = s.need(r);
                List<Object> list = new ArrayList<Object>();
                for (Cash c : cashes) {
                    if (c.mid == u.id) {
                        list.add(0, m("addtime", HomeApi.date(c.c_time, "yyyy-MM-dd HH:mm"), "amount", Store.money(c.amount),
                                "status_name", "审核中"));
                    }
                }
                return ok(m("list", HomeApi.page(list, r.i("page", 1), 10)));
            }
        });
        s.route("member/cash", new Api() {
            public Object call(Req r) {
                Store.User u = s.need(r);
                double amount;
                try {
                    amount = Double.parseDouble(r.p("amount"));
                } catch (NumberFormatException e) {
                    throw new Fail(1, "请输入正确的金额");
                }
                if (r.p("name").isEmpty() || r.p("account").isEmpty() || amount <= 0) {
                    throw new Fail(1, "请填写完整的提现信息");
                }
                if (amount > usable(st, u, cashes) + 1e-9) {
                    throw new Fail(1, "可提现佣金不足");
                }
                Cash c = new Cash();
                c.mid = u.id;
                c.type = r.i("type", 0);
                c.name = r.p("name");
                c.account = r.p("account");
                c.amount = amount;
                c.c_time = Store.now();
                cashes.add(c);
                return ok("提现申请已提交", null);
            }
        });
    }
}
