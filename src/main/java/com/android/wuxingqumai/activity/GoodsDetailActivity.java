/*
 * Shows one auction item in one of two modes, picked by the "ischecking_det" extra. In mode 2 it
 * loads an order over HTTP and shows a mostly static page whose button opens the live auction. In
 * any other mode it sends a "get_auction" JSON message through WebSocketService3 and reacts to
 * four broadcasts the service relays. Detail broadcasts fill the price fields, start a 40 ms
 * countdown loop and request the three latest bids, while join-back broadcasts move the end time,
 * button state and bidder ranking. Timer ticks and list rebuilds all go through handler1 message
 * codes 0, 2 and 3. onDestroy unregisters the receiver and, in detail mode, stops the loop.
 */
package com.android.wuxingqumai.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.mine.LoginActivity;
import com.android.wuxingqumai.activity.mine.NewGuideActivity;
import com.android.wuxingqumai.app.BaseActivity;
import com.android.wuxingqumai.fragment.BaseLazyFragment;
import com.android.wuxingqumai.fragment.detail.Fragment_AuctioningRule;
import com.android.wuxingqumai.fragment.group.Fragment_Orderts_History;
import com.android.wuxingqumai.fragment.group.Fragment_PastedTurnover;
import com.android.wuxingqumai.model.auction.AuctionDetailSendData;
import com.android.wuxingqumai.model.auction.AuctionResultData;
import com.android.wuxingqumai.model.auction.Auction_DetailRecentlyData;
import com.android.wuxingqumai.model.auction.Auction_DetailRecentlySendData;
import com.android.wuxingqumai.model.auction.Auction_JoinBackData;
import com.android.wuxingqumai.model.auction.Auction_JoinSendData;
import com.android.wuxingqumai.model.auction.Auction_OrderDetailData;
import com.android.wuxingqumai.model.auction.Auction_OrderDetailDataCallback;
import com.android.wuxingqumai.model.auction.Auction_detail;
import com.android.wuxingqumai.model.auction.Auction_detail_rule;
import com.android.wuxingqumai.model.auction.Auction_detail_ruleCallback;
import com.android.wuxingqumai.model.detail.Banner;
import com.android.wuxingqumai.model.group.MainList;
import com.android.wuxingqumai.service.WebSocketService3;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.LoginState;
import com.android.wuxingqumai.utils.MyLog;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.android.wuxingqumai.view.CustomViewpager;
import com.android.wuxingqumai.view.RY_Scrollview;
import com.android.wuxingqumai.view.group.ViewPagerIndicator;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 商品详情
 */
public class GoodsDetailActivity extends BaseActivity {

