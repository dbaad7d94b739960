/*
 * Shows the auction list screen: a category column beside a recycler of auctions whose countdowns
 * and bid buttons update live. Auction pages, bid notices, period results and join logs arrive as
 * broadcasts for WebSocketService1 and WebSocketService3 actions. The receiver turns them into
 * ListBean copies and per-id state kept in the HashMaps, while requests go out as Gson JSON
 * through WebSocketService1.sendMsg. A one-second Runnable recomputes remaining seconds from
 * stored absolute stamps and sends code 1 to handler1. That code, like codes 3, 4 and 5 from the
 * receiver, calls an AdaptList method that repaints holders found through myViewHolderList instead
 * of rebinding rows. The receiver is registered in onCreateView before the first request and
 * unregistered in onDestroyView, and the ticker stops in onDestroy.
 */
package com.android.wuxingqumai.fragment;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.GoodsDetailActivity;
import com.android.wuxingqumai.adapt.MytimeViewHolder;
import com.android.wuxingqumai.model.WinnerObservable;
import com.android.wuxingqumai.model.auction.AuctionActivityData;
import com.android.wuxingqumai.model.auction.AuctionActivitySendData;
import com.android.wuxingqumai.model.auction.AuctionResultData;
import com.android.wuxingqumai.model.auction.Auction_DetailRecentlyData;
import com.android.wuxingqumai.model.auction.Auction_DetailRecentlySendData;
import com.android.wuxingqumai.model.auction.Auction_JoinBackData;
import com.android.wuxingqumai.model.auction.Auction_JoinSendData;
import com.android.wuxingqumai.model.auction.UpdateAuctionBean;
import com.android.wuxingqumai.model.group.DirectBuyData;
import com.android.wuxingqumai.model.group.DirectBuyDataCallback;
import com.android.wuxingqumai.service.WebSocketService1;
import com.android.wuxingqumai.service.WebSocketService3;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.LoginState;
import com.android.wuxingqumai.utils.MyLog;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.android.wuxingqumai.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * All screen state lives in instance fields shared by the receiver, handler1, the Runnables and
 * the inner adapter, and each of them writes to views directly.
 */
