/*
 * Holds the parsed JSON reply of a configuration request as plain mutable objects: a top-level
 * wrapper with four scalar fields and a nested DataBean, which in turn nests a LangBean.
 * AuctionHomeConfigCallback fills it with Gson, which works by reflection and matches each JSON
 * key to the field of the same name. The field names are therefore the wire format, and that
 * parsing path never calls the setters. Nothing here validates, converts or derives a value: each
 * getter returns exactly what was stored, and each consumer decides how to read the raw values.
 */
package com.android.wuxingqumai.model.auction;

/**
 * Gson creates instances through the implicit no-argument constructor and then writes the fields
 * directly. Because no field has an initialiser, any key absent from the reply keeps the Java
 * default: null for references, 0 for int and false for boolean.
 */
public class AuctionHomeConfig {
    /**
     * Stays null when the reply has no data key or the key holds JSON null, so callers must check
     * getData() before reaching into DataBean. Gson builds the nested object only when the key
     * holds a JSON object. A key holding another type, such as an empty string, makes fromJson
     * throw instead.
     */
    private DataBean data;
    /**
     * A primitive, so a missing key leaves false, which cannot be told apart from an explicit
     * false. If the JSON holds a string here, Gson reads it with Boolean.parseBoolean, so "true"
     * gives true but "1" gives false.
     */
    private boolean flag;
    /**
     * An absent key gives 0, indistinguishable from a sent 0. Gson still reads a quoted numeric
     * string such as "200" as 200, and an integral decimal such as 200.0 also becomes 200. A
     * fractional value such as 1.5, or a non-numeric string, makes fromJson throw.
     */
    private int code;
    /**
     * Null when absent. Nothing in this class reads it; it is only carried through to whoever
     * holds the object.
     */
    private String msg;
    /**
     * Parsed under the same int rules as code. A value outside the int range, for example
     * 3000000000, cannot fit, so fromJson throws rather than wrapping the number.
     */
    private int time;

    /**
     * Returns the stored reference itself, so changes made through the returned DataBean are seen
     * by every holder of this AuctionHomeConfig.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Accepts null and does no checking. Objects built by hand through setters are not validated
     * any more than parsed ones are.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Follows the JavaBean is-prefix for a primitive boolean. Gson ignores accessors, so renaming
     * this method does not affect parsing, while renaming the field would.
     */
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

