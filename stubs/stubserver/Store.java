// Part of the stand-in for the app's backend: the in-memory state, seeded from seed.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps an in-memory backend state that Gson loads from a JSON seed, read from the given file path
 * or, failing that, from the classpath resource. The constructor turns each seeded "ago" offset
 * into an absolute timestamp in seconds, stores an MD5 hash of "mobile:password" and a random
 * token for each user, indexes users, goods, areas and auctions by id, and sorts deals and orders
 * newest first. It also starts each auction's countdown in milliseconds; a countdown argument
 * above zero overrides the seeded length. The helpers find records by linear scan, hand out ids
 * upward from 1001, and insert coin, score and message entries at the head of their lists.
 */
public class Store {
    public static final String HOST = "http://www.shop.example";

    static class User {
        int id, inviter, coin, free_coin, score, signStreak;
        String mobile, password, nickname, avatar, sex = "1", upsw, token, lastSign = "";
        long c_time, ago;
        IdCard idcard;
        int[] cart;
        List<Integer> fav_goods = new ArrayList<Integer>(), fav_stores = new ArrayList<Integer>();
    }

    static class IdCard {
        int id;
        String realname, card, card_image, card_image2, status;
    }

    static class Cat {
        int id;
        String catname;
        List<Cat> sub;
    }

    static class Goods {
        int id, cid, score, store;
        String name, content;
        double price, market_price;
        List<String> thumbs;
    }

    static class Shop {
        int id;
        String name, logo, note, zone;
        long ago;
    }

    static class Auction {
        int id, cid, period = 1, brokerage = 1, first_countdown = 60, per_countdown = 15, returns_rate = 1, for_new;
        String title, content;
        double market_price, start_price, per_price = 0.1, safe_price, top_price;
        List<String> thumbs;
        transient double price;
        transient int leader;
        transient long startAt, endAt;
        transient List<Bid> bids = new ArrayList<Bid>();
    }

    static class Bid {
        int mid, type;
        long c_time;
        double price;
    }

    static class Deal {
        int id, auction_id, period, mid, order_code, address_id;
        double price;
        long c_time, pay_time, ago;
        String pay_name = "", express_name = "", express_num = "";
        List<Bid> bids = new ArrayList<Bid>();
    }

    static class Line {
        int good_id, buy_num, score_price;
        double sell_price;
    }

    static class Track {
        long time, ago;
        String context;
    }

    static class Order {
        int id, mid, status_id, address_id;
        String order_sn, is_rate = "0", pay_name = "", express_name = "", express_num = "";
        long c_time, ago;
        List<Line> goods = new ArrayList<Line>();
        List<Track> wuliu = new ArrayList<Track>();
    }

    static class Address {
        int id, mid, zone;
        String name, mobile, address, is_default = "0";
    }

    static class Area {
        int id, parentid;
        String name;
    }

    static class Voucher {
        int id, coin;
        double price;
        long start_time, end_time;
        String title, summary, thumb, content, explain;
    }

    static class UserVoucher {
        int id, mid, voucher_id, status = 1;
        String order_sn, code;
    }

    static class VoucherOrder {
        String order_sn;
        int mid, voucher_id, count;
        boolean paid;
    }

    static class Coupon {
        int mid, status = 1;
        String b_title;
        double b_amount;
        long b_start_time, b_end_time;
    }

    static class Msg {
        int id, mid;
        String title, content;
        long create_time, ago;
        transient java.util.Set<Integer> readBy = new java.util.HashSet<Integer>();
    }

    static class Ledger {
        int mid, type;
        double amount;
        String remark;
        long c_time, ago;
    }

    /** A group-buy team: the goods, the size, the end and the members (the first is the leader). */
    static class Team {
        int id, goods_id, team_num;
        long end_time, end_in;
        List<TeamMember> members = new ArrayList<TeamMember>();

        /** 1 拼团中, 10 已成团, 2 拼团失败. */
        int status() {
            return members.size() >= team_num ? 10 : end_time > now() ? 1 : 2;
        }
    }

    /** A member's place in a team: the order that paid for it and whether it was published to the square. */
    static class TeamMember {
        int mid;
        String order_sn = "";
        boolean issue;
    }

    static class Comment {
        int id, mid, goods_id, auction_id, order_id, star;
        String content;
        long c_time, ago;
        List<String> thumbs = new ArrayList<String>();
    }