public class Fragment3 extends Fragment {

    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.sort_listview)
    ListView listview;
    /**
     * Adapter for the category ListView; it stays null until the category request succeeds, and
     * the category click listener calls notifyDataSetChanged on it.
     */
    private BaseAdapter adapter1;
    private LayoutInflater inflater;
    /**
     * Position in cat_list of the highlighted category, not its id; it starts at 0, which is the
     * synthetic all-goods entry that GetDataListData puts first.
     */
    private int currentcid;

    private FragmentActivity mcontext;
    private View view;

    AlertDialog dialog;

    private boolean networkConnected;

    /**
     * Logged-in user's id parsed to int and compared as mid + "" with the mid strings of items and
     * join logs to decide who holds the highest bid; it stays 0 when no login id is stored.
     */
    private int mid;
    private String token;
    /**
     * Auction id returned by the detail screen in onActivityResult; the join_log reply is credited
     * to this id.
     */
    private String currentid;
    /**
     * Latest join_log reply; notifyMostPrice reads its first entry.
     */
    private Auction_DetailRecentlyData recentlyData = new Auction_DetailRecentlyData();
    private Auction_DetailRecentlySendData recentlySendData = new Auction_DetailRecentlySendData();

    private Auction_JoinSendData auction_joinSendData = new Auction_JoinSendData();
    private AuctionActivitySendData auctionActivitySendData = new AuctionActivitySendData();

    private Auction_JoinBackData auction_joinBackData = new Auction_JoinBackData();

    /**
     * Last period result from ACTION_NOT1; notifyLastPeriod reads this field when its message
     * runs, not a copy taken when the message was posted.
     */
    private AuctionResultData auctionResultData = new AuctionResultData();

    private BroadcastReceiver mBroadcastReceiver;
    private AuctionActivityData auctionactivitydata;

    /**
     * Auction id to the holder currently bound to it; the notify methods repaint only ids present
     * here, so a row gets countdown and button state only after convert has registered its holder.
     */
    private HashMap<String, MytimeViewHolder> myViewHolderList = new HashMap<String, MytimeViewHolder>();
    /**
     * Id to true while the auction has not started (its start seconds were non-zero);
     * notifyTimeData unboxes the value, so every id in temporary_listdata needs an entry.
     */
    private HashMap<String, Boolean> isStartMap = new HashMap<String, Boolean>();
    /**
     * Id to true while the logged-in user is the highest bidder, which swaps the bid button for a
     * disabled grey state.
     */
    private HashMap<String, Boolean> isMostMap = new HashMap<String, Boolean>();
    /**
     * Id to the latest bid (username and price) from ACTION_JOINBACK1; the list branch seeds an
     * empty bean per item so the getPrice lookup in notifyUsernameData always finds an entry.
     */
    private HashMap<String, UpdateAuctionBean> updateBean =
            new HashMap<String, UpdateAuctionBean>();
    /**
     * Id to the previous period's outcome: the winner's username, or ispass_in true when the
     * result carried no positive winner mid.
     */
    private HashMap<String, UpdateAuctionBean> lastperiodBean =
            new HashMap<String, UpdateAuctionBean>();

    private LinearLayoutManager layoutmanager = new LinearLayoutManager(mcontext);
    private AdaptList adapter;
    /**
     * Beans handed to the adapter for the latest reply; the receiver builds a new list for each
     * non-empty reply.
     */
    private ArrayList<AuctionActivityData.ListBean> listdata = new ArrayList<>();
    /**
     * Separate bean copies of every loaded item, mutated in place by the ticker and by bid and
     * result messages; its positions match adapter positions, which the item click relies on.
     */
    private ArrayList<AuctionActivityData.ListBean> temporary_listdata =
            new ArrayList<AuctionActivityData.ListBean>();
    private WebSocketService1 service;
    private Gson gson = new Gson();
    private String gsonstring = "";
    /**
     * Selected category id as a string; it is parsed to int for every get_auctions request and
     * passed to WebSocketService1.setCid, and "0" is the all-goods entry.
     */
    private String cid = "0";
    /**
     * Each request path in this class sets page to 1 first; with page 1 a reply replaces the list
     * and clears temporary_listdata, any other value appends.
     */
    private int page = 1;

    protected boolean isLoad = false;
    private String notify_title;

    /**
     * Guards the ticker so a view recreated within the same fragment instance does not post a
     * second copy of mRunnable; it is never reset, so the ticker runs until onDestroy removes it.
     */
    private boolean isStartThread = false;
    /**
     * Categories shown in the side ListView, with the synthetic all-goods entry at position 0.
     */
    private ArrayList<DirectBuyData.DataBean> cat_list = new ArrayList<>();
    /**
     * Last Message per handler code, kept only to choose between new Message() and
     * Message.obtain() on the next send.
     */
    private Message message;
    private Message message4;
    private Message message3;
    private Message message2;

    /**
     * Dispatches by code to the AdaptList repaint methods: 1 countdowns, 2 full rebind, 3 latest
     * bidder, 4 last-period result, 5 highest-bidder state. Built without a Looper argument, it
     * uses the looper of the thread that constructs the fragment.
     */
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    adapter.notifyTimeData();
                    break;
                case 2:
                    adapter.notifyDataSetChanged();
                    break;
                case 3:
                    adapter.notifyUsernameData();
                    break;
                case 4:
                    adapter.notifyLastPeriod();
                    break;
                case 5:
                    adapter.notifyMostPrice();
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Kept for the category adapter's getView, which inflates rows later, after the HTTP
        // reply.
        this.inflater = inflater;
        view = inflater.inflate(R.layout.fragment_fragment3, container, false);
        mcontext = getActivity();
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        // Binding must happen before any @BindView field below is used.
        ButterKnife.bind(this, view);

        // The title text 全部商品 is the same name given to the synthetic category at position 0.
        mainTopTitle.setText("全部商品");
        mainTopTitle.setTextColor(Color.parseColor("#ffffff"));
        mainTopBg.setBackgroundColor(Color.parseColor("#FF2741"));

        // When a login id is stored it is parsed into mid and the token is read; with none, mid
        // stays 0.
        if (!LoginState.getInstance().getid(mcontext).equals("") && LoginState.getInstance().getid(mcontext) != null) {
            mid = Integer.parseInt(LoginState.getInstance().getid(mcontext));
            token = LoginState.getInstance().getUserInfo(mcontext, 2);
        }
        // initRecycle needs the bound views and the inflated view; the receiver is registered
        // before initData sends get_auctions so the reply broadcast is not missed.
        initRecycle();
        ReFreshData();
        // The ticker is started only once per fragment instance.
        if (!isStartThread) {
            handler1.post(mRunnable);
            isStartThread = true;
        }
        // The first load starts from empty holder and item state.
        myViewHolderList.clear();
        temporary_listdata.clear();
        broadcastReceive();
        initData();
        GetDataListData();
        isLoad = true;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the login so a login made on another screen changes mid before the next
        // join-log or list comparison.
        if (!LoginState.getInstance().getid(mcontext).equals("") && LoginState.getInstance().getid(mcontext) != null) {
            mid = Integer.parseInt(LoginState.getInstance().getid(mcontext));
            token = LoginState.getInstance().getUserInfo(mcontext, 2);
        }
    }

    /**
     * Requests the first page of the selected category with type get_auctions and 100 items per
     * page. The reply comes back as an ACTION_AUCTION1 broadcast, not as a return value. When
     * offline it instead hands the retry and progress views to ObjectUtils.GetDataNet with mode 4.
     */
    protected void initData() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            auctionActivitySendData.setType("get_auctions");
            auctionActivitySendData.setPage(page);
            auctionActivitySendData.setPer_page(100);
            // cid must be a numeric string, since it is parsed here; category ids from the server
            // are stored into it unchanged.
            auctionActivitySendData.setCid(Integer.parseInt(cid));

            gsonstring = gson.toJson(auctionActivitySendData);
            // setCid is called before every get_auctions send in this class.
            WebSocketService1.setCid(cid);
            WebSocketService1.sendMsg(gsonstring);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    /**
     * Creates AdaptList with no data and type "0", attaches it and the back-to-top button, and
     * wires the auction and category click listeners.
     */
    private void initRecycle() {
        adapter = new AdaptList(mcontext, null, "0");
        mRecyclerView.setLayoutManager(layoutmanager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.GetToTop((ImageView) view.findViewById(R.id.top), 0);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with request code 1, which onActivityResult matches; the
                // id comes from temporary_listdata at the clicked position, so that list must stay
                // in adapter order.
                Intent intent = new Intent(mcontext, GoodsDetailActivity.class);
                intent.putExtra("ischecking_det", 1);
                intent.putExtra("detailid", temporary_listdata.get(position).getId());
                intent.putExtra("common_id", "");
                startActivityForResult(intent, 1);
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Switching category takes the id from the clicked cat_list entry, resets page and
                // all list state, empties the adapter at once, then requests the new category's
                // first page.
                cid = cat_list.get(i).getId();
                page = 1;
                myViewHolderList.clear();
                temporary_listdata.clear();
                listdata.clear();
                adapter.setNewData(listdata);
                auctionActivitySendData.setType("get_auctions");
                auctionActivitySendData.setPage(page);
                auctionActivitySendData.setPer_page(100);
                auctionActivitySendData.setCid(Integer.parseInt(cid));

                gsonstring = gson.toJson(auctionActivitySendData);
                WebSocketService1.setCid(cid);
                WebSocketService1.sendMsg(gsonstring);

                // currentcid stores the position, and notifyDataSetChanged makes getView move the
                // highlight there.
                currentcid = i;
                adapter1.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sets up pull-to-refresh. The spinner is stopped by AdapterListData or by the empty-reply
     * branch of the receiver once the answer arrives, or here at once when offline.
     */
    private void ReFreshData() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setColorSchemeResources(R.color.app_title);
            mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                    if (networkConnected) {
                        // The page-1 request is sent 1000 ms after the pull; holders and lists are
                        // not cleared here but by the receiver when a non-empty reply arrives.
                        mRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                page = 1;
                                auctionActivitySendData.setType("get_auctions");
                                auctionActivitySendData.setPage(page);
                                auctionActivitySendData.setPer_page(100);
                                auctionActivitySendData.setCid(Integer.parseInt(cid));

                                gsonstring = gson.toJson(auctionActivitySendData);
                                WebSocketService1.setCid(cid);
                                WebSocketService1.sendMsg(gsonstring);
                            }
                        }, 1000);
                    } else {
                        ObjectUtils.toast(mcontext, "网络连接出现异常");
                        mRefreshLayout.setRefreshing(false);
                    }
                }
            });
        }
    }

    /**
     * Handles the return from the detail screen opened with request code 1. With result data it
     * builds order_sn as id + "_" + period, so id "15" and period "3" give "15_3", and asks for
     * the two newest join_log entries, whose reply arrives as ACTION_JOINLOG. Without data nothing
     * is sent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                if (data != null) {
                    MyLog.e("dddd", "ffff");
                    Bundle bundle = data.getExtras();
                    String id = bundle.getString("auction_id");
                    // Remembered so the ACTION_JOINLOG branch knows which auction the reply
                    // belongs to.
                    currentid = id;
                    String period = bundle.getString("auction_period");
                    recentlySendData.setType("join_log");
                    String order_sn = id + "_" + period;
                    recentlySendData.setOrder_sn(order_sn);
                    recentlySendData.setPage(1);
                    recentlySendData.setPer_page(2);

                    gsonstring = gson.toJson(recentlySendData);
                    WebSocketService1.sendMsg(gsonstring);
                }
                break;
        }
    }

    /**
     * Retry button of the offline panel: switches the panel with mode 3, resets page and list
     * state and re-sends get_auctions; the adapter keeps its rows until the page-1 reply replaces
     * them through setNewData.
     */
    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.click_resetnetwork_refresh:
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                page = 1;
                myViewHolderList.clear();
                temporary_listdata.clear();
                listdata.clear();
                auctionActivitySendData.setType("get_auctions");
                auctionActivitySendData.setPage(page);
                auctionActivitySendData.setPer_page(100);
                auctionActivitySendData.setCid(Integer.parseInt(cid));

                gsonstring = gson.toJson(auctionActivitySendData);
                WebSocketService1.setCid(cid);
                WebSocketService1.sendMsg(gsonstring);
                break;
        }
    }

    /**
     * Registers one receiver for four actions; the result, list, join-log and bid branches each
     * test the action on their own. Every onCreateView registers a new receiver, so each
     * onDestroyView must unregister it.
     */
    private void broadcastReceive() {
        service = WebSocketService1.getInstance();
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action.equals(WebSocketService1.ACTION_NOT1)) {
                    mcontext.getIntent();
                    // A period result: a non-null AuctionResultData is applied by DealWithResult.
                    Bundle bundle = intent.getBundleExtra("bundle");
                    auctionResultData =
                            (AuctionResultData) bundle
                                    .getSerializable("AuctionResult");
                    if (auctionResultData != null) {
                        DealWithResult();
                    }
                }
                // An auction list page; a null or empty list counts as no data.
                if (action.equals(WebSocketService1.ACTION_AUCTION1)) {
                    noData.setVisibility(View.GONE);
                    Bundle bundle1 = intent.getBundleExtra("bundle2");
                    auctionactivitydata =
                            (AuctionActivityData) bundle1.getSerializable("AuctionGetAuctions");
                    if (auctionactivitydata.getList() != null
                            && auctionactivitydata.getList().size() > 0) {
                        // Holders are dropped here and re-registered by convert as rows bind
                        // again.
                        myViewHolderList.clear();
                        listdata = new ArrayList<>();
                        if (page == 1) {
                            temporary_listdata.clear();
                        }
                        for (int i = 0; i < auctionactivitydata.getList().size(); i++) {
                            AuctionActivityData.ListBean item =
                                    auctionactivitydata.getList().get(i);
                            // Subtracting 2 makes the stored stamps end early: with now at 1000 s
                            // and time 30, endTime is 998 + 30 = 1028, so the tick at 1000 shows
                            // 28 rather than 30.
                            long currentTime = System.currentTimeMillis() / 1000 - 2;
                            int time = item.getTime();
                            int start = item.getStart();
                            long countdownTime = currentTime + time;
                            long startTime = currentTime + start;
                            String price = item.getPrice();
                            price = ObjectUtils.decimalFormat(price);
                            // Two separate beans with item type 3, the only type AdaptList
                            // registers, are made per item: the temporary_listdata copy is what
                            // the ticker and notify methods mutate, the listdata copy is what the
                            // adapter binds.
                            temporary_listdata.add(new AuctionActivityData.ListBean(
                                    3, item.getId(),
                                    item.getPeriod(),
                                    item.getTitle(), item.getThumb(), price,
                                    time, start, item.getMid(), item.getUsername(),
                                    startTime, countdownTime));
                            listdata.add(new AuctionActivityData.ListBean(
                                    3,
                                    item.getId(), item.getPeriod(), item.getTitle(),
                                    item.getThumb(), price, time, start,
                                    item.getMid(), item.getUsername(),
                                    startTime, countdownTime));

                            // Non-zero start seconds mean the auction has not started yet.
                            if (start != 0) {
                                isStartMap.put(item.getId(), true);
                            } else {
                                isStartMap.put(item.getId(), false);
                            }
                            // The item counts as this user's when its mid string equals mid; a
                            // null or empty mid means no bidder.
                            if (item.getMid() != null && !item.getMid().equals("")) {
                                if (item.getMid().equals(mid + "")) {
                                    isMostMap.put(item.getId(), true);
                                } else {
                                    isMostMap.put(item.getId(), false);
                                }
                            } else {
                                isMostMap.put(item.getId(), false);
                            }

                            // Fresh beans wipe any earlier bid or last-period data for this id.
                            updateBean.put(item.getId(), new UpdateAuctionBean());
                            lastperiodBean.put(item.getId(), new UpdateAuctionBean());
                        }
                        AdapterListData();
                    } else {
                        // Empty reply: stop the spinner, show the no-data panel only on page 1,
                        // and end load-more.
                        mRefreshLayout.setRefreshing(false);
                        if (page == 1) {
                            noData.setVisibility(View.VISIBLE);
                        }
                        adapter.loadMoreEnd();
                    }
                }
                // Join-log reply for currentid: if the newest entry's mid is this user's,
                // currentid is flagged and code 5 repaints highest-bidder rows. The list is
                // checked non-empty first because notifyMostPrice reads entry 0.
                if (action.equals(WebSocketService3.ACTION_JOINLOG)) {
                    Bundle bundle3 = intent.getBundleExtra("bundle5");
                    recentlyData = (Auction_DetailRecentlyData) bundle3
                            .getSerializable("AuctionJoinLog");
                    if (recentlyData.getList() != null && recentlyData.getList().size() > 0) {
                        if (recentlyData.getList().get(0).getMid().equals(mid + "")) {
                            isMostMap.put(currentid, true);
                            Message msg = new Message();
                            msg.what = 5;
                            handler1.sendMessage(msg);
                        }
                    }
                }
                // A bid notice; a code above 0 shows the server message as a toast, and the code
                // must be empty or numeric since it is parsed.
                if (action.equals(WebSocketService1.ACTION_JOINBACK1)) {
                    Bundle bundle2 = intent.getBundleExtra("bundle3");
                    auction_joinBackData = (Auction_JoinBackData) bundle2
                            .getSerializable("AuctionJoinBack");
                    String code = auction_joinBackData.getCode();
                    if (code != null && !code.equals("")) {
                        if (Integer.parseInt(code) > 0) {
                            ObjectUtils.toast(mcontext, auction_joinBackData.getMsg());
                        }
                    }
                    // Only the first row whose numeric id matches is updated, and only when the
                    // notice carries a username and a positive price: the bidder goes into
                    // updateBean, the highest flag is cleared, and a positive time restarts the
                    // end countdown from now minus 1 second.
                    if (temporary_listdata != null) {
                        long currentTime = System.currentTimeMillis() / 1000 - 1;
                        boolean isupdateusername = false;
                        for (int i = 0; i < temporary_listdata.size(); i++) {
                            AuctionActivityData.ListBean listBean =
                                    temporary_listdata.get(i);
                            int id = Integer.parseInt(listBean.getId());
                            if (auction_joinBackData.getId() == id) {
                                if (auction_joinBackData.getUsername() != null
                                        && auction_joinBackData.getPrice() > 0) {
                                    isupdateusername = true;
                                    isMostMap.put(listBean.getId(), false);
                                    UpdateAuctionBean updateAuctionBean =
                                            new UpdateAuctionBean();
                                    updateAuctionBean.setUsername(auction_joinBackData
                                            .getUsername());
                                    updateAuctionBean.setPrice(auction_joinBackData.getPrice());
                                    updateBean.put(listBean.getId(), updateAuctionBean);
                                    int time = auction_joinBackData.getTime();
                                    if (time > 0) {
                                        listBean.setTime(time);
                                        long countdownTime = currentTime + time;
                                        listBean.setEndTime(countdownTime);
                                    }
                                    // A positive mid from the notice replaces the row's stored
                                    // mid, which notifyMostPrice later compares with join-log
                                    // entries.
                                    if (auction_joinBackData.getMid() > 0) {
                                        listBean.setMid(auction_joinBackData.getMid() + "");
                                    }
                                    break;
                                }
                            }
                        }
                        // Code 3 is posted through mRunnable3 only after a matching row was
                        // updated.
                        if (isupdateusername) {
                            handler1.post(mRunnable3);
                        }
                    }
                }
            }
        };
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(WebSocketService3.ACTION_JOINLOG);
        myIntentFilter.addAction(WebSocketService1.ACTION_NOT1);
        myIntentFilter.addAction(WebSocketService1.ACTION_AUCTION1);
        myIntentFilter.addAction(WebSocketService1.ACTION_JOINBACK1);
        // Registered on the activity, so the receiver lives until onDestroyView unregisters it.
        mcontext.registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    /**
     * Applies a period result. Positive time and start mean a new period is scheduled: the
     * matching row gets new relative seconds and absolute stamps from now minus 1, becomes
     * not-started and loses the highest flag. In both branches lastperiodBean gets the winner's
     * username when mid is positive, or ispass_in true otherwise, and mRunnable4 sends code 4 to
     * repaint that row.
     */
    private void DealWithResult() {
        if (auctionResultData.getTime() > 0 && auctionResultData.getStart() > 0) {
            if (temporary_listdata != null) {
                long currentTime = System.currentTimeMillis() / 1000 - 1;
                for (int i = 0; i < temporary_listdata.size(); i++) {
                    AuctionActivityData.ListBean listBean = temporary_listdata.get(i);
                    String id = listBean.getId();
                    if (auctionResultData.getId().equals(id)) {
                        int time = auctionResultData.getTime();
                        listBean.setTime(time);
                        int start = auctionResultData.getStart();
                        listBean.setStart(start);
                        long countdownTime = currentTime + time;
                        long startTime = currentTime + start;
                        listBean.setEndTime(countdownTime);
                        listBean.setStartTime(startTime);

                        if (auctionResultData.getStart() > 0) {
                            isStartMap.put(listBean.getId(), true);
                        }
                        isMostMap.put(listBean.getId(), false);
                        break;
                    }
                }
            }
            if (auctionResultData.getMid() > 0) {
                UpdateAuctionBean updateAuctionBean = new UpdateAuctionBean();
                updateAuctionBean.setUsername(auctionResultData.getUsername());
                updateAuctionBean.setIspass_in(false);
                // The id is turned into a string key with + "" to match the String keys of the
                // maps.
                lastperiodBean.put(auctionResultData.getId() + "", updateAuctionBean);
                handler1.post(mRunnable4);
                int dataMid = auctionResultData.getMid();
                if (dataMid > 0) {
                    // When this user won, the title is handed to the WinnerObservable singleton.
                    if (dataMid == mid) {
                        String notify_title = auctionResultData.getTitle();
                        WinnerObservable winnerObservable = WinnerObservable.getInstance();
                        winnerObservable.setNotify_title(notify_title);
                    }
                }
            } else {
                UpdateAuctionBean updateAuctionBean = new UpdateAuctionBean();
                updateAuctionBean.setIspass_in(true);
                lastperiodBean.put(auctionResultData.getId() + "", updateAuctionBean);
                handler1.post(mRunnable4);
            }
        } else {
            // Without a new period only the last-period bean is recorded; the row's countdown is
            // left to the ticker.
            if (auctionResultData.getMid() > 0) {
                String keyname = getString(R.string.app_keyname);
                String content = "恭喜" + auctionResultData.getUsername()
                        + "以<font color='#FF0000'>¥" + auctionResultData.getLast_price()
                        + "</font>" + keyname + "到<font color='#99ccff'>"
                        + auctionResultData.getTitle() + "</font>";
                UpdateAuctionBean updateAuctionBean = new UpdateAuctionBean();
                updateAuctionBean.setUsername(auctionResultData.getUsername());
                updateAuctionBean.setIspass_in(false);
                lastperiodBean.put(auctionResultData.getId() + "", updateAuctionBean);
                handler1.post(mRunnable4);
            } else {
                UpdateAuctionBean updateAuctionBean = new UpdateAuctionBean();
                updateAuctionBean.setIspass_in(true);
                lastperiodBean.put(auctionResultData.getId() + "", updateAuctionBean);
                handler1.post(mRunnable4);
            }
        }
    }

    /**
     * Shows a parsed page: stops the spinner, switches the offline panel with mode 1, and on page
     * 1 replaces the adapter data. On page 1 fewer than 10 items, for example 7, end load-more at
     * once; other pages append and only complete the load.
     */
    private void AdapterListData() {
        mRefreshLayout.setRefreshing(false);
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
        if (page == 1) {
            adapter.setNewData(listdata);
            if (auctionactivitydata.getList().size() < 10) {
                adapter.loadMoreComplete();
                adapter.loadMoreEnd();
            }
        } else {
            adapter.addData(listdata);
            adapter.loadMoreComplete();
        }
    }

    /**
     * Fetches the categories once per view with an HTTP GET and a DirectBuyDataCallback. On code 0
     * with data, cat_list becomes a synthetic entry with id "0" and name 全部商品 followed by the
     * server's list, so position 0 matches the default cid "0" and currentcid 0. Errors and
     * offline state only show a toast.
     */
    private void  GetDataListData() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "http://api.shop.example/api/goods/category";
        if (networkConnected) {
            HttpUtils.get(address, null, new DirectBuyDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.toast(mcontext, "网络连接出现异常");
                }

                @Override
                public void onResponse(DirectBuyData response, int id) {
                    if (response.getCode() == 0 && response.getData() != null) {
                        if (response.getData() != null) {
                            cat_list.clear();
                            cat_list.add(new DirectBuyData.DataBean("0", "全部商品",
                                    "", "", "", "", ""));
                            cat_list.addAll(response.getData());

                            // The category adapter is rebuilt on each success and reads cat_list
                            // and currentcid at draw time, so notifyDataSetChanged after a click
                            // moves the highlight.
                            adapter1 = new BaseAdapter() {
                                @Override
                                public int getCount() {
                                    return cat_list.size();
                                }

                                @Override
                                public Object getItem(int i) {
                                    return cat_list.get(i);
                                }

                                @Override
                                public long getItemId(int i) {
                                    return i;
                                }

                                @Override
                                public View getView(final int i, View view, ViewGroup viewGroup) {
                                    // A recycled row view is reused; only a missing one is
                                    // inflated.
                                    if (view == null) {
                                        view = inflater.inflate(R.layout.item_fragment3_listview, null);
                                    }
                                    LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll);
                                    View v = (View) view.findViewById(R.id.view);
                                    TextView tv_name = (TextView) view.findViewById(R.id.tv);
                                    tv_name.setText(cat_list.get(i).getCatname());
                                    // The selected row shows the marker view, the title color and
                                    // a white background; every other row is reset to black text,
                                    // gray background and no marker, because rows are reused.
                                    if (currentcid == i) {
                                        v.setVisibility(View.VISIBLE);
                                        tv_name.setTextColor(getResources().getColor(R.color.app_title));
                                        ll.setBackgroundResource(R.drawable.corner_white_bg);
                                    } else {
                                        tv_name.setTextColor(getResources().getColor(R.color.black));
                                        v.setVisibility(View.GONE);
                                        ll.setBackgroundResource(R.drawable.corner_gray_bg2);
                                    }
                                    return view;
                                }
                            };
                            listview.setAdapter(adapter1);
                        }
                    }
                }
            });
        } else {
            ObjectUtils.toast(mcontext, "网络未连接");
        }
    }

    /**
     * Binds only static content (image, price, title) in convert; countdowns and bid-button states
     * are painted straight onto registered holders by the notify methods, which handler1 calls by
     * code.
     */
    public class AdaptList extends BaseMultiItemQuickAdapter<AuctionActivityData.ListBean,
            MytimeViewHolder> {
        private FragmentActivity mcontext;
        private String type;
        public ArrayList<AuctionActivityData.ListBean> data = new ArrayList<AuctionActivityData.ListBean>();
        private int limitposition;

        public AdaptList(FragmentActivity context, ArrayList<AuctionActivityData.ListBean> data,
                         String type) {
            super(data);
            this.data = data;
            mcontext = context;
            this.type = type;
            // Type 3 is the only layout registered, matching the item type of every ListBean built
            // in the receiver.
            addItemType(3, R.layout.item_ry_fragment3);

        }

        @Override
        protected void convert(final MytimeViewHolder holder, final AuctionActivityData.ListBean mainlistdata) {
            switch (holder.getItemViewType()) {
                case 3:
                    // When a recycled holder is bound to a new id, one entry mapping to it is
                    // removed first with values().remove, so the holder is not repainted for an
                    // item it no longer shows.
                    if (myViewHolderList.get(mainlistdata.getId()) != holder) {
                        myViewHolderList.values().remove(holder);
                        myViewHolderList.put(mainlistdata.getId(), holder);
                        holder.setTime_position(holder.getLayoutPosition());
                    }
                    ObjectUtils.photo2(mcontext, mainlistdata.getThumb(), holder.getItem_grid_aishang_img());

                    holder.getItem_rightnow_price().setText("￥" + mainlistdata.getPrice());
                    holder.getItem_grid_detail_like_title().setText(mainlistdata.getTitle());
                    break;
            }
        }

        /**
         * Repaints every bound row whose updateBean has a positive price with the latest bidder's
         * ID and price and an enabled red bid button. Rows keep showing this on every later code
         * 3, since updateBean is only reset when a new list arrives.
         */
        public void notifyUsernameData() {
            if (temporary_listdata != null) {
                for (int i = 0; i < temporary_listdata.size(); i++) {
                    String id = temporary_listdata.get(i).getId();
                    if (myViewHolderList.containsKey(id)) {
                        if (updateBean.get(id).getPrice() > 0) {
                            isMostMap.put(id, false);
                            myViewHolderList.get(id).getItem_lastperiod_failed().setVisibility(View.GONE);
                            myViewHolderList.get(id).getItem_rightnow_default().setVisibility(View.GONE);
                            myViewHolderList.get(id).getItem_lastperiod_ll().setVisibility(View.VISIBLE);
                            myViewHolderList.get(id).getItem_lastperiod_person().setText("ID: " + updateBean.get(id).getUsername());
                            myViewHolderList.get(id).getItem_rightnow_price().setText("￥" + updateBean.get(id).getPrice());
                            myViewHolderList.get(temporary_listdata.get(i).getId()).getRightnow_openteam().setText(
                                    R.string.app_fragment3_keyname);
                            myViewHolderList.get(temporary_listdata.get(i).getId()).getRightnow_openteam().setBackgroundResource(R.drawable.corner_red_bg2);
                            myViewHolderList.get(temporary_listdata.get(i).getId()).getRightnow_openteam().setEnabled(true);

                        }
                    }
                }
            }
        }

        /**
         * Compares every bound row's stored mid with the mid of the newest join-log entry in
         * recentlyData, not only the row for currentid; each match is flagged as highest and shows
         * that entry's name and price with a disabled grey 你已最高 button.
         */
        public void notifyMostPrice() {
            if (temporary_listdata != null) {
                for (int i = 0; i < temporary_listdata.size(); i++) {
                    Auction_DetailRecentlyData data = recentlyData;
                    String id = temporary_listdata.get(i).getId();
                    if (myViewHolderList.containsKey(id)) {
                        if (temporary_listdata.get(i).getMid() != null && !temporary_listdata
                                .get(i).getMid().equals("")) {
                            if (temporary_listdata.get(i).getMid().equals(data.getList().get(0).getMid())) {
                                isMostMap.put(id, true);
                                myViewHolderList.get(id).getItem_lastperiod_failed().setVisibility(View.GONE);
                                myViewHolderList.get(id).getItem_rightnow_default().setVisibility(View.GONE);
                                myViewHolderList.get(id).getItem_lastperiod_ll().setVisibility(View.VISIBLE);
                                myViewHolderList.get(id).getItem_lastperiod_person().setText("ID: " + data.getList().get(0).getUsername());
                                myViewHolderList.get(id).getItem_rightnow_price().setText("￥" + data.getList().get(0).getPrice());
                                myViewHolderList.get(id).getRightnow_openteam().setText("你已最高");
                                myViewHolderList.get(temporary_listdata.get(i).getId()).getRightnow_openteam().setBackgroundResource(R.drawable.corner_gray_bg2);
                                myViewHolderList.get(temporary_listdata.get(i).getId()).getRightnow_openteam().setEnabled(false);
                            }
                        }
                    }
                }
            }
        }

        /**
         * Repaints only the row of the auctionResultData id as it stands when the message runs:
         * price back to ¥0, bid button enabled, then either the no-winner panel when ispass_in is
         * set or the winner line prefixed by app_last_winner. It needs a lastperiodBean entry for
         * the id, which DealWithResult puts before posting.
         */
        public void notifyLastPeriod() {
            if (temporary_listdata != null) {
                for (int i = 0; i < temporary_listdata.size(); i++) {
                    String id = temporary_listdata.get(i).getId();
                    if (auctionResultData.getId().equals(id) && myViewHolderList.containsKey(id)) {
                        myViewHolderList.get(id).getItem_rightnow_price().setText("￥" + 0);
                        myViewHolderList.get(temporary_listdata.get(i).getId()).getRightnow_openteam().setText(
                                R.string.app_fragment3_keyname);
                        myViewHolderList.get(temporary_listdata.get(i).getId()).getRightnow_openteam().setBackgroundResource(R.drawable.corner_red_bg2);
                        myViewHolderList.get(temporary_listdata.get(i).getId())
                                .getRightnow_openteam().setEnabled(true);
                        if (lastperiodBean.get(id).ispass_in()) {
                            myViewHolderList.get(id).getItem_rightnow_default()
                                    .setVisibility(View.GONE);
                            myViewHolderList.get(id).getItem_lastperiod_failed()
                                    .setVisibility(View.VISIBLE);
                            myViewHolderList.get(id).getItem_lastperiod_ll()
                                    .setVisibility(View.GONE);
                        } else {
                            myViewHolderList.get(id).getItem_lastperiod_failed()
                                    .setVisibility(View.GONE);
                            myViewHolderList.get(id).getItem_rightnow_default()
                                    .setVisibility(View.GONE);
                            myViewHolderList.get(id).getItem_lastperiod_ll()
                                    .setVisibility(View.VISIBLE);
                            String lastDes = getString(R.string.app_last_winner);
                            myViewHolderList.get(id).getItem_lastperiod_person()
                                    .setText(lastDes + lastperiodBean.get(id).getUsername
                                            ());
                        }
                    }
                }
            }
        }

        /**
         * Runs on code 1 every second for each bound row. A not-started row shows a disabled
         * yellow 即将开始 button counting start down and, once start reaches 0, switches to the
         * enabled bid button and leaves the not-started state. A started row counts time down,
         * showing the bid button or the disabled highest-bidder button by isMostMap, and at 0
         * shows zeros, a disabled 出价结束 button and clears the highest flag.
         */
        public void notifyTimeData() {
            if (temporary_listdata != null) {
                for (int i = 0; i < temporary_listdata.size(); i++) {
                    int time = temporary_listdata.get(i).getTime();
                    int start = temporary_listdata.get(i).getStart();
                    if (myViewHolderList.containsKey(temporary_listdata.get(i).getId())) {
                        // Unboxing needs entries in both maps for every id, which the list branch
                        // of the receiver puts.
                        boolean isstart = isStartMap.get(temporary_listdata.get(i).getId());
                        boolean isMost = isMostMap.get(temporary_listdata.get(i).getId());
                        if (isstart) {
                            myViewHolderList.get(temporary_listdata.get(i)
                                    .getId()).getRightnow_openteam().setText("即将开始");
                            myViewHolderList.get(temporary_listdata.get(i)
                                    .getId()).getRightnow_openteam().setEnabled(false);
                            myViewHolderList.get(temporary_listdata.get(i)
                                    .getId()).getRightnow_openteam()
                                    .setBackgroundResource(R.drawable.corner_yellow_bg2);

                            setCountDown(myViewHolderList.get(temporary_listdata.get(i).getId()), start);

                            // Start reached 0 on this tick, so the row becomes a live auction;
                            // from the next tick the time branch below takes over.
                            if (start == 0) {
                                myViewHolderList.get(temporary_listdata.get(i)
                                        .getId()).getRightnow_openteam().setText(
                                        R.string.app_fragment3_keyname);
                                myViewHolderList.get(temporary_listdata.get(i)
                                        .getId()).getRightnow_openteam()
                                        .setBackgroundResource(R.drawable.corner_red_bg2);
                                myViewHolderList.get(temporary_listdata.get(i)
                                        .getId()).getItem_rightnow_default().setVisibility(View.VISIBLE);
                                myViewHolderList.get(temporary_listdata.get(i).getId()).getItem_lastperiod_failed().setVisibility(View.GONE);
                                myViewHolderList.get(temporary_listdata.get(i).getId()).getItem_lastperiod_ll().setVisibility(View.GONE);
                                myViewHolderList.get(temporary_listdata.get(i).getId()).getRightnow_openteam().setEnabled(true);
                                isStartMap.put(temporary_listdata.get(i).getId(), false);
                            }
                        } else {
                            setCountDown(myViewHolderList.get(temporary_listdata.get(i).getId()), time);
                            if (time > 0) {
                                if (!isMost) {
                                    myViewHolderList.get(temporary_listdata.get(i)
                                            .getId()).getRightnow_openteam().setText(
                                            R.string.app_fragment3_keyname);
                                    myViewHolderList.get(temporary_listdata.get(i)
                                            .getId()).getRightnow_openteam()
                                            .setBackgroundResource(R.drawable.corner_red_bg2);
                                    myViewHolderList.get(temporary_listdata.get(i).getId())
                                            .getRightnow_openteam().setEnabled(true);

                                } else {
                                    myViewHolderList.get(temporary_listdata.get(i).getId())
                                            .getRightnow_openteam().setText("你已最高");
                                    myViewHolderList.get(temporary_listdata.get(i).getId())
                                            .getRightnow_openteam().setBackgroundResource
                                            (R.drawable.corner_gray_bg2);
                                    myViewHolderList.get(temporary_listdata.get(i).getId())
                                            .getRightnow_openteam().setEnabled(false);
                                }
                            }
                            // Time reached 0: the row is closed until a period result or bid
                            // notice sets a new time.
                            if (time == 0) {
                                myViewHolderList.get(temporary_listdata.get(i).getId())
                                        .getKill_millsecond().setText("00");
                                myViewHolderList.get(temporary_listdata.get(i).getId())
                                        .getKill_minute().setText("00");
                                myViewHolderList.get(temporary_listdata.get(i).getId())
                                        .getKill_second().setText("00");
                                myViewHolderList.get(temporary_listdata.get(i).getId())
                                        .getRightnow_openteam().setText("出价结束");
                                myViewHolderList.get(temporary_listdata.get(i).getId())
                                        .getRightnow_openteam().setBackgroundResource(R.drawable
                                        .corner_gray_bg2);
                                myViewHolderList.get(temporary_listdata.get(i).getId())
                                        .getRightnow_openteam().setEnabled(false);
                                isMostMap.put(temporary_listdata.get(i).getId(), false);
                            }
                        }
                    }
                }
            }
        }
    }

    // Shows days/hours/minutes when more than a day remains, otherwise hh:mm:ss
    private void setCountDown(MytimeViewHolder myviewholder, int time) {
        // rang is the fraction of a day, taken before the negative clamp; exactly 86400 s gives
        // 1.0, which is not above 1, so it is shown as 24:00:00.
        double rang = (time * 1.0d / (60 * 60 * 24));
        if (time < 0) time = 0;
        if (rang > 1) {
            myviewholder.getLl_count_down1().setVisibility(View.GONE);
            myviewholder.getLl_count_down2().setVisibility(View.VISIBLE);

            // For 90061 s: 90061 / 86400 = 1 day, (90061 / 3600) % 24 = 1 hour and (90061 / 60) %
            // 60 = 1 minute; seconds are not shown in this layout.
            int dayNum = time / (60 * 60 * 24);
            int hourNum = (time / (60 * 60)) % 24;
            int minuteNum = (time / 60) % 60;

            myviewholder.getCd_day().setText(dayNum + "天");
            myviewholder.getCd_hour().setText(hourNum + "时");
            myviewholder.getCd_minute().setText(minuteNum + "分");
        } else {
            myviewholder.getLl_count_down1().setVisibility(View.VISIBLE);
            myviewholder.getLl_count_down2().setVisibility(View.GONE);

            // For 3725 s: hours 01, (3725 % 3600) / 60 = 02 minutes and 3725 % 60 = 05 seconds;
            // hours are not wrapped, so values up to 24 can appear.
            String hour = String.format("%02d", time / (60 * 60));
            String minute = String.format("%02d", (time % (60 * 60)) / 60);
            String second = String.format("%02d", (time % 60));

            // The getters are used as they stand: getKill_minute receives the hours,
            // getKill_second the minutes and getKill_millsecond the seconds.
            myviewholder.getKill_minute().setText(hour);
            myviewholder.getKill_second().setText(minute);
            myviewholder.getKill_millsecond().setText(second);
        }
    }

    // Recomputes the remaining start/end seconds of every item once per second
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Stamps are absolute seconds, so a late tick does not drift: endTime 1028 read at
            // 1030 gives -2, which is clamped to 0.
            if (temporary_listdata != null) {
                long currentTime = System.currentTimeMillis() / 1000;
                for (int i = 0; i < temporary_listdata.size(); i++) {
                    AuctionActivityData.ListBean listbean = temporary_listdata.get(i);
                    long time = listbean.getStartTime() - currentTime;
                    listbean.setStart(time > 0 ? (int) time : 0);
                    long timeAll = listbean.getEndTime() - currentTime;
                    listbean.setTime(timeAll > 0 ? (int) timeAll : 0);
                }
            }
            // After the beans are updated, code 1 repaints the rows, then the Runnable reposts
            // itself one second later until onDestroy removes it.
            if (message == null) {
                message = new Message();
            } else {
                message = Message.obtain();
            }
            message.what = 1;
            handler1.sendMessage(message);
            handler1.postDelayed(mRunnable, 1000);
        }
    };

    /**
     * Posting it makes handler1 run notifyDataSetChanged through code 2.
     */
    private Runnable mRunnable2 = new Runnable() {
        @Override
        public void run() {
            if (message2 == null) {
                message2 = new Message();
            } else {
                message2 = Message.obtain();
            }
            message2.what = 2;
            handler1.sendMessage(message2);
        }
    };
    /**
     * Posted by the bid branch of the receiver to run notifyUsernameData through code 3.
     */
    private Runnable mRunnable3 = new Runnable() {
        @Override
        public void run() {
            if (message3 == null) {
                message3 = new Message();
            } else {
                message3 = Message.obtain();
            }
            message3.what = 3;
            handler1.sendMessage(message3);
        }
    };
    /**
     * Posted by DealWithResult to run notifyLastPeriod through code 4.
     */
    private Runnable mRunnable4 = new Runnable() {
        @Override
        public void run() {
            if (message4 == null) {
                message4 = new Message();
            } else {
                message4 = Message.obtain();
            }
            message4.what = 4;
            handler1.sendMessage(message4);
        }
    };

    /**
     * Unregisters the receiver registered in onCreateView; the ticker is not stopped here and
     * keeps running until onDestroy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mcontext.unregisterReceiver(mBroadcastReceiver);
        mBroadcastReceiver = null;
    }

    /**
     * Drops list and holder state and removes the pending ticker post, which ends the
     * self-reposting loop.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        listdata.clear();
        temporary_listdata.clear();
        myViewHolderList.clear();
        service = null;
        handler1.removeCallbacks(mRunnable);
    }
}
