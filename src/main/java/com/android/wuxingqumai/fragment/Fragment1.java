/*
 * Drives an auction home screen: a header with a banner pager, a menu row, a rotating winners
 * ticker and three tab buttons, above a two-column list of auctions with live countdowns. Requests
 * go out as JSON strings through the static WebSocketService.sendMsg, and replies come back as
 * broadcasts that the receiver built in broadcastReceive turns into list pages, banners, bid
 * updates and round results. Each auction is held twice, once in the adapter's list and once in
 * temporaryf1_listdata; a 40 ms runnable counts down the second copy and writes it straight into
 * the bound view holders found through myViewHolderList. A background thread signals a second
 * handler every three seconds to rotate the ticker, and both loops end when isRunning is cleared
 * or the countdown callbacks are removed.
 */
package com.android.wuxingqumai.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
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
import com.android.wuxingqumai.activity.mine.BuyTicketActivity;
import com.android.wuxingqumai.activity.mine.LoginActivity;
import com.android.wuxingqumai.adapt.MytimeViewHolder;
import com.android.wuxingqumai.model.MainTabData;
import com.android.wuxingqumai.model.auction.AuctionActivityData;
import com.android.wuxingqumai.model.auction.AuctionActivitySendData;
import com.android.wuxingqumai.model.auction.AuctionBannerData;
import com.android.wuxingqumai.model.auction.AuctionRecentlyOrder;
import com.android.wuxingqumai.model.auction.AuctionRecentlyOrderCallback;
import com.android.wuxingqumai.model.auction.AuctionResultData;
import com.android.wuxingqumai.model.auction.Auction_JoinBackData;
import com.android.wuxingqumai.model.auction.Auction_JoinSendData;
import com.android.wuxingqumai.model.auction.Auction_NavData;
import com.android.wuxingqumai.model.auction.UpdateAuctionBean;
import com.android.wuxingqumai.model.detail.Banner;
import com.android.wuxingqumai.model.member.LoginResultData;
import com.android.wuxingqumai.model.member.LoginResultDataCallback;
import com.android.wuxingqumai.service.WebSocketService;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.LoginState;
import com.android.wuxingqumai.utils.MyLog;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.android.wuxingqumai.view.AutoVerticalScrollTextView;
import com.android.wuxingqumai.view.group.ViewPagerIndicator;
import com.android.wuxingqumai.view.recycleview.CustomLoadMoreView;
import com.android.wuxingqumai.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * Implements the adapter's load-more listener, so scrolling to the end of the list calls
 * onLoadMoreRequested, which asks for the next page of the active tab.
 */
public class Fragment1 extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {

    private View view;
    private FragmentActivity mcontext;
    private ViewPager bannerpager;
    private ViewPagerIndicator viewPagerIndicator1;
    private ArrayList<MainTabData> griddata1 = new ArrayList<>();
    private ArrayList<Banner.Bannerdata> Bannerlist = new ArrayList<>();
    private AdaptList adapter;
    private NestFullListView main_fragment_grid_sort1;
    private View fragment_head;
    private View auctioning_v;
    private View newerprefecture_v;
    private View mine_auction_v;
    private RelativeLayout auctioning_lt;
    private RelativeLayout newerprefecture_lt;
    private RelativeLayout mine_auction_lt;
    private LayoutInflater inflater;
    private AuctionActivityData auctionactivitydata;
    private AuctionBannerData auctionBannerData;
    /**
     * Two vertical columns; AdapterListData installs a new manager of the same shape whenever page
     * 1 arrives, so this instance only serves until the first reply.
     */
    private StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    /**
     * 1-based page of the active tab; a reply for page 1 replaces the list contents and any higher
     * page appends, and onLoadMoreRequested increments it before sending.
     */
    private int page = 1;
    private int[] location = new int[2];
    private int y;
    /**
     * Maps an auction id to the view holder currently showing it, filled in convert; the timer,
     * bid and result updates write through these holders instead of rebinding rows, so ids with no
     * entry are skipped.
     */
    private HashMap<String, MytimeViewHolder> myViewHolderList = new HashMap<String, MytimeViewHolder>();
    /**
     * Per auction id, true when the list reply had a nonzero start or a later round result marked
     * it started; notifyTimeData reads it to pick the join button state.
     */
    private HashMap<String, Boolean> isStartMap = new HashMap<String, Boolean>();
    /**
     * Latest bid per auction id (user name and price) from join replies; each id gets an empty
     * bean when its list item arrives.
     */
    private HashMap<String, UpdateAuctionBean> updateBean = new HashMap<String, UpdateAuctionBean>();
    /**
     * Outcome of the last round per auction id, written by DealWithResult and read by
     * notifyLastPeriod.
     */
    private HashMap<String, UpdateAuctionBean> lastperiodBean = new HashMap<String, UpdateAuctionBean>();
    private Auction_JoinSendData auction_joinSendData = new Auction_JoinSendData();
    /**
     * One request object serves every list request; each sender sets type, page and per_page on it
     * before serializing it with Gson.
     */
    private AuctionActivitySendData auctionActivitySendData = new AuctionActivitySendData();
    private Auction_JoinBackData auction_joinBackData = new Auction_JoinBackData();
    private AuctionResultData auctionResultData = new AuctionResultData();
    /**
     * Active tab, one of "auctioning", "for_new" or "mine_auctioning"; it picks the extra request
     * field, whether finished items are dropped in notifyTimeData, and whether round results are
     * handled.
     */
    private String auction_style = "auctioning";
    private Auction_NavData navData;
    /**
     * Loop flag for the ticker thread started in initData; cleared in onDestroyView and onDestroy
     * so the thread exits after its current sleep.
     */
    private boolean isRunning = false;
    /**
     * Grows by one on each ticker step and is taken modulo 3 to choose the line shown.
     */
    private int count_topline = 0;
    /**
     * The three ticker lines, filled by the recent-orders request and shifted up when a round
     * result names a winner.
     */
    private String[] auction_toplines = new String[3];
    private Gson gson = new Gson();
    private String gsonstring = "";
    /**
     * listdata feeds the adapter, while temporaryf1_listdata holds separate copies of the same
     * items whose time and start the countdown runnable decrements; the adapter's items keep the
     * values they arrived with.
     */
    private ArrayList<AuctionActivityData.ListBean> listdata = new ArrayList<>(), temporaryf1_listdata = new ArrayList<>();
    /**
     * Fixed request bodies sent at startup, on refresh and on retry; the banner reply comes back
     * as ACTION_BANNER.
     */
    private String get_banner = "{\"type\":\"get_banner\"}";
    private String get_menus = "{\"type\":\"get_menus\"}";

    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.click_resetnetwork_refresh)
    TextView clickResetnetworkRefresh;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.custom_ll)
    LinearLayout custom_ll;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;

    private AutoVerticalScrollTextView auction_topline_tv;
    private LinearLayout type_ll;
    private int lastPosition;
    private int lastOffset;
    private int mid;
    /**
     * mid and token are cached in onResume for a logged-in user and go into every join request.
     */
    private String token;
    private WebSocketService service;
    private BroadcastReceiver mBroadcastReceiver;
    private boolean networkConnected;
    /**
     * Last message built by each runnable; see the note in mRunnable4 about Message.obtain.
     */
    private Message message, message2, message3, message4;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept because initUI inflates the list header with this inflater.
        this.inflater = inflater;
        view = inflater.inflate(R.layout.fragment_fragment1, container, false);
        mcontext = getActivity();
        // Views must be bound before anything below touches mainTopTitle, the list or the refresh
        // layout.
        ButterKnife.bind(this, view);
        String title = getResources().getString(R.string.app_name);
        mainTopTitle.setText(title);
        mainTopTitle.setTextColor(Color.parseColor("#ffffff"));
        mainTopBg.setBackgroundColor(Color.parseColor("#FF2741"));
        // Order matters: initUI creates the adapter and header views that initDatadata configures
        // and that the replies requested in initData will fill.
        initUI();
        initDatadata();
        initData();
        return view;
    }

    /**
     * Registers the receiver, sends page 1 of the active tab when online or shows the offline view
     * through GetDataNet with code 4, then starts the countdown runnable after 100 ms and the
     * ticker thread. It runs from onCreateView, so each created view registers its own receiver
     * and starts its own loops.
     */
    protected void initData() {
        myViewHolderList.clear();
        // Holders and countdown copies from an earlier view are dropped so the timer does not
        // write into them.
        temporaryf1_listdata.clear();
        // The receiver must exist before the requests go out; broadcastReceive also sends the
        // banner and menu requests itself.
        broadcastReceive();
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            auctionActivitySendData.setType("get_auctions");
            auctionActivitySendData.setPage(page);
            auctionActivitySendData.setPer_page(10);
            // "auctioning" adds no field, "for_new" sets for_new to 0, and "mine_auctioning" adds
            // the logged-in member id, which Integer.parseInt requires to be a numeric string.
            switch (auction_style) {
                case "auctioning":

                    break;
                case "for_new":
                    auctionActivitySendData.setFor_new(0);
                    break;
                case "mine_auctioning":
                    String mid = LoginState.getInstance().getid(mcontext);
                    auctionActivitySendData.setMid(Integer.parseInt(mid));
                    break;
            }
            gsonstring = gson.toJson(auctionActivitySendData);
            // Nothing is returned here; the page arrives later as an ACTION_AUCTION broadcast.
            WebSocketService.sendMsg(gsonstring);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
        isRunning = true;
        // One post is enough, since mRunnable reschedules itself every 40 ms until onDestroy
        // removes it.
        handler1.postDelayed(mRunnable, 100);
        // 每3秒滚动一次顶部消息
        new Thread() {
            @Override
            public void run() {
                // The thread only signals; handler2 changes the ticker view, because Android views
                // may only be touched from the thread that owns them.
                while (isRunning) {
                    SystemClock.sleep(3000);
                    handler2.sendEmptyMessage(1);
                }
            }
        }.start();
    }

    /**
     * List adapter with a single item type, 3, the type the receiver gives every ListBean it
     * builds; it also holds the three methods that patch bound rows in place without rebinding.
     */
    public class AdaptList extends BaseMultiItemQuickAdapter<AuctionActivityData.ListBean, MytimeViewHolder> {
        private FragmentActivity mcontext;
        private int limitposition;
        public ArrayList<AuctionActivityData.ListBean> data = new ArrayList<>();
        private String type;

        public AdaptList(FragmentActivity context, ArrayList<AuctionActivityData.ListBean> data, String type) {
            super(data);
            this.data = data;
            this.mcontext = context;
            this.type = type;
            // Type 3 is the only registered layout, matching the type passed to every ListBean
            // constructor in the receiver.
            addItemType(3, R.layout.item_grid_aishangmainpage);
        }

        @Override
        protected void convert(MytimeViewHolder holder, AuctionActivityData.ListBean item) {
            switch (holder.getItemViewType()) {
                case 3:
                    String id = item.getId();
                    // A recycled holder may still be mapped under the id it showed before;
                    // removing that entry first keeps one id per holder so timer updates do not
                    // land in a row now showing another auction.
                    myViewHolderList.values().remove(holder);
                    myViewHolderList.put(id, holder);
                    holder.setTime_position(holder.getLayoutPosition());
                    int time = item.getTime();
                    // time is in milliseconds: for 65480, minute is 65480/1000/60 = 1, shown "01",
                    // and second is 65 % 60 = 5, shown "05".
                    String minute = String.format("%02d", time / 1000 / 60);
                    String second = String.format("%02d", (time / 1000) % 60);
                    String millsecond;
                    // An exact whole second shows "99"; otherwise the remainder is cut to 40 ms
                    // steps and scaled by 4, so 480 gives 480/40*4 = 48 and the largest possible
                    // value, from 999, is 24*4 = 96.
                    if (time % 1000 == 0) {
                        millsecond = String.format("%02d", 99);
                    } else {
                        millsecond = String.format("%02d", ((time % 1000) / 40 * 4));
                    }
                    holder.setText(R.id.kill_millsecond, millsecond);
                    holder.setText(R.id.kill_minute, minute);
                    holder.setText(R.id.kill_second, second);
                    // mContext is the context field inherited from the base adapter, separate from
                    // this class's own mcontext field.
                    ObjectUtils.photo2(mContext, item.getThumb(), (ImageView) holder.getView(R.id.item_grid_aishang_img));
                    holder.setText(R.id.item_rightnow_price, "当前价: ￥" + item.getPrice());
                    holder.setText(R.id.item_grid_detail_like_title, item.getTitle());//标题
                    // Registering the button sends its taps to the item-child listener set in
                    // initUI, which issues the join request.
                    holder.addOnClickListener(R.id.rightnow_openteam);

                    break;
            }
        }

        /**
         * Runs on handler1 after a join reply stored a bid: for each bound item whose stored bid
         * has a positive price it shows the current-price row with that price and hides both
         * last-round rows. Every id in temporaryf1_listdata needs an updateBean entry, which the
         * receiver creates when the item arrives.
         */
        public void notifyUsernameData() {
            if (listdata != null) {
                for (int i = 0; i < temporaryf1_listdata.size(); i++) {
                    String id = temporaryf1_listdata.get(i).getId();
                    if (myViewHolderList.containsKey(id) && updateBean.get(id).getPrice() > 0) {
                        myViewHolderList.get(id).getItem_rightnow_ll().setVisibility(View.VISIBLE);
                        myViewHolderList.get(id).getItem_lastperiod_failed().setVisibility(View.GONE);
                        myViewHolderList.get(id).getItem_lastperiod_ll().setVisibility(View.GONE);
                        myViewHolderList.get(id).getItem_rightnow_price().setText("当前价: ￥" + updateBean.get(id).getPrice());
                    }
                }
            }
        }

        /**
         * Runs on handler1 after a round result and walks every bound item, not just the one the
         * result was for: a set pass-in flag shows the failed row, otherwise the last-round row is
         * shown with the stored user name. Each bound id therefore needs a lastperiodBean entry,
         * created when its item arrives.
         */
        public void notifyLastPeriod() {
            if (listdata != null) {
                for (int i = 0; i < temporaryf1_listdata.size(); i++) {
                    String id = temporaryf1_listdata.get(i).getId();
                    if (myViewHolderList.containsKey(id)) {
                        if (lastperiodBean.get(id).ispass_in() == true) {
                            myViewHolderList.get(id).getItem_rightnow_ll().setVisibility(View.GONE);
                            myViewHolderList.get(id).getItem_lastperiod_failed().setVisibility(View.VISIBLE);
                            myViewHolderList.get(id).getItem_lastperiod_ll().setVisibility(View.GONE);
                        } else {
                            myViewHolderList.get(id).getItem_rightnow_ll().setVisibility(View.GONE);
                            myViewHolderList.get(id).getItem_lastperiod_failed().setVisibility(View.GONE);
                            myViewHolderList.get(id).getItem_lastperiod_ll().setVisibility(View.VISIBLE);
                            myViewHolderList.get(id).getItem_lastperiod_person().setText(lastperiodBean.get(id).getUsername());
                        }
                    }
                }
            }
        }

        /**
         * Called through handler1 message 1 after each 40 ms tick: copies each bound item's
         * counted-down time into its holder and sets its join button to enabled and red or
         * disabled and gray.
         */
        public void notifyTimeData() {
            if (temporaryf1_listdata != null) {
                if (auction_style.equals("mine_auctioning")) {
                    for (int i = 0; i < temporaryf1_listdata.size(); i++) {
                        int time = temporaryf1_listdata.get(i).getTime();
                        int start = temporaryf1_listdata.get(i).getStart();
                        if (myViewHolderList.containsKey(temporaryf1_listdata.get(i).getId())) {
                            boolean isstart = isStartMap.get(temporaryf1_listdata.get(i).getId());
                            // The button is enabled while time remains on an item not yet started,
                            // or once a started item's start countdown is at or below zero; for
                            // example time 5000 with started false enables it, while started true
                            // with 2000 of start left disables it.
                            if (time > 0 && isstart == false) {
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).getRightnow_openteam().setEnabled(true);
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).getRightnow_openteam().setBackgroundResource(R.drawable.corner_red_bg_selector);
                            } else if (isstart == true && start <= 0) {
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).getRightnow_openteam().setEnabled(true);
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).getRightnow_openteam().setBackgroundResource(R.drawable.corner_red_bg_selector);
                            } else {
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).getRightnow_openteam().setEnabled(false);
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).getRightnow_openteam().setBackgroundResource(R.drawable.corner_gray_bg);
                            }
                            // Negative times never reach the labels, and mRunnable only subtracts
                            // from positive values.
                            if (time >= 0) {
                                String minute = String.format("%02d", time / 1000 / 60);
                                String second = String.format("%02d", (time / 1000) % 60);
                                // Same 40 ms-step formula as convert but without the "99" case, so
                                // a whole second shows "00".
                                String millsecond = String.format("%02d", ((time % 1000) / 40 * 4));
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).getKill_millsecond().setText(millsecond);
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).getKill_minute().setText(minute);
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).getKill_second().setText(second);

                                // On the member's own tab an item is dropped once its time is
                                // exactly zero, which the countdown reaches because seconds are
                                // scaled by 1000 and 1000 is 25 steps of 40; i-- keeps the loop on
                                // the element that slides into the removed slot.
                                if (time == 0) {
                                    myViewHolderList.remove(temporaryf1_listdata.get(i).getId());
                                    temporaryf1_listdata.remove(i);
                                    i--;
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                } else {
                    // Other tabs keep finished items, which stay at 00:00:00 with the button state
                    // still decided above.
                    for (int i = 0; i < temporaryf1_listdata.size(); i++) {
                        int time = temporaryf1_listdata.get(i).getTime();
                        int start = temporaryf1_listdata.get(i).getStart();
                        if (myViewHolderList.containsKey(temporaryf1_listdata.get(i).getId())) {
                            boolean isstart = isStartMap.get(temporaryf1_listdata.get(i).getId());
                            if (time > 0 && isstart == false) {
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).getRightnow_openteam().setEnabled(true);
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).getRightnow_openteam().setBackgroundResource(R.drawable.corner_red_bg_selector);
                            } else if (isstart == true && start <= 0) {
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).getRightnow_openteam().setEnabled(true);
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).getRightnow_openteam().setBackgroundResource(R.drawable.corner_red_bg_selector);
                            } else {
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).getRightnow_openteam().setEnabled(false);
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).getRightnow_openteam().setBackgroundResource(R.drawable.corner_gray_bg);
                            }
                            if (time >= 0) {
                                String minute = String.format("%02d", time / 1000 / 60);
                                String second = String.format("%02d", (time / 1000) % 60);
                                String millsecond = String.format("%02d", ((time % 1000) / 40 * 4));
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).getKill_millsecond().setText(millsecond);
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).getKill_minute().setText(minute);
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).getKill_second().setText(second);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Built without a looper argument, so it runs on the looper of the thread that constructs the
     * fragment; the timer, receivers and runnables route their view changes through it by message
     * code.
     */
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://刷新倒计时
                    adapter.notifyTimeData();
                    break;
                case 2://仅刷新主页列表
                    adapter.notifyDataSetChanged();
                    break;
                case 3://仅刷新主页竞拍中当前价
                    adapter.notifyUsernameData();
                    break;
                case 4://竞拍中上期T,当前价,未成交
                    adapter.notifyLastPeriod();
                    break;
                case 5:
                    // Restores the position held in lastPosition and lastOffset; the cast holds
                    // because this list is only given StaggeredGridLayoutManager instances.
                    if (mRecyclerView.getLayoutManager() != null && lastPosition >= 0) {
                        ((StaggeredGridLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(lastPosition, lastOffset);
                    }
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume so a login completed in LoginActivity is seen by the next join
        // request; when logged out the earlier mid and token stay as they were.
        if (LoginState.getInstance().getid(mcontext) != null && !(LoginState.getInstance().getid(mcontext).equals(""))) {
            //已登陆
            mid = Integer.parseInt(LoginState.getInstance().getid(mcontext));
            // This value goes into each join request as the token.
            token = LoginState.getInstance().getUserInfo(mcontext, 2);
        }
        // Paired with onPause, which clears the banner indicator's flag while the fragment is not
        // in front.
        viewPagerIndicator1.setVisible(true);
    }


    @Override
    public void onLoadMoreRequested() {
        // Incremented before sending, so the reply handler sees the new page and appends; after
        // page 1, reaching the end sends page 2 with per_page 10.
        page++;
        auctionActivitySendData.setType("get_auctions");
        auctionActivitySendData.setPage(page);
        auctionActivitySendData.setPer_page(10);
        switch (auction_style) {
            case "auctioning":

                break;
            case "for_new":
                auctionActivitySendData.setFor_new(0);
                break;
            case "mine_auctioning":
                String mid = LoginState.getInstance().getid(mcontext);
                auctionActivitySendData.setMid(Integer.parseInt(mid));
                break;
        }
        gsonstring = gson.toJson(auctionActivitySendData);
        WebSocketService.sendMsg(gsonstring);
    }

    private void initDatadata() {
        // Fills the ticker over HTTP, wires pull-to-refresh, and attaches the menu row adapter,
        // which starts with the empty griddata1.
        GetRecentlyQuery();
        mRefreshLayout.setColorSchemeResources(R.color.app_title);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh resets to page 1 of the active tab and asks for the banner again;
                // GetBanner and AdapterListData each stop the spinner when their reply arrives.
                networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                if (networkConnected) {
                    myViewHolderList.clear();
                    temporaryf1_listdata.clear();
                    listdata.clear();
                    WebSocketService.sendMsg(get_banner);
                    page = 1;
                    auctionActivitySendData.setType("get_auctions");
                    auctionActivitySendData.setPage(page);
                    auctionActivitySendData.setPer_page(10);
                    switch (auction_style) {
                        case "auctioning":

                            break;
                        case "for_new":
                            auctionActivitySendData.setFor_new(0);
                            break;
                        case "mine_auctioning":
                            String mid = LoginState.getInstance().getid(mcontext);
                            auctionActivitySendData.setMid(Integer.parseInt(mid));
                            break;
                    }
                    gsonstring = gson.toJson(auctionActivitySendData);
                    WebSocketService.sendMsg(gsonstring);
                } else {
                    ObjectUtils.toast(mcontext, "网络连接出现异常");
                    // Offline no reply will come to stop the spinner, so it is stopped here.
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
        main_fragment_grid_sort1.setAdapter(new NestFullListViewAdapter<MainTabData>(R.layout.item_grid_fragment_sort, griddata1) {
            @Override
            public void onBind(int i, MainTabData mainTabData, NestFullViewHolder nestFullViewHolder) {
                nestFullViewHolder.setText(R.id.item_grid_fragment_sort_tv, mainTabData.getName());
                // getThumb is used as a drawable resource id for the menu icon.
                nestFullViewHolder.setImageResource(R.id.item_grid_fragment_sort_img, mainTabData.getThumb());
            }
        });
        main_fragment_grid_sort1.setOnItemClickListener(new MainSortStartTo(griddata1));
    }

    /**
     * Routes menu taps by the item's id string rather than its position: "1" opens
     * BuyTicketActivity, "3" opens BaseObject with the item's name as the "title" extra, and "2"
     * and "4" do nothing.
     */
    class MainSortStartTo implements NestFullListView.OnItemClickListener {
        ArrayList<MainTabData> griddata;

        public MainSortStartTo(ArrayList<MainTabData> griddata) {
            this.griddata = griddata;
        }

        @Override
        public void onItemClick(NestFullListView parent, View view, int position) {
            switch (griddata.get(position).getId()) {
                case "1"://兑换券
                    Intent intent_voucher = new Intent(mcontext, BuyTicketActivity.class);
                    startActivity(intent_voucher);
                    break;
                case "2":

                    break;
                case "3"://地址管理

                    Intent intent_address = new Intent(mcontext, BaseObject.class);
                    intent_address.putExtra("title", griddata.get(position).getName());
                    startActivity(intent_address);
                    break;
                case "4":
                    break;
            }
        }
    }

    private void initUI() {
        // Inflated without a parent because addHeaderView below attaches it as the first row of
        // the list.
        fragment_head = inflater.inflate(R.layout.main_fragment1_head_banner, null, false);
        type_ll = (LinearLayout) fragment_head.findViewById(R.id.type_ll);
        bannerpager = (ViewPager) fragment_head.findViewById(R.id.bannerpager_fragment);
        viewPagerIndicator1 = (ViewPagerIndicator) fragment_head.findViewById(R.id.viewPagerIndicator1);
        main_fragment_grid_sort1 = (NestFullListView) fragment_head.findViewById(R.id.main_fragment_grid_sort1);
        auction_topline_tv = (AutoVerticalScrollTextView) fragment_head.findViewById(R.id.auction_topline_tv);
        auctioning_v = fragment_head.findViewById(R.id.auctioning_v);
        newerprefecture_v = fragment_head.findViewById(R.id.newerprefecture_v);
        mine_auction_v = fragment_head.findViewById(R.id.mine_auction_v);
        auctioning_lt = (RelativeLayout) fragment_head.findViewById(R.id.auctioning_lt);
        newerprefecture_lt = (RelativeLayout) fragment_head.findViewById(R.id.newerprefecture_lt);
        mine_auction_lt = (RelativeLayout) fragment_head.findViewById(R.id.mine_auction_lt);
        auctioning_lt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab click clears the holder map and both item lists and empties the adapter
                // before asking for page 1, so the timer stops writing into rows of the old tab
                // and old rows vanish before the new page arrives.
                myViewHolderList.clear();
                temporaryf1_listdata.clear();
                listdata.clear();
                adapter.setNewData(listdata);
                auctioning_v.setVisibility(View.VISIBLE);
                newerprefecture_v.setVisibility(View.INVISIBLE);
                mine_auction_v.setVisibility(View.INVISIBLE);
                page = 1;
                auction_style = "auctioning";
                auctionActivitySendData.setType("get_auctions");
                auctionActivitySendData.setPage(page);
                auctionActivitySendData.setPer_page(10);
                // auction_style was just set, so this switch always takes the "auctioning" branch
                // and adds no field.
                switch (auction_style) {
                    case "auctioning":

                        break;
                    case "for_new":
                        auctionActivitySendData.setFor_new(0);
                        break;
                    case "mine_auctioning":
                        String mid = LoginState.getInstance().getid(mcontext);
                        auctionActivitySendData.setMid(Integer.parseInt(mid));
                        break;
                }
                gsonstring = gson.toJson(auctionActivitySendData);
                WebSocketService.sendMsg(gsonstring);


            }
        });
        newerprefecture_lt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myViewHolderList.clear();
                temporaryf1_listdata.clear();
                listdata.clear();
                adapter.setNewData(listdata);
                auctioning_v.setVisibility(View.INVISIBLE);
                newerprefecture_v.setVisibility(View.VISIBLE);
                mine_auction_v.setVisibility(View.INVISIBLE);
                page = 1;
                auction_style = "for_new";
                auctionActivitySendData.setType("get_auctions");
                auctionActivitySendData.setPage(page);
                auctionActivitySendData.setPer_page(10);
                // auction_style was just set to "for_new", so only the for_new field is set here.
                switch (auction_style) {
                    case "auctioning":

                        break;
                    case "for_new":
                        auctionActivitySendData.setFor_new(0);
                        break;
                    case "mine_auctioning":
                        String mid = LoginState.getInstance().getid(mcontext);
                        auctionActivitySendData.setMid(Integer.parseInt(mid));
                        break;
                }
                gsonstring = gson.toJson(auctionActivitySendData);
                WebSocketService.sendMsg(gsonstring);
            }
        });
        mine_auction_lt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This tab needs a member id, so without a login the user is sent to LoginActivity
                // and the current tab, lists and page stay unchanged.
                String loginId = LoginState.getInstance().getid(mcontext);
                if (loginId == null || loginId.equals("")) {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                    return;
                }
                myViewHolderList.clear();
                temporaryf1_listdata.clear();
                listdata.clear();
                adapter.setNewData(listdata);
                auctioning_v.setVisibility(View.INVISIBLE);
                newerprefecture_v.setVisibility(View.INVISIBLE);
                mine_auction_v.setVisibility(View.VISIBLE);
                page = 1;
                auction_style = "mine_auctioning";
                auctionActivitySendData.setType("get_auctions");
                auctionActivitySendData.setPage(page);
                auctionActivitySendData.setPer_page(10);
                // auction_style was just set, so this always adds the member id from the login
                // already checked above.
                switch (auction_style) {
                    case "auctioning":

                        break;
                    case "for_new":
                        auctionActivitySendData.setFor_new(0);
                        break;
                    case "mine_auctioning":
                        String mid = LoginState.getInstance().getid(mcontext);
                        auctionActivitySendData.setMid(Integer.parseInt(mid));
                        break;
                }
                gsonstring = gson.toJson(auctionActivitySendData);
                WebSocketService.sendMsg(gsonstring);
            }
        });
        // Built with a null list; rows arrive later through setNewData or addData in
        // AdapterListData.
        adapter = new AdaptList(mcontext, null, "0");
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Tying load-more to this RecyclerView makes reaching the end call onLoadMoreRequested on
        // this fragment.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.addHeaderView(fragment_head);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.GetToTop((ImageView) view.findViewById(R.id.top), 1);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped auction's id, passing 1 and an empty
                // string as the other arguments.
                ObjectUtils.ToDetailActivity(mcontext, 1, ((AuctionActivityData.ListBean) adapter.getItem(position)).getId(), "");
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rightnow_openteam:
                        // Joining needs a login; the request carries the auction id parsed as an
                        // int plus the mid and token cached in onResume, and the result arrives as
                        // ACTION_JOINBACK.
                        if (LoginState.getInstance().isLogin(mcontext)) {
                            auction_joinSendData.setType("join_auction");
                            auction_joinSendData.setId(Integer.parseInt(((AuctionActivityData.ListBean) adapter.getData().get(position)).getId()));
                            auction_joinSendData.setMid(mid);
                            auction_joinSendData.setToken(token);
                            gsonstring = gson.toJson(auction_joinSendData);
                            WebSocketService.sendMsg(gsonstring);
                        }else {
                            startActivity(new Intent(mcontext, LoginActivity.class));
                        }
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        viewPagerIndicator1.setVisible(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // onStart and onResume set the flag back when the fragment returns.
        viewPagerIndicator1.setVisible(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        view = null;
        isRunning = false;
        // Unregisters the receiver registered in broadcastReceive; this must match one
        // registration, since unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        mcontext.unregisterReceiver(mBroadcastReceiver);
        mBroadcastReceiver = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyLog.e("onsdf","ohnfs");
        // Stops the ticker thread after its current sleep, in case onDestroyView did not run
        // first.
        isRunning = false;
        service = null;
        // Removing the pending tick stops mRunnable from rescheduling itself.
        handler1.removeCallbacks(mRunnable);
        handler2.removeCallbacks(mRunnable4);
    }

    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.click_resetnetwork_refresh:
                // Retry on the offline view: clears the holder map and countdown copies, then
                // requests the banner and page 1 of the active tab; listdata is left alone because
                // the page 1 reply builds a new list for setNewData.
                myViewHolderList.clear();
                temporaryf1_listdata.clear();
                WebSocketService.sendMsg(get_banner);
                page = 1;
                auctionActivitySendData.setType("get_auctions");
                auctionActivitySendData.setPage(page);
                auctionActivitySendData.setPer_page(10);
                switch (auction_style) {
                    case "auctioning":

                        break;
                    case "for_new":
                        auctionActivitySendData.setFor_new(0);
                        break;
                    case "mine_auctioning":
                        String mid = LoginState.getInstance().getid(mcontext);
                        auctionActivitySendData.setMid(Integer.parseInt(mid));
                        break;
                }
                gsonstring = gson.toJson(auctionActivitySendData);
                WebSocketService.sendMsg(gsonstring);
                break;
        }
    }

    /***
     * 广播接收
     */
    private void broadcastReceive() {
        // Sends the banner and menu requests, then registers a receiver for four WebSocketService
        // actions; each action carries its payload as a Serializable under its own bundle extra
        // name.
        service = WebSocketService.getInstance();
        WebSocketService.sendMsg(get_banner);
        WebSocketService.sendMsg(get_menus);
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Round results are handled on every tab except the member's own.
                if (action.equals(WebSocketService.ACTION_NOT)) {
                    mcontext.getIntent();
                    Bundle bundle = intent.getBundleExtra("bundle");
                    auctionResultData = (AuctionResultData) bundle.getSerializable("AuctionResult");
                    if (auctionResultData != null) {
                        if (!(auction_style.equals("mine_auctioning"))) {
                            DealWithResult();
                        }
                    }
                }
                if (action.equals(WebSocketService.ACTION_BANNER)) {
                    Bundle bundle = intent.getBundleExtra("bundle1");
                    auctionBannerData = (AuctionBannerData) bundle.getSerializable("AuctionBanner");
                    // GetBanner also ends a pull-to-refresh and hides the progress view.
                    GetBanner();
                }
                if (action.equals(WebSocketService.ACTION_AUCTION)) {
                    Bundle bundle = intent.getBundleExtra("bundle2");
                    auctionactivitydata = (AuctionActivityData) bundle.getSerializable("AuctionGetAuctions");
                    // A missing or empty list means no more pages, so load-more is ended and the
                    // list is left as is.
                    if (auctionactivitydata.getList() != null && auctionactivitydata.getList().size() > 0) {
                        // A new list each time, so AdapterListData hands the adapter only this
                        // page's items, either as the new data or as the block to append.
                        listdata = new ArrayList<>();
                        // Page 1 replaces the countdown copies; later pages append to them.
                        if (page == 1) {
                            temporaryf1_listdata.clear();
                        }
                        for (int i = 0; i < auctionactivitydata.getList().size(); i++) {
                            // Two separate ListBean objects per auction, one for the countdown and
                            // one for the adapter; time and start arrive in seconds and are scaled
                            // to milliseconds, so 90 becomes 90000 for the 40 ms countdown.
                            temporaryf1_listdata.add(new AuctionActivityData.ListBean(3,
                                    auctionactivitydata.getList().get(i).getId()
                                    , auctionactivitydata.getList().get(i).getPeriod()
                                    , auctionactivitydata.getList().get(i).getTitle()
                                    , auctionactivitydata.getList().get(i).getThumb()
                                    , auctionactivitydata.getList().get(i).getPrice()
                                    , auctionactivitydata.getList().get(i).getTime() * 1000
                                    , auctionactivitydata.getList().get(i).getStart() * 1000
                                    , auctionactivitydata.getList().get(i).getMid()
                                    , auctionactivitydata.getList().get(i).getUsername()));
                            listdata.add(new AuctionActivityData.ListBean(3
                                    , auctionactivitydata.getList().get(i).getId()
                                    , auctionactivitydata.getList().get(i).getPeriod()
                                    , auctionactivitydata.getList().get(i).getTitle()
                                    , auctionactivitydata.getList().get(i).getThumb()
                                    , auctionactivitydata.getList().get(i).getPrice()
                                    , auctionactivitydata.getList().get(i).getTime() * 1000
                                    , auctionactivitydata.getList().get(i).getStart() * 1000
                                    , auctionactivitydata.getList().get(i).getMid()
                                    , auctionactivitydata.getList().get(i).getUsername()));
                            // A nonzero start marks the auction as started; for example start 5
                            // becomes 5000 ms of start countdown with the flag true.
                            if (auctionactivitydata.getList().get(i).getStart() != 0) {
                                isStartMap.put(auctionactivitydata.getList().get(i).getId(), true);
                            } else {
                                isStartMap.put(auctionactivitydata.getList().get(i).getId(), false);
                            }
                            // Fresh beans reset any bid or round outcome held for this id from
                            // before.
                            updateBean.put(auctionactivitydata.getList().get(i).getId(), new UpdateAuctionBean());
                            lastperiodBean.put(auctionactivitydata.getList().get(i).getId(), new UpdateAuctionBean());
                        }
                        AdapterListData();
                    } else {
                        adapter.loadMoreEnd();
                    }
                }
                if (action.equals(WebSocketService.ACTION_JOINBACK)) {
                    Bundle bundle = intent.getBundleExtra("bundle3");
                    auction_joinBackData = (Auction_JoinBackData) bundle.getSerializable("AuctionJoinBack");
                    String code = auction_joinBackData.getCode();
                    // A positive code gets its message shown as a toast; a null or empty code
                    // skips the toast, and Integer.parseInt throws on a non-numeric one.
                    if (code != null && !code.equals("") && Integer.parseInt(code) > 0) {
                        ObjectUtils.toast(mcontext, auction_joinBackData.getMsg());
                    }
                    if (temporaryf1_listdata != null) {
                        boolean isupdateusername = false;
                        // Matches the reply's int id against each item's string id; only a reply
                        // with a user name and a positive price is stored, and a positive time in
                        // seconds restarts that item's countdown, so 10 becomes 10000 ms.
                        for (int i = 0; i < temporaryf1_listdata.size(); i++) {
                            int id = Integer.parseInt(temporaryf1_listdata.get(i).getId());
                            if (auction_joinBackData.getId() == id) {
                                if (auction_joinBackData.getUsername() != null && auction_joinBackData.getPrice() > 0) {
                                    isupdateusername = true;
                                    UpdateAuctionBean update = new UpdateAuctionBean();
                                    update.setUsername(auction_joinBackData.getUsername());
                                    update.setPrice(auction_joinBackData.getPrice());
                                    updateBean.put(temporaryf1_listdata.get(i).getId(), update);
                                    if (auction_joinBackData.getTime() > 0) {
                                        temporaryf1_listdata.get(i).setTime(auction_joinBackData.getTime() * 1000);
                                    }
                                    break;
                                }
                            }
                        }
                        if (isupdateusername) {
                            // mRunnable3 makes handler1 run notifyUsernameData with message 3.
                            handler1.post(mRunnable3);
                        }
                    }
                }
            }
        };
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(WebSocketService.ACTION_NOT);
        myIntentFilter.addAction(WebSocketService.ACTION_BANNER);
        myIntentFilter.addAction(WebSocketService.ACTION_AUCTION);
        myIntentFilter.addAction(WebSocketService.ACTION_JOINBACK);
        mcontext.registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    /**
     * 最近获奖情况
     */
    private void GetRecentlyQuery() {
        // Posts page 1 and size 3 over HTTP to fill the ticker; offline, only a toast is shown and
        // the ticker lines stay as they are.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "http://www.auction-api.example/api/auction/order";
        MyLog.e("地址", address);
        if (networkConnected) {
            HashMap<String, String> map = new HashMap<>();
            map.put("page", "1");
            map.put("size", "3");
            HttpUtils.post(address, map, new AuctionRecentlyOrderCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.toast(mcontext, e.getMessage());
                }

                @Override
                public void onResponse(AuctionRecentlyOrder response, int id) {
                    // Code 0 with a list turns up to three winners into lines, so two results fill
                    // slots 0 and 1 and leave slot 2 as it was; any other code, or a null list,
                    // puts the same fixed placeholder text into all three slots.
                    if (response.getCode() == 0) {
                        if (response.getData().getList() != null) {
                            int size = 3;
                            if (response.getData().getList().size() < 3) {
                                size = response.getData().getList().size();
                            }
                            for (int i = 0; i < size; i++) {
                                String content = "恭喜" + response.getData().getList().get(i).getUsername() + "以"
                                        + response.getData().getList().get(i).getPrice() + "拍得" + response.getData().getList().get(i).getReturns_score();
                                auction_toplines[i] = content;
                            }
                            // The first line shows at once; handler2 moves on every three seconds.
                            auction_topline_tv.setText(auction_toplines[0]);
                        } else {
                            for (int i = 0; i < 3; i++) {
                                String content = "暂无竞买消息";
                                auction_toplines[i] = content;
                            }
                        }
                    } else {
                        for (int i = 0; i < 3; i++) {
                            String content = "暂无竞买消息";
                            auction_toplines[i] = content;
                        }
                    }
                }
            });
        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }

    }

    /***
     * 菜单
     */
    private void GetMenus() {
        griddata1.clear();
        if (navData.getList() != null) {
            griddata1.add(new MainTabData(navData.getList().get(0).getTitle(), "1", navData.getList().get(0).getSrc()));
            griddata1.add(new MainTabData(navData.getList().get(0).getTitle(), "2", navData.getList().get(0).getSrc()));
            griddata1.add(new MainTabData(navData.getList().get(0).getTitle(), "3", navData.getList().get(0).getSrc()));
            griddata1.add(new MainTabData(navData.getList().get(0).getTitle(), "4", navData.getList().get(0).getSrc()));
            main_fragment_grid_sort1.setAdapter(new NestFullListViewAdapter<MainTabData>(R.layout.item_grid_fragment_sort, griddata1) {
                @Override
                public void onBind(int i, MainTabData mainTabData, NestFullViewHolder nestFullViewHolder) {
                    nestFullViewHolder.setText(R.id.item_grid_fragment_sort_tv, mainTabData.getName());
                    ImageView v = nestFullViewHolder.getView(R.id.item_grid_fragment_sort_img);
                    ObjectUtils.photo2(mcontext, mainTabData.getSrc(), v);
                }
            });
            main_fragment_grid_sort1.setOnItemClickListener(new MainSortStartTo(griddata1));
        }
    }


    /***
     * 轮播
     */
    private void GetBanner() {
        // Rebuilds Bannerlist from the reply's image sources with empty link and path and hands it
        // to the indicator, which drives bannerpager; a null list leaves Bannerlist empty and the
        // pager untouched.
        Bannerlist.clear();
        if (auctionBannerData.getList() != null) {
            mRefreshLayout.setRefreshing(false);
            // GetDataNet with code 1 is the call made after each successful load here, also used
            // by AdapterListData.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            for (int i = 0; i < auctionBannerData.getList().size(); i++) {
                Banner.Bannerdata data = new Banner.Bannerdata();
                data.setThumb(auctionBannerData.getList().get(i).getSrc());
                data.setLink("");
                data.setPath("");
                Bannerlist.add(data);
            }
            if (Bannerlist != null) {
                // The indicator is given the child fragment manager and bannerpager before the
                // list and the change notice.
                viewPagerIndicator1.autoScroll(getChildFragmentManager(), bannerpager, 1);
                viewPagerIndicator1.setViewPager(Bannerlist);
                viewPagerIndicator1.setNotifyDataSetChanged();
            }
        }

    }

    /**
     * 从广播处理当前间数据
     */
    private void DealWithResult() {
        // Handles one round result: when both time and start are positive, the matching item's
        // countdowns are restarted in milliseconds and it is marked started. In every branch a
        // positive mid records a winner, shifting the ticker and storing the user name with
        // pass-in false; otherwise only pass-in true is stored, and mRunnable4 then makes handler1
        // run notifyLastPeriod.
        if (auctionResultData.getTime() > 0 && auctionResultData.getStart() > 0) {
            if (temporaryf1_listdata != null) {
                for (int i = 0; i < temporaryf1_listdata.size(); i++) {
                    int id = Integer.parseInt(temporaryf1_listdata.get(i).getId());
                    if (auctionResultData.getId().equals(id)) {
                        temporaryf1_listdata.get(i).setTime(auctionResultData.getTime() * 1000);
                        temporaryf1_listdata.get(i).setStart(auctionResultData.getStart() * 1000);
                        isStartMap.put(temporaryf1_listdata.get(i).getId(), true);
                        break;
                    }
                }
            }
            if (auctionResultData.getMid() > 0) {
                String content = "恭喜" + auctionResultData.getUsername() + "以" + auctionResultData.getPrice() + "拍得" + auctionResultData.getTitle();
                // Shifts the ticker up one, so lines A, B, C become B, C and the new winner line.
                for (int i = 0; i < 2; i++) {
                    auction_toplines[i] = auction_toplines[i + 1];
                }
                auction_toplines[2] = content;

                UpdateAuctionBean update = new UpdateAuctionBean();
                update.setUsername(auctionResultData.getUsername());
                update.setIspass_in(false);
                // Keyed by the id as a string, matching the string ids of the list items and
                // holders.
                lastperiodBean.put(auctionResultData.getId() + "", update);

                handler1.post(mRunnable4);
            } else {
                UpdateAuctionBean update = new UpdateAuctionBean();
                update.setIspass_in(true);
                lastperiodBean.put(auctionResultData.getId() + "", update);
                handler1.post(mRunnable4);
            }
        } else {
            if (auctionResultData.getMid() > 0) {
                String content = "恭喜" + auctionResultData.getUsername() + "以" + auctionResultData.getPrice() + "拍得" + auctionResultData.getTitle();
                for (int i = 0; i < 2; i++) {
                    auction_toplines[i] = auction_toplines[i + 1];
                }
                auction_toplines[2] = content;

                UpdateAuctionBean update = new UpdateAuctionBean();
                update.setUsername(auctionResultData.getUsername());
                update.setIspass_in(false);
                lastperiodBean.put(auctionResultData.getId() + "", update);
                handler1.post(mRunnable4);
            } else {
                UpdateAuctionBean update = new UpdateAuctionBean();
                update.setIspass_in(true);
                lastperiodBean.put(auctionResultData.getId() + "", update);
                handler1.post(mRunnable4);
            }
        }
    }

    /**
     * 列表适配
     */
    private void AdapterListData() {
        // Applies the page just stored in listdata: stops the refresh spinner and hides the
        // progress view, then replaces the data on page 1 or appends and finishes the pending
        // load-more on later pages.
        mRefreshLayout.setRefreshing(false);
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
        if (page == 1) {
            adapter.setNewData(listdata);
        } else {
            adapter.addData(listdata);
            adapter.loadMoreComplete();
        }
        if (page == 1) {
            // On page 1 a new layout manager and a re-set adapter put the list back at its first
            // row.
            mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            mRecyclerView.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
        // Fewer than the 10 requested items marks the last page: page 3 returning 7 items ends
        // load-more, while exactly 10 leaves it open and the next request may come back empty.
        if (auctionactivitydata.getList().size() < 10) {
            adapter.loadMoreComplete();
            adapter.loadMoreEnd();
        }
    }

    private void SetDou() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://admin.auction-api.example/api/auction/setMember";
        MyLog.e("主页列表", address);
        HashMap<String, String> map = new HashMap<>();
        map.put("mid", mid + "");
        map.put("coin", "10000");
        map.put("free_coin", "10000");
        if (networkConnected) {
            HttpUtils.post(address, map, new LoginResultDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    mRefreshLayout.setRefreshing(false);
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(LoginResultData response, int id) {
                    mRefreshLayout.setRefreshing(false);
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if (response.getCode() == 0) {
                        MyLog.e("主页列表d", response.getMsg());
                    }
                }
            });
        } else {
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }
            ObjectUtils.toast(mcontext, "网络未连接");
            adapter.loadMoreFail();
        }
    }

    private Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Rolls the ticker view, then shows the next of the three lines; count_topline
                    // going from 4 to 5 shows auction_toplines[2].
                    auction_topline_tv.next();
                    count_topline++;
                    auction_topline_tv.setText(auction_toplines[count_topline % 3]);
                    break;
            }
        }
    };


    private Runnable mRunnable4 = new Runnable() {
        @Override
        public void run() {
            // Sends message 4 so notifyLastPeriod runs on handler1.
            if (message4 == null) {
                message4 = new Message();
            } else {
                // Message.obtain is static, so calling it on message4 returns a fresh message from
                // the pool; a message already passed to sendMessage must not be sent again.
                message4 = message4.obtain();
            }
            message4.what = 4;
            handler1.sendMessage(message4);
        }
    };

    private Runnable mRunnable3 = new Runnable() {
        @Override
        public void run() {
            // Sends message 3 so notifyUsernameData runs on handler1, using the same fresh-message
            // pattern as mRunnable4.
            if (message3 == null) {
                message3 = new Message();
            } else {
                message3 = message3.obtain();
            }
            message3.what = 3;
            handler1.sendMessage(message3);
        }
    };

    private Runnable mRunnable2 = new Runnable() {
        @Override
        public void run() {
            if (message2 == null) {
                message2 = new Message();
            } else {
                message2 = message2.obtain();
            }
            message2.what = 2;
            handler1.sendMessage(message2);
        }
    };

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // The countdown tick: subtracts 40 ms from every positive time and start in
            // temporaryf1_listdata, sends message 1 so notifyTimeData shows the new values, then
            // schedules itself again. Values that are multiples of 40, as all seconds scaled by
            // 1000 are, land exactly on zero: 120 goes 80, 40, 0 and then stays.
            if (temporaryf1_listdata != null) {
                {
                    for (int i = 0; i < temporaryf1_listdata.size(); i++) {
                        int time = temporaryf1_listdata.get(i).getTime();
                        int start = temporaryf1_listdata.get(i).getStart();
                        if (start > 0) {
                            start -= 40;
                            temporaryf1_listdata.get(i).setStart(start);
                        }
                        if (time > 0) {
                            time -= 40;
                            temporaryf1_listdata.get(i).setTime(time);
                        }
                    }
                }
            }
            if (message == null) {
                message = new Message();
            } else {
                message = message.obtain();
            }
            message.what = 1;
            handler1.sendMessage(message);
            // Reposting at the end keeps a single pending tick at a time; onDestroy removes it to
            // end the loop.
            handler1.postDelayed(mRunnable, 40);
        }
    };
}
