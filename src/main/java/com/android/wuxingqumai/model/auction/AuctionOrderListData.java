/*
 * Holds one parsed reply for an auction order list: Gson fills an AuctionOrderListData from JSON
 * whose keys match the field names exactly, and the order rows sit under data.list as ListBean
 * objects. The outer object carries the reply's status fields, DataBean only wraps the list, and
 * each ListBean holds every value an order row may carry, as plain fields with getters and
 * setters. No method checks or converts anything, so absent keys leave Strings and lists null and
 * ints 0, and callers must guard for that before reading nested values.
 */
package com.android.wuxingqumai.model.auction;

import java.util.List;

/**
 * Top level of the reply. AuctionOrderListDataCallback builds it with Gson.fromJson, and Gson sets
 * the private fields by reflection, so parsing does not go through the setters.
 */
public class AuctionOrderListData {

    /**
     * Nested object holding the rows; null when the reply has no data key or sends JSON null
     * there, so getData().getList() needs a null check on getData() first.
     */
    private DataBean data;
    /**
     * Stays false when the key is absent, which cannot be told apart from an explicit false.
     */
    private boolean flag;
    /**
     * Numeric status of the reply, 0 when absent; nothing in this class interprets its value.
     */
    private int code;
    /**
     * Message text from the reply; null when the key is absent.
     */
    private String msg;
    /**
     * Kept as an int, so a JSON value above 2147483647, such as 3000000000, makes Gson fail the
     * whole parse with a syntax error instead of truncating it.
     */
    private int time;

    /**
     * Returns the stored reference itself, so changes made through the returned DataBean are seen
     * by this object.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * Matches the JSON object under data; its only content is the row list.
     */
    public static class DataBean {
        /**
         * Null when the list key is missing and empty when the JSON array is empty, so code
         * iterating it must handle both; for a List field Gson builds an ArrayList.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Replaces the list reference without copying, so later edits to the passed list show
         * through getList.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One order row. It has no no-argument constructor, so Gson creates it without running the
         * ten-argument constructor, and only fields whose names appear as keys get values; all
         * others keep null or 0.
         */
        public static class ListBean {
            /**
             * Like most fields here, safe_rate, safe_price and safe_end hold whatever text the
             * reply sends; no member parses or checks them, so numeric use needs the caller to
             * parse the text and handle null or non-numeric values.
             */
            private String safe_rate;
            private String safe_price;
            private String safe_end;
            private String address_id;
            private String address;
            /**
             * Static, so Gson neither reads nor writes it; it is a shared constant of 3, and
             * nothing in this class uses it.
             */
            public static final int THREE=3;
            /**
             * Row identifier kept as text, so comparisons must use equals rather than ==.
             */
            private String id;
            private String period;
            private String auction_id;
            /**
             * Price fields such as price, market_price, start_price and pay_amount are Strings, so
             * a reply sending "12.50" keeps exactly that text, and any sum or comparison needs
             * explicit parsing first.
             */
            private String price;
            private String market_price;
            private String pay_fee;
            private String status;
            /**
             * Unlike the surrounding Strings, type is an int: a JSON number or a quoted whole
             * number fills it, an absent key leaves 0, and text such as "abc" or "1.5" makes Gson
             * reject the whole reply.
             */
            private int type;
            private String title;
            private String start_price;
            private String thumb;
            private String order_sn;
            private String pay_amount;
            private String pay_id;
            private String pay_name;
            /**
             * c_time and the other time-like fields (pay_time, send_time, receive_time,
             * comment_time, express_time) are Strings, so their format is whatever the reply
             * sends; nothing here converts them to dates.
             */
            private String c_time;
            private String for_new;
            private String per_price;
            private String per_countdown;
            private String username;
            private String mobile;
            private String express_id;
            private String express_name;
            private String express_num;
            private String express_price;
            private String express_message;
            private String zone;
            private String area;
            private String receive_name;
            private String mid;
            private String first_countdown;
            private String mid_last_price;
            private String cost_price;
            private String mid_order_id;
            private String mid_coin_count;
            private String mid_count;
            private String is_virtual;
            private String receive_expire;
            private String express_pinyin;
            private String express_time;
            private String amount;
            private String coin_count;
            private String join_count;
            private String coin_type;
            private String virtual_code;
            /**
             * Follows the same rules as type: 0 when absent, and the whole parse fails on
             * non-numeric text or on values outside the int range.
             */
            private int order_code;
            /**
             * The only list-valued field in the row; it takes a JSON array of strings and is null
             * when absent, while a single string where the array should be makes Gson fail the
             * parse.
             */
            private List<String> thumbs;
            private String returns_rate;
            private String close_reason;
            private String pay_time;
            private String send_time;
            private String receive_time;
            private String receive_message;
            private String receive_pay_reason;
            private String change_price_reason;
            private String returns_score;

