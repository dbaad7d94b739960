/*
 * Models an auction record as a type string plus a nested AuctionBean holding the auction's
 * prices, fees, timing and countdown values, period counters, images, status and ordering data.
 * Both classes are plain field holders: each value has a getter and setter that read and write the
 * field directly, with no checks or conversion. Both implement Serializable, so one Auction_detail
 * can be written with its AuctionBean as a single object graph. Each class overrides toString to
 * build JSON-like text by string concatenation, and the outer text embeds the inner one.
 */
package com.android.wuxingqumai.model.auction;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes it, and data serialized before such a change no longer reads back.
 */
public class Auction_detail implements Serializable {
	@Override
	public String toString() {
		// Values go in as they stand, with no quotes added around type. Type "2" with a null
		// auction gives {"type":2,"auction":null}, and a non-null auction contributes the text of
		// AuctionBean.toString.
		return "{\"type\":" + type + ",\"auction\":" + auction + "}";
	}

	/**
	 * Both fields are null until their setters run, and the getters return them unchanged.
	 */
	private String type;
	private AuctionBean auction;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public AuctionBean getAuction() {
		return auction;
	}

	public void setAuction(AuctionBean auction) {
		this.auction = auction;
	}

	/**
	 * Static, so it is created without an outer instance. It implements Serializable itself
	 * because Auction_detail holds one in a field; serializing the outer object with a
	 * non-serializable auction would throw NotSerializableException.
	 */
	public static class AuctionBean implements Serializable {

		@Override
		public String toString() {
			// Builds the text by plain concatenation: time, start and mid_count are wrapped in
			// quotes, every other value is inserted bare, and a null field prints as null. With
			// time 30, start 1 and mid_count 5 the text begins
			// {"time":"30","start":"1","mid_count":"5". The fields order_sn, cid, top_price,
			// safe_price and safe_rate do not appear in it.
			return "{\"time\":\"" + time + "\",\"start\":\"" + start + "\",\"mid_count\":\"" + mid_count + "\",\"active_time\":" + active_time + ",\"brokerage\":" + brokerage + ",\"c_time\":" + c_time + ",\"coin_type\":" + coin_type + ",\"content\":" + content + ",\"cost_price\":" + cost_price + ",\"description\":" + description + ",\"end_hour\":" + end_hour + ",\"expire\":" + expire + ",\"express_price\":" + express_price + ",\"first_countdown\":" + first_countdown + ",\"for_new\":" + for_new + ",\"id\":" + id + ",\"is_virtual\":" + is_virtual + ",\"keywords\":" + keywords + ",\"listorder\":" + listorder + ",\"market_price\":" + market_price + ",\"mid\":" + mid + ",\"per_countdown\":" + per_countdown + ",\"per_price\":" + per_price + ",\"period\":" + period + ",\"period_interval\":" + period_interval + ",\"period_left\":" + period_left + ",\"price\":" + price + ",\"receive_deadline\":" + receive_deadline + ",\"returns_rate\":" + returns_rate + ",\"send_time\":" + send_time + ",\"start_hour\":" + start_hour + ",\"start_price\":" + start_price + ",\"status\":" + status + ",\"start_time\":" + start_time + ",\"thumb\":" + thumb + ",\"thumbs\":" + thumbs + ",\"title\":" + title + ",\"u_time\":" + u_time + ",}";
		}

		/**
		 * Every field in this class except thumbs, mid_count, start and time is a String,
		 * including prices, rates, hours and countdowns. A caller must parse any number it needs
		 * and handle null for a value that was never set.
		 */
		private String active_time;
		private String brokerage;
		private String c_time;
		private String coin_type;
		private String content;
		private String cost_price;
		private String description;
		private String end_hour;
		private String expire;
		private String express_price;
		private String first_countdown;
		private String for_new;
		private String id;
		private String is_virtual;
		private String keywords;
		private String market_price;
		private String per_countdown;
		private String per_price;
		private String period;
		private String period_interval;
		private String period_left;
		private String price;
		private String receive_deadline;
		private String returns_rate;
		private String send_time;
		private String start_hour;
		private String start_price;
		private String status;
		private String start_time;
		private String thumb;
		/**
		 * getThumbs and setThumbs pass this reference straight through, so a caller that changes a
		 * list it passed in or got back also changes the bean's list. For Java serialization to
		 * succeed, the list's runtime class must be serializable.
		 */
		private List<String> thumbs;
		private String title;
		private String u_time;
		/**
		 * These five have accessors like the rest but take no part in toString.
		 */
		private String order_sn ;
		private String cid ;
		private String top_price ;
		private String safe_price;
		private String safe_rate ;
		/**
		 * The three int fields read as 0 until set, whereas an unset String field reads as null,
		 * so an explicit 0 cannot be told apart from no value.
		 */
		private int mid_count ;
		private int start ;
		private int time ;

		public String getSafe_price() {
			return safe_price;
		}

