// Part of the stand-in for the app's backend: login, register, SMS codes, profile, uploads, ID check,
// addresses, coupons, merchant vouchers, coins and invitations.
package stubserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static stubserver.HomeApi.page;
import static stubserver.StubServer.Api;
import static stubserver.StubServer.Fail;
import static stubserver.StubServer.Req;
import static stubserver.StubServer.m;
import static stubserver.StubServer.ok;

class MemberApi {

    /** Province of the member's default address, shown as the bidder's city. */
    static String city(Store st, int mid) {
        Store.Address a = st.address(mid, 0);
        if (a == null) {
            return "";
        }
        String t = st.areaText(a.zone);
        return t.contains(" ") ? t.substring(0, t.indexOf(' ')) : t;
    }

    static Map<String, Object> session(Store.User u) {
        return m("UID", String.valueOf(u.id), "UNAME", u.nickname, "UPSW", u.upsw, "TOKEN", u.token, "avatar", Store.img(u.avatar),
                "mobile", u.mobile);
    }

    static boolean mobileOk(String mobile) {
        return mobile.matches("1\\d{10}");
    }

    /** Checks and uses up the SMS code sent to a mobile. */
    static void checkCode(Store st, String mobile, String code) {
        String sent = st.smsCodes.get(mobile);
        if (sent == null || !sent.equals(code)) {
            throw new Fail(1, "验证码错误");
        }
        st.smsCodes.remove(mobile);
    }

    static void setPassword(Store st, Store.User u, String password) {
        u.password = password;
        u.upsw = Store.hash(u.mobile + ":" + password);
        u.token = st.newToken();
    }

    static Map<String, Object> addressRow(Store st, Store.Address a) {
        return m("id", String.valueOf(a.id), "name", a.name, "mobile", a.mobile, "zone", String.valueOf(a.zone),
                "area", st.areaText(a.zone), "address", a.address, "is_default", a.is_default);
    }