            private String comment_time;
            private String content;
            private String brokerage;
            private String cid;
            private String order_status;
            private String photo;



            /**
             * The auctioning_ group is what the ten-argument constructor fills; Gson also fills
             * these fields, but only when the reply has keys with these exact names.
             */
            private int auctioning_itemType;
            private String auctioning_id;
            private String auctioning_period;
            private String auctioning_title;
            private String auctioning_thumb;
            private String auctioning_price;
            /**
             * auctioning_time and auctioning_start are ints, so from JSON they take whole numbers
             * only and a fractional or too-large value fails the parse, while the constructor
             * stores whatever ints it is given.
             */
            private int auctioning_time;
            private int auctioning_start;
            private String auctioning_mid;
            private String auctioning_username;

            /**
             * Returns 0 for rows that Gson built from a reply without an auctioning_itemType key.
             */
            public int getAuctioning_itemType() {
                return auctioning_itemType;
            }

            public void setAuctioning_itemType(int auctioning_itemType) {
                this.auctioning_itemType = auctioning_itemType;
            }

            public int getAuctioning_time() {
                return auctioning_time;
            }

            public void setAuctioning_time(int auctioning_time) {
                this.auctioning_time = auctioning_time;
            }

            public int getAuctioning_start() {
                return auctioning_start;
            }

            public void setAuctioning_start(int auctioning_start) {
                this.auctioning_start = auctioning_start;
            }

            public String getAuctioning_id() {
                return auctioning_id;
            }

            public void setAuctioning_id(String auctioning_id) {
                this.auctioning_id = auctioning_id;
            }

            public String getAuctioning_period() {
                return auctioning_period;
            }

            public void setAuctioning_period(String auctioning_period) {
                this.auctioning_period = auctioning_period;
            }

            public String getAuctioning_title() {
                return auctioning_title;
            }

            public void setAuctioning_title(String auctioning_title) {
                this.auctioning_title = auctioning_title;
            }

            public String getAuctioning_thumb() {
                return auctioning_thumb;
            }

            public void setAuctioning_thumb(String auctioning_thumb) {
                this.auctioning_thumb = auctioning_thumb;
            }

            public String getAuctioning_price() {
                return auctioning_price;
            }

            public void setAuctioning_price(String auctioning_price) {
                this.auctioning_price = auctioning_price;
            }

            public String getAuctioning_mid() {
                return auctioning_mid;
            }

            public void setAuctioning_mid(String auctioning_mid) {
                this.auctioning_mid = auctioning_mid;
            }

            public String getAuctioning_username() {
                return auctioning_username;
            }

            public void setAuctioning_username(String auctioning_username) {
                this.auctioning_username = auctioning_username;
            }

            /**
             * Sets only the ten auctioning_ fields, in parameter order; every other field,
             * including id, title and thumbs, stays null or 0, so a row made this way returns null
             * from getTitle until a setter fills it. The parameter order mixes types: itemType
             * first, then the id, period, title, thumb and price Strings, then the time and start
             * ints, then mid and username.
             */
            public ListBean(int auctioning_itemType, String auctioning_id, String auctioning_period, String auctioning_title, String auctioning_thumb, String auctioning_price, int auctioning_time, int auctioning_start, String auctioning_mid, String auctioning_username) {
                this.auctioning_itemType = auctioning_itemType;
                this.auctioning_id = auctioning_id;
                this.auctioning_period = auctioning_period;
                this.auctioning_title = auctioning_title;
                this.auctioning_thumb = auctioning_thumb;
                this.auctioning_price = auctioning_price;
                this.auctioning_time = auctioning_time;
                this.auctioning_start = auctioning_start;
                this.auctioning_mid = auctioning_mid;
                this.auctioning_username = auctioning_username;
            }