		public void setSafe_price(String safe_price) {
			this.safe_price = safe_price;
		}

		public String getSafe_rate() {
			return safe_rate;
		}

		public void setSafe_rate(String safe_rate) {
			this.safe_rate = safe_rate;
		}

		public String getTop_price() {
			return top_price;
		}

		public void setTop_price(String top_price) {
			this.top_price = top_price;
		}

		public String getOrder_sn() {
			return order_sn;
		}

		public void setOrder_sn(String order_sn) {
			this.order_sn = order_sn;
		}

		public int getTime() {
			return time;
		}

		public void setTime(int time) {
			this.time = time;
		}

		public String getBrokerage() {
			return brokerage;
		}

		public void setBrokerage(String brokerage) {
			this.brokerage = brokerage;
		}

		public String getCoin_type() {
			return coin_type;
		}

		public void setCoin_type(String coin_type) {
			this.coin_type = coin_type;
		}

		public String getEnd_hour() {
			return end_hour;
		}

		public void setEnd_hour(String end_hour) {
			this.end_hour = end_hour;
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

		public String getKeywords() {
			return keywords;
		}

		public void setKeywords(String keywords) {
			this.keywords = keywords;
		}

		public String getMarket_price() {
			return market_price;
		}

		public void setMarket_price(String market_price) {
			this.market_price = market_price;
		}

		public String getPer_countdown() {
			return per_countdown;
		}

		public void setPer_countdown(String per_countdown) {
			this.per_countdown = per_countdown;
		}

		public String getExpress_price() {
			return express_price;
		}

		public void setExpress_price(String express_price) {
			this.express_price = express_price;
		}

		public String getFirst_countdown() {
			return first_countdown;
		}

		public void setFirst_countdown(String first_countdown) {
			this.first_countdown = first_countdown;
		}

		public String getExpire() {
			return expire;
		}

		public void setExpire(String expire) {
			this.expire = expire;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public String getCost_price() {
			return cost_price;
		}

		public void setCost_price(String cost_price) {
			this.cost_price = cost_price;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}


		public String getCid() {
			return cid;
		}

		public void setCid(String cid) {
			this.cid = cid;
		}

		public String getC_time() {
			return c_time;
		}

		public void setC_time(String c_time) {
			this.c_time = c_time;
		}

		public String getActive_time() {
			return active_time;
		}

		public void setActive_time(String active_time) {
			this.active_time = active_time;
		}

		/**
		 * mid_count is an int here, but toString writes it in quotes.
		 */
		public int getMid_count() {
			return mid_count;
		}

		public void setMid_count(int mid_count) {
			this.mid_count = mid_count;
		}

		public int getStart() {
			return start;
		}

		public void setStart(int start) {
			this.start = start;
		}

		public String getThumb() {
			return thumb;
		}

		public void setThumb(String thumb) {
			this.thumb = thumb;
		}

		public String getStart_price() {
			return start_price;
		}

		public void setStart_price(String start_price) {
			this.start_price = start_price;
		}

		public String getReceive_deadline() {
			return receive_deadline;
		}

		public void setReceive_deadline(String receive_deadline) {
			this.receive_deadline = receive_deadline;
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

		public String getPeriod_left() {
			return period_left;
		}

		public void setPeriod_left(String period_left) {
			this.period_left = period_left;
		}

		public String getPrice() {
			return price;
		}

		public void setPrice(String price) {
			this.price = price;
		}

		public String getPeriod_interval() {
			return period_interval;
		}

		public void setPeriod_interval(String period_interval) {
			this.period_interval = period_interval;
		}

		public String getReturns_rate() {
			return returns_rate;
		}

		public void setReturns_rate(String returns_rate) {
			this.returns_rate = returns_rate;
		}

		public String getStart_hour() {
			return start_hour;
		}

		public void setStart_hour(String start_hour) {
			this.start_hour = start_hour;
		}

		public String getSend_time() {
			return send_time;
		}

		public void setSend_time(String send_time) {
			this.send_time = send_time;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getStart_time() {
			return start_time;
		}

		public void setStart_time(String start_time) {
			this.start_time = start_time;
		}

		/**
		 * Returns the held list itself, not a copy.
		 */
		public List<String> getThumbs() {
			return thumbs;
		}

		public void setThumbs(List<String> thumbs) {
			this.thumbs = thumbs;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getU_time() {
			return u_time;
		}

		public void setU_time(String u_time) {
			this.u_time = u_time;
		}
		/**
		 * mid and listorder sit after the accessors but are ordinary bean fields. toString prints
		 * listorder between keywords and market_price, and mid between market_price and
		 * per_countdown.
		 */
		private String mid;
		// 排序
		private String listorder;

		public String getMid() {
			return mid;
		}

		public void setMid(String mid) {
			this.mid = mid;
		}

		public String getListorder() {
			return listorder;
		}

		public void setListorder(String listorder) {
			this.listorder = listorder;
		}
	}
}