    static void register(final StubServer s) {
        final Store st = s.store;

        s.route("login/act_login", new Api() {
            public Object call(Req r) {
                Store.User u = st.byMobile(r.p("username").isEmpty() ? r.p("mobile") : r.p("username"));
                if (u == null || !u.password.equals(r.p("password"))) {
                    throw new Fail(1, "账号或密码错误");
                }
                return ok("登录成功", session(u));
            }
        });
        s.route("login/send_verify_code", new Api() {
            public Object call(Req r) {
                String mobile = r.p("mobile");
                if (!mobileOk(mobile)) {
                    throw new Fail(1, "请输入正确的手机号");
                }
                boolean known = st.byMobile(mobile) != null;
                if ("sms_chpass".equals(r.p("act")) && !known) {
                    throw new Fail(1, "该手机号尚未注册");
                }
                if (!"sms_chpass".equals(r.p("act")) && known) {
                    throw new Fail(1, "该手机号已注册");
                }
                String code = st.newCode();
                st.smsCodes.put(mobile, code);
                System.out.println("[sms] " + mobile + " code " + code);
                return m("code", 0, "msg", "验证码已发送");
            }
        });
        s.route("login/register", new Api() {
            public Object call(Req r) {
                String mobile = r.p("mobile");
                if (!mobileOk(mobile)) {
                    throw new Fail(1, "请输入正确的手机号");
                }
                if (st.byMobile(mobile) != null) {
                    throw new Fail(1, "该手机号已注册");
                }
                if (r.p("password").length() < 6) {
                    throw new Fail(1, "密码至少6位");
                }
                checkCode(st, mobile, r.p("verifycode"));
                Store.User u = new Store.User();
                u.id = st.id();
                u.mobile = mobile;
                u.nickname = "用户" + mobile.substring(7);
                u.avatar = "avatar_default";
                u.c_time = Store.now();
                setPassword(st, u, r.p("password"));
                st.users.put(u.id, u);
                st.coin(u, 1, 5, "注册赠送");
                Store.User inviter = st.users.get(r.i("inviter_id", 0));
                if (inviter != null) {
                    u.inviter = inviter.id;
                    st.coin(inviter, 1, 5, "邀请好友 " + u.nickname + " 注册奖励");
                }
                st.message(u.id, "欢迎加入", "注册成功，已赠送5个赠豆。");
                return ok("注册成功", session(u));
            }
        });
        s.route("login/forget", new Api() {
            public Object call(Req r) {
                Store.User u = st.byMobile(r.p("mobile"));
                if (u == null) {
                    throw new Fail(1, "该手机号尚未注册");
                }
                if (r.p("password").length() < 6) {
                    throw new Fail(1, "密码至少6位");
                }
                checkCode(st, u.mobile, r.p("sms_code"));
                setPassword(st, u, r.p("password"));
                return m("code", 0, "msg", "密码已重置，请重新登录");
            }
        });

        // ---- profile ----
        s.route("member/info", new Api() {
            public Object call(Req r) {
                Store.User u = s.need(r);
                return ok(m("mid", String.valueOf(u.id), "username", u.nickname, "nickname", u.nickname, "photo", Store.img(u.avatar),
                        "mobile", u.mobile, "sex", u.sex, "coin", String.valueOf(u.coin), "free_coin", String.valueOf(u.free_coin),
                        "score", String.valueOf(u.score)));
            }
        });
        s.route("member/chnickname", new Api() {
            public Object call(Req r) {
                Store.User u = s.need(r);
                if (r.p("nickname").isEmpty()) {
                    throw new Fail(1, "昵称不能为空");
                }
                u.nickname = r.p("nickname");
                return m("code", 0, "msg", "修改成功");
            }
        });
        s.route("member/chmobile", new Api() {
            public Object call(Req r) {
                Store.User u = s.need(r);
                String mobile = r.p("mobile");
                if (!mobileOk(mobile) || st.byMobile(mobile) != null) {
                    throw new Fail(1, "手机号无效或已被使用");
                }
                checkCode(st, mobile, r.p("sms_code"));
                u.mobile = mobile;
                u.upsw = Store.hash(u.mobile + ":" + u.password);
                return m("code", 0, "msg", "修改成功", "UPSW", u.upsw);
            }
        });
        s.route("member/chsex", new Api() {
            public Object call(Req r) {
                Store.User u = s.need(r);
                u.sex = "1".equals(r.p("sex")) ? "1" : "0";
                return m("code", 0, "msg", "修改成功");
            }
        });
        s.route("member/chpwd", new Api() {
            public Object call(Req r) {
                Store.User u = s.need(r);
                if (!u.password.equals(r.p("oldpass"))) {
                    throw new Fail(1, "原密码错误");
                }
                if (r.p("pass1").length() < 6 || !r.p("pass1").equals(r.p("pass2"))) {
                    throw new Fail(1, "两次输入的新密码不一致或少于6位");
                }
                u.password = r.p("pass1");
                u.upsw = Store.hash(u.mobile + ":" + u.password); // the app stores the new UPSW and keeps its TOKEN
                return m("code", 0, "msg", "修改成功", "UPSW", u.upsw);
            }
        });
        s.route("member/photo", new Api() {
            public Object call(Req r) throws Exception {
                Store.User u = s.need(r);
                byte[] f = r.files.get("file");
                if (f == null && !r.files.isEmpty()) {
                    f = r.files.values().iterator().next();
                }
                if (f == null) {
                    throw new Fail(1, "请选择图片");
                }
                u.avatar = s.store(f);
                return m("code", 0, "msg", "上传成功", "avatar", u.avatar);
            }
        });
        s.route("member/upload", new Api() {
            public Object call(Req r) throws Exception {
                s.need(r);
                byte[] f = r.files.get("upFile");
                if (f == null && !r.files.isEmpty()) {
                    f = r.files.values().iterator().next();
                }
                if (f == null) {
                    throw new Fail(1, "请选择图片");
                }
                return ok("上传成功", s.store(f));
            }
        });
        s.route("member/verifyidcard", new Api() {
            public Object call(Req r) {
                Store.User u = s.need(r);
                if ("GET".equals(r.method) && r.p("realname").isEmpty()) {
                    Store.IdCard c = u.idcard;
                    if (c == null) {
                        throw new Fail(1, "尚未提交实名认证");
                    }
                    return ok(m("id", String.valueOf(c.id), "realname", c.realname, "card", c.card, "card_image", c.card_image,
                            "card_image2", c.card_image2, "status", c.status));
                }
                if (r.p("realname").isEmpty() || !r.p("idcard").matches("\\d{17}[\\dXx]") || r.p("card1").isEmpty() || r.p("card2").isEmpty()) {
                    throw new Fail(1, "请填写正确的姓名、身份证号并上传证件照片");
                }
                if (u.idcard != null && "2".equals(u.idcard.status)) {
                    throw new Fail(1, "已通过实名认证");
                }
                Store.IdCard c = new Store.IdCard();
                c.id = st.id();
                c.realname = r.p("realname");
                c.card = r.p("idcard");
                c.card_image = r.p("card1");
                c.card_image2 = r.p("card2");
                c.status = "1";
                u.idcard = c;
                return m("code", 0, "msg", "提交成功，请等待审核");
            }
        });
        s.route("member/checkIdCard", new Api() {
            public Object call(Req r) {
                Store.User u = s.need(r);
                boolean must = u.idcard == null || "3".equals(u.idcard.status);
                return ok(m("status", must ? 1 : 0));
            }
        });

        // ---- addresses and areas ----
        s.route("member/addressList", new Api() {
            public Object call(Req r) {
                Store.User u = s.need(r);
                List<Object> list = new ArrayList<Object>();
                for (Store.Address a : st.addresses) {
                    if (a.mid == u.id) {
                        list.add(addressRow(st, a));
                    }
                }
                return ok(list.isEmpty() ? null : list);
            }
        });
        s.route("member/addressUpdate", new Api() {
            public Object call(Req r) {
                Store.User u = s.need(r);
                int zone = r.i("zone", 0);
                if (r.p("name").isEmpty() || r.p("mobile").isEmpty() || r.p("address").isEmpty() || !st.areas.containsKey(zone)) {
                    throw new Fail(1, "请填写完整的收货信息");
                }
                Store.Address a = r.i("id", 0) > 0 ? st.address(u.id, r.i("id", 0)) : null;
                if (a == null) {
                    a = new Store.Address();
                    a.id = st.id();
                    a.mid = u.id;
                    a.is_default = st.address(u.id, 0) == null ? "1" : "0";
                    st.addresses.add(a);
                }
                a.name = r.p("name");
                a.mobile = r.p("mobile");
                a.address = r.p("address");
                a.zone = zone;
                return m("code", 0, "msg", "保存成功", "data", String.valueOf(a.id));
            }
        });
        s.route("member/addressDefault", new Api() {
            public Object call(Req r) {
                Store.User u = s.need(r);
                Store.Address a = st.address(u.id, r.i("id", 0));
                if (a == null) {
                    throw new Fail(1, "地址不存在");
                }
                for (Store.Address x : st.addresses) {
                    if (x.mid == u.id) {
                        x.is_default = x == a ? "1" : "0";
                    }
                }
                return m("code", 0, "msg", "设置成功");
            }
        });
        s.route("member/addressDelete", new Api() {
            public Object call(Req r) {
                Store.User u = s.user(r);
                int id = r.i("id", 0);
                for (Iterator<Store.Address> it = st.addresses.iterator(); it.hasNext(); ) {
                    Store.Address a = it.next();
                    if (a.id == id && (u == null || a.mid == u.id)) {
                        it.remove();
                        if ("1".equals(a.is_default)) {
                            for (Store.Address x : st.addresses) {
                                if (x.mid == a.mid) {
                                    x.is_default = "1";
                                    break;
                                }
                            }
                        }
                        return m("code", 0, "msg", "删除成功");
                    }
                }
                throw new Fail(1, "地址不存在");
            }
        });
        s.route("member/getArea", new Api() {
            public Object call(Req r) {
                int parent = r.i("parentid", 1);
                List<Object> list = new ArrayList<Object>();
                for (Store.Area a : st.areas.values()) {
                    if (a.parentid == parent) {
                        list.add(m("id", String.valueOf(a.id), "name", a.name));
                    }
                }
                return ok(list.isEmpty() ? null : list);
            }
        });

        // ---- coupons, merchant vouchers, coins ----
        s.route("member/coupon", new Api() {
            public Object call(Req r) {
                Store.User u = s.need(r);
                boolean unused = !r.p("type").contains("2") && !r.p("type").contains("3");
                long now = Store.now();
                List<Object> list = new ArrayList<Object>();
                for (Store.Coupon c : st.seed.coupons) {
                    boolean valid = c.status == 1 && (c.b_end_time == 0 || c.b_end_time > now);
                    if (c.mid == u.id && valid == unused) {
                        list.add(m("b_title", c.b_title, "b_amount", Store.money(c.b_amount), "b_start_time", String.valueOf(c.b_start_time),
                                "b_end_time", String.valueOf(c.b_end_time), "status", String.valueOf(valid ? 1 : c.status == 1 ? 3 : c.status)));
                    }
                }
                return ok(orNull(page(list, r.i("page", 1), 10)));
            }
        });
        s.route("member/voucher", new Api() {
            public Object call(Req r) {
                Store.User u = s.need(r);
                int status = r.i("status", 0);
                int total = 0;
                List<Object> list = new ArrayList<Object>();
                for (Store.UserVoucher uv : st.userVouchers) {
                    Store.Voucher v = voucher(st, uv.voucher_id);
                    int vs = voucherStatus(uv, v);
                    total += uv.mid == u.id && v != null ? 1 : 0;
                    if (uv.mid == u.id && v != null && (status == 0 || status == vs)) {
                        list.add(m("id", String.valueOf(uv.id), "status", vs, "title", v.title, "summary", v.summary,
                                "thumb", Store.img(v.thumb), "start_time", validity(v.start_time), "end_time", validity(v.end_time)));
                    }
                }
                // list_total counts all the member's vouchers; a status (or page) with none answers list null
                return m("code", 0, "msg", "ok", "list_total", String.valueOf(total), "list", orNull(page(list, r.i("page", 1), r.i("size", 10))));
            }
        });
        s.route("member/voucher_detail", new Api() {
            public Object call(Req r) {
                Store.User u = s.need(r);
                for (Store.UserVoucher uv : st.userVouchers) {
                    if (uv.id == r.i("id", 0) && uv.mid == u.id) {
                        Store.Voucher v = voucher(st, uv.voucher_id);
                        return ok(m("thumb", Store.img(v.thumb), "title", v.title, "summary", v.summary,
                                "start_time", validity(v.start_time), "end_time", validity(v.end_time),
                                "qrcode", Store.img("qrcode"), "order_id", uv.code, "explain", v.explain,
                                "status", voucherStatus(uv, v)));
                    }
                }
                throw new Fail(1, "商家券不存在");
            }
        });
        s.route("member/voucher_checkout", new Api() {
            public Object call(Req r) {
                Store.User u = s.need(r);
                Store.Voucher v = voucher(st, r.i("id", 0));
                int count = r.i("count", 1);
                if (v == null || count < 1 || count > 99) {
                    throw new Fail(1, "请选择商家券和数量");
                }
                Store.VoucherOrder o = new Store.VoucherOrder();
                o.order_sn = "V" + System.currentTimeMillis() + st.id();
                o.mid = u.id;
                o.voucher_id = v.id;
                o.count = count;
                st.voucherOrders.add(o);
                return FlowApi.paycode(r.p("pay_id"), o.order_sn, v.price * count, v.title);
            }
        });
        s.route("member/coin_log", new Api() {
            public Object call(Req r) {
                Store.User u = s.need(r);
                boolean income = "2".equals(r.p("status"));
                List<Object> list = new ArrayList<Object>();
                for (Store.Ledger l : st.coinLog) {
                    if (l.mid == u.id && (l.amount > 0) == income) {
                        list.add(m("remark", l.remark, "c_time", HomeApi.date(l.c_time, "yyyy-MM-dd HH:mm"), "amount", String.valueOf((int) l.amount),
                                "type", String.valueOf(l.type)));
                    }
                }
                return m("code", 0, "msg", "ok", "list", orNull(page(list, r.i("page", 1), 10)));
            }
        });

        // ---- invitations, team ----
        s.route("member/myivt", new Api() {
            public Object call(Req r) {
                Store.User u = s.need(r);
                com.google.gson.JsonObject inv = st.seed.invite;
                String url = Store.HOST + "/register?inviter_id=" + u.id;
                return ok(m("explain", inv.get("explain"), "comment", m("site_name", inv.get("site_name"),
                        "text", inv.get("text"), "url", url, "pic", Store.img("logo"))));
            }
        });
        s.route("member/myivt_list", new Api() {
            public Object call(Req r) {
                Store.User u = s.need(r);
                List<Object> list = new ArrayList<Object>();
                for (Store.User f : st.users.values()) {
                    if (f.inviter == u.id) {
                        list.add(m("username", Store.maskMobile(f.mobile), "nickname", f.nickname, "c_time", HomeApi.date(f.c_time, "yyyy-MM-dd HH:mm"),
                                "free_coin", "5", "photo", Store.img(f.avatar)));
                    }
                }
                if (list.isEmpty()) {
                    return ok("还没有邀请好友", null);
                }
                return ok(m("ivt_count", String.valueOf(list.size()), "list", page(list, r.i("page", 1), 10)));
            }
        });
        s.route("member/team", new Api() {
            public Object call(Req r) {
                Store.User u = s.need(r);
                int status = r.i("status", 0);
                List<Object> list = new ArrayList<Object>();
                for (Store.Team t : st.teams) {
                    Store.TeamMember me = member(t, u.id);
                    Store.Goods g = st.goods.get(t.goods_id);
                    if (me != null && g != null && (status == 0 || status == t.status())) {
                        list.add(m("id", String.valueOf(t.id), "order_sn", me.order_sn, "common_id", String.valueOf(t.id), "name", g.name,
                                "thumb", Store.img(g.thumbs.get(0)), "team_num", String.valueOf(t.team_num),
                                "status_name", t.status() == 1 ? "拼团中" : t.status() == 10 ? "已成团" : "拼团失败",
                                "sell_price", Store.money(g.price), "status_common", String.valueOf(t.status()), "issue", me.issue));
                    }
                }
                List<Object> p = page(list, r.i("page", 1), 10);
                return ok(p.isEmpty() ? null : m("list", p));
            }
        });
        s.route("member/issue", new Api() {
            public Object call(Req r) {
                Store.User u = s.need(r);
                Store.Team t = team(st, r.i("order_id", 0));
                Store.TeamMember me = t == null ? null : member(t, u.id);
                if (me == null || t.status() != 1) {
                    throw new Fail(1, "只能发布拼团中的团");
                }
                if (r.p("square_desc").isEmpty()) {
                    throw new Fail(1, "请填写分享内容");
                }
                me.issue = true;
                return m("code", 0, "msg", "发布成功");
            }
        });
        s.route("member/team_detail", new Api() {
            public Object call(Req r) {
                Store.User u = s.need(r);
                Store.Team t = team(st, r.i("common_id", 0));
                Store.TeamMember me = t == null ? null : member(t, u.id);
                if (me == null) {
                    throw new Fail(1, "团不存在");
                }
                Store.Goods g = st.goods.get(t.goods_id);
                List<String> avatars = new ArrayList<String>();
                for (Store.TeamMember x : t.members) {
                    avatars.add(st.photo(x.mid));
                }
                return ok(m("goods_id", String.valueOf(g.id), "name", g.name, "thumb", Store.img(g.thumbs.get(0)),
                        "price", Store.money(g.market_price), "team_price", Store.money(g.price), "team_num", String.valueOf(t.team_num),
                        "people_num", String.valueOf(t.members.size()), "lack_num", String.valueOf(Math.max(0, t.team_num - t.members.size())),
                        "end_time", String.valueOf(t.end_time), "order_sn", me.order_sn, "status", t.status(),
                        "share_url", Store.HOST + "/team/" + t.id, "avatars", avatars));
            }
        });
        s.route("member/rank", new Api() {
            public Object call(Req r) {
                s.need(r);
                final Map<Integer, Integer> formed = new java.util.HashMap<Integer, Integer>();
                for (Store.Team t : st.teams) {
                    for (Store.TeamMember x : t.members) {
                        if (t.status() == 10) {
                            formed.put(x.mid, formed.containsKey(x.mid) ? formed.get(x.mid) + 1 : 1);
                        }
                    }
                }
                List<Integer> mids = new ArrayList<Integer>(formed.keySet());
                java.util.Collections.sort(mids, new java.util.Comparator<Integer>() {
                    public int compare(Integer a, Integer b) {
                        return formed.get(b).equals(formed.get(a)) ? a - b : formed.get(b) - formed.get(a);
                    }
                });
                List<Object> list = new ArrayList<Object>();
                for (int mid : mids) {
                    list.add(m("username", st.name(mid), "photo", st.photo(mid), "team_num", String.valueOf(formed.get(mid))));
                }
                return ok(m("list", page(list, r.i("page", 1), 10)));
            }
        });

        // ---- favourites ----
        s.route("member/collect", new Api() {
            public Object call(Req r) {
                Store.User u = s.need(r);
                List<Object> list = new ArrayList<Object>();
                for (int id : u.fav_goods) {
                    Store.Goods g = st.goods.get(id);
                    if (g != null) {
                        list.add(m("goods_id", String.valueOf(g.id), "goods_name", g.name, "goods_thumb", Store.img(g.thumbs.get(0)),
                                "goods_team_price", Store.money(g.price), "goods_team_num", "2"));
                    }
                }
                return ok(m("list", page(list, r.i("page", 1), 10)));
            }
        });
        s.route("member/collect_cancel", new Api() {
            public Object call(Req r) {
                Store.User u = s.need(r);
                if (!u.fav_goods.remove(Integer.valueOf(r.i("id", 0)))) {
                    throw new Fail(1, "未收藏该商品");
                }
                return m("code", 0, "msg", "已取消收藏");
            }
        });
        s.route("member/collect_store", new Api() {
            public Object call(Req r) {
                Store.User u = s.need(r);
                com.google.gson.JsonObject c = st.seed.contact;
                List<Object> list = new ArrayList<Object>();
                for (int id : u.fav_stores) {
                    int fans = 0;
                    for (Store.User x : st.users.values()) {
                        fans += x.fav_stores.contains(id) ? 1 : 0;
                    }
                    list.add(m("store_id", String.valueOf(id), "store_name", c.get("name").getAsString(), "store_logo", c.get("logo").getAsString(),
                            "store_fav_num", String.valueOf(fans)));
                }
                return ok(m("list", page(list, r.i("page", 1), 10)));
            }
        });
    }

    static <T> List<T> orNull(List<T> list) {
        return list.isEmpty() ? null : list;
    }

    static Store.Team team(Store st, int id) {
        for (Store.Team t : st.teams) {
            if (t.id == id) {
                return t;
            }
        }
        return null;
    }

    static Store.TeamMember member(Store.Team t, int mid) {
        for (Store.TeamMember x : t.members) {
            if (x.mid == mid) {
                return x;
            }
        }
        return null;
    }

    static Store.Voucher voucher(Store st, int id) {
        for (Store.Voucher v : st.seed.vouchers) {
            if (v.id == id) {
                return v;
            }
        }
        return null;
    }

    /** A voucher time as the my-vouchers screens show it (they print it as it comes): a date, or 长期有效 for 0. */
    static String validity(long seconds) {
        return seconds == 0 ? "长期有效" : HomeApi.date(seconds, "yyyy-MM-dd");
    }

    /** 1 unused, 2 used, 3 expired. */
    static int voucherStatus(Store.UserVoucher uv, Store.Voucher v) {
        if (uv.status == 1 && v != null && v.end_time > 0 && v.end_time < Store.now()) {
            return 3;
        }
        return uv.status;
    }
}