    static class Seed {
        JsonObject config, version, contact, faq, blocks, invite, sign;
        List<JsonObject> banners, menus, announcements;
        List<Cat> categories;
        List<Goods> goods;
        List<Shop> stores;
        List<Auction> auctions;
        List<Voucher> vouchers;
        List<Coupon> coupons;
        List<Area> areas;
        List<User> users;
        List<Address> addresses;
        List<Order> orders;
        List<Deal> deals;
        List<Msg> messages;
        List<Comment> comments;
        List<UserVoucher> user_vouchers;
        List<Ledger> coin_log;
        List<Team> teams;
    }

    final Seed seed;
    final Map<Integer, User> users = new LinkedHashMap<Integer, User>();
    final Map<Integer, Goods> goods = new LinkedHashMap<Integer, Goods>();
    final Map<Integer, Auction> auctions = new LinkedHashMap<Integer, Auction>();
    final Map<Integer, Area> areas = new LinkedHashMap<Integer, Area>();
    final List<Deal> deals = new ArrayList<Deal>();
    final List<Order> orders = new ArrayList<Order>();
    final List<Address> addresses = new ArrayList<Address>();
    final List<UserVoucher> userVouchers = new ArrayList<UserVoucher>();
    final List<VoucherOrder> voucherOrders = new ArrayList<VoucherOrder>();
    final List<Msg> messages = new ArrayList<Msg>();
    final List<Comment> comments = new ArrayList<Comment>();
    final List<Ledger> coinLog = new ArrayList<Ledger>();
    final List<Ledger> scoreLog = new ArrayList<Ledger>();
    final List<Team> teams = new ArrayList<Team>();
    final Map<String, String> smsCodes = new LinkedHashMap<String, String>();
    private int nextId = 1000;
    private final SecureRandom random = new SecureRandom();