            /**
             * Getters here return the field as stored, null included, with no default put in its
             * place.
             */
            public String getSafe_rate() {
                return safe_rate;
            }

            public void setSafe_rate(String safe_rate) {
                this.safe_rate = safe_rate;
            }

            public String getSafe_price() {
                return safe_price;
            }

            public void setSafe_price(String safe_price) {
                this.safe_price = safe_price;
            }

            public String getSafe_end() {
                return safe_end;
            }

            public void setSafe_end(String safe_end) {
                this.safe_end = safe_end;
            }

            public String getAddress_id() {
                return address_id;
            }

            public void setAddress_id(String address_id) {
                this.address_id = address_id;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getAuction_id() {
                return auction_id;
            }

            public void setAuction_id(String auction_id) {
                this.auction_id = auction_id;
            }

            public String getBrokerage() {
                return brokerage;
            }

            public void setBrokerage(String brokerage) {
                this.brokerage = brokerage;
            }

            public String getC_time() {
                return c_time;
            }

            public void setC_time(String c_time) {
                this.c_time = c_time;
            }

            public String getChange_price_reason() {
                return change_price_reason;
            }

            public void setChange_price_reason(String change_price_reason) {
                this.change_price_reason = change_price_reason;
            }

            public String getCid() {
                return cid;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public String getClose_reason() {
                return close_reason;
            }

            public void setClose_reason(String close_reason) {
                this.close_reason = close_reason;
            }

            public String getCoin_count() {
                return coin_count;
            }

            public void setCoin_count(String coin_count) {
                this.coin_count = coin_count;
            }

            public String getCoin_type() {
                return coin_type;
            }

            public void setCoin_type(String coin_type) {
                this.coin_type = coin_type;
            }

            public String getComment_time() {
                return comment_time;
            }

            public void setComment_time(String comment_time) {
                this.comment_time = comment_time;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getExpress_id() {
                return express_id;
            }

            public void setExpress_id(String express_id) {
                this.express_id = express_id;
            }

            public String getCost_price() {
                return cost_price;
            }

            public void setCost_price(String cost_price) {
                this.cost_price = cost_price;
            }

            public String getExpress_message() {
                return express_message;
            }

            public void setExpress_message(String express_message) {
                this.express_message = express_message;
            }

            public String getExpress_name() {
                return express_name;
            }

            public void setExpress_name(String express_name) {
                this.express_name = express_name;
            }

            public String getExpress_num() {
                return express_num;
            }

            public void setExpress_num(String express_num) {
                this.express_num = express_num;
            }

            public String getExpress_pinyin() {
                return express_pinyin;
            }

            public void setExpress_pinyin(String express_pinyin) {
                this.express_pinyin = express_pinyin;
            }

            public String getExpress_price() {
                return express_price;
            }

            public void setExpress_price(String express_price) {
                this.express_price = express_price;
            }

            public String getExpress_time() {
                return express_time;
            }

            public void setExpress_time(String express_time) {
                this.express_time = express_time;
            }

            public String getFirst_countdown() {
                return first_countdown;
            }

            public void setFirst_countdown(String first_countdown) {
                this.first_countdown = first_countdown;
            }

            public String getFor_new() {
                return for_new;
            }

            public void setFor_new(String for_new) {
                this.for_new = for_new;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIs_virtual() {
                return is_virtual;
            }

            public void setIs_virtual(String is_virtual) {
                this.is_virtual = is_virtual;
            }

            public String getJoin_count() {
                return join_count;
            }

            public void setJoin_count(String join_count) {
                this.join_count = join_count;
            }

            public String getMarket_price() {
                return market_price;
            }

            public void setMarket_price(String market_price) {
                this.market_price = market_price;
            }

            public String getMid() {
                return mid;
            }

            public void setMid(String mid) {
                this.mid = mid;
            }

            public String getMid_coin_count() {
                return mid_coin_count;
            }

            public void setMid_coin_count(String mid_coin_count) {
                this.mid_coin_count = mid_coin_count;
            }

            public String getMid_last_price() {
                return mid_last_price;
            }

            public void setMid_last_price(String mid_last_price) {
                this.mid_last_price = mid_last_price;
            }

            public String getMid_count() {
                return mid_count;
            }

            public void setMid_count(String mid_count) {
                this.mid_count = mid_count;
            }

            public String getMid_order_id() {
                return mid_order_id;
            }

            public void setMid_order_id(String mid_order_id) {
                this.mid_order_id = mid_order_id;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            /**
             * Returns 0 both for a missing key and for an explicit 0, so callers cannot tell the
             * two apart from this value alone.
             */
            public int getOrder_code() {
                return order_code;
            }

            public void setOrder_code(int order_code) {
                this.order_code = order_code;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public String getOrder_status() {
                return order_status;
            }

            public void setOrder_status(String order_status) {
                this.order_status = order_status;
            }

            public String getPay_amount() {
                return pay_amount;
            }

            public void setPay_amount(String pay_amount) {
                this.pay_amount = pay_amount;
            }

            public String getPay_fee() {
                return pay_fee;
            }

            public void setPay_fee(String pay_fee) {
                this.pay_fee = pay_fee;
            }

            public String getPay_id() {
                return pay_id;
            }

            public void setPay_id(String pay_id) {
                this.pay_id = pay_id;
            }

            public String getPay_name() {
                return pay_name;
            }

            public void setPay_name(String pay_name) {
                this.pay_name = pay_name;
            }

            public String getPay_time() {
                return pay_time;
            }

            public void setPay_time(String pay_time) {
                this.pay_time = pay_time;
            }

            public String getPer_countdown() {
                return per_countdown;
            }

            public void setPer_countdown(String per_countdown) {
                this.per_countdown = per_countdown;
            }

            public String getPer_price() {
                return per_price;
            }

            public void setPer_price(String per_price) {
                this.per_price = per_price;
            }

            public String getPeriod() {
                return period;
            }

            public void setPeriod(String period) {
                this.period = period;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getReceive_expire() {
                return receive_expire;
            }

            public void setReceive_expire(String receive_expire) {
                this.receive_expire = receive_expire;
            }

            public String getReceive_name() {
                return receive_name;
            }

            public void setReceive_name(String receive_name) {
                this.receive_name = receive_name;
            }

            public String getZone() {
                return zone;
            }

            public void setZone(String zone) {
                this.zone = zone;
            }

            public String getVirtual_code() {
                return virtual_code;
            }

            public void setVirtual_code(String virtual_code) {
                this.virtual_code = virtual_code;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Returns the list itself, not a copy, so adding to it changes this row.
             */
            public List<String> getThumbs() {
                return thumbs;
            }

            /**
             * Keeps the caller's list reference, so the caller and this row share one list
             * afterwards.
             */
            public void setThumbs(List<String> thumbs) {
                this.thumbs = thumbs;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            /**
             * Status, like order_status, arrives as text, so comparisons must be string
             * comparisons such as "1".equals(getStatus()), which also copes with a null from an
             * absent key.
             */
            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getStart_price() {
                return start_price;
            }

            public void setStart_price(String start_price) {
                this.start_price = start_price;
            }

            public String getSend_time() {
                return send_time;
            }

            public void setSend_time(String send_time) {
                this.send_time = send_time;
            }

            public String getReturns_rate() {
                return returns_rate;
            }

            public void setReturns_rate(String returns_rate) {
                this.returns_rate = returns_rate;
            }

            public String getReturns_score() {
                return returns_score;
            }

            public void setReturns_score(String returns_score) {
                this.returns_score = returns_score;
            }

            public String getReceive_pay_reason() {
                return receive_pay_reason;
            }

            public void setReceive_pay_reason(String receive_pay_reason) {
                this.receive_pay_reason = receive_pay_reason;
            }

            public String getReceive_time() {
                return receive_time;
            }

            public void setReceive_time(String receive_time) {
                this.receive_time = receive_time;
            }

            public String getReceive_message() {
                return receive_message;
            }

            /**
             * Like every setter here, it replaces the value without checks, so null or empty text
             * is stored as given.
             */
            public void setReceive_message(String receive_message) {
                this.receive_message = receive_message;
            }
        }
    }
}
