/*
 * Shows a grid of live auction items with a category list beside it, and keeps each card's
 * countdown, price and bid button in step with pushed updates. Category names come over HTTP;
 * auction lists are requested by sending a JSON "get_auctions" message through the
 * WebSocketService1 singleton, and the replies, round results, bid echoes and join logs arrive as
 * broadcasts. Those broadcasts write into maps keyed by auction id and post numbered messages to
 * handler1, which calls an AdaptList method that repaints rows through cached ViewHolders. A
 * ticker runnable decrements every item's counters once a second and asks for a time repaint. The
 * receiver and the service must both be set up before the first request is sent.
 */
package com.android.wuxingqumai.fragment.member;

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
import com.android.wuxingqumai.activity.mine.LoginActivity;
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
import com.android.wuxingqumai.view.MyGridView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class Fragment33 extends Fragment {

    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;

    @BindView(R.id.main_top_title)
    TextView mainTopTitle;

    /**
     * Auction cards, backed by AdaptList; a new adapter is set each time a list reply arrives.
     */
    @BindView(R.id.listView)
    MyGridView gridview;

    /**
     * Category column; index i maps to cat_list.get(i), and index 0 is the synthetic entry with id
     * "0".
     */
    @BindView(R.id.sort_listview)
    ListView listview;

    /**
     * Made visible only when a page-1 reply carries no items, and hidden again on the next list
     * reply.
     */
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;

    /**
     * Passed with clickResetnetwork to ObjectUtils.GetDataNet, which switches between the loading
     * view and the retry view.
     */
    @BindView(R.id.progress)
    RelativeLayout progress;

    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;

    private FragmentActivity mcontext;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    private View view;
    /**
     * Last auction-list reply, replaced whole on each ACTION_AUCTION1 broadcast.
     */
    private AuctionActivityData auctionactivitydata;
    /**
     * Last join-log reply; notifyMostPrice reads its first entry, so it must hold at least one
     * entry whenever message 5 is sent.
     */
    private Auction_DetailRecentlyData recentlyData = new Auction_DetailRecentlyData();
    private Auction_DetailRecentlySendData recentlySendData = new Auction_DetailRecentlySendData();
    private Auction_JoinSendData auction_joinSendData = new Auction_JoinSendData();
    private AuctionActivitySendData auctionActivitySendData = new AuctionActivitySendData();
    private Auction_JoinBackData auction_joinBackData = new Auction_JoinBackData();
    private AuctionResultData auctionResultData = new AuctionResultData();

    /**
     * Auction id to the row holder first bound for that id; the notify* methods repaint rows
     * through this map, not through getView. It is cleared on every reload, so stale holders from
     * an earlier list are dropped.
     */
    private HashMap<String, ViewHolder> myViewHolderList = new HashMap<>();
    /**
     * Auction id to true while the item is waiting for its next round to begin (start counter
     * running). notifyTimeData unboxes the value, so every id that has a holder needs an entry;
     * the list reply writes one for each id.
     */
    private HashMap<String, Boolean> isStartMap = new HashMap<>();
    /**
     * Auction id to true while the logged-in user holds the highest bid. Each tick reads it to
     * choose between the bid button and the disabled "highest" state, so the one-shot handlers
     * update it as well as the views.
     */
    private HashMap<String, Boolean> isMostMap = new HashMap<>();
    /**
     * Latest bidder name and price per auction from bid echoes; seeded with an empty bean per id
     * so notifyUsernameData never reads a missing key for a listed id.
     */
    private HashMap<String, UpdateAuctionBean> updateBean = new HashMap<>();
    /**
     * Outcome of the previous round per auction (winner name, or passed in with no winner), read
     * by notifyLastPeriod; seeded per id like updateBean.
     */
    private HashMap<String, UpdateAuctionBean> lastperiodBean = new HashMap<>();

    private LinearLayoutManager layoutmanager = new LinearLayoutManager(mcontext);
    /**
     * Items fed to AdaptList. Each list reply swaps in a new ArrayList, which is why
     * AdapterListData builds a fresh adapter rather than just notifying.
     */
    private ArrayList<AuctionActivityData.ListBean> listdata = new ArrayList<>();
    /**
     * Second set of ListBean copies for the same items. The ticker and the broadcast handlers
     * mutate these, so live countdowns live here while listdata keeps the values as received.
     */
    private ArrayList<AuctionActivityData.ListBean> temporary_listdata = new ArrayList<>();
    private AdaptList adapter;
    private Gson gson = new Gson();
    private String gsonstring = "";
    private WebSocketService1 service;
    private String token;
    /**
     * Logged-in user's id as an int; compared with item mids via mid + "", e.g. 42 becomes "42".
     */
    private int mid;
    /**
     * Selected category id as a string; parsed with Integer.parseInt on every request, so it must
     * stay a decimal number. "0" is the all-goods entry.
     */
    private String cid = "0";
    /**
     * Page sent in each request; every reset path sets it back to 1, and a page-1 reply replaces
     * temporary_listdata instead of appending.
     */
    private int page = 1;
    private BroadcastReceiver mBroadcastReceiver;
    protected boolean isLoad = false;
    private boolean networkConnected;
    /**
     * Guards the ticker so a second onCreateView on the same instance does not start a second
     * once-a-second chain, which would make counters drop two per second.
     */
    private boolean isStartThread = false;
    /**
     * Holders for the last Message sent by each runnable.
     */
    private Message message, message2, message3, message4;
    private BaseAdapter adapter1;
    /**
     * Position of the highlighted category row; defaults to 0, so the all-goods entry starts
     * highlighted.
     */
    private int currentcid;
    /**
     * Category rows for the side list, rebuilt from each successful category response with the
     * all-goods entry first.
     */
    private ArrayList<DirectBuyData.DataBean> cat_list = new ArrayList<>();
    /**
     * Auction id of the detail screen that last returned, so a later join-log reply can be applied
     * to that item in isMostMap.
     */
    private String currentid;
    private LayoutInflater inflater;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so the category adapter, created later inside the HTTP callback, can inflate its
        // rows.
        this.inflater = inflater;
        view = inflater.inflate(R.layout.fragment_fragment33, container, false);
        mcontext = getActivity();

        networkConnected = ObjectUtils.isNetworkConnected(mcontext);

        ButterKnife.bind(this, view);

        mainTopTitle.setText("全部商品");
        mainTopTitle.setTextColor(Color.parseColor("#ffffff"));
        mainTopBg.setBackgroundColor(Color.parseColor("#FF2741"));

        // A stored user id must parse as an int, or Integer.parseInt throws; the token is read
        // only along with it.
        if (!(LoginState.getInstance().getid(mcontext)).equals("") && LoginState.getInstance().getid(mcontext) != null) {
            mid = Integer.parseInt(LoginState.getInstance().getid(mcontext));
            token = LoginState.getInstance().getUserInfo(mcontext, 2);
        }
        // Order matters: initRecycle creates the adapter the ticker's first message repaints,
        // broadcastReceive assigns service before initData sends through it, and the receiver is
        // registered before the request so the reply is not missed.
        initRecycle();
        ReFreshData();
        if (!isStartThread) {
            // Posts to the main looper, so the first tick runs only after onCreateView returns and
            // the grid has its adapter.
            handler1.post(mRunnable);
            isStartThread = true;
        }
        // Rows from an earlier view are gone, so their holders and live copies are dropped before
        // the list is requested again.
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
        // Re-reads the login so that a user who logs in through LoginActivity is matched against
        // item mids on later replies.
        if (!(LoginState.getInstance().getid(mcontext)).equals("") && LoginState.getInstance().getid(mcontext) != null) {
            mid = Integer.parseInt(LoginState.getInstance().getid(mcontext));
            token = LoginState.getInstance().getUserInfo(mcontext, 2);
        }
    }

    /**
     * Sends the first page of up to 100 auctions for the current category; the reply comes back as
     * an ACTION_AUCTION1 broadcast, not as a return value.
     */
    protected void initData() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            auctionActivitySendData.setType("get_auctions");
            auctionActivitySendData.setPage(page);
            auctionActivitySendData.setPer_page(100);
            auctionActivitySendData.setCid(Integer.parseInt(cid));
            gsonstring = gson.toJson(auctionActivitySendData);
            // The service is told the category before the message goes out, the same pairing every
            // request path here keeps.
            service.setCid(cid);
            service.sendMsg(gsonstring);
        } else {
            // Offline, nothing is sent and the retry view is shown instead.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    private void initRecycle() {
        // Both adapters are bound to the current listdata; AdapterListData replaces this adapter
        // once data arrives.
        adapter = new AdaptList(mcontext, listdata);
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only logged-in users can open the detail screen; the result comes back to
                // onActivityResult under request code 1.
                if (LoginState.getInstance().isLogin(mcontext)) {
                    Intent intent = new Intent(mcontext, GoodsDetailActivity.class);
                    intent.putExtra("ischecking_det", 1);
                    // Reads the listdata field at click time, so it follows the newest list the
                    // grid is showing.
                    intent.putExtra("detailid", listdata.get(position).getId());
                    intent.putExtra("common_id", "");
                    startActivityForResult(intent, 1);
                } else {
                    // Request code 2 has no case in onActivityResult, so the login result itself
                    // is not handled; onResume picks up the new login instead.
                    startActivityForResult(new Intent(mcontext, LoginActivity.class), 2);
                }


            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Picking a category resets to page 1, drops all cached rows and both item lists,
                // and re-requests; the grid refills only when the reply broadcast arrives.
                cid = cat_list.get(i).getId();

                page = 1;
                myViewHolderList.clear();
                temporary_listdata.clear();
                listdata.clear();
                auctionActivitySendData.setType("get_auctions");
                auctionActivitySendData.setPage(page);
                auctionActivitySendData.setPer_page(100);
                auctionActivitySendData.setCid(Integer.parseInt(cid));

                gsonstring = gson.toJson(auctionActivitySendData);
                service.setCid(cid);
                service.sendMsg(gsonstring);
                currentcid = i;
                // Redraws the category column so the highlight moves to row i.
                adapter1.notifyDataSetChanged();

            }
        });
    }

    /**
     * 下拉刷新数据
     */
    private void ReFreshData() {
        // The listener is attached only when the layout was bound.
        if (mRefreshLayout != null) {
            //设置进度条的颜色主题
            mRefreshLayout.setColorSchemeResources(R.color.app_title);

            //设置下拉刷新监听
            mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                    if (networkConnected) {
                        // The reload runs 1000 ms later; the spinner keeps spinning until
                        // AdapterListData stops it when the reply arrives.
                        mRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                page = 1;
                                myViewHolderList.clear();
                                temporary_listdata.clear();
                                listdata.clear();
                                auctionActivitySendData.setType("get_auctions");
                                auctionActivitySendData.setPage(page);
                                auctionActivitySendData.setPer_page(100);
                                auctionActivitySendData.setCid(Integer.parseInt(cid));

                                gsonstring = gson.toJson(auctionActivitySendData);
                                service.setCid(cid);
                                service.sendMsg(gsonstring);

                            }
                        }, 1000);
                    } else {
                        ObjectUtils.toast(mcontext, "网络连接出现异常");
                        // Offline, the spinner is stopped at once since no reply will come.
                        mRefreshLayout.setRefreshing(false);
                    }
                }
            });
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                // The detail screen may return without data (e.g. back pressed); only a returned
                // auction id and period trigger a join-log query.
                if (data != null) {
                    MyLog.e("dddd", "ffff");
                    Bundle bundle = data.getExtras();
                    String id = bundle.getString("auction_id");
                    currentid = id;
                    String period = bundle.getString("auction_period");
                    recentlySendData.setType("join_log");

                    // The order key is id and period joined by an underscore, e.g. id "12" and
                    // period "5" give "12_5".
                    String order_sn = id + "_" + period;
                    recentlySendData.setOrder_sn(order_sn);
                    recentlySendData.setPage(1);
                    // Only the newest two join entries are asked for; the ACTION_JOINLOG handler
                    // looks at the first one.
                    recentlySendData.setPer_page(2);
                    gsonstring = gson.toJson(recentlySendData);
                    service.sendMsg(gsonstring);
                }
                break;
        }
    }


    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick(View v) {
        switch (v.getId()) {
            // Retry button: same full reset and request as pull-to-refresh, without the delay.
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
                service.setCid(cid);
                service.sendMsg(gsonstring);
                break;
        }
    }

    private void broadcastReceive() {
        // The receiver and every request path share this singleton, so service is set here before
        // any send.
        service = WebSocketService1.getInstance();
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // A round-result broadcast; DealWithResult reads it through the auctionResultData
                // field.
                if (action.equals(WebSocketService1.ACTION_NOT1)) {
                    /******************拿到自定义对象********************/
                    Intent intent1 = mcontext.getIntent();
                    auctionResultData = (AuctionResultData) intent.getBundleExtra("bundle").getSerializable("AuctionResult");
                    if (auctionResultData != null) {
                        DealWithResult();
                    }
                }

                if (action.equals(WebSocketService1.ACTION_AUCTION1)) {
                    // The list reply hides the empty view first; it is shown again below only for
                    // an empty page 1.
                    noData.setVisibility(View.GONE);
                    /******************拿到自定义对象********************/

                    auctionactivitydata = (AuctionActivityData) intent.getBundleExtra("bundle2").getSerializable("AuctionGetAuctions");
                    if (auctionactivitydata.getList() != null && auctionactivitydata.getList().size() > 0) {
                        // A fresh list is built so the grid gets a new adapter; temporary_listdata
                        // appends across pages and is cleared only when page is 1.
                        listdata = new ArrayList<>();
                        if (page == 1)
                            temporary_listdata.clear();
                        for (int i = 0; i < auctionactivitydata.getList().size(); i++) {
                            // Two separate ListBean objects are made per item so ticking and bid
                            // updates in temporary_listdata do not alter what getView binds from
                            // listdata.
                            temporary_listdata.add(new AuctionActivityData.ListBean(3,
                                    auctionactivitydata.getList().get(i).getId(),
                                    auctionactivitydata.getList().get(i).getPeriod(),
                                    auctionactivitydata.getList().get(i).getTitle(),
                                    auctionactivitydata.getList().get(i).getThumb(),
                                    auctionactivitydata.getList().get(i).getPrice(),
                                    auctionactivitydata.getList().get(i).getTime(),
                                    auctionactivitydata.getList().get(i).getStart(),
                                    auctionactivitydata.getList().get(i).getMid(),
                                    auctionactivitydata.getList().get(i).getUsername()));

                            listdata.add(new AuctionActivityData.ListBean(3,
                                    auctionactivitydata.getList().get(i).getId(),
                                    auctionactivitydata.getList().get(i).getPeriod(),
                                    auctionactivitydata.getList().get(i).getTitle(),
                                    auctionactivitydata.getList().get(i).getThumb(),
                                    auctionactivitydata.getList().get(i).getPrice(),
                                    auctionactivitydata.getList().get(i).getTime(),
                                    auctionactivitydata.getList().get(i).getStart(),
                                    auctionactivitydata.getList().get(i).getMid(),
                                    auctionactivitydata.getList().get(i).getUsername()));
                            // A non-zero start counter means the item is waiting for its next
                            // round, so it starts in the "coming soon" state.
                            if (auctionactivitydata.getList().get(i).getStart() != 0) {
                                isStartMap.put(auctionactivitydata.getList().get(i).getId(), true);
                            } else {
                                isStartMap.put(auctionactivitydata.getList().get(i).getId(), false);
                            }
                            // The item is marked as mine only when its mid equals the current
                            // user's id string; null or empty mids count as not mine.
                            if (auctionactivitydata.getList().get(i).getMid() != null && !auctionactivitydata.getList().get(i).getMid().equals("")) {
                                if (auctionactivitydata.getList().get(i).getMid().equals(mid + "")) {
                                    isMostMap.put(auctionactivitydata.getList().get(i).getId(), true);
                                } else {
                                    isMostMap.put(auctionactivitydata.getList().get(i).getId(), false);
                                }
                            } else {
                                isMostMap.put(auctionactivitydata.getList().get(i).getId(), false);
                            }
                            // Earlier bid and round results for these ids are discarded with empty
                            // beans.
                            updateBean.put(auctionactivitydata.getList().get(i).getId(), new UpdateAuctionBean());
                            lastperiodBean.put(auctionactivitydata.getList().get(i).getId(), new UpdateAuctionBean());
                        }
                        AdapterListData();
                    } else {
                        // An empty reply still rebuilds the adapter and stops the spinner.
                        AdapterListData();
                        if (page == 1) {
                            noData.setVisibility(View.VISIBLE);
                        }
                    }
                }
                /*获取当前最高人员信息*/
                if (action.equals(WebSocketService3.ACTION_JOINLOG)) {
                    // The first join-log entry is taken as the current top bidder; when it is the
                    // current user, the item opened last (currentid) is marked highest and message
                    // 5 repaints.
                    recentlyData = (Auction_DetailRecentlyData) intent.getBundleExtra("bundle5").getSerializable("AuctionJoinLog");
                    if (recentlyData.getList() != null && recentlyData.getList().size() > 0) {
                        if (recentlyData.getList().get(0).getMid().equals(mid + "")) {
                            isMostMap.put(currentid, true);
                            Message message = new Message();
                            message.what = 5;
                            handler1.sendMessage(message);
                        }
                    }
                }
                if (action.equals(WebSocketService1.ACTION_JOINBACK1)) {
                    /******************拿到自定义对象********************/
                    auction_joinBackData = (Auction_JoinBackData) intent.getBundleExtra("bundle3").getSerializable("AuctionJoinBack");
                    // A positive response code means the server sent a message to show; the code
                    // must be numeric when present.
                    String code = auction_joinBackData.getCode();
                    if (code != null && !code.equals("") && Integer.parseInt(code) > 0) {
                        ObjectUtils.toast(mcontext, auction_joinBackData.getMsg());
                    }

                    if (temporary_listdata != null) {
                        boolean isupdateusername = false;
                        for (int i = 0; i < temporary_listdata.size(); i++) {
                            // Item ids are strings while the echo carries an int id, so each is
                            // parsed to compare; a non-numeric item id would throw.
                            int id = Integer.parseInt(temporary_listdata.get(i).getId());
                            // Only an echo with a bidder name and a positive price updates the
                            // item, and only the first matching item is changed.
                            if (auction_joinBackData.getId() == (id) && (auction_joinBackData.getUsername() != null) && (auction_joinBackData.getPrice() > 0)) {
                                isupdateusername = true;
                                // Any new bid marks the item as not held by this user; a later
                                // join-log reply can set it back.
                                isMostMap.put(temporary_listdata.get(i).getId(), false);   /*最高人员变更时 直接更新*/
                                UpdateAuctionBean update = new UpdateAuctionBean();
                                update.setUsername(auction_joinBackData.getUsername());
                                update.setPrice(auction_joinBackData.getPrice());
                                updateBean.put(temporary_listdata.get(i).getId(), update);
                                /*判断如果有时间变更  则同步发生广播变更*/
                                if (auction_joinBackData.getTime() > 0)
                                    temporary_listdata.get(i).setTime(auction_joinBackData.getTime());
                                if (auction_joinBackData.getMid() > 0)
                                    temporary_listdata.get(i).setMid("" + auction_joinBackData.getMid());
                                break;
                            }
                        }
                        // The repaint goes through mRunnable3 and handler1 as message 3, which
                        // calls notifyUsernameData.
                        if (isupdateusername) {
                            handler1.post(mRunnable3);
                        }
                    }
                }
            }
        };
        // Receives these four actions from both WebSocketService1 and WebSocketService3.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(WebSocketService3.ACTION_JOINLOG);
        myIntentFilter.addAction(WebSocketService1.ACTION_NOT1);
        myIntentFilter.addAction(WebSocketService1.ACTION_AUCTION1);
        myIntentFilter.addAction(WebSocketService1.ACTION_JOINBACK1);
        // The receiver is registered on the host activity, so it must be unregistered from that
        // activity in onDestroyView.
        mcontext.registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    /**
     * 处理中奖结果
     */
    private void DealWithResult() {
        /*判断有新一轮拍卖*/
        if (auctionResultData.getTime() > 0 && auctionResultData.getStart() > 0) {
            /*1、更新剩余时间参数*/
            if (temporary_listdata != null) {
                // New round scheduled: the matching item's live copy gets the new remaining time
                // and start counter, so the next tick shows the "coming soon" countdown.
                for (int i = 0; i < temporary_listdata.size(); i++) {
                    String id = temporary_listdata.get(i).getId();
                    if (auctionResultData.getId().equals(id)) {
                        temporary_listdata.get(i).setTime(auctionResultData.getTime());
                        temporary_listdata.get(i).setStart(auctionResultData.getStart());
                        if (auctionResultData.getStart() > 0) {

                            isStartMap.put(temporary_listdata.get(i).getId(), true);
                        }
                        // A new round starts with no holder, so the item is no longer marked as
                        // mine.
                        isMostMap.put(temporary_listdata.get(i).getId(), false);
                        break;
                    }
                }
            }
            /*2、更新上期获奖结果*/
            if (auctionResultData.getMid() > 0) {   /*上期中奖*/
                UpdateAuctionBean update = new UpdateAuctionBean();
                update.setUsername(auctionResultData.getUsername());
                update.setIspass_in(false);
                lastperiodBean.put("" + auctionResultData.getId(), update);

                handler1.post(mRunnable4);
            } else {
                UpdateAuctionBean update = new UpdateAuctionBean();
                update.setIspass_in(true);
                lastperiodBean.put("" + auctionResultData.getId(), update);
                handler1.post(mRunnable4);
            }
        }
        /*判断无新一轮拍卖*/
        else {
            // With no new round scheduled, only the last-round outcome is recorded, in the same
            // two ways as above.
            if (auctionResultData.getMid() > 0) {//中标情况
                String keyname = getString(R.string.app_keyname);
                String winnerinfo = "恭喜" + auctionResultData.getUsername() + "以<font color='#FF0000'>¥" + auctionResultData.getLast_price() + "</font>"
                        + keyname + "到<font color='#99ccff'>" + auctionResultData.getTitle() + "</font>";
                UpdateAuctionBean update = new UpdateAuctionBean();
                update.setUsername(auctionResultData.getUsername());
                update.setIspass_in(false);
                lastperiodBean.put("" + auctionResultData.getId(), update);
                handler1.post(mRunnable4);
            } else { /*未中标情况*/
                UpdateAuctionBean update = new UpdateAuctionBean();
                update.setIspass_in(true);
                lastperiodBean.put("" + auctionResultData.getId(), update);
                handler1.post(mRunnable4);
            }
        }
    }

    private void AdapterListData() {
        // Runs for every list reply, empty or not, so the spinner and loading view are always
        // reset.
        mRefreshLayout.setRefreshing(false);
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
        // The old adapter still holds the list that was replaced, so a new one is bound to the
        // current listdata.
        adapter = new AdaptList(mcontext, listdata);
        gridview.setAdapter(adapter);

        adapter.notifyDataSetChanged();
    }

    private void GetDataListData() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address;
        /*分类排行信息*/
        address = "http://www.shop.example/api/goods/category";

        if (networkConnected) {

            // Fetches the category list once per view creation; the adapter for the side column is
            // created only on success, so the column stays empty on failure.
            HttpUtils.get(address, null, new DirectBuyDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.toast(mcontext, "网络连接出现异常");
                }

                @Override
                public void onResponse(DirectBuyData response, int id) {
                    // Anything but code 0 with data is ignored without a message.
                    if (response.getCode() == 0 && response.getData() != null) {
                        if (response.getData() != null) {

                            cat_list.clear();
                            // Puts the all-goods entry with id "0" first, so row 0 maps to cid
                            // "0", the starting category.
                            cat_list.add(new DirectBuyData.DataBean("0", "全部商品", "", "", "", "", ""));
                            cat_list.addAll(response.getData());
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
                                public View getView(int i, View view, ViewGroup viewGroup) {
                                    if (view == null) {
                                        // Rows are inflated once and reused; every call resets
                                        // text, colour and background, so a reused row never keeps
                                        // an old highlight.
                                        view = inflater.inflate(R.layout.item_fragment3_listview, null);
                                    }
                                    LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll);

                                    View v = view.findViewById(R.id.view);
                                    TextView tv_name = (TextView) view.findViewById(R.id.tv);
                                    tv_name.setText(cat_list.get(i).getCatname());
                                    // 高亮当前选中的分类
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
     * 定时检测直接出价状态
     */
    private Handler handler1 = new Handler() {

        // Runs on the main thread, which the view changes below require; each message number
        // selects one repaint in AdaptList.
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    // 1: ticker repaint of countdowns and button state.
                    adapter.notifyTimeData();
                    break;
                case 2:
                    adapter.notifyDataSetChanged();//刷新ui
                    break;

                case 3:
                    // 3: bid echo; 4: round result; 5: join log naming this user as highest.
                    adapter.notifyUsernameData();
                    break;
                case 4:
                    adapter.notifyLastPeriod();
                    break;
                case 5:
                    adapter.notifyMostPrice();
                    break;
            }
            super.handleMessage(msg);
        }

    };

    /**
     * Message.obtain() is static and returns a new pooled Message, so each run sends its own
     * message and the field only holds the last one.
     */
    private Runnable mRunnable4 = new Runnable() {
        @Override
        public void run() {
            if (message4 == null)
                message4 = new Message();
            else
                message4 = message4.obtain();
            message4.what = 4;
            handler1.sendMessage(message4);
        }
    };

    private Runnable mRunnable3 = new Runnable() {
        @Override
        public void run() {
            if (message3 == null)
                message3 = new Message();
            else
                message3 = message3.obtain();
            message3.what = 3;
            handler1.sendMessage(message3);
        }
    };

    private Runnable mRunnable2 = new Runnable() {
        @Override
        public void run() {
            if (message2 == null)
                message2 = new Message();
            else
                message2 = message2.obtain();
            message2.what = 2;
            handler1.sendMessage(message2);
        }
    };

    /**
     * Ticker: each second lowers every item's start and time counters by one, never below zero,
     * then asks handler1 to repaint; e.g. time 3661 becomes 3660.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (temporary_listdata != null) {
                for (int i = 0; i < temporary_listdata.size(); i++) {
                    /*减去剩余时间*/
                    //辅助Start减去
                    int time = temporary_listdata.get(i).getTime();
                    int start = temporary_listdata.get(i).getStart();
                    //主动减少时间
                    if (start > 0) {
                        start--;
                        temporary_listdata.get(i).setStart(start);
                    }
                    if (time > 0) {
                        --time;
                        temporary_listdata.get(i).setTime(time);
                    }
                }
            }

            // As in the other runnables, obtain() yields a new Message each run.
            if (message == null)
                message = new Message();
            else
                message = message.obtain();
            message.what = 1;
            handler1.sendMessage(message);
            // Reschedules itself; the chain runs until onDestroy removes it.
            handler1.postDelayed(mRunnable, 1000);
        }
    };

    /**
     * Views of one grid row, kept as the row's tag and also in myViewHolderList so the notify*
     * methods can repaint a row without getView.
     */
    static class ViewHolder {
        /*时间主体*/
        TextView kill_minute, kill_second, kill_millsecond;
        //当前价格  第几期
        TextView item_rightnow_price, rightnow_openteam, item_lastperiod_person, item_grid_detail_like_title;
        LinearLayout item_lastperiod_failed, item_lastperiod_ll, item_rightnow_ll;/*上期未拍中*/
        TextView item_rightnow_default;/*直接购买 */
        //监测位置
        int time_position;
        ImageView item_grid_aishang_img;
    }

    public class AdaptList extends BaseAdapter {
        private Context content;
        private LayoutInflater Inflater;
        private List<AuctionActivityData.ListBean> listdata;

        /**
         * Holds the list passed in, so a later swap of the fragment's listdata needs a new
         * adapter.
         */
        public AdaptList(Context content, List<AuctionActivityData.ListBean> listdata) {
            this.listdata = listdata;
            this.content = content;
            this.Inflater = LayoutInflater.from(content);
        }

        @Override
        public int getCount() {
            return listdata == null ? 0 : listdata.size();
        }

        @Override
        public Object getItem(int position) {
            // The grid's click handler reads listdata directly, so getItem and getItemId are not
            // used for clicks.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A holder is built each call but replaced by the tag when a row view is reused.
            ViewHolder holder = new ViewHolder();
            if (convertView == null) {
                convertView = Inflater.inflate(R.layout.item_grid_aishangmainpage, null);
                holder.time_position = position;
                holder.kill_minute = (TextView) convertView.findViewById(R.id.kill_minute);
                holder.kill_second = (TextView) convertView.findViewById(R.id.kill_second);
                holder.kill_millsecond = (TextView) convertView.findViewById(R.id.kill_millsecond);
                holder.item_rightnow_price = (TextView) convertView.findViewById(R.id.item_rightnow_price);
                holder.rightnow_openteam = (TextView) convertView.findViewById(R.id.rightnow_openteam);
                holder.item_lastperiod_person = (TextView) convertView.findViewById(R.id.item_lastperiod_person);
                holder.item_lastperiod_person = (TextView) convertView.findViewById(R.id.item_lastperiod_person);
                holder.item_grid_detail_like_title = (TextView) convertView.findViewById(R.id.item_grid_detail_like_title);
                holder.item_lastperiod_failed = (LinearLayout) convertView.findViewById(R.id.item_lastperiod_failed);
                holder.item_lastperiod_ll = (LinearLayout) convertView.findViewById(R.id.item_lastperiod_ll);
                holder.item_rightnow_ll = (LinearLayout) convertView.findViewById(R.id.item_rightnow_ll);
                holder.item_rightnow_default = (TextView) convertView.findViewById(R.id.item_rightnow_default);
                holder.item_grid_aishang_img = (ImageView) convertView.findViewById(R.id.item_grid_aishang_img);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final AuctionActivityData.ListBean mainlistdata = listdata.get(position);
            // Only the first holder bound to an id is kept; later binds of the same id do not
            // replace it.
            if (!myViewHolderList.containsKey(mainlistdata.getId())) {
                myViewHolderList.put(mainlistdata.getId(), holder);
            }

            int time1 = mainlistdata.getTime();//获取时间
            // Seconds split into hours, minutes and seconds for the three views; e.g. 3661 gives
            // "01", "01", "01".
            String minute1 = (String.format("%02d", time1 / 3600));
            String second1 = (String.format("%02d", (time1 % 3600) / 60));
            String millsecond1 = (String.format("%02d", time1 % 60));
            holder.kill_millsecond.setText(millsecond1);
            holder.kill_minute.setText(minute1);
            holder.kill_second.setText(second1);

            //商品图片
            ObjectUtils.photo2(content, mainlistdata.getThumb(), holder.item_grid_aishang_img);
            holder.item_rightnow_price.setText("当前价: ￥" + mainlistdata.getPrice());
            holder.item_grid_detail_like_title.setText(mainlistdata.getTitle());
            return convertView;
        }

        /**
         * 更新用户姓名
         */
        public void notifyUsernameData() {
            // Repaints every item with a recorded bid price above zero: shows the bidder and price
            // and puts the button back in the bid state. Entries persist until the next list
            // reply, so earlier bids are repainted each time.
            if (temporary_listdata != null) {
                for (int i = 0; i < temporary_listdata.size(); i++) {
                    String id = temporary_listdata.get(i).getId();
                    if (myViewHolderList.containsKey(id) && updateBean.get(id).getPrice() > 0) {
                        isMostMap.put(id, false);
                        myViewHolderList.get(id).item_lastperiod_failed.setVisibility(View.GONE);
                        myViewHolderList.get(id).item_rightnow_default.setVisibility(View.GONE);
                        myViewHolderList.get(id).item_lastperiod_ll.setVisibility(View.VISIBLE);
                        myViewHolderList.get(id).item_lastperiod_person.setText("ID: " + updateBean.get(id).getUsername());
                        myViewHolderList.get(id).item_rightnow_price.setText("当前价: ￥" + updateBean.get(id).getPrice());

                        myViewHolderList.get(temporary_listdata.get(i).getId()).rightnow_openteam.setText(R.string.app_fragment3_keyname);
                        myViewHolderList.get(temporary_listdata.get(i).getId()).rightnow_openteam.setBackgroundResource(R.drawable.corner_red_bg2);
                        myViewHolderList.get(temporary_listdata.get(i).getId()).rightnow_openteam.setEnabled(true);
                    }
                }
            }
        }

        /**
         * 更新价格
         */
        public void notifyMostPrice() {
            // Applies the newest join-log entry: each item whose stored mid equals that entry's
            // mid shows the entry's bidder and price and the disabled "highest" button. It relies
            // on that log having at least one entry, which the sender checks.
            if (temporary_listdata != null) {
                for (int i = 0; i < temporary_listdata.size(); i++) {
                    Auction_DetailRecentlyData data = recentlyData;
                    String id = temporary_listdata.get(i).getId();

                    if (myViewHolderList.containsKey(id)) {
                        if (temporary_listdata.get(i).getMid() != null && !temporary_listdata.get(i).getMid().equals("") && temporary_listdata.get(i).getMid().equals(data.getList().get(0).getMid())) {
                            isMostMap.put(id, true);
                            //设置上期拍卖状态不可拍卖
                            myViewHolderList.get(id).item_lastperiod_failed.setVisibility(View.GONE);
                            myViewHolderList.get(id).item_rightnow_default.setVisibility(View.GONE);
                            myViewHolderList.get(id).item_lastperiod_ll.setVisibility(View.VISIBLE);
                            myViewHolderList.get(id).item_lastperiod_person.setText("ID: " + data.getList().get(0).getUsername());
                            myViewHolderList.get(id).item_rightnow_price.setText("当前价: ￥" + data.getList().get(0).getPrice());
                            myViewHolderList.get(id).rightnow_openteam.setText("你已最高");
                            myViewHolderList.get(temporary_listdata.get(i).getId()).rightnow_openteam.setBackgroundResource(R.drawable.corner_gray_bg2);
                            myViewHolderList.get(temporary_listdata.get(i).getId()).rightnow_openteam.setEnabled(false);
                        }
                    }
                }
            }
        }

        /**
         * 上期拍卖情况
         */
        public void notifyLastPeriod() {
            // Applies the round result to the matching item: price back to 0, bid button enabled,
            // then either the passed-in panel or the last winner's name from lastperiodBean.
            if (temporary_listdata != null) {
                for (int i = 0; i < temporary_listdata.size(); i++) {
                    String id = temporary_listdata.get(i).getId();
                    if (auctionResultData.getId().equals(id) && myViewHolderList.containsKey(id)) {
                        //设置当前价格
                        myViewHolderList.get(id).item_rightnow_price.setText("当前价: ￥" + 0);
                        //判断该用户是否有资格拍卖
                        myViewHolderList.get(temporary_listdata.get(i).getId()).rightnow_openteam.setText(R.string.app_fragment3_keyname);
                        myViewHolderList.get(temporary_listdata.get(i).getId()).rightnow_openteam.setBackgroundResource(R.drawable.corner_red_bg2);
                        myViewHolderList.get(temporary_listdata.get(i).getId()).rightnow_openteam.setEnabled(true);
                        //如果无人中标
                        if (lastperiodBean.get(id).ispass_in()) {
                            myViewHolderList.get(id).item_rightnow_default.setVisibility(View.GONE);
                            myViewHolderList.get(id).item_lastperiod_failed.setVisibility(View.VISIBLE);
                            myViewHolderList.get(id).item_lastperiod_ll.setVisibility(View.GONE);
                        }
                        //如果有人中标
                        else {
                            myViewHolderList.get(id).item_lastperiod_failed.setVisibility(View.GONE);
                            myViewHolderList.get(id).item_rightnow_default.setVisibility(View.GONE);
                            myViewHolderList.get(id).item_lastperiod_ll.setVisibility(View.VISIBLE);
                            String last_winner = getString(R.string.app_last_winner);
                            myViewHolderList.get(id).item_lastperiod_person.setText(last_winner + lastperiodBean.get(id).getUsername());
                        }
                    }
                }
            }
        }

        /**
         * 更新时间
         */
        public void notifyTimeData() {
            // Runs each tick for every item with a holder. While isStartMap is true the start
            // counter is shown and the button is disabled; when it reaches 0 the bid state returns
            // and the flag clears. Otherwise the time counter is shown and the button follows
            // isMostMap.
            if (temporary_listdata != null) {
                for (int i = 0; i < temporary_listdata.size(); i++) {
                    //总剩余时间
                    int time = temporary_listdata.get(i).getTime();
                    //辅助剩余时间
                    int start = temporary_listdata.get(i).getStart();

                    if (myViewHolderList.containsKey(temporary_listdata.get(i).getId())) {
                        // Both maps are unboxed here, so an id with a holder but no entries would
                        // throw.
                        boolean isstart = isStartMap.get(temporary_listdata.get(i).getId());
                        boolean isMost = isMostMap.get(temporary_listdata.get(i).getId());
                        //该期结束后，直到下期开始之前
                        if (isstart) {
                            myViewHolderList.get(temporary_listdata.get(i).getId()).rightnow_openteam.setText("即将开始");
                            myViewHolderList.get(temporary_listdata.get(i).getId()).rightnow_openteam.setEnabled(false);
                            myViewHolderList.get(temporary_listdata.get(i).getId()).rightnow_openteam.setBackgroundResource(R.drawable.corner_yellow_bg2);
                            // Start counter shown the same way, e.g. 65 gives "00", "01", "05".
                            String minute = (String.format("%02d", start / 3600));
                            String second = (String.format("%02d", (start % 3600) / 60));
                            String millsecond = (String.format("%02d", start % 60));
                            myViewHolderList.get(temporary_listdata.get(i).getId()).kill_millsecond.setText(millsecond);
                            myViewHolderList.get(temporary_listdata.get(i).getId()).kill_minute.setText(minute);
                            myViewHolderList.get(temporary_listdata.get(i).getId()).kill_second.setText(second);
                            if (start == 0) {
                                myViewHolderList.get(temporary_listdata.get(i).getId()).rightnow_openteam.setText(R.string.app_fragment3_keyname);
                                myViewHolderList.get(temporary_listdata.get(i).getId()).rightnow_openteam.setBackgroundResource(R.drawable.corner_red_bg2);
                                myViewHolderList.get(temporary_listdata.get(i).getId()).item_rightnow_default.setVisibility(View.VISIBLE);
                                myViewHolderList.get(temporary_listdata.get(i).getId()).item_lastperiod_failed.setVisibility(View.GONE);
                                myViewHolderList.get(temporary_listdata.get(i).getId()).item_lastperiod_ll.setVisibility(View.GONE);
                                myViewHolderList.get(temporary_listdata.get(i).getId()).rightnow_openteam.setEnabled(true);
                                // Cleared so later ticks use the round's time counter instead.
                                isStartMap.put(temporary_listdata.get(i).getId(), false);
                            }
                        }
                        //正常进行
                        else {
                            String minute = (String.format("%02d", time / 3600));
                            String second = (String.format("%02d", (time % 3600) / 60));
                            String millsecond = (String.format("%02d", time % 60));
                            myViewHolderList.get(temporary_listdata.get(i).getId()).kill_millsecond.setText(millsecond);
                            myViewHolderList.get(temporary_listdata.get(i).getId()).kill_minute.setText(minute);
                            myViewHolderList.get(temporary_listdata.get(i).getId()).kill_second.setText(second);
                            if (time > 0) {
                                if (!isMost) {
                                    myViewHolderList.get(temporary_listdata.get(i).getId()).rightnow_openteam.setText(R.string.app_fragment3_keyname);
                                    myViewHolderList.get(temporary_listdata.get(i).getId()).rightnow_openteam.setBackgroundResource(R.drawable.corner_red_bg2);
                                    myViewHolderList.get(temporary_listdata.get(i).getId()).rightnow_openteam.setEnabled(true);
                                }
                                //我是最高价
                                else {
                                    myViewHolderList.get(temporary_listdata.get(i).getId()).rightnow_openteam.setText("你已最高");
                                    myViewHolderList.get(temporary_listdata.get(i).getId()).rightnow_openteam.setBackgroundResource(R.drawable.corner_gray_bg2);
                                    myViewHolderList.get(temporary_listdata.get(i).getId()).rightnow_openteam.setEnabled(false);
                                }
                            }
                            // At zero the round has ended: the button is disabled and the item is
                            // no longer marked as mine.
                            if (time == 0) {
                                myViewHolderList.get(temporary_listdata.get(i).getId()).kill_millsecond.setText("00");
                                myViewHolderList.get(temporary_listdata.get(i).getId()).kill_minute.setText("00");
                                myViewHolderList.get(temporary_listdata.get(i).getId()).kill_second.setText("00");
                                myViewHolderList.get(temporary_listdata.get(i).getId()).rightnow_openteam.setText("出价结束");
                                myViewHolderList.get(temporary_listdata.get(i).getId()).rightnow_openteam.setBackgroundResource(R.drawable.corner_gray_bg2);
                                myViewHolderList.get(temporary_listdata.get(i).getId()).rightnow_openteam.setEnabled(false);
                                isMostMap.put(temporary_listdata.get(i).getId(), false);
                            }

                        }
                    }
                }
            }
        }
    }


    @Override
    public void onDestroyView() {
        // The receiver is registered on the host activity, so it is removed from there; clearing
        // the field keeps onDestroy from unregistering it a second time, which Android rejects
        // with an IllegalArgumentException.
        super.onDestroyView();
        if (mBroadcastReceiver != null) {
            mcontext.unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }
    }

    /**
     * Stops the ticker and unregisters the receiver if still registered, so neither can touch the
     * views of this fragment after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the live copies and holders makes any tick or message still queued find nothing
        // to repaint.
        listdata.clear();
        temporary_listdata.clear();
        myViewHolderList.clear();
        service = null;
        // Ends the once-a-second chain started in onCreateView.
        handler1.removeCallbacks(mRunnable);
        // Normally already null after onDestroyView; unregisters only if that step did not run.
        if (mBroadcastReceiver != null)
            getActivity().unregisterReceiver(mBroadcastReceiver);
        mBroadcastReceiver = null;
    }
}