    /**
     * Returns the raw int exactly as parsed, with no unit conversion or range check applied here.
     */
    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * Static nested, so Gson can instantiate it without an enclosing AuctionHomeConfig; a
     * non-static inner class would need one. Every field except lang is a String, so values are
     * kept as received text. Gson's String handling also accepts JSON numbers and booleans,
     * storing 5 as "5" and true as "true". Parsing therefore does not fail on such type changes,
     * but any numeric or flag interpretation is left to callers.
     */
    public static class DataBean {
        /**
         * Each field name must equal its JSON key character for character, including underscores
         * and case, because no naming annotations or naming policy are present. Renaming a field
         * does not fail parsing; the field silently stays null instead.
         */
        private String site_name;
        private String seo_title;
        private String seo_keywords;
        private String seo_description;
        private String cloudurl2;
        private String mail_type;
        private String mail_server;
        private String cloudurl;
        private String bucketname;
        /**
         * Text, not a number. A caller needing an int must parse it: Integer.parseInt("20") gives
         * 20, but a null from a missing key makes parseInt throw NumberFormatException.
         */
        private String page_listrows;
        private String rank_points_login;
        private String pay_points_order;
        private String freight_free;
        /**
         * Written in camelCase, unlike its neighbours. The incoming key must use exactly this
         * casing, or the field stays null.
         */
        private String logCount;
        private String weibo_login;
        private String page_size;
        private String qq_login;
        private String sms_mod;
        private String mail_open;
        private String sms_open;
        private String sms_type;
        private String order_share;
        private String order_back;
        private String rank_points_info;
        /**
         * Declared String despite the is prefix. A JSON true arrives as "true" and a JSON 1
         * arrives as "1", so a caller that checks for only one form will miss the other.
         */
        private String isPhoto;
        private String isVoice;
        private String isIdcard;
        private String isMail;
        private String isDaren;
        private String isJpDaren;
        private String voice_open;
        private String isagree;
        private String comss;
        private String keywords;
        private String time_home;
        /**
         * When the reply sends a JSON decimal here, Gson keeps its literal digits, so 0.10 is
         * stored as "0.10" rather than being rounded through a double.
         */
        private String withdraw_fee;
        private String business_tel;
        private String goods_isSold;
        private String goods_isDisplayPrice;
        private String goods_isComment;
        private String goods_isBuyNeedId;
        private String refund_days;
        private String is_rate;
        private String agent_province;
        private String agent_city;
        private String is_upgrade_status;
        private String is_area;
        private String confirm_days;
        /**
         * Stored verbatim. Neither this field nor any URL-like field in this class is checked for
         * format or emptiness.
         */
        private String cloudsave;
        private String contact_email;
        private String contact_hotline;
        private String reg_bind_sms;
        private String prov_sl;
        private String comm_time;
        private String goods_comm;
        private String unit;
        private String lottery_rule;
        private String free_rule;
        private String aa_rule;
        private String skin_tpl;
        private String per_fee;
        private String per_deposit;
        private String com_fee;
        private String com_deposit;
        private String app_logo;
        private String app_text;
        /**
         * No check is made that the text is a well-formed address. An empty string from the reply
         * is kept as an empty string, distinct from the null left by a missing key.
         */
        private String ios_url;
        private String android_url;
        private String order_num;
        private String copyright;
        private String icp_code;
        private String goods_list;
        private String auction_rule;
        private String ivtad;
        private String worktime;
        private String app_checking;
        private String contact_qq;
        private String score_expired;
        private String certification_expire;
        private String certification_amount;
        private String contact_phone;
        private String contact_fax;
        private String contact_address;
        private String ask_limitime;
        private String ask_score;
        private String view_score;
        private String contact_lat;
        private String auction_continuity;
        private String sms_admin;
        private String index_voucher_size;
        private String subscribe_wx;
        /**
         * Null when the key is absent or JSON null. Otherwise it holds a LangBean parsed under the
         * same name-matching rules as this class.
         */
        private LangBean lang;

        /**
         * Accessor names mirror the field with a get or set prefix added. Gson ignores them, so
         * renaming an accessor leaves parsing unchanged, while renaming the field breaks it.
         */
        public String getSite_name() {
            return site_name;
        }

        /**
         * Setters exist for code that builds or edits the object by hand. They store whatever they
         * are given, including null, without any conversion.
         */
        public void setSite_name(String site_name) {
            this.site_name = site_name;
        }

        public String getSeo_title() {
            return seo_title;
        }

        public void setSeo_title(String seo_title) {
            this.seo_title = seo_title;
        }

        public String getSeo_keywords() {
            return seo_keywords;
        }

        public void setSeo_keywords(String seo_keywords) {
            this.seo_keywords = seo_keywords;
        }

        public String getSeo_description() {
            return seo_description;
        }

        public void setSeo_description(String seo_description) {
            this.seo_description = seo_description;
        }

        public String getCloudurl2() {
            return cloudurl2;
        }

        public void setCloudurl2(String cloudurl2) {
            this.cloudurl2 = cloudurl2;
        }

        public String getMail_type() {
            return mail_type;
        }

        public void setMail_type(String mail_type) {
            this.mail_type = mail_type;
        }

        public String getMail_server() {
            return mail_server;
        }

        public void setMail_server(String mail_server) {
            this.mail_server = mail_server;
        }

        public String getCloudurl() {
            return cloudurl;
        }

        public void setCloudurl(String cloudurl) {
            this.cloudurl = cloudurl;
        }

        public String getBucketname() {
            return bucketname;
        }

        public void setBucketname(String bucketname) {
            this.bucketname = bucketname;
        }

        public String getPage_listrows() {
            return page_listrows;
        }

        public void setPage_listrows(String page_listrows) {
            this.page_listrows = page_listrows;
        }