    @BindView(R.id.bannerpager_fragment)
    ViewPager bannerpager_fragment;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.bid_auction)
    TextView bidauction;
    @BindView(R.id.scollview)
    RY_Scrollview scrollview;
    @BindView(R.id.viewPagerIndicator1)
    ViewPagerIndicator viewPagerIndicator1;
    @BindView(R.id.begin_price)
    TextView begin_price;
    @BindView(R.id.addprice_range)
    TextView addprice_range;
    @BindView(R.id.detail_goods_ll)
    LinearLayout detail_goods_ll;
    @BindView(R.id.reutrns_rate)
    TextView reutrns_rate;
    @BindView(R.id.viewpager)
    CustomViewpager viewpager;
    @BindView(R.id.shareing_order_lt)
    RelativeLayout shareing_order_lt;
    @BindView(R.id.past_turnover_lt)
    RelativeLayout past_turnover_lt;
    @BindView(R.id.auction_rule_lt)
    RelativeLayout auction_rule_lt;
    @BindView(R.id.shareing_order_v)
    View shareing_order_v;
    @BindView(R.id.past_turnover_v)
    View past_turnover_v;
    @BindView(R.id.auction_rule_v)
    View auction_rule_v;
    @BindView(R.id.product_name)
    TextView product_name;
    @BindView(R.id.market_price)
    TextView market_price;
    @BindView(R.id.rightnow_price)
    TextView rightnow_price;
    @BindView(R.id.have_consumered_money)
    TextView have_consumered_money;
    /**
     * Shows the server's first_countdown value followed by a seconds suffix; it is set once per
     * detail or order response and not changed by the timer.
     */
    @BindView(R.id.auctioning_counttime)
    TextView auctioning_counttime;
    @BindView(R.id.brokerage)
    TextView brokerage;
    /**
     * cd_day to cd_second live inside ll_cd2 and are written by setCountDown when more than one
     * hour remains.
     */
    @BindView(R.id.cd_hour)
    TextView cd_hour;
    @BindView(R.id.cd_minute)
    TextView cd_minute;
    @BindView(R.id.cd_second)
    TextView cd_second;
    @BindView(R.id.cd_day)
    TextView cd_day;
    /**
     * kill_minute, kill_second and kill_millsecond live inside ll_cd1 and are written by
     * setCountDown in the final hour and zeroed by DealWithResult.
     */
    @BindView(R.id.kill_millsecond)
    TextView kill_millsecond;
    @BindView(R.id.kill_minute)
    TextView kill_minute;
    @BindView(R.id.kill_second)
    TextView kill_second;
    @BindView(R.id.ll_count_down1)
    LinearLayout ll_cd1;
    @BindView(R.id.ll_count_down2)
    LinearLayout ll_cd2;
    /**
     * Bidder ranking list, backed by br_listdata and rebuilt by handler1 case 3 from the join-back
     * sort list.
     */
    @BindView(R.id.detail_grid_sort_range)
    NestFullListView detail_grid_sort_range;
    /**
     * Recent bid record list, backed by bh_listdata and rebuilt by handler1 case 2 from join_log
     * replies.
     */
    @BindView(R.id.detail_grid_sort)
    NestFullListView detail_grid_sort;
    @BindView(R.id.bid_history)
    LinearLayout bid_history;
    @BindView(R.id.bid_range)
    LinearLayout bid_range;
    @BindView(R.id.bid_range_ll)
    LinearLayout bid_range_ll;
    @BindView(R.id.no_bidrange)
    TextView no_bidrange;
    @BindView(R.id.no_bidhistory)
    TextView no_bidhistory;
    @BindView(R.id.top_price)
    TextView top_price;
    @BindView(R.id.safe_price)
    TextView safe_price;
    @BindView(R.id.ll_safe_price)
    LinearLayout ll_safe_price;

    private TextView history_trending_chart;

    private ArrayList<String> Banner = new ArrayList<>();
    private boolean isRunning = true;
    /**
     * Banner entries rebuilt from the auction thumbnails by GetBanner or GetBanner1; it is cleared
     * before each rebuild so repeated responses do not duplicate images.
     */
    private ArrayList<Banner.Bannerdata> Bannerlist = new ArrayList<>();
    /**
     * The adapter in init holds this exact list object, so it must be cleared and refilled in
     * place; assigning a new list would leave the adapter drawing the old one.
     */
    private ArrayList<Auction_DetailRecentlyData.ListBean> bh_listdata = new ArrayList<>();
    /**
     * Same in-place rule as bh_listdata, for the ranking adapter.
     */
    private ArrayList<Auction_JoinBackData.SortBean> br_listdata = new ArrayList<>();
    private FragmentActivity mcontext;
    private LinearLayoutManager mLayoutManager = new LinearLayoutManager(mcontext);
    private AuctionDetailSendData auctionDetailSendData = new AuctionDetailSendData();
    private Auction_JoinSendData auction_joinSendData = new Auction_JoinSendData();
    private Auction_DetailRecentlySendData recentlySendData = new Auction_DetailRecentlySendData();
    /**
     * Replaced by each ACTION_JOINLOG broadcast and read later by handler1 case 2, so the handler
     * always works on the latest reply.
     */
    private Auction_DetailRecentlyData recentlyData = new Auction_DetailRecentlyData();
    /**
     * Last join-back payload; handler1 case 3 reads its sort list again, together with sortlength
     * captured when it arrived.
     */
    private Auction_JoinBackData auction_joinBackData = new Auction_JoinBackData();
    private AuctionResultData auctionResultData = new AuctionResultData();
    /**
     * Replaced on each ACTION_DETAIL broadcast; its auction's time and start fields are then
     * reused as the live countdown values in milliseconds, written by mRunnable1 and read by
     * notifyTimeData.
     */
    private Auction_detail auction_detail = new Auction_detail();
    private Gson gson = new Gson();
    private String gsonstring = "";
    private WebSocketService3 service;
    private BroadcastReceiver mBroadcastReceiver;
    /**
     * mHandler, mHandler1 and mHandler2 come from outside through the setHandler methods and
     * receive load-more requests for the tab pages (codes 1, 2 and 3).
     */
    private Handler mHandler;
    private Handler mHandler1;
    private Handler mHandler2;
    /**
     * Reused by mRunnable1: created once, then replaced with a pooled Message on each later tick.
     */
    private Message message;
    private GroupFragmentPagerAdapters pagerAdapter;
    private ArrayList<MainList.MainListdata.Mainlistdata> listdata;
    private int DETAIL_SHOW;//1 是详情 2是订单
    /**
     * Size of the join-back sort list at the moment it arrived; handler1 case 3 loops exactly this
     * many times.
     */
    private int sortlength;
    /**
     * Milliseconds until the auction starts, clamped to 0 by mRunnable1.
     */
    private int currentstart;
    /**
     * Milliseconds until the auction ends, clamped to 0 by mRunnable1; the timer only recomputes
     * while this is not negative.
     */
    private int currenttime;
    private int time;
    private int start;
    /**
     * Logged-in member id; stays 0 when nobody is logged in, and 0 is then left out of get_auction
     * and used as-is in comparisons.
     */
    private int mid;
    private String id;
    private String token;
    private String strStartTime;
    private String minute;
    private String second;
    private String millsecond;
    /**
     * In mode 2 this comes from the order response; in detail mode the bid-history click rebuilds
     * it as "<id>_<period>".
     */
    private String order_sn;
    /**
     * Auction id passed to each tab fragment and used by the "立即参与" button; set from the order
     * response or the detail broadcast.
     */
    private String auction_id;
    private String top_fee;

    private boolean networkConnected;
    private boolean isshareing_order = true;
    private int count = 0;
    /**
     * Incremented once for each join-back that passes the id and end checks.
     */
    private float summary_price = 0;
    private boolean isEnd = false; //活动是否结束
    private boolean isMost;//当前用户是否出价最高
    private boolean ispast_turnover;
    private boolean isauction_rule;

    /**
     * Both values are wall-clock milliseconds: the detail broadcast sets them from server seconds
     * times 1000 plus 2000, and each join-back moves endTimeMillis.
     */
    private long startTimeMillis = 0; //活动开始的毫秒数
    private long endTimeMillis = 0;  //活动结束的毫秒数

    /**
     * Holds the most recently shown rule dialog, whichever of the two dialog methods created it.
     */
    AlertDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_detail_goods);
        mcontext = this;
        ButterKnife.bind(this);
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        // A missing extra gives 0, which takes the detail-mode path everywhere below.
        DETAIL_SHOW = getIntent().getIntExtra("ischecking_det", 0);
        // mid and token are read only when a stored id exists; Integer.parseInt throws if that id
        // is not numeric.
        if (!LoginState.getInstance().getid(mcontext).equals("") && LoginState.getInstance().getid(mcontext) != null) {
            mid = Integer.parseInt(LoginState.getInstance().getid(mcontext));
            token = LoginState.getInstance().getUserInfo(mcontext, 2);
        }
        init();
        initData();
    }

    /**
     * Receives what=1 on load-more while the past-turnover tab is selected; it must be set before
     * that gesture or sendMessage is called on null.
     */
    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    /**
     * Receives what=2 on load-more while the sharing-order tab is selected.
     */
    public void setHandler1(Handler handler) {
        mHandler1 = handler;
    }

    /**
     * Receives what=3 on load-more while the rule tab is selected.
     */
    public void setHandler2(Handler handler) {
        mHandler2 = handler;
    }

    /**
     * Lets a tab page end the load-more animation once its data has arrived.
     */
    public void notifyFinish() {
        refreshLayout.finishLoadmore();
    }

    /**
     * Installs both list adapters, keeps the tab flags in step with the pager, and sets up
     * load-more only in detail mode.
     */
    private void init() {
        // onClick compares the button text with this exact string to decide that the tap opens the
        // live auction instead of placing a bid.
        if (DETAIL_SHOW == 2) {
            bidauction.setText("立即参与");
            bidauction.setBackgroundResource(R.drawable.corner_red_bg_selector);
        }
        // Ranking rows: the avatar and the bid count are set on every row.
        detail_grid_sort_range.setAdapter(new NestFullListViewAdapter<Auction_JoinBackData.SortBean>(R.layout.item_detail_br_grid,br_listdata) {
            @Override
            public void onBind(int position, Auction_JoinBackData.SortBean testBean, NestFullViewHolder holder) {
                holder.setVisible(R.id.item_grid_detail_like_ll, false);
                holder.setVisible(R.id.item_grid_detail_like_ll1, true);
                ObjectUtils.photoCircle(mcontext, testBean.getPhoto(), (ImageView) holder.getView(R.id.item_detail_bidhistoryimg1));
                // The username is written only for the first-ranked row.
                if (position == 0){
                    holder.setText(R.id.username, testBean.getUsername());
                }
                holder.setText(R.id.count, "出价次数:"+testBean.getCount());

            }
        });
        // Bid record rows: a row with a non-empty username shows the real record, otherwise the
        // placeholder layout is shown.
        detail_grid_sort.setAdapter(new NestFullListViewAdapter<Auction_DetailRecentlyData.ListBean>(R.layout.item_detail_bh_grid,bh_listdata) {
            @Override
            public void onBind(int position, Auction_DetailRecentlyData.ListBean testBean, NestFullViewHolder holder) {
                // Padding rows added by handler1 case 2 carry an empty username, which routes them
                // to the else branch below.
                if (!testBean.getUsername().equals("") && testBean.getUsername() != null) {
                    holder.setVisible(R.id.item_grid_detail_like_ll, false);
                    holder.setVisible(R.id.item_grid_detail_like_ll1, true);
                    holder.setText(R.id.getting_tv, testBean.getGetting());
                    ObjectUtils.photoCircle(mcontext, testBean.getPhoto(), (ImageView) holder.getView(R.id.item_detail_bidhistoryimg1));
                    // The first row is the latest, leading bid and gets the red background; every
                    // other row gets the grey one.
                    if (position == 0){
                        holder.setBackgroundRes(R.id.getting_ll,R.drawable.corner_red_bg2);
                    }else {
                        holder.setBackgroundRes(R.id.getting_ll,R.drawable.corner_gray_bg2);
                    }
                    holder.setText(R.id.username, testBean.getUsername());
                    holder.setText(R.id.city, testBean.getCity());
                    // c_time is Unix seconds; times 1000 gives milliseconds, e.g. 3600 becomes
                    // 3,600,000, formatted as HH:mm:ss in the device's default time zone.
                    int time = Integer.parseInt(testBean.getC_time());
                    long msl = time * 1000l;
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
                    String text = format.format(Long.valueOf(msl));
                    holder.setText(R.id.time, text);
                    holder.setText(R.id.money, "¥" + testBean.getPrice());
                }else {
                    holder.setVisible(R.id.item_grid_detail_like_ll, true);
                    holder.setVisible(R.id.item_grid_detail_like_ll1, false);
                }

            }
        });

        // Swiping pages updates the three tab flags and underline views the same way the tab
        // clicks in initData do; the flags then decide which handler gets load-more.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Resizes the custom pager for the newly selected page before the tab state
                // changes.
                viewpager.resetHeight(position);
                switch (position) {
                    case 0:
                        isshareing_order = true;
                        ispast_turnover = false;
                        isauction_rule = false;
                        shareing_order_v.setVisibility(View.VISIBLE);
                        past_turnover_v.setVisibility(View.INVISIBLE);
                        auction_rule_v.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        isshareing_order = false;
                        ispast_turnover = true;
                        isauction_rule = false;
                        shareing_order_v.setVisibility(View.INVISIBLE);
                        past_turnover_v.setVisibility(View.VISIBLE);
                        auction_rule_v.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        isshareing_order = false;
                        ispast_turnover = false;
                        isauction_rule = true;
                        shareing_order_v.setVisibility(View.INVISIBLE);
                        past_turnover_v.setVisibility(View.INVISIBLE);
                        auction_rule_v.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Sets the height for page 0 up front, since no selection event fires for the initial
        // page.
        viewpager.resetHeight(0);
        // Descendants cannot take focus, so focus changes inside the nested lists and pager do not
        // scroll the page on their own.
        scrollview.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Only detail mode gets a refresh listener; pull-down refresh is disabled, and if it does
        // run it just closes itself after one second.
        if (DETAIL_SHOW != 2) {
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
                @Override
                public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshLayout.finishRefreshing();
                        }
                    }, 1000);
                }

                @Override
                public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                    // Exactly one of the three flags is true at any time, because every tab change
                    // sets all three, so each load-more goes to one handler.
                    if (ispast_turnover) {
                        Message msg = new Message();
                        msg.what = 1;
                        mHandler.sendMessage(msg);
                    } else if (isshareing_order) {
                        Message msg = new Message();
                        msg.what = 2;
                        mHandler1.sendMessage(msg);
                    } else {
                        Message msg = new Message();
                        msg.what = 3;
                        mHandler2.sendMessage(msg);
                    }
                }
            });
        }
    }

    private void initData() {
        // In detail mode this is the auction id; in mode 2 the same extra is sent as order_id.
        id = getIntent().getStringExtra("detailid");
        //订单详情
        if (DETAIL_SHOW == 2) {
            // Mode 2 listens only for join_log replies, triggered after the order response
            // arrives.
            service = WebSocketService3.getInstance();
            mBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (action.equals(WebSocketService3.ACTION_JOINLOG)) {
                        // The bundle and key names must match what WebSocketService3 puts in the
                        // broadcast.
                        recentlyData = (Auction_DetailRecentlyData) intent.getBundleExtra("bundle5").getSerializable("AuctionJoinLog");
                        //出手记录
                        if (recentlyData.getList() != null && recentlyData.getList().size() > 0) {
                            Message message = new Message();
                            message.what = 2;
                            handler1.sendMessage(message);
                        }
                    }
                }
            };
            //注册广播接收者，接收特定的消息
            IntentFilter myIntentFilter = new IntentFilter();
            myIntentFilter.addAction(WebSocketService3.ACTION_JOINLOG);
            // Registered on this activity and unregistered in onDestroy.
            mcontext.registerReceiver(mBroadcastReceiver, myIntentFilter);
            // The order response then sends the join_log request whose reply arrives through the
            // receiver above.
            GetOrder_Detail();

        } else {
            // The receiver is registered before get_auction is sent, so the detail reply cannot
            // arrive unheard; it stays registered even if the id check below returns.
            broadcastReceive();
            auctionDetailSendData.setType("get_auction");
            // With no id, no request is sent and the tab click listeners below are never set.
            if (id == null) {
                return;
            }
            // Integer.parseInt throws NumberFormatException on a non-numeric id.
            auctionDetailSendData.setId(Integer.parseInt(id));
            // mid is sent only for a logged-in user; for guests the field keeps its default.
            if (mid != 0) {
                auctionDetailSendData.setMid(mid);
            }
            gsonstring = gson.toJson(auctionDetailSendData);
            WebSocketService3.sendMsg(gsonstring);

        }
        // Tab clicks set the same state as onPageSelected; setCurrentItem then fires
        // onPageSelected, which sets it again to the same values.
        shareing_order_lt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isshareing_order = true;
                ispast_turnover = false;
                isauction_rule = false;
                shareing_order_v.setVisibility(View.VISIBLE);
                past_turnover_v.setVisibility(View.INVISIBLE);
                auction_rule_v.setVisibility(View.INVISIBLE);
                viewpager.setCurrentItem(0);

            }
        });

        past_turnover_lt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isshareing_order = false;
                ispast_turnover = true;
                isauction_rule = false;
                shareing_order_v.setVisibility(View.INVISIBLE);
                past_turnover_v.setVisibility(View.VISIBLE);
                auction_rule_v.setVisibility(View.INVISIBLE);
                viewpager.setCurrentItem(1);
            }
        });

        auction_rule_lt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isshareing_order = false;
                ispast_turnover = false;
                isauction_rule = true;
                shareing_order_v.setVisibility(View.INVISIBLE);
                past_turnover_v.setVisibility(View.INVISIBLE);
                auction_rule_v.setVisibility(View.VISIBLE);
                viewpager.setCurrentItem(2);
            }
        });
    }

    /**
     * Checks connectivity on every call, then sends a GET with the shared headers and order_id;
     * the reply goes to order_detailCallback, or a toast appears when offline.
     */
    private void GetOrder_Detail() {
        //先判断网络是否连接
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        final String address = "https://www.shop.example/api/auction/order_detail";
        MyLog.e("地址", address);
        //进行网络操作
        if (networkConnected) {
            //访问参数
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HashMap<String, String> map = new HashMap<>();
            map.put("order_id", id);
            HttpUtils.get(address, header, map, order_detailCallback);
        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    /**
     * On code 0 it fills the price fields and banner, builds the tab pager and asks for the three
     * latest bids; any other code leaves the page unchanged.
     */
    Auction_OrderDetailDataCallback order_detailCallback = new Auction_OrderDetailDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }

        @Override
        public void onResponse(Auction_OrderDetailData response, int id) {
            if (response.getCode() == 0) {
                Auction_OrderDetailData.DataBean data = response.getData();
                String price = data.getPrice();
                price = ObjectUtils.decimalFormat(price);
                rightnow_price.setText("￥" + price);
                String markprice = data.getMarket_price();
                market_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
                market_price.setText("￥" + markprice);
                product_name.setText(data.getTitle());
                begin_price.setText("￥" + data.getStart_price());
                addprice_range.setText("￥" + data.getPer_price());
                String appDou = getString(R.string.app_mine_currencyname);
                brokerage.setText(data.getBrokerage() + appDou);
                auctioning_counttime.setText(data.getFirst_countdown() + "秒");
                // The returns rate appears twice: once as a value, then inside the bracket that
                // explains how many points one currency unit refunds.
                reutrns_rate.setText(data.getReturns_rate() + " (1个"+appDou+"退"+data.getReturns_rate()+"个积分)");
                // Saved for the bid-history screen and used below as the join_log key.
                order_sn = data.getOrder_sn();
                auction_id = data.getAuction_id();
                GetBanner1(data.getThumbs());
                // 创建FragmentPagerAdapter对象
                pagerAdapter = new GroupFragmentPagerAdapters(getSupportFragmentManager());
                viewpager.setAdapter(pagerAdapter);
                viewpager.setCurrentItem(0);
                // Page 1 with per_page 3 asks for the three newest bids, which matches the
                // three-row padding in handler1 case 2.
                recentlySendData.setType("join_log");
                recentlySendData.setOrder_sn(order_sn);
                recentlySendData.setPage(1);
                recentlySendData.setPer_page(3);
                gsonstring = gson.toJson(recentlySendData);
                WebSocketService3.sendMsg(gsonstring);
            }
        }
    };

    /**
     * Three fixed pages: 0 is order history, 1 is past turnover, 2 is the auction rule; each gets
     * the pager, its position and auction_id.
     */
    private class GroupFragmentPagerAdapters extends FragmentPagerAdapter {
        public GroupFragmentPagerAdapters(FragmentManager fm) {
            super(fm);
        }

        /**
         * FragmentPagerAdapter calls getItem only for a position with no fragment already in the
         * FragmentManager, so an existing page keeps the auction_id it was created with.
         */
        @Override
        public Fragment getItem(int position) { // 得到相应位置的Fragment
            BaseLazyFragment fragment;
            if (position == 2) {
                Fragment_AuctioningRule auctionrule = new Fragment_AuctioningRule();
                fragment = auctionrule;
                auctionrule.SecurityInfoFragment(viewpager, position, auction_id);
            } else {
                if (position == 0) {
                    Fragment_Orderts_History Orderts_History = new Fragment_Orderts_History();
                    fragment = Orderts_History;
                    Orderts_History.SecurityInfoFragment(viewpager, position, auction_id);
                } else {
                    Fragment_PastedTurnover bidHistory = new Fragment_PastedTurnover();
                    fragment = bidHistory;
                    bidHistory.SecurityInfoFragment(viewpager, position, auction_id);
                }
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Must stay 3 to match the three tab layouts and the cases in onPageSelected.
            return 3;
        }
    }

    /**
     * One receiver handles four actions, each tested with its own if; the caller must register it
     * once per activity, and onDestroy removes it.
     */
    private void broadcastReceive() {
        service = WebSocketService3.getInstance();
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // A result applies only when its id string equals this page's id, since results
                // for other auctions can be broadcast too.
                if (action.equals(WebSocketService3.ACTION_NOT)) {
                    mcontext.getIntent();
                    auctionResultData = (AuctionResultData) intent.getBundleExtra("bundle").getSerializable("AuctionResult");
                    if (auctionResultData != null && auctionResultData.getId().equals(id)) {
                        DealWithResult();
                    }

                }
                if (action.equals(WebSocketService3.ACTION_DETAIL)) {
                    auction_detail = (Auction_detail) intent.getBundleExtra("bundle4").getSerializable("AuctionGetAuction");
                    // mid_count is shown as the participation count; bid taps then add to count
                    // locally.
                    count = auction_detail.getAuction().getMid_count();
                    have_consumered_money.setText(""+count);
                    String price = auction_detail.getAuction().getPrice();
                    price = ObjectUtils.decimalFormat(price);
                    rightnow_price.setText("￥" + price);
                    String markprice = auction_detail.getAuction().getMarket_price();
                    market_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
                    market_price.setText("￥" + markprice);
                    product_name.setText(auction_detail.getAuction().getTitle());
                    begin_price.setText("￥" + auction_detail.getAuction().getStart_price());
                    addprice_range.setText("￥" + auction_detail.getAuction().getPer_price());
                    String appDou = getString(R.string.app_mine_currencyname);
                    brokerage.setText(auction_detail.getAuction().getBrokerage() + appDou);
                    auctioning_counttime.setText(auction_detail.getAuction().getFirst_countdown() + "秒");
                    reutrns_rate.setText(auction_detail.getAuction().getReturns_rate() + " (1个"+appDou+"退"+auction_detail.getAuction().getReturns_rate()+"个积分)");
                    String safePrice = auction_detail.getAuction().getSafe_price();
                    // The floor-price row is shown only for a value that is neither empty nor "0".
                    if (!TextUtils.isEmpty(safePrice) && !safePrice.equals("0")) {
                        ll_safe_price.setVisibility(View.VISIBLE);
                        safe_price.setText("￥" + safePrice);
                    } else {
                        ll_safe_price.setVisibility(View.GONE);
                    }
                    //活动本身的倒计时
                    currenttime = auction_detail.getAuction().getTime() * 1000;
                    currentstart = auction_detail.getAuction().getStart() * 1000;
                    // A positive start delay puts notifyTimeData into the pre-start phase, which
                    // shows the start countdown and keeps the button disabled.
                    if (currentstart > 0) {
                        isstart = true;
                    }
                    // The millisecond values go back into the model because notifyTimeData reads
                    // them from there.
                    auction_detail.getAuction().setTime(currenttime);
                    auction_detail.getAuction().setStart(currentstart);
                    //活动开始时间
                    String active_time = auction_detail.getAuction().getActive_time();
                    strStartTime = ObjectUtils.getStrTime(active_time, "yyyy-MM-dd HH:mm:ss");
                    bidauction.setText(strStartTime + " 开始");
                    // active_time and expire are Unix seconds; for example, an active_time of 1000
                    // gives a startTimeMillis of 1,002,000.
                    startTimeMillis = Long.parseLong(active_time) * 1000 + 2000;
                    endTimeMillis = Long.parseLong(auction_detail.getAuction().getExpire()) * 1000 + 2000;
                    auction_id = auction_detail.getAuction().getId();
                    // The caller gets this auction's id and period whenever the activity finishes.
                    GoodsDetailActivity.this.setResult(RESULT_OK, new Intent().putExtra("auction_id", auction_id).putExtra("auction_period", auction_detail.getAuction().getPeriod()));
                    // Starts the countdown loop at once; mRunnable1 then reposts itself every 40
                    // ms.
                    handler1.post(mRunnable1);

                    recentlySendData.setType("join_log");
                    // The join_log key is "<id>_<period>", e.g. id 12 and period 3 give "12_3".
                    String order_sn = auction_detail.getAuction().getId() + "_" + auction_detail.getAuction().getPeriod();
                    recentlySendData.setOrder_sn(order_sn);
                    recentlySendData.setPage(1);
                    recentlySendData.setPer_page(3);
                    gsonstring = gson.toJson(recentlySendData);
                    WebSocketService3.sendMsg(gsonstring);

                    // 创建FragmentPagerAdapter对象
                    pagerAdapter = new GroupFragmentPagerAdapters(getSupportFragmentManager());
                    viewpager.setAdapter(pagerAdapter);
                    viewpager.setCurrentItem(0);
                    GetBanner();
                }
                if (action.equals(WebSocketService3.ACTION_JOINLOG)) {
                    recentlyData = (Auction_DetailRecentlyData) intent.getBundleExtra("bundle5").getSerializable("AuctionJoinLog");
                    //出手记录
                    if (recentlyData.getList() != null && recentlyData.getList().size() > 0) {
                        Message message = new Message();
                        message.what = 2;
                        handler1.sendMessage(message);
                    }
                }
                if (action.equals(WebSocketService3.ACTION_JOINBACK)) {
                    // Sent by the server after anyone bids on an auction; it carries the bidder,
                    // the new price, the remaining time and the ranking.
                    auction_joinBackData = (Auction_JoinBackData) intent.getBundleExtra("bundle3").getSerializable("AuctionJoinBack");
                    //1.1 code大于0说明出价出错，提示错误信息
                    String code = auction_joinBackData.getCode();
                    // A positive code means the bid failed and its message is shown; zero,
                    // negative or empty codes are not treated as errors, and a non-numeric code
                    // throws.
                    if (code != null && !code.equals("") && Integer.parseInt(code) > 0) {
                        ObjectUtils.toast(mcontext, auction_joinBackData.getMsg());
                    }
                    //判断参与者得过来的id是不是当前详情的id
                    if (auction_detail.getAuction() == null || auction_joinBackData.getId() != Integer.parseInt(auction_detail.getAuction().getId()) || isEnd) {
                        return;
                    }
                    //2.重置倒计时
                    if (auction_joinBackData.getTime() > 0) {
                        long currentTimeMillis = System.currentTimeMillis();
                        currenttime = auction_joinBackData.getTime() * 1000;
                        endTimeMillis = currenttime + currentTimeMillis;
                        auction_detail.getAuction().setTime(currenttime);
                        auction_detail.getAuction().setStart(0);
                    }
                    //3.1重置价格
                    summary_price = summary_price + 1;
                    // Shows the local count, which includes this user's own taps from onClick.
                    have_consumered_money.setText(""+count);
                    //4.重置出手
                    recentlySendData.setType("join_log");
                    String order_sn = auction_detail.getAuction().getId() + "_" + auction_detail.getAuction().getPeriod();
                    recentlySendData.setOrder_sn(order_sn);
                    recentlySendData.setPage(1);
                    recentlySendData.setPer_page(3);
                    gsonstring = gson.toJson(recentlySendData);
                    WebSocketService3.sendMsg(gsonstring);
                    //5.改变底部按钮的状态
                    if (auction_joinBackData.getMid() != mid) {//出价的不是当前用户
                        isMost = false;
                        bidauction.setEnabled(true);
                    } else {
                        isMost = true;
                        bidauction.setEnabled(false);
                    }
                    //6.重置拍多少元
                    float price = auction_joinBackData.getPrice();
                    if (price > 0) {
                        String appDou = getString(R.string.app_mine_currencyname);
                        bidauction.setText("出价(1"+ appDou+ "或1赠豆一次)");
                        bidauction.setBackgroundResource(R.drawable.corner_red_bg_selector);
                        DecimalFormat decimalFormat = new DecimalFormat("#####0.0");
                        String strPrice = decimalFormat.format(price);
                        rightnow_price.setText(strPrice);
                    }
                    // A null sort list leaves the ranking as it was; an empty one shows the
                    // no-ranking text.
                    if (auction_joinBackData.getSort() != null) {
                        sortlength = auction_joinBackData.getSort().size();
                        handler1.sendEmptyMessage(3);
                    }
                }
            }
        };

        //注册广播接收者，接收特定的消息
        IntentFilter myIntentFilter = new IntentFilter();
        // These four actions are the only ones the receiver handles; onReceive runs one branch for
        // each.
        myIntentFilter.addAction(WebSocketService3.ACTION_NOT);
        myIntentFilter.addAction(WebSocketService3.ACTION_DETAIL);
        myIntentFilter.addAction(WebSocketService3.ACTION_JOINLOG);
        myIntentFilter.addAction(WebSocketService3.ACTION_JOINBACK);
        mcontext.registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    /**
     * True during the pre-start phase: set by the detail broadcast when the start delay is
     * positive, and cleared by notifyTimeData when it reaches 0.
     */
    private boolean isstart;

    //倒计时控制
    private Runnable mRunnable1 = new Runnable() {
        @Override
        public void run() {
            if (currenttime >= 0 && !isEnd) {
                long currentTimeMillis = System.currentTimeMillis();
                long intervalStart = startTimeMillis - currentTimeMillis;
                if (intervalStart > 0) {
                    // The int cast is exact while the interval is under about 24.8 days.
                    currentstart = (int) intervalStart;
                } else {
                    currentstart = 0;
                }
                auction_detail.getAuction().setStart(currentstart);
                // 活动本身的倒计时
                long intervalEnd = endTimeMillis - currentTimeMillis;
                if (intervalEnd > 0) {
                    currenttime = (int) intervalEnd;
                } else {
                    currenttime = 0;
                }
                auction_detail.getAuction().setTime(currenttime);
            }
            // A queued Message cannot be sent again, so every tick after the first takes a new one
            // from the pool.
            if (message == null) {
                message = new Message();
            } else {
                message = Message.obtain();
            }
            message.what = 0;
            handler1.sendMessage(message);  // 通知刷新倒计时显示
            // Keeps running after isEnd, but notifyTimeData then does nothing; it stops only when
            // notifyTimeData removes it at time 0 or in onDestroy.
            handler1.postDelayed(mRunnable1, 40);  // 40毫秒后再次执行
        }
    };

    /**
     * Built on the thread that creates the activity, so these cases run there: 0 refreshes the
     * countdown, 2 rebuilds bid records, 3 rebuilds the ranking.
     */
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    notifyTimeData();
                    break;
                case 2:
                    //1.判断当前用户是否出价最高
                    if (recentlyData.getList().get(0).getMid().equals("" + mid)) {
                        isMost = true;
                    } else {
                        isMost = false;
                    }
                    //4.出手记录
                    bh_listdata.clear();
                    if (recentlyData.getList() != null && recentlyData.getList().size() > 0) {
                        for (int i = 0; i < recentlyData.getList().size(); i++) {
                            Auction_DetailRecentlyData.ListBean listBean = recentlyData.getList().get(i);
                            String price = listBean.getPrice();
                            price = ObjectUtils.decimalFormat(price);
                            // The newest record is labelled "抢先" and every other one "没抢到"; prices
                            // go through ObjectUtils.decimalFormat first.
                            if (i == 0)
                                bh_listdata.add(new Auction_DetailRecentlyData.ListBean(3, "抢先", listBean.getMid(), listBean.getUsername(), listBean.getPhoto(), listBean.getType(), listBean.getIp(), listBean.getCity(), listBean.getC_time(), price));
                            else
                                bh_listdata.add(new Auction_DetailRecentlyData.ListBean(3, "没抢到", listBean.getMid(), listBean.getUsername(), listBean.getPhoto(), listBean.getType(), listBean.getIp(), listBean.getCity(), listBean.getC_time(), price));
                        }
                        // Pads to exactly three rows, e.g. one record adds two empty beans, which
                        // the adapter shows with its placeholder layout.
                        if (recentlyData.getList().size() < 3) {
                            for (int i = recentlyData.getList().size(); i < 3; i++) {
                                bh_listdata.add(new Auction_DetailRecentlyData.ListBean(3, "没抢到", "", "", "", "", "", "", "", ""));
                            }
                        }
                        // The adapter re-reads bh_listdata, so the list must be complete before
                        // this call.
                        detail_grid_sort.updateUI();
                        no_bidhistory.setVisibility(View.INVISIBLE);
                        detail_grid_sort.setVisibility(View.VISIBLE);
                    } else {
                        no_bidhistory.setVisibility(View.VISIBLE);
                        detail_grid_sort.setVisibility(View.INVISIBLE);
                    }
                    break;

                case 3:
                    br_listdata.clear();
                    // Rebuilds the ranking from the stored join-back payload, so this message must
                    // be sent after auction_joinBackData is replaced.
                    if (sortlength > 0) {
                        for (int i = 0; i < sortlength; i++) {
                            br_listdata.add(new Auction_JoinBackData.SortBean(3, auction_joinBackData.getSort().get(i).getMid(), auction_joinBackData.getSort().get(i).getPhoto(), auction_joinBackData.getSort().get(i).getUsername(),auction_joinBackData.getSort().get(i).getCount()));
                        }
                        detail_grid_sort_range.updateUI();
                        no_bidrange.setVisibility(View.INVISIBLE);
                        detail_grid_sort_range.setVisibility(View.VISIBLE);
                    } else {
                        no_bidrange.setVisibility(View.VISIBLE);
                        detail_grid_sort_range.setVisibility(View.INVISIBLE);
                    }
                    break;
            }
        }
    };

    /**
     * The bid button is disabled first to block repeat taps; a guest gets it back at once, while a
     * sent bid keeps it disabled until a join-back or the start transition in notifyTimeData
     * enables it.
     */
    @OnClick({R.id.main_top_back, R.id.bid_auction, R.id.bid_history, R.id.contact_aishang, R.id.history_trending_ll, R.id.detail_goods_ll,R.id.safe_price_rule})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_top_back:
                GoodsDetailActivity.this.finish();
                break;
            case R.id.bid_auction:
                bidauction.setEnabled(false);
                if (LoginState.getInstance().isLogin(mcontext)){
                    // The action depends on the current label: "进入最新一期" from DealWithResult
                    // reopens this id, "立即参与" from mode 2 opens auction_id, and any other label
                    // places a bid.
                    if (bidauction.getText().toString().equals("进入最新一期")) {
                        ObjectUtils.ToDetailActivity(mcontext, 1, id, "");
                        GoodsDetailActivity.this.finish();
                    } else {
                        if (bidauction.getText().toString().equals("立即参与")) {
                            ObjectUtils.ToDetailActivity(mcontext, 1, auction_id, "");
                            GoodsDetailActivity.this.finish();
                        } else {
                            // count grows before the server confirms the bid; it is shown on the
                            // next accepted join-back.
                            count++;
                            auction_joinSendData.setType("join_auction");
                            auction_joinSendData.setId(Integer.parseInt(id));
                            auction_joinSendData.setMid(mid);
                            auction_joinSendData.setToken(token);
                            gsonstring = gson.toJson(auction_joinSendData);
                            WebSocketService3.sendMsg(gsonstring);
                        }
                    }
                }else {
                    bidauction.setEnabled(true);
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.bid_history:
                // In mode 2, order_sn comes from the order response; in detail mode it is rebuilt
                // from the loaded auction, and the tap does nothing before the detail has arrived.
                Intent intent_address1 = new Intent(mcontext, BaseObject.class);
                intent_address1.putExtra("title", "出价记录");
                if (DETAIL_SHOW == 2) {
                    intent_address1.putExtra("DETAIL_SHOW", 2);
                } else {
                    if (auction_detail.getAuction() == null) {
                        break;
                    }
                    order_sn = auction_detail.getAuction().getId() + "_" + auction_detail.getAuction().getPeriod();
                }
                intent_address1.putExtra("order_sn", order_sn);
                startActivity(intent_address1);
                break;
            case R.id.contact_aishang:
                // Fetches the agreement text over HTTP; the dialog opens only when a non-empty
                // reply arrives.
                getAgreeMentData();
                break;
            case R.id.history_trending_ll:
                Intent intent_q = new Intent(mcontext, NewGuideActivity.class);
                // The history chart page is a web page opened in NewGuideActivity, with this
                // item's id at the end of the URL.
                intent_q.putExtra("web_url", "http://www.shop.example/home/www/?/#/auction-charts/" + id);
                intent_q.putExtra("title", "历史成交走势图");
                startActivity(intent_q);
                break;
            case R.id.detail_goods_ll:
                // Opens the goods description screen for this item's id.
                Intent intent_address2 = new Intent(mcontext, BaseObject.class);
                intent_address2.putExtra("title", "商品详情");
                intent_address2.putExtra("detail_goodsid", id);
                startActivity(intent_address2);
                break;
            case R.id.safe_price_rule:
                showSafePriceRuleDialog();
                break;
        }
    }

    /**
     * Builds the floor-price rule from the currency, free-currency and point names in the string
     * resources, then shows it in a cancelable dialog whose confirm text dismisses it.
     */
    private void showSafePriceRuleDialog() {
        LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.dialog_signin_rule, null);
        TextView title = (TextView) v.findViewById(R.id.rule_title);
        TextView sure = (TextView) v.findViewById(R.id.dialog_sure);
        TextView content = (TextView) v.findViewById(R.id.dialog_content);
        title.setText("保底价规则");
        String unit_coin = getString(R.string.app_mine_currencyname);
        String free_coin = getString(R.string.app_mine_zengdou);
        String unit_score = getString(R.string.app_mine_jifen);
        String priceRule = "<div class=\"desc text-left\">\n" +
                "        <p>活动结束时，成交价 低于 保底价，则活动不成立；退还参与者全部"
                + unit_coin + "和" + free_coin + "。</p>\n" +
                "        <p>退还时，" + free_coin + "只退, 不送" + unit_score + ", " + unit_coin + "数 乘以 [保底赠送" + unit_score + "比率] 赠送" + unit_score + "。</p>\n" +
                "        <p>例如：[保底赠送" + unit_score + "比率]为 2，参与者消费 10 " + unit_coin + "和 5 " + free_coin + "，则活动保底时，退还全部" + unit_coin + "和" + free_coin + ", 并赠送 20 " + unit_score + "。</p>\n" +
                "    </div>\n" +
                "</div>\n";
        // Html.fromHtml turns the p elements into paragraphs and drops the div wrapper and its
        // class attribute.
        content.setText(Html.fromHtml(priceRule));
        final AlertDialog thisDialog = new AlertDialog.Builder(mcontext).setView(v).setCancelable(true).create();
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thisDialog.dismiss();
            }
        });
        dialog = thisDialog;
        thisDialog.show();
    }

    /**
     * Sends a GET with mark=agreement and the shared headers; the reply goes to dataCallback, or a
     * toast appears when offline.
     */
    private void getAgreeMentData() {
        //先判断网络是否连接
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        final String address = "http://www.shop.example/api/home/block";
        MyLog.e("地址", address);
        //进行网络操作
        if (networkConnected) {
            //访问参数
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HashMap<String, String> map = new HashMap<>();
            map.put("mark", "agreement");
            HttpUtils.get(address, header, map, dataCallback);
        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    /**
     * Holds the last successful agreement HTML; showRuleDialog reads it, so it must be set before
     * that call.
     */
    private String rule;
    Auction_detail_ruleCallback dataCallback = new Auction_detail_ruleCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
        @Override
        public void onResponse(Auction_detail_rule response, int id) {
            // Code 0 with empty data shows nothing; any other code shows the token-expired toast.
            if (response.getCode() == 0) {
               rule = response.getData();
                if (!TextUtils.isEmpty(rule)){
                    showRuleDialog();
                }
            } else {
                ObjectUtils.toast(mcontext, "token过期,无法查看");
            }
        }
    };

    /**
     * Same layout pattern as the floor-price dialog, but shows the fetched agreement HTML from
     * rule.
     */
    private void showRuleDialog(){
        LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.detail_signin_rule, null);
        TextView title = (TextView) v.findViewById(R.id.rule_title);
        TextView sure = (TextView) v.findViewById(R.id.dialog_sure);
        TextView content = (TextView) v.findViewById(R.id.dialog_content);
        title.setText("用户协议");
        content.setText(Html.fromHtml(rule));
        final AlertDialog thisDialog = new AlertDialog.Builder(mcontext).setView(v).setCancelable(true).create();
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thisDialog.dismiss();
            }
        });
        dialog = thisDialog;
        thisDialog.show();
    }


    /**
     * Marks the auction as ended so the timer stops updating it, and shows 00:00:00 in the minute
     * layout.
     */
    private void DealWithResult() {
        ll_cd1.setVisibility(View.VISIBLE);
        ll_cd2.setVisibility(View.GONE);
        kill_millsecond.setText("00");
        kill_minute.setText("00");
        kill_second.setText("00");
        isEnd = true;
        // The button changes only when the result carries a positive time; it then becomes a link
        // to the newest period while auction_detail is non-null.
        if (auctionResultData.getTime() > 0) {
            if (auction_detail != null) {
                bidauction.setText("进入最新一期");
                bidauction.setEnabled(true);
                bidauction.setBackgroundResource(R.drawable.corner_red_bg_selector);
            } else {
                bidauction.setText(getString(R.string.app_keyname) + "结束");
                bidauction.setEnabled(false);
                bidauction.setBackgroundResource(R.drawable.corner_gray_bg);
            }
        }

    }


    /**
     * Copies each auction thumbnail into a banner entry with empty link and path, then gives the
     * list to the indicator with auto-scroll; getAuction must be non-null here.
     */
    private void GetBanner() {
        Bannerlist.clear();
        if (auction_detail != null) {
            for (int i = 0; i < auction_detail.getAuction().getThumbs().size(); i++) {
                Banner.Bannerdata mbannerdata = new Banner.Bannerdata();
                mbannerdata.setThumb(auction_detail.getAuction().getThumbs().get(i));
                mbannerdata.setLink("");
                mbannerdata.setPath("");
                Bannerlist.add(mbannerdata);
            }
            if (Bannerlist != null) {
                viewPagerIndicator1.autoScroll(mcontext.getSupportFragmentManager(), bannerpager_fragment, 1);
                viewPagerIndicator1.setViewPager(Bannerlist);
                viewPagerIndicator1.setNotifyDataSetChanged();
            }
        }
    }

    /**
     * The order-mode version of GetBanner, reading the thumbnails from the order's array; a null
     * array throws.
     */
    private void GetBanner1(String[] thumbs) {
        Bannerlist.clear();
        for (int i = 0; i < thumbs.length; i++) {
            Banner.Bannerdata mbannerdata = new Banner.Bannerdata();
            mbannerdata.setThumb(thumbs[i]);
            mbannerdata.setLink("");
            mbannerdata.setPath("");
            Bannerlist.add(mbannerdata);
        }
        if (Bannerlist != null) {
            viewPagerIndicator1.autoScroll(mcontext.getSupportFragmentManager(), bannerpager_fragment, 1);
            viewPagerIndicator1.setViewPager(Bannerlist);
            viewPagerIndicator1.setNotifyDataSetChanged();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Tells the indicator the page is visible again; onPause sets it back to false, so the
        // pair spans the time in the foreground.
        viewPagerIndicator1.setVisible(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        viewPagerIndicator1.setVisible(false);
    }

    /**
     * Runs on every timer tick. In the pre-start phase the button stays disabled and grey while
     * the start countdown shows. In the bidding phase the end countdown shows and the label
     * follows isMost; at zero the first record is marked "获得者", the button is locked and the loop
     * stops.
     */
    public void notifyTimeData() {
        String appDou = getString(R.string.app_mine_currencyname);
        if (currenttime >= 0 && !isEnd) {
            // Both values are milliseconds that mRunnable1 wrote into the model just before this
            // tick.
            time = auction_detail.getAuction().getTime();
            start = auction_detail.getAuction().getStart();
            if (isstart) {
                bidauction.setEnabled(false);
                bidauction.setBackgroundResource(R.drawable.corner_gray_bg);
                setCountDown(start);
                // start reaches exactly 0 because mRunnable1 clamps past intervals to 0; this is
                // the one moment the bid button is turned on by the timer.
                if (start == 0) {
                    bidauction.setText("出价(1"+ appDou+ "或1赠豆一次)");
                    bidauction.setEnabled(true);
                    bidauction.setBackgroundResource(R.drawable.corner_red_bg_selector);
                    isstart = false;
                }
            } else {
                setCountDown(time);
                if (isMost) {
                    bidauction.setText("你已最高");
                    bidauction.setBackgroundResource(R.drawable.corner_gray_bg);
                } else {
                    bidauction.setText("出价(1"+ appDou+ "或1赠豆一次)");
                    bidauction.setBackgroundResource(R.drawable.corner_red_bg_selector);
                }
                // time reaches exactly 0 through the same clamping; the final outcome then arrives
                // as an ACTION_NOT result.
                if (time == 0) {
                    if (bh_listdata != null && bh_listdata.size() > 0) {
                        bh_listdata.get(0).setGetting("获得者");
                        detail_grid_sort.updateUI();

                    }
                    bidauction.setText("出价结束,计算中....");
                    bidauction.setEnabled(false);
                    bidauction.setBackgroundResource(R.drawable.corner_gray_bg);
                    // Stops the 40 ms loop; a later detail broadcast posts it again.
                    handler1.removeCallbacks(mRunnable1);
                }
            }
        }
    }


    /**
     * Takes milliseconds. More than one hour shows the day, hour, minute and second layout, e.g.
     * 3,725,000 gives a blank day and "1时2分5秒". Otherwise the mm:ss:xx layout is used, e.g. 65,432
     * gives "01", "05" and "40". Exactly 3,600,000 is not over one hour, so it shows "60" and
     * "00".
     */
    private void setCountDown(int time) {
        int day = 1000 * 60 * 60 * 24;
        int hour = 1000 * 60 * 60;
        int min = 1000 * 60;
        int sec = 1000;

        double hourtime = time * 1.0 / day;
        double minutetime = time * 1.0 / hour;

        if (minutetime > 1) {
            ll_cd1.setVisibility(View.GONE);
            ll_cd2.setVisibility(View.VISIBLE);

            int dayNum = time / day;
            int hourNum = time / hour % 24;
            int minuteNum = time / min % 60;
            int secondNum = time / sec % 60;
            // hourtime is time divided by one day, so the day text appears only above exactly one
            // day.
            if (hourtime > 1) {
                cd_day.setText(dayNum + "天");
            } else {
                cd_day.setText("");
            }
            cd_hour.setText(hourNum + "时");
            cd_minute.setText(minuteNum + "分");
            cd_second.setText(secondNum + "秒");

        } else {
            ll_cd1.setVisibility(View.VISIBLE);
            ll_cd2.setVisibility(View.GONE);

            minute = String.format("%02d", time / 1000 / 60);
            second = String.format("%02d", time / 1000 % 60);
            // The last field counts forty-millisecond steps times 4, giving 00, 04 up to 96, which
            // matches the 40 ms tick period.
            millsecond = String.format("%02d", (time % 1000 / 40) * 4);

            kill_millsecond.setText(millsecond);
            kill_minute.setText(minute);
            kill_second.setText(second);

        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back finishes the activity directly; the event is still passed to super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            GoodsDetailActivity.this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // Both modes register a receiver in initData before any early return, so unregistering is
        // valid in either branch; only detail mode ever starts mRunnable1, so only that branch
        // removes it.
        super.onDestroy();
        if (DETAIL_SHOW == 2) {
            service = null;
            mcontext.unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        } else {
            service = null;
            mcontext.unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
            handler1.removeCallbacks(mRunnable1);
        }


    }

}
