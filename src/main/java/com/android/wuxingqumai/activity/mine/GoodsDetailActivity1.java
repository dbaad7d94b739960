/*
 * Shows one auction item's detail screen. onCreate binds the views, reads the login id and token,
 * sets up the bidder list, the three-page tab pager and the load-more gesture, and then requests
 * the item detail over HTTP. The detail callback fills the price and text views and turns the
 * thumbnail array into banner data. Only then does it install the fragment adapter, because every
 * page is built with the auction id that the response supplies. Tab headers, page swipes and
 * load-more share three boolean flags, which pick the Handler that gets a load-more message; a
 * separate request loads rule text into a dialog.
 */
package com.android.wuxingqumai.activity.mine;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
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
import com.android.wuxingqumai.activity.BaseObject;
import com.android.wuxingqumai.app.BaseActivity;
import com.android.wuxingqumai.fragment.BaseLazyFragment;
import com.android.wuxingqumai.fragment.detail.Fragment_AuctioningRule;
import com.android.wuxingqumai.fragment.group.Fragment_Orderts_History;
import com.android.wuxingqumai.fragment.group.Fragment_PastedTurnover;
import com.android.wuxingqumai.model.auction.Auction_DetailRecentlyData;
import com.android.wuxingqumai.model.auction.Auction_OrderDetailData;
import com.android.wuxingqumai.model.auction.Auction_OrderDetailDataCallback;
import com.android.wuxingqumai.model.auction.Auction_detail_rule;
import com.android.wuxingqumai.model.auction.Auction_detail_ruleCallback;
import com.android.wuxingqumai.model.detail.Banner;
import com.android.wuxingqumai.model.group.MainList;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.LoginState;
import com.android.wuxingqumai.utils.MyLog;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.android.wuxingqumai.view.CustomViewpager;
import com.android.wuxingqumai.view.RY_Scrollview;
import com.android.wuxingqumai.view.group.ViewPagerIndicator;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class GoodsDetailActivity1 extends BaseActivity {
    @BindView(R.id.market_price)
    TextView market_price;
    @BindView(R.id.scollview)
    RY_Scrollview scrollview;
    @BindView(R.id.detail_grid_sort)
    NestFullListView detail_grid_sort;//出价的人
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.bid_auction)
    TextView bidauction;//竞拍按钮
    @BindView(R.id.viewpager)
    CustomViewpager viewpager;//晒单/往期成交/竞拍规则页
    @BindView(R.id.reutrns_rate)
    TextView reutrns_rate;
    @BindView(R.id.rightnow_price)
    TextView rightnow_price;//实时竞拍价
    @BindView(R.id.brokerage)
    TextView brokerage;//佣金
    @BindView(R.id.auctioning_counttime)
    TextView auctioning_counttime;//倒计时
    @BindView(R.id.product_name)
    TextView product_name;
    @BindView(R.id.begin_price)
    TextView begin_price;//开始价格
    @BindView(R.id.addprice_range)
    TextView addprice_range;//加价幅度
    @BindView(R.id.have_consumered_money)
    TextView have_consumered_money;
    @BindView(R.id.bannerpager_fragment)
    ViewPager bannerpager_fragment;
    @BindView(R.id.viewPagerIndicator1)
    ViewPagerIndicator viewPagerIndicator1;
    @BindView(R.id.bid_history)
    LinearLayout bid_history;
    @BindView(R.id.no_bidhistory)
    TextView no_bidhistory;
    @BindView(R.id.shareing_order_v)
    View shareing_order_v;
    @BindView(R.id.shareing_order_lt)
    RelativeLayout shareing_order_lt;
    @BindView(R.id.past_turnover_v)
    View past_turnover_v;
    @BindView(R.id.past_turnover_lt)
    RelativeLayout past_turnover_lt;
    @BindView(R.id.auction_rule_v)
    View auction_rule_v;
    @BindView(R.id.auction_rule_lt)
    RelativeLayout auction_rule_lt;
    @BindView(R.id.kill_second)
    TextView kill_second;
    @BindView(R.id.kill_minute)
    TextView kill_minute;
    @BindView(R.id.kill_millsecond)
    TextView kill_millsecond;
    @BindView(R.id.detail_goods_ll)
    LinearLayout detail_goods_ll;
    /**
     * Set to this activity in onCreate and used as the Context for every view, toast, intent and
     * request helper below.
     */
    private FragmentActivity mcontext;
    private ArrayList<MainList.MainListdata.Mainlistdata> listdata;
    private ArrayList<String> Banner = new ArrayList<>();
    private ArrayList<Banner.Bannerdata> Bannerlist = new ArrayList<>();//banner
    /**
     * The bidder-list adapter holds this same list, so callers change it in place and then call
     * updateUI instead of replacing it.
     */
    private ArrayList<Auction_DetailRecentlyData.ListBean> bh_listdata = new ArrayList<>();//出价列表

    /**
     * Replaced by a new instance on every successful detail response.
     */
    private GroupFragmentPagerAdapters pagerAdapter;
    /**
     * Gets load-more messages with what=1 while the first page is active; it is null until
     * setHandler runs, and onLoadMore uses it without a check.
     */
    private Handler mHandler;
    /**
     * Gets what=2 messages for the second page; it is set only through setHandler1.
     */
    private Handler mHandler1;
    /**
     * Gets what=3 messages for the third page; it is set only through setHandler2.
     */
    private Handler mHandler2;
    private int time;
    private int start;
    private Message message;
    /**
     * Null until the detail response arrives; it is passed on to the bid-history screen.
     */
    private String order_sn;
    /**
     * Item id from the "detailid" extra; it is sent as order_id and forwarded to the chart and
     * goods-detail screens.
     */
    private String id;
    /**
     * Stays 0 when no login id is stored.
     */
    private int mid;
    private String token;
    /**
     * Filled from the detail response before the pager adapter is created, so the pages get a
     * non-null id.
     */
    private String auction_id;
    /**
     * Re-read before each request, so the value from onCreate is only a starting state.
     */
    private boolean networkConnected;
    /**
     * Exactly one of the three flags is true at a time, and the first page starts out active;
     * onLoadMore uses them to route its message.
     */
    private boolean isshareing_order = true;
    private boolean isauction_rule;
    private boolean ispast_turnover;
    private int count = 0;
    private float summary_price = 0;
    private int DETAIL_SHOW;

    /**
     * Replaced each time the rule dialog is shown; the sure button dismisses whichever instance is
     * current.
     */
    AlertDialog dialog;
    /**
     * HTML text from the rule response, rendered with Html.fromHtml.
     */
    private String rule;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_detail_goods);
        mcontext = this;
        ButterKnife.bind(this);
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        // Defaults to 0 when the extra is absent.
        DETAIL_SHOW = getIntent().getIntExtra("ischecking_det", 0);
        // Both a null and an empty id mean logged out; otherwise the id must be a decimal integer
        // string for parseInt.
        if (LoginState.getInstance().getid(mcontext) != null && !LoginState.getInstance().getid(mcontext).equals("")) {
            mid = Integer.parseInt(LoginState.getInstance().getid(mcontext));
            token = LoginState.getInstance().getUserInfo(mcontext, 2);
        }
        // init must run first so the list adapter and listeners exist before initData starts the
        // request whose callback updates them.
        init();
        initData();

    }

    /**
     * Receives the first page's load-more messages.
     */
    public void setHandler(Handler handler) {
        this.mHandler = handler;
    }

    public void setHandler1(Handler handler) {
        this.mHandler1 = handler;

    }

    public void setHandler2(Handler handler) {
        this.mHandler2 = handler;
    }

    /**
     * Stops the load-more footer animation started when onLoadMore fired.
     */
    public void notifyFinish() {
        refreshLayout.finishLoadmore();
    }

    private void init() {
        bidauction.setText("立即参与");
        bidauction.setBackgroundResource(R.drawable.corner_red_bg_selector);

        // Each row is bound from bh_listdata: an entry with a null or empty username shows the
        // placeholder layout, and any other entry shows the bidder's avatar, name, city, time and
        // price.
        detail_grid_sort.setAdapter(new NestFullListViewAdapter<Auction_DetailRecentlyData.ListBean>(R.layout.item_detail_bh_grid, bh_listdata) {
            @Override
            public void onBind(int pos, Auction_DetailRecentlyData.ListBean bean, NestFullViewHolder holder) {
                if (bean.getUsername() == null || bean.getUsername().equals("")) {
                    holder.setVisible(R.id.item_grid_detail_like_ll, true);
                    holder.setVisible(R.id.item_grid_detail_like_ll1, false);

                } else {
                    holder.setVisible(R.id.item_grid_detail_like_ll, false);
                    holder.setVisible(R.id.item_grid_detail_like_ll1, true);
                    holder.setText(R.id.getting_tv, bean.getGetting());
                    ObjectUtils.photoCircle(mcontext, bean.getPhoto(), (ImageView) holder.getView(R.id.item_detail_bidhistoryimg1));
                    // The first row gets the red background and all later rows get gray, so the
                    // latest bid stands out.
                    if (pos == 0) {
                        holder.setBackgroundRes(R.id.getting_ll, R.drawable.corner_red_bg2);
                    } else {
                        holder.setBackgroundRes(R.id.getting_ll, R.drawable.corner_gray_bg2);
                    }
                    holder.setText(R.id.username, bean.getUsername());
                    holder.setText(R.id.city, bean.getCity());
                    // 秒级时间戳转为 HH:mm:ss
                    int ts = Integer.parseInt(bean.getC_time());
                    // Widened to long before multiplying, because seconds times 1000 overflows int
                    // for current timestamps; for example, "3600" becomes 3600000 ms.
                    long time = (long) ts * 1000;
                    // Formats in the device's default time zone, so 3600000 ms shows as 01:00:00
                    // only where UTC is in effect.
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
                    String d = format.format(time);
                    holder.setText(R.id.time, d);
                    holder.setText(R.id.money, "¥" + bean.getPrice());
                }

            }
        });
        // Keeps the flags and underline bars in step with swipes; tab clicks set the same state
        // and then call setCurrentItem, which fires this too.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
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

        // Sizes the pager for the first page before any selection event has happened.
        viewpager.resetHeight(0);
        // Descendants cannot take focus, so focusable children inside the scroll view cannot grab
        // it.
        scrollview.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Pull-down refresh is disabled; onRefresh below only ends the animation after one second.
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
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Routes to the active page: what=1 goes to mHandler, 2 to mHandler1, and 3 to
                // mHandler2 when neither of the first two flags is set.
                if (isshareing_order) {
                    Message msg = new Message();
                    msg.what = 1;
                    mHandler.sendMessage(msg);

                } else if (ispast_turnover) {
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

    private void initData() {
        // Must be read before GetOrder_Detail, which puts it in the request map.
        id = getIntent().getStringExtra("detailid");
        GetOrder_Detail();
        // Each header click sets the same flags and underline state as onPageSelected and then
        // moves the pager.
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

    @OnClick({R.id.main_top_back, R.id.bid_history, R.id.contact_aishang, R.id.history_trending_ll, R.id.bid_auction, R.id.detail_goods_ll})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_top_back:
                finish();
                break;
            case R.id.bid_auction:
                // Logged-in users open the bidding screen for this id and this screen closes;
                // otherwise the login screen opens and this one stays.
                if (LoginState.getInstance().isLogin(mcontext)) {
                    ObjectUtils.ToDetailActivity(mcontext, 1, id, "");
                    finish();
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }

                break;
            case R.id.bid_history:
                // 出价记录
                Intent intent_address1 = new Intent(mcontext, BaseObject.class);
                intent_address1.putExtra("title", "出价记录");
                // Still null if the detail response has not arrived yet.
                intent_address1.putExtra("order_sn", order_sn);
                startActivity(intent_address1);

                break;
            case R.id.contact_aishang:
                // Fetches the rule text; the dialog opens only from the callback.
                getAgreeMentData();
                break;
            case R.id.history_trending_ll:
                Intent intent_q = new Intent(mcontext, NewGuideActivity.class);
                // The chart page address is built by appending the item id.
                intent_q.putExtra("web_url", "http://www.auction-app.example/home/www/?/#/auction-charts/" + id);
                intent_q.putExtra("title", "历史成交走势图");
                startActivity(intent_q);
                break;
            case R.id.detail_goods_ll:
                Intent intent_address2 = new Intent(mcontext, BaseObject.class);
                intent_address2.putExtra("title", "商品详情");
                intent_address2.putExtra("detail_goodsid", id);
                startActivity(intent_address2);
                break;

        }

    }

    /**
     * 获取商品详情数据
     */
    private void GetOrder_Detail() {
        // Checks connectivity on every call; when it is offline, only a toast is shown and no
        // request is made.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://www.auction-app.example/api/auction/order_detail";
        MyLog.e("地址", address);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HashMap<String, String> map = new HashMap<>();
            map.put("order_id", id);
            // Asynchronous; the result arrives in order_detailCallback.
            HttpUtils.get(address, header, map, order_detailCallback);
        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    //商品详情回调
    Auction_OrderDetailDataCallback order_detailCallback = new Auction_OrderDetailDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }

        @Override
        public void onResponse(Auction_OrderDetailData response, int id) {
            // Only code 0 updates the screen; other codes are ignored without any message.
            if (response.getCode() == 0) {
                rightnow_price.setText("￥" + response.getData().getPrice());
                String markprice = response.getData().getMarket_price();
                // Strike-through marks the market price as a reference value next to the live
                // price.
                market_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                market_price.setText("￥" + markprice);
                product_name.setText(response.getData().getTitle());
                begin_price.setText("￥" + response.getData().getStart_price());
                addprice_range.setText("￥" + response.getData().getPer_price());
                brokerage.setText(response.getData().getBrokerage() + "趣豆");

                auctioning_counttime.setText(response.getData().getFirst_countdown() + "秒");
                // With returns_rate "2" this shows "2 (1个趣豆退2个积分)".
                reutrns_rate.setText(response.getData().getReturns_rate() + " " + "(1个趣豆退" + response.getData().getReturns_rate() + "个积分)");
                order_sn = response.getData().getOrder_sn();
                auction_id = response.getData().getAuction_id();
                // Builds the banner before the pager, with the thumbnails from this response.
                GetBanner(response.getData().getThumbs());
                // Created after auction_id is assigned because getItem reads it when it builds
                // each page.
                pagerAdapter = new GroupFragmentPagerAdapters(getSupportFragmentManager());
                viewpager.setAdapter(pagerAdapter);
                viewpager.setCurrentItem(0);

                // A non-null mid fills the list with two placeholder entries and shows it;
                // otherwise the no-bid text is shown and the list is hidden.
                if (response.getData().getMid() != null) {
                    bh_listdata.clear();

                    bh_listdata.add(new Auction_DetailRecentlyData.ListBean(3, "没抢到", "", "", "", "", "", "", "", ""));
                    bh_listdata.add(new Auction_DetailRecentlyData.ListBean(3, "没抢到", "", "", "", "", "", "", "", ""));
                    // The adapter already holds bh_listdata, so updateUI is enough to redraw the
                    // rows.
                    detail_grid_sort.updateUI();
                    no_bidhistory.setVisibility(View.INVISIBLE);
                    detail_grid_sort.setVisibility(View.VISIBLE);
                } else {
                    no_bidhistory.setVisibility(View.VISIBLE);
                    detail_grid_sort.setVisibility(View.INVISIBLE);
                }
            }
        }
    };

    /**
     * 获取竞拍规则
     */
    private void getAgreeMentData() {
        // Same pattern as GetOrder_Detail: check connectivity, send a GET with the header map, and
        // toast when offline.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "http://www.auction-app.example/api/home/block";
        MyLog.e("地址", address);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HashMap<String, String> map = new HashMap<>();
            // The "mark" parameter selects which text block the endpoint returns.
            map.put("mark", "agreement");
            HttpUtils.get(address, header, map, dataCallback);
        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    //竞拍规则回调，成功后弹出规则对话框
    Auction_detail_ruleCallback dataCallback = new Auction_detail_ruleCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }

        @Override
        public void onResponse(Auction_detail_rule response, int id) {
            // Only code 0 stores the text and opens the dialog; other codes do nothing.
            if (response.getCode() == 0) {
                // Must be set before showRuleDialog, which reads it.
                rule = response.getData();
                showRuleDialog();
            }

        }
    };

    /**
     * Inflates the dialog layout, renders the rule HTML, and shows a cancelable dialog whose sure
     * button dismisses it.
     */
    private void showRuleDialog() {
        LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.detail_signin_rule, null);
        TextView sure = (TextView) v.findViewById(R.id.dialog_sure);
        TextView content = (TextView) v.findViewById(R.id.dialog_content);
        content.setText(Html.fromHtml(rule));
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialog is assigned when show() returns, before the user can press the button, so
                // this refers to the shown instance.
                dialog.dismiss();
            }
        });
        // Cancelable, so back or an outside tap also closes it.
        dialog = new AlertDialog.Builder(mcontext).setView(v).setCancelable(true).show();
    }

    //将商品缩略图转换为轮播数据
    private void GetBanner(String[] thumbs) {
        // Cleared first so a repeated response replaces the banner instead of appending to it;
        // three thumbnails give three entries.
        Bannerlist.clear();
        for (int i = 0; i < thumbs.length; i++) {
            Banner.Bannerdata data = new Banner.Bannerdata();
            data.setThumb(thumbs[i]);
            // Thumbnail-only entries: link and path stay empty.
            data.setLink("");
            data.setPath("");
            Bannerlist.add(data);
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
        // Tells the banner indicator the screen is visible again.
        viewPagerIndicator1.setVisible(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tells the banner indicator the screen is no longer in front.
        viewPagerIndicator1.setVisible(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 晒单、往期成交、竞拍规则三个页面
     */
    private class GroupFragmentPagerAdapters extends FragmentPagerAdapter {
        /**
         * Pages are created lazily by the FragmentManager through getItem.
         */
        public GroupFragmentPagerAdapters(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the shared-order page, 1 is past turnover and 2 is the rules page;
            // each gets the pager, its position and the auction id.
            BaseLazyFragment baseLazyFragment = null;
            if (position == 2) {
                baseLazyFragment = new Fragment_AuctioningRule();
                ((Fragment_AuctioningRule) baseLazyFragment).SecurityInfoFragment(viewpager, position, auction_id);
            } else if (position == 0) {
                baseLazyFragment = new Fragment_Orderts_History();
                ((Fragment_Orderts_History) baseLazyFragment).SecurityInfoFragment(viewpager, position, auction_id);
            } else {
                baseLazyFragment = new Fragment_PastedTurnover();
                ((Fragment_PastedTurnover) baseLazyFragment).SecurityInfoFragment(viewpager, position, auction_id);
            }

            return baseLazyFragment;
        }

        @Override
        public int getCount() {
            // Fixed at three, matching the three branches in getItem and the three cases in
            // onPageSelected.
            return 3;
        }

    }
}