        public String getRank_points_login() {
            return rank_points_login;
        }

        public void setRank_points_login(String rank_points_login) {
            this.rank_points_login = rank_points_login;
        }

        public String getPay_points_order() {
            return pay_points_order;
        }

        public void setPay_points_order(String pay_points_order) {
            this.pay_points_order = pay_points_order;
        }

        /**
         * Returns raw text. A JSON 3.0 arrives as "3.0", which Integer.parseInt rejects, so
         * numeric use of such input needs Double or BigDecimal parsing.
         */
        public String getFreight_free() {
            return freight_free;
        }

        public void setFreight_free(String freight_free) {
            this.freight_free = freight_free;
        }

        public String getLogCount() {
            return logCount;
        }

        public void setLogCount(String logCount) {
            this.logCount = logCount;
        }

        public String getWeibo_login() {
            return weibo_login;
        }

        public void setWeibo_login(String weibo_login) {
            this.weibo_login = weibo_login;
        }

        public String getPage_size() {
            return page_size;
        }

        public void setPage_size(String page_size) {
            this.page_size = page_size;
        }

        public String getQq_login() {
            return qq_login;
        }

        public void setQq_login(String qq_login) {
            this.qq_login = qq_login;
        }

        public String getSms_mod() {
            return sms_mod;
        }

        public void setSms_mod(String sms_mod) {
            this.sms_mod = sms_mod;
        }

        public String getMail_open() {
            return mail_open;
        }

        public void setMail_open(String mail_open) {
            this.mail_open = mail_open;
        }

        public String getSms_open() {
            return sms_open;
        }

        public void setSms_open(String sms_open) {
            this.sms_open = sms_open;
        }

        public String getSms_type() {
            return sms_type;
        }

        public void setSms_type(String sms_type) {
            this.sms_type = sms_type;
        }

        public String getOrder_share() {
            return order_share;
        }

        public void setOrder_share(String order_share) {
            this.order_share = order_share;
        }

        public String getOrder_back() {
            return order_back;
        }

        public void setOrder_back(String order_back) {
            this.order_back = order_back;
        }

        public String getRank_points_info() {
            return rank_points_info;
        }

        public void setRank_points_info(String rank_points_info) {
            this.rank_points_info = rank_points_info;
        }

        /**
         * Returns null when the key was absent. "1".equals(getIsPhoto()) tolerates that, but
         * getIsPhoto().equals("1") throws NullPointerException.
         */
        public String getIsPhoto() {
            return isPhoto;
        }

        public void setIsPhoto(String isPhoto) {
            this.isPhoto = isPhoto;
        }

        public String getIsVoice() {
            return isVoice;
        }

        public void setIsVoice(String isVoice) {
            this.isVoice = isVoice;
        }

        public String getIsIdcard() {
            return isIdcard;
        }

        public void setIsIdcard(String isIdcard) {
            this.isIdcard = isIdcard;
        }

        public String getIsMail() {
            return isMail;
        }

        public void setIsMail(String isMail) {
            this.isMail = isMail;
        }

        public String getIsDaren() {
            return isDaren;
        }

        public void setIsDaren(String isDaren) {
            this.isDaren = isDaren;
        }

        public String getIsJpDaren() {
            return isJpDaren;
        }

        public void setIsJpDaren(String isJpDaren) {
            this.isJpDaren = isJpDaren;
        }

        public String getVoice_open() {
            return voice_open;
        }

        public void setVoice_open(String voice_open) {
            this.voice_open = voice_open;
        }

        /**
         * Same flag-as-text behaviour as the other is-prefixed fields: comparisons must allow for
         * null and for whatever textual form the reply used.
         */
        public String getIsagree() {
            return isagree;
        }

        public void setIsagree(String isagree) {
            this.isagree = isagree;
        }

        public String getComss() {
            return comss;
        }

        public void setComss(String comss) {
            this.comss = comss;
        }