    Store(String seedPath, int firstCountdown, int perCountdown) throws Exception {
        Reader in;
        File f = new File(seedPath);
        if (f.isFile()) {
            in = new InputStreamReader(Files.newInputStream(f.toPath()), StandardCharsets.UTF_8);
        } else {
            InputStream s = Store.class.getResourceAsStream("/stubserver/seed.json");
            if (s == null) {
                throw new IllegalStateException("seed.json not found at " + f.getAbsolutePath());
            }
            in = new InputStreamReader(s, StandardCharsets.UTF_8);
        }
        try {
            seed = new Gson().fromJson(in, Seed.class);
        } finally {
            in.close();
        }
        long now = now();
        for (User u : seed.users) {
            u.c_time = now - u.ago;
            u.upsw = hash(u.mobile + ":" + u.password);
            u.token = newToken();
            users.put(u.id, u);
        }
        for (Goods g : seed.goods) {
            goods.put(g.id, g);
        }
        for (Area a : seed.areas) {
            areas.put(a.id, a);
        }
        addresses.addAll(seed.addresses);
        for (Order o : seed.orders) {
            o.c_time = now - o.ago;
            for (Track t : o.wuliu) {
                t.time = now - t.ago;
            }
            orders.add(o);
        }
        for (Deal d : seed.deals) {
            d.c_time = now - d.ago;
            if (d.order_code >= 3 && d.order_code != 9 && d.order_code != 10) {
                d.pay_time = d.c_time + 600;
            }
            for (int i = 0; i < d.bids.size(); i++) {
                d.bids.get(i).c_time = d.c_time - 1 - i * 5;
            }
            if (d.mid > 0 && d.bids.isEmpty()) {
                Bid b = new Bid();
                b.mid = d.mid;
                b.price = d.price;
                b.c_time = d.c_time - 1;
                d.bids.add(b);
            }
            deals.add(d);
        }
        for (Msg m : seed.messages) {
            m.create_time = now - m.ago;
            messages.add(m);
        }
        for (Comment c : seed.comments) {
            c.c_time = now - c.ago;
            comments.add(c);
        }
        userVouchers.addAll(seed.user_vouchers);
        for (Ledger l : seed.coin_log) {
            l.c_time = now - l.ago;
            coinLog.add(l);
        }
        for (Team t : seed.teams) {
            t.end_time = now + t.end_in;
            teams.add(t);
        }
        Collections.sort(deals, new Comparator<Deal>() {
            @Override
            public int compare(Deal x, Deal y) {
                return Long.compare(y.c_time, x.c_time);
            }
        });
        Collections.sort(orders, new Comparator<Order>() {
            @Override
            public int compare(Order x, Order y) {
                return Long.compare(y.c_time, x.c_time);
            }
        });
        long ms = System.currentTimeMillis();
        for (Auction a : seed.auctions) {
            if (firstCountdown > 0) {
                a.first_countdown = firstCountdown;
            }
            if (perCountdown > 0) {
                a.per_countdown = perCountdown;
            }
            a.bids = new ArrayList<Bid>();
            a.price = a.start_price;
            a.startAt = ms;
            a.endAt = ms + a.first_countdown * 1000L;
            auctions.put(a.id, a);
        }
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    synchronized int id() {
        return ++nextId;
    }

    String newToken() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    String newCode() {
        return String.valueOf(100000 + random.nextInt(900000));
    }

    static String hash(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) {
                b.append(String.format("%02x", x & 0xff));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String img(String name) {
        return name == null || name.startsWith("http") ? name : HOST + "/images/" + name + ".png";
    }

    static String money(double d) {
        return String.format("%.2f", d);
    }

    User byMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    String name(int mid) {
        User u = users.get(mid);
        return u == null ? "" : u.nickname;
    }

    String photo(int mid) {
        User u = users.get(mid);
        return u == null ? "" : img(u.avatar);
    }

    static String maskMobile(String m) {
        return m != null && m.length() == 11 ? m.substring(0, 3) + "****" + m.substring(7) : m;
    }

    /** "省 市 区" text of an area id, walking up the tree. */
    String areaText(int zone) {
        List<String> parts = new ArrayList<String>();
        Area a = areas.get(zone);
        while (a != null) {
            parts.add(0, a.name);
            a = areas.get(a.parentid);
        }
        StringBuilder b = new StringBuilder();
        for (String p : parts) {
            b.append(b.length() > 0 ? " " : "").append(p);
        }
        return b.toString();
    }

    Address address(int mid, int id) {
        for (Address a : addresses) {
            if (a.mid == mid && (id == 0 ? "1".equals(a.is_default) : a.id == id)) {
                return a;
            }
        }
        return null;
    }

    void coin(User u, int type, double amount, String remark) {
        if (type == 0) {
            u.coin += (int) amount;
        } else {
            u.free_coin += (int) amount;
        }
        Ledger l = new Ledger();
        l.mid = u.id;
        l.type = type;
        l.amount = amount;
        l.remark = remark;
        l.c_time = now();
        coinLog.add(0, l);
    }

    void score(User u, int amount, String remark) {
        u.score += amount;
        Ledger l = new Ledger();
        l.mid = u.id;
        l.amount = amount;
        l.remark = remark;
        l.c_time = now();
        scoreLog.add(0, l);
    }

    void message(int mid, String title, String content) {
        Msg m = new Msg();
        m.id = id();
        m.mid = mid;
        m.title = title;
        m.content = content;
        m.create_time = now();
        messages.add(0, m);
    }

    Deal deal(int id) {
        for (Deal d : deals) {
            if (d.id == id) {
                return d;
            }
        }
        return null;
    }

    Deal deal(int auctionId, int period) {
        for (Deal d : deals) {
            if (d.auction_id == auctionId && d.period == period) {
                return d;
            }
        }
        return null;
    }

    Order order(String sn) {
        for (Order o : orders) {
            if (o.order_sn.equals(sn) || String.valueOf(o.id).equals(sn)) {
                return o;
            }
        }
        return null;
    }

    /** Bids of "<auctionId>_<period>": the running period's or a finished one's. */
    List<Bid> bids(String orderSn) {
        String[] p = orderSn == null ? new String[0] : orderSn.split("_");
        if (p.length == 2) {
            try {
                int aid = Integer.parseInt(p[0].trim());
                int period = Integer.parseInt(p[1].trim());
                Auction a = auctions.get(aid);
                if (a != null && a.period == period) {
                    return a.bids;
                }
                Deal d = deal(aid, period);
                if (d != null) {
                    return d.bids;
                }
            } catch (NumberFormatException e) {
                return new ArrayList<Bid>();
            }
        }
        return new ArrayList<Bid>();
    }

    static int count(List<Bid> bids, int mid) {
        int n = 0;
        for (Bid b : bids) {
            if (b.mid == mid) {
                n++;
            }
        }
        return n;
    }

    static int coinCount(List<Bid> bids, int mid) {
        int n = 0;
        for (Bid b : bids) {
            if (b.mid == mid && b.type == 0) {
                n++;
            }
        }
        return n;
    }
}