        public String getKeywords() {
            return keywords;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public String getTime_home() {
            return time_home;
        }

        public void setTime_home(String time_home) {
            this.time_home = time_home;
        }

        public String getWithdraw_fee() {
            return withdraw_fee;
        }

        public void setWithdraw_fee(String withdraw_fee) {
            this.withdraw_fee = withdraw_fee;
        }

        public String getBusiness_tel() {
            return business_tel;
        }

        public void setBusiness_tel(String business_tel) {
            this.business_tel = business_tel;
        }

        public String getGoods_isSold() {
            return goods_isSold;
        }

        public void setGoods_isSold(String goods_isSold) {
            this.goods_isSold = goods_isSold;
        }

        public String getGoods_isDisplayPrice() {
            return goods_isDisplayPrice;
        }

        public void setGoods_isDisplayPrice(String goods_isDisplayPrice) {
            this.goods_isDisplayPrice = goods_isDisplayPrice;
        }

        public String getGoods_isComment() {
            return goods_isComment;
        }

        public void setGoods_isComment(String goods_isComment) {
            this.goods_isComment = goods_isComment;
        }

        public String getGoods_isBuyNeedId() {
            return goods_isBuyNeedId;
        }

        public void setGoods_isBuyNeedId(String goods_isBuyNeedId) {
            this.goods_isBuyNeedId = goods_isBuyNeedId;
        }

        /**
         * Text only. For example, Integer.parseInt("7") gives 7, while "7 " with a trailing space
         * throws, because nothing here trims the value.
         */
        public String getRefund_days() {
            return refund_days;
        }

        public void setRefund_days(String refund_days) {
            this.refund_days = refund_days;
        }

        public String getIs_rate() {
            return is_rate;
        }

        public void setIs_rate(String is_rate) {
            this.is_rate = is_rate;
        }

        public String getAgent_province() {
            return agent_province;
        }

        public void setAgent_province(String agent_province) {
            this.agent_province = agent_province;
        }

        public String getAgent_city() {
            return agent_city;
        }

        public void setAgent_city(String agent_city) {
            this.agent_city = agent_city;
        }

        public String getIs_upgrade_status() {
            return is_upgrade_status;
        }

        public void setIs_upgrade_status(String is_upgrade_status) {
            this.is_upgrade_status = is_upgrade_status;
        }

        public String getIs_area() {
            return is_area;
        }

        public void setIs_area(String is_area) {
            this.is_area = is_area;
        }

        public String getConfirm_days() {
            return confirm_days;
        }

        public void setConfirm_days(String confirm_days) {
            this.confirm_days = confirm_days;
        }

        public String getCloudsave() {
            return cloudsave;
        }

        public void setCloudsave(String cloudsave) {
            this.cloudsave = cloudsave;
        }

        public String getContact_email() {
            return contact_email;
        }

        public void setContact_email(String contact_email) {
            this.contact_email = contact_email;
        }

        public String getContact_hotline() {
            return contact_hotline;
        }

        public void setContact_hotline(String contact_hotline) {
            this.contact_hotline = contact_hotline;
        }

        public String getReg_bind_sms() {
            return reg_bind_sms;
        }

        public void setReg_bind_sms(String reg_bind_sms) {
            this.reg_bind_sms = reg_bind_sms;
        }

        public String getProv_sl() {
            return prov_sl;
        }

        public void setProv_sl(String prov_sl) {
            this.prov_sl = prov_sl;
        }

        public String getComm_time() {
            return comm_time;
        }

        public void setComm_time(String comm_time) {
            this.comm_time = comm_time;
        }

        public String getGoods_comm() {
            return goods_comm;
        }

        public void setGoods_comm(String goods_comm) {
            this.goods_comm = goods_comm;
        }

        /**
         * Returned exactly as received, with no trimming or default applied.
         */
        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getLottery_rule() {
            return lottery_rule;
        }

        public void setLottery_rule(String lottery_rule) {
            this.lottery_rule = lottery_rule;
        }

        public String getFree_rule() {
            return free_rule;
        }

        public void setFree_rule(String free_rule) {
            this.free_rule = free_rule;
        }

        public String getAa_rule() {
            return aa_rule;
        }

        public void setAa_rule(String aa_rule) {
            this.aa_rule = aa_rule;
        }

        public String getSkin_tpl() {
            return skin_tpl;
        }

        public void setSkin_tpl(String skin_tpl) {
            this.skin_tpl = skin_tpl;
        }

        /**
         * A JSON number is held as its literal digits, while a quoted JSON string is held without
         * its quotes. Both forms therefore read the same way through this getter.
         */
        public String getPer_fee() {
            return per_fee;
        }

        public void setPer_fee(String per_fee) {
            this.per_fee = per_fee;
        }

        public String getPer_deposit() {
            return per_deposit;
        }

        public void setPer_deposit(String per_deposit) {
            this.per_deposit = per_deposit;
        }

        public String getCom_fee() {
            return com_fee;
        }

        public void setCom_fee(String com_fee) {
            this.com_fee = com_fee;
        }

        public String getCom_deposit() {
            return com_deposit;
        }

        public void setCom_deposit(String com_deposit) {
            this.com_deposit = com_deposit;
        }

        public String getApp_logo() {
            return app_logo;
        }

        public void setApp_logo(String app_logo) {
            this.app_logo = app_logo;
        }

        public String getApp_text() {
            return app_text;
        }

        public void setApp_text(String app_text) {
            this.app_text = app_text;
        }

        public String getIos_url() {
            return ios_url;
        }

        public void setIos_url(String ios_url) {
            this.ios_url = ios_url;
        }

        public String getAndroid_url() {
            return android_url;
        }

        public void setAndroid_url(String android_url) {
            this.android_url = android_url;
        }

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public String getCopyright() {
            return copyright;
        }

        public void setCopyright(String copyright) {
            this.copyright = copyright;
        }

        public String getIcp_code() {
            return icp_code;
        }

        public void setIcp_code(String icp_code) {
            this.icp_code = icp_code;
        }

        public String getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(String goods_list) {
            this.goods_list = goods_list;
        }

        public String getAuction_rule() {
            return auction_rule;
        }

        public void setAuction_rule(String auction_rule) {
            this.auction_rule = auction_rule;
        }

        public String getIvtad() {
            return ivtad;
        }

        public void setIvtad(String ivtad) {
            this.ivtad = ivtad;
        }

        public String getWorktime() {
            return worktime;
        }

        /**
         * Like every DataBean setter, this one overwrites the previous value unconditionally, with
         * no check against earlier state.
         */
        public void setWorktime(String worktime) {
            this.worktime = worktime;
        }

        public String getApp_checking() {
            return app_checking;
        }

        public void setApp_checking(String app_checking) {
            this.app_checking = app_checking;
        }

        public String getContact_qq() {
            return contact_qq;
        }

        public void setContact_qq(String contact_qq) {
            this.contact_qq = contact_qq;
        }

        public String getScore_expired() {
            return score_expired;
        }

        public void setScore_expired(String score_expired) {
            this.score_expired = score_expired;
        }

        public String getCertification_expire() {
            return certification_expire;
        }

        public void setCertification_expire(String certification_expire) {
            this.certification_expire = certification_expire;
        }

        public String getCertification_amount() {
            return certification_amount;
        }

        public void setCertification_amount(String certification_amount) {
            this.certification_amount = certification_amount;
        }

        public String getContact_phone() {
            return contact_phone;
        }

        public void setContact_phone(String contact_phone) {
            this.contact_phone = contact_phone;
        }

        public String getContact_fax() {
            return contact_fax;
        }

        public void setContact_fax(String contact_fax) {
            this.contact_fax = contact_fax;
        }

        public String getContact_address() {
            return contact_address;
        }

        public void setContact_address(String contact_address) {
            this.contact_address = contact_address;
        }

        public String getAsk_limitime() {
            return ask_limitime;
        }

        public void setAsk_limitime(String ask_limitime) {
            this.ask_limitime = ask_limitime;
        }

        public String getAsk_score() {
            return ask_score;
        }

        public void setAsk_score(String ask_score) {
            this.ask_score = ask_score;
        }

        public String getView_score() {
            return view_score;
        }

        public void setView_score(String view_score) {
            this.view_score = view_score;
        }

        public String getContact_lat() {
            return contact_lat;
        }

        public void setContact_lat(String contact_lat) {
            this.contact_lat = contact_lat;
        }

        public String getAuction_continuity() {
            return auction_continuity;
        }

        public void setAuction_continuity(String auction_continuity) {
            this.auction_continuity = auction_continuity;
        }

        public String getSms_admin() {
            return sms_admin;
        }

        public void setSms_admin(String sms_admin) {
            this.sms_admin = sms_admin;
        }

        /**
         * Numeric use needs parsing; a null from a missing key must be handled before calling
         * Integer.parseInt.
         */
        public String getIndex_voucher_size() {
            return index_voucher_size;
        }

        public void setIndex_voucher_size(String index_voucher_size) {
            this.index_voucher_size = index_voucher_size;
        }

        public String getSubscribe_wx() {
            return subscribe_wx;
        }

        public void setSubscribe_wx(String subscribe_wx) {
            this.subscribe_wx = subscribe_wx;
        }

        /**
         * Returns the shared LangBean reference, or null if the reply had no such object.
         */
        public LangBean getLang() {
            return lang;
        }

        /**
         * Replacing the LangBean here does not affect a reference a caller already obtained
         * through getLang().
         */
        public void setLang(LangBean lang) {
            this.lang = lang;
        }

        /**
         * Static nested for the same reason as DataBean: Gson can create it directly. All ten of
         * its fields are Strings matched to JSON keys by exact name.
         */
        public static class LangBean {
            /**
             * Null when the key is absent. Concatenating it into display text then produces the
             * literal text "null" instead of failing.
             */
            private String msg_bad_data;
            private String unit_buy;
            private String unit_cart;
            private String unit_score;
            private String unit_coin;
            private String unit_free_coin;
            private String unit_voucher;
            /**
             * The name is used as it stands. Its JSON key must match it exactly for the value to
             * be filled.
             */
            private String unit_jingmai;
            private String unit_button_go;
            private String unit_gobuy;

            /**
             * Returns the stored text unchanged, with no fallback when the value is missing.
             */
            public String getMsg_bad_data() {
                return msg_bad_data;
            }

            public void setMsg_bad_data(String msg_bad_data) {
                this.msg_bad_data = msg_bad_data;
            }

            public String getUnit_buy() {
                return unit_buy;
            }

            public void setUnit_buy(String unit_buy) {
                this.unit_buy = unit_buy;
            }

            public String getUnit_cart() {
                return unit_cart;
            }

            public void setUnit_cart(String unit_cart) {
                this.unit_cart = unit_cart;
            }

            public String getUnit_score() {
                return unit_score;
            }

            public void setUnit_score(String unit_score) {
                this.unit_score = unit_score;
            }

            public String getUnit_coin() {
                return unit_coin;
            }

            public void setUnit_coin(String unit_coin) {
                this.unit_coin = unit_coin;
            }

            public String getUnit_free_coin() {
                return unit_free_coin;
            }

            public void setUnit_free_coin(String unit_free_coin) {
                this.unit_free_coin = unit_free_coin;
            }

            public String getUnit_voucher() {
                return unit_voucher;
            }

            public void setUnit_voucher(String unit_voucher) {
                this.unit_voucher = unit_voucher;
            }

            public String getUnit_jingmai() {
                return unit_jingmai;
            }

            public void setUnit_jingmai(String unit_jingmai) {
                this.unit_jingmai = unit_jingmai;
            }

            public String getUnit_button_go() {
                return unit_button_go;
            }

            public void setUnit_button_go(String unit_button_go) {
                this.unit_button_go = unit_button_go;
            }

            /**
             * Last of the LangBean getters. It follows the same pattern: the raw value, or null
             * when absent.
             */
            public String getUnit_gobuy() {
                return unit_gobuy;
            }

            /**
             * Stores the given text, including null, without checks.
             */
            public void setUnit_gobuy(String unit_gobuy) {
                this.unit_gobuy = unit_gobuy;
            }
        }
    }
}
