/*
 * Shows a paged list of auctions for one category id, requesting pages through a shared WebSocket
 * service and receiving the replies as broadcasts. Loading is lazy. isCanLoadData runs from both
 * onCreateView and setUserVisibleHint, and loading starts only once the view is bound and the
 * fragment is visible. At that point initData registers the receiver and sends page 1, and a 40 ms
 * runnable starts counting down each loaded row's time and start values. Broadcast replies fill
 * listdata, the page given to the adapter, and temporary_listdata, every row loaded since the last
 * reset. The adapter records which view holder shows each auction id so that handler messages 1 to
 * 4 can update countdowns, button state, price and last-period results on those rows without
 * rebinding.
 */
package com.android.wuxingqumai.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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
import com.android.wuxingqumai.activity.mine.LoginActivity;
import com.android.wuxingqumai.adapt.MytimeViewHolder;
import com.android.wuxingqumai.model.auction.AuctionActivityData;
import com.android.wuxingqumai.model.auction.AuctionActivitySendData;
import com.android.wuxingqumai.model.auction.AuctionResultData;
import com.android.wuxingqumai.model.auction.Auction_JoinBackData;
import com.android.wuxingqumai.model.auction.Auction_JoinSendData;
import com.android.wuxingqumai.model.auction.UpdateAuctionBean;
import com.android.wuxingqumai.service.WebSocketService1;
import com.android.wuxingqumai.utils.LoginState;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.android.wuxingqumai.view.recycleview.CustomLoadMoreView;
import com.android.wuxingqumai.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

public class Fragment_AllProduct extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {
    private LayoutInflater inflater;
    /**
     * Re-read from ObjectUtils.isNetworkConnected before the initial load and before each swipe
     * refresh, and decides whether a request is sent at all.
     */
    private boolean networkConnected;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    private FragmentActivity mcontext;
    private LinearLayoutManager layoutmanager = new LinearLayoutManager(mcontext);
    /**
     * Holds only the rows of the most recent page reply; a new list replaces it on each list
     * broadcast and is then handed to setNewData or addData.
     */
    private ArrayList<AuctionActivityData.ListBean> listdata = new ArrayList<>();
    /**
     * Accumulates the rows of every page since the last reset, as separate objects from the
     * adapter's rows; the countdown runnable and all three notify methods walk this list, and it
     * is cleared on initData, refresh and retry.
     */
    private ArrayList<AuctionActivityData.ListBean> temporary_listdata = new ArrayList<>();
    private AdaptList adapter;
    private Gson gson = new Gson();
    /**
     * Each request bean is serialized into this string just before service.sendMsg, so it only
     * ever holds the last request sent.
     */
    private String gsonstring = "";
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    private View rootView;
    /**
     * Request and reply beans are reused across sends; each send overwrites the previous values
     * through setters before serializing.
     */
    private Auction_JoinSendData auction_joinSendData = new Auction_JoinSendData();
    private AuctionActivityData auctionactivitydata;
    private Auction_JoinBackData auction_joinBackData = new Auction_JoinBackData();
    private AuctionActivitySendData auctionActivitySendData = new AuctionActivitySendData();
    private BroadcastReceiver mBroadcastReceiver;
    private WebSocketService1 service;
    private AuctionResultData auctionResultData = new AuctionResultData();
    private String token;
    /**
     * Parsed from the login id in onResume and sent with join requests; it stays 0 when no user is
     * logged in.
     */
    private int mid;
    /**
     * Auction id to the view holder currently bound for it; convert keeps this one-to-one, so the
     * notify methods can update visible rows directly.
     */
    private HashMap<String, MytimeViewHolder> myViewHolderList = new HashMap<>();
    /**
     * True when a list reply gave the auction a nonzero start, or when a result broadcast started
     * it; notifyTimeData reads it to choose the button state.
     */
    private HashMap<String, Boolean> isStartMap = new HashMap<>();
    /**
     * Latest join-reply price and username per auction id; a list reply seeds an empty bean for
     * every id it contains, so lookups for listed ids find an entry.
     */
    private HashMap<String, UpdateAuctionBean> updateBean = new HashMap<>();
    /**
     * Previous-period outcome per auction id, seeded like updateBean and overwritten by
     * DealWithResult.
     */
    private HashMap<String, UpdateAuctionBean> lastperiodBean = new HashMap<>();
    /**
     * One-based page number; page 1 replaces the adapter data and any later page is appended.
     */
    private int page = 1;
    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;
    /**
     * isInit is true only between onCreateView and onDestroyView; isLoad becomes true once loading
     * has started while visible, and gates the cleanup.
     */
    protected boolean isInit = false;
    protected boolean isLoad = false;
    protected final String TAG = "LazyLoadFragment";
    /**
     * Category id read from the arguments; it is parsed to int for every request and compared as a
     * string with the cid carried by list replies.
     */
    private String cid;
    private static final String ARG_PARAM2 = "param2";

    /**
     * Fragments need a public no-argument constructor for recreation; newInstance supplies the
     * category id through the arguments instead.
     */
    public Fragment_AllProduct() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, cid stays null and the later Integer.parseInt(cid) calls throw.
        if (getArguments() != null) {
            cid = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (LoginState.getInstance().getid(mcontext).equals("") || LoginState.getInstance().getid(mcontext) == null) {
            return;
        } else {
            // Integer.parseInt throws NumberFormatException if the stored id is not numeric.
            mid = Integer.parseInt(LoginState.getInstance().getid(mcontext));
            token = LoginState.getInstance().getUserInfo(mcontext, 2);
        }

    }

    /**
     * Stores cid under ARG_PARAM2 so that onCreate reads it back, including after the fragment is
     * recreated.
     */
    public static Fragment_AllProduct newInstance(String cid) {
        Fragment_AllProduct fragment = new Fragment_AllProduct();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM2, cid);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Resets paging and the holder map, registers a fresh receiver and fetches the service, then
     * asks for page 1 at 10 per page; when offline it passes 4 to ObjectUtils.GetDataNet with the
     * retry and progress views instead.
     */
    protected void initData() {
        myViewHolderList.clear();
        temporary_listdata.clear();
        page = 1;
        // Must run before the send below because it assigns service; skipping it leaves service
        // null on the first load.
        broadcastReceive();
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            auctionActivitySendData.setType("get_auctions");
            auctionActivitySendData.setPage(page);
            auctionActivitySendData.setPer_page(10);
            // Throws NumberFormatException when cid is null or not numeric.
            auctionActivitySendData.setCid(Integer.parseInt(cid));
            gsonstring = gson.toJson(auctionActivitySendData);
            // setCid is called before every send, and the receiver keeps only the rows whose
            // broadcast cid equals this fragment's cid.
            service.setCid(cid);
            service.sendMsg(gsonstring);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    /**
     * setUserVisibleHint can fire before the view exists, so the isInit check makes those calls
     * no-ops until onCreateView calls again. Becoming visible loads page 1 and starts the
     * countdown. Becoming hidden after a load drops the service, stops the countdown and
     * unregisters the receiver.
     */
    private void isCanLoadData() {
        if (!isInit) {
            return;
        }
        if (getUserVisibleHint()) {
            initData();
            // The first tick runs after 100 ms, and the runnable then reposts itself every 40 ms
            // until removeCallbacks stops it.
            handler1.postDelayed(mRunnable, 100);
            isLoad = true;
        } else {
            if (isLoad) {
                service = null;
                handler1.removeCallbacks(mRunnable);
                // Nulling the receiver after unregistering lets onDestroyView skip a second
                // unregister, which Android rejects with IllegalArgumentException.
                getActivity().unregisterReceiver(mBroadcastReceiver);
                mBroadcastReceiver = null;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isLoad) {
            handler1.removeCallbacks(mRunnable);
            if (mBroadcastReceiver != null) {
                mcontext.unregisterReceiver(mBroadcastReceiver);
                mBroadcastReceiver = null;
            }
        }
        isInit = false;
        isLoad = false;
    }

    /**
     * The order matters: views are bound and isInit and mcontext are set before isCanLoadData,
     * which needs both to send the first request.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        rootView = inflater.inflate(R.layout.layout_recycle_directbuy_tablist, container, false);
        ButterKnife.bind(this, rootView);
        isInit = true;
        // mcontext is assigned only here, so the callbacks and receivers that use it rely on the
        // view having been created.
        mcontext = getActivity();
        mainTopBg.setVisibility(View.GONE);
        initRecycle();
        ReFreshData();
        isCanLoadData();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isCanLoadData();
    }

    /**
     * Builds the adapter with no initial data and type "0", adds the custom load-more footer, and
     * wires the join-button click handler.
     */
    private void initRecycle() {

        adapter = new AdaptList(mcontext, null, "0");
        //设置上啦加载自定义样式
        adapter.setLoadMoreView(new CustomLoadMoreView());
        //设置上啦加载监听
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(layoutmanager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.GetToTop((ImageView) rootView.findViewById(R.id.top), 0);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        //点击抱团按钮
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rightnow_openteam:
                        if (LoginState.getInstance().isLogin(mcontext)) {
                            auction_joinSendData.setType("join_auction");
                            // The id is parsed from the adapter's row at the clicked position, not
                            // from temporary_listdata.
                            auction_joinSendData.setId(Integer.parseInt(Fragment_AllProduct.this.adapter.getData().get(position).getId()));
                            auction_joinSendData.setMid(mid);
                            auction_joinSendData.setToken(token);
                            gsonstring = gson.toJson(auction_joinSendData);
                            service.sendMsg(gsonstring);
                        } else {
                            startActivity(new Intent(mcontext, LoginActivity.class));
                        }
                        break;
                }

                return false;
            }
        });
    }

    /**
     * Sets up swipe-to-refresh; the spinner stays on until AdapterListData handles the reply, or
     * it is stopped at once when offline.
     */
    private void ReFreshData() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setColorSchemeResources(R.color.app_title);
            mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                    if (networkConnected) {
                        // The page reset and the request run 1000 ms after the gesture, inside
                        // this runnable, so the lists are cleared only just before page 1 is
                        // requested.
                        mRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                page = 1;
                                myViewHolderList.clear();
                                temporary_listdata.clear();
                                listdata.clear();
                                auctionActivitySendData.setType("get_auctions");
                                auctionActivitySendData.setPage(page);
                                auctionActivitySendData.setPer_page(10);
                                auctionActivitySendData.setCid(Integer.parseInt(cid));
                                gsonstring = gson.toJson(auctionActivitySendData);
                                service.setCid(cid);
                                service.sendMsg(gsonstring);
                            }
                        }, 1000);
                    } else {
                        // No request is sent when offline, so the spinner must be stopped here or
                        // it would never stop.
                        ObjectUtils.toast(mcontext, "网络连接出现异常");
                        mRefreshLayout.setRefreshing(false);
                    }
                }
            });
        }
    }

    @OnClick({R.id.click_resetnetwork})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.click_resetnetwork:
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                page = 1;
                myViewHolderList.clear();
                temporary_listdata.clear();
                listdata.clear();
                auctionActivitySendData.setType("get_auctions");
                auctionActivitySendData.setPage(page);
                auctionActivitySendData.setPer_page(10);
                auctionActivitySendData.setCid(Integer.parseInt(cid));
                gsonstring = gson.toJson(auctionActivitySendData);
                service.setCid(cid);
                service.sendMsg(gsonstring);
                break;
        }
    }


    @Override
    public void onLoadMoreRequested() {
        page++;
        auctionActivitySendData.setType("get_auctions");
        auctionActivitySendData.setPage(page);
        auctionActivitySendData.setPer_page(10);
        auctionActivitySendData.setCid(Integer.parseInt(cid));
        gsonstring = gson.toJson(auctionActivitySendData);
        service.setCid(cid);
        service.sendMsg(gsonstring);
    }

    private void broadcastReceive() {
        // The service is a singleton, and this fragment sends requests through it while hearing
        // its replies only as broadcasts.
        service = WebSocketService1.getInstance();
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Auction result broadcast: the result bean in "bundle" is applied by
                // DealWithResult.
                if (action.equals(WebSocketService1.ACTION_NOT1)) {
                    //接收竞拍结果返回
                    Intent intentresult = mcontext.getIntent();
                    auctionResultData = (AuctionResultData) intent.getBundleExtra("bundle").getSerializable("AuctionResult");
                    if (auctionResultData != null) {
                        DealWithResult();
                    }
                }
                // List reply: bundle2 carries the page bean and the category id it was sent for.
                if (action.equals(WebSocketService1.ACTION_AUCTION1)) {
                    //接受全部数据返回
                    auctionactivitydata = (AuctionActivityData) intent.getBundleExtra("bundle2").getSerializable("AuctionGetAuctions");
                    String match_id = intent.getBundleExtra("bundle2").getString("AuctionGetAuctionsCid");
                    if (auctionactivitydata.getList() != null) {
                        listdata = new ArrayList<>();
                        for (int i = 0; i < auctionactivitydata.getList().size(); i++) {
                            // The cid check sits inside the loop, so a reply for another category
                            // adds no rows, but isStartMap, updateBean and lastperiodBean are
                            // still written for each of its ids.
                            if (match_id.equals(cid)) {
                                // Item type 3 matches the adapter's only layout. Time and start
                                // are multiplied by 1000 so the countdown works in milliseconds;
                                // for example, time 90 becomes 90000. The two separately built
                                // beans let the countdown edit the temporary copy while the
                                // adapter's copy keeps its original time.
                                temporary_listdata.add(new AuctionActivityData.ListBean(3, auctionactivitydata.getList().get(i).getId(),
                                        auctionactivitydata.getList().get(i).getPeriod(),
                                        auctionactivitydata.getList().get(i).getTitle(),
                                        auctionactivitydata.getList().get(i).getThumb(),
                                        auctionactivitydata.getList().get(i).getPrice(),
                                        auctionactivitydata.getList().get(i).getTime() * 1000,
                                        auctionactivitydata.getList().get(i).getStart() * 1000,
                                        auctionactivitydata.getList().get(i).getMid(),
                                        auctionactivitydata.getList().get(i).getUsername()));
                                listdata.add(new AuctionActivityData.ListBean(3, auctionactivitydata.getList().get(i).getId(),
                                        auctionactivitydata.getList().get(i).getPeriod(),
                                        auctionactivitydata.getList().get(i).getTitle(),
                                        auctionactivitydata.getList().get(i).getThumb(),
                                        auctionactivitydata.getList().get(i).getPrice(),
                                        auctionactivitydata.getList().get(i).getTime() * 1000,
                                        auctionactivitydata.getList().get(i).getStart() * 1000,
                                        auctionactivitydata.getList().get(i).getMid(),
                                        auctionactivitydata.getList().get(i).getUsername()));
                            }
                            // A nonzero start marks the auction as started; otherwise it is marked
                            // not started.
                            if (auctionactivitydata.getList().get(i).getStart() != 0) {
                                isStartMap.put(auctionactivitydata.getList().get(i).getId(), true);
                            } else {
                                isStartMap.put(auctionactivitydata.getList().get(i).getId(), false);
                            }
                            // Every listed id gets empty price and last-period beans, replacing
                            // any earlier updates for that id.
                            updateBean.put(auctionactivitydata.getList().get(i).getId(), new UpdateAuctionBean());
                            lastperiodBean.put(auctionactivitydata.getList().get(i).getId(), new UpdateAuctionBean());
                        }
                        // Called even when no row matched this cid, so the spinner and load-more
                        // state are still settled.
                        AdapterListData();
                    }

                }
                // Join reply: a positive numeric code shows the server's message as a toast, and
                // Integer.parseInt throws on a non-numeric code.
                if (action.equals(WebSocketService1.ACTION_JOINBACK1)) {
                    auction_joinBackData = (Auction_JoinBackData) intent.getBundleExtra("bundle3").getSerializable("AuctionJoinBack");
                    String code = auction_joinBackData.getCode();
                    if (code != null && !code.equals("")) {
                        if (Integer.parseInt(code) > 0) {
                            ObjectUtils.toast(mcontext, auction_joinBackData.getMsg());
                        }
                    }

                    // Finds the first row whose numeric id equals the reply id. Only when the
                    // reply has a username and a positive price does it store the new price and,
                    // for a positive time, restart that row's countdown at time × 1000 ms.
                    if (temporary_listdata != null) {
                        boolean isupdateusername = false;
                        for (int i = 0; i < temporary_listdata.size(); i++) {
                            int id = Integer.parseInt(temporary_listdata.get(i).getId());
                            if (auction_joinBackData.getId() == id) {
                                if (auction_joinBackData.getUsername() != null && auction_joinBackData.getPrice() > 0) {
                                    isupdateusername = true;
                                    UpdateAuctionBean update = new UpdateAuctionBean();
                                    update.setUsername(auction_joinBackData.getUsername());
                                    update.setPrice(auction_joinBackData.getPrice());
                                    updateBean.put(temporary_listdata.get(i).getId(), update);
                                    if (auction_joinBackData.getTime() > 0) {
                                        temporary_listdata.get(i).setTime(auction_joinBackData.getTime() * 1000);
                                    }
                                    break;
                                }
                            }
                        }
                        if (isupdateusername) {
                            // mRunnable3 sends message 3, which runs notifyUsernameData on the
                            // handler's thread.
                            handler1.post(mRunnable3);
                        }
                        return;
                    }
                }
            }
        };
        // The receiver is registered on the activity, so it must be unregistered in isCanLoadData
        // or onDestroyView, or it keeps receiving after this fragment is hidden or destroyed.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(WebSocketService1.ACTION_NOT1);
        myIntentFilter.addAction(WebSocketService1.ACTION_AUCTION1);
        myIntentFilter.addAction(WebSocketService1.ACTION_JOINBACK1);
        mcontext.registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    //处理竞拍开始结果返回
    private void DealWithResult() {
        if (auctionResultData.getTime() > 0 && auctionResultData.getStart() > 0) {
            if (temporary_listdata != null) {
                for (int i = 0; i < temporary_listdata.size(); i++) {
                    int id = Integer.parseInt(temporary_listdata.get(i).getId());
                    if (auctionResultData.getId().equals(id)) {
                        temporary_listdata.get(i).setTime(auctionResultData.getTime() * 1000);
                        temporary_listdata.get(i).setStart((auctionResultData.getStart() * 1000));
                        isStartMap.put(temporary_listdata.get(i).getId(), true);
                        break;
                    }

                }
            }
            if (auctionResultData.getMid() > 0) {
                UpdateAuctionBean update = new UpdateAuctionBean();
                update.setUsername(auctionResultData.getUsername());
                update.setIspass_in(false);
                // Appending "" turns the id into the String key used by the other maps.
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
     * Stops the refresh spinner, passes 1 to ObjectUtils.GetDataNet, then replaces the data on
     * page 1 or appends on later pages. A reply with fewer than 10 rows, the requested page size,
     * ends load-more: 7 rows ends it, while exactly 10 lets the next scroll ask for another page.
     */
    private void AdapterListData() {
        mRefreshLayout.setRefreshing(false);
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
        if (page == 1) {
            adapter.setNewData(listdata);
        } else {
            adapter.addData(listdata);
        }
        // The layout manager and adapter are set again on every reply before notifyDataSetChanged
        // redraws the list.
        mRecyclerView.setLayoutManager(layoutmanager);
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.loadMoreComplete();
        if (auctionactivitydata.getList().size() < 10) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }

    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the fragment. It maps what codes 1 to 4 to the adapter's timer, full, price and
     * last-period refreshes.
     */
    private Handler handler1 = new Handler() {
        public void handleMessage(android.os.Message msg) {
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

            }
        }

        ;

    };
    private Message message;
    /**
     * Each tick subtracts 40 from every positive time and start in temporary_listdata, sends
     * message 1 to redraw the timers, and reposts itself 40 ms later. Values set from replies are
     * whole seconds × 1000, which are multiples of 40, so they reach exactly 0; for example, 1000
     * takes 25 ticks.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (temporary_listdata != null) {
                for (int i = 0; i < temporary_listdata.size(); i++) {

                    int time = temporary_listdata.get(i).getTime();
                    int start = temporary_listdata.get(i).getStart();
                    if (start > 0) {
                        start = start - 40;
                        temporary_listdata.get(i).setStart(start);
                    }
                    if (time > 0) {
                        time = time - 40;
                        temporary_listdata.get(i).setTime(time);
                    }
                }
            }
            // A fresh pooled Message is needed for each send, because Android refuses to send a
            // Message instance that is still in use.
            if (message == null) {
                message = new Message();
            } else {
                //没发送一个消息，神奇实体消息对象
                message = Message.obtain();
            }
            message.what = 1;
            //将消息发送到消息队列里去
            handler1.sendMessage(message);
            //延迟异步
            handler1.postDelayed(mRunnable, 40);
        }
    };
    private Message message2;
    /**
     * Sends message 2, which triggers a full notifyDataSetChanged on the adapter.
     */
    private Runnable mRunnable2 = new Runnable() {
        @Override
        public void run() {
            if (message2 == null) {
                message2 = new Message();
            } else {
                //没发送一个消息，神奇实体消息对象
                message2 = Message.obtain();
            }
            message2.what = 2;
            //将消息发送到消息队列里去
            handler1.sendMessage(message2);
        }
    };
    private Message message3;
    /**
     * Sends message 3, which redraws the prices recorded in updateBean.
     */
    private Runnable mRunnable3 = new Runnable() {
        @Override
        public void run() {
            if (message3 == null) {
                message3 = new Message();
            } else {
                //没发送一个消息，神奇实体消息对象
                message3 = Message.obtain();
            }
            message3.what = 3;
            //将消息发送到消息队列里去
            handler1.sendMessage(message3);
        }
    };
    private Message message4;
    /**
     * Sends message 4, which redraws the previous-period outcome recorded in lastperiodBean.
     */
    private Runnable mRunnable4 = new Runnable() {
        @Override
        public void run() {
            if (message4 == null) {
                message4 = new Message();
            } else {
                //没发送一个消息，神奇实体消息对象
                message4 = Message.obtain();
            }
            message4.what = 4;
            //将消息发送到消息队列里去
            handler1.sendMessage(message4);
        }
    };

    /**
     * Multi-item adapter with a single view type, 3. It binds rows once per holder and leaves
     * later changes to the notify methods, which reach the holders through the fragment's
     * myViewHolderList.
     */
    public class AdaptList extends BaseMultiItemQuickAdapter<AuctionActivityData.ListBean, MytimeViewHolder> {

        public ArrayList<AuctionActivityData.ListBean> data = new ArrayList<>();
        private FragmentActivity mcontext;
        private String type;
        private int limitposition;

        public AdaptList(FragmentActivity context, ArrayList<AuctionActivityData.ListBean> data, String type) {
            super(data);
            this.data = data;
            this.mcontext = context;
            this.type = type;
            addItemType(3, R.layout.item_ry_fragment3);
        }

        @Override
        protected void convert(MytimeViewHolder holder, AuctionActivityData.ListBean mainlistdata) {
            switch (holder.getItemViewType()) {
                case 3:
                    if (myViewHolderList.get(mainlistdata.getId()) != holder) {
                        // Removing through the values view drops the mapping that points at this
                        // holder, so a holder is never recorded for two ids.
                        myViewHolderList.values().remove(holder);
                        myViewHolderList.put(mainlistdata.getId(), holder);
                        holder.setTime_position(holder.getLayoutPosition());
                        int time = mainlistdata.getTime();
                        String minute = String.format("%02d", (int) (time / 1000) / 60);
                        String second = String.format("%02d", (int) (time / 1000) % 60);
                        String millsecond = "";
                        if (time % 1000 == 0) {
                            millsecond = String.format("%02d", 99);
                        } else {
                            millsecond = String.format("%02d", (int) (time % 1000 / 40) * 4);
                        }
                        holder.setText(R.id.kill_millsecond, millsecond);
                        holder.setText(R.id.kill_minute, minute);
                        holder.setText(R.id.kill_second, second);
                        ObjectUtils.photo2(mContext, mainlistdata.getThumb(), (ImageView) holder.getView(R.id.item_grid_aishang_img));
                        holder.setText(R.id.item_rightnow_price, "当前价: ￥" + mainlistdata.getPrice());
                        holder.setText(R.id.item_grid_detail_like_title, mainlistdata.getTitle());
                        holder.addOnClickListener(R.id.rightnow_openteam);
                    }

                    break;


            }

        }

        /**
         * For each loaded row with a bound holder whose recorded price is positive, shows the
         * current-price block with that price and hides both last-period views.
         */
        public void notifyUsernameData() {
            if (listdata != null) {
                for (int i = 0; i < temporary_listdata.size(); i++) {
                    String id = temporary_listdata.get(i).getId();
                    if (myViewHolderList.containsKey(id)) {
                        // updateBean has an entry for every listed id because each list reply
                        // seeds one.
                        if (updateBean.get(id).getPrice() > 0) {
                            myViewHolderList.get(id).getItem_rightnow_ll().setVisibility(View.VISIBLE);
                            myViewHolderList.get(id).getItem_lastperiod_failed().setVisibility(View.GONE);
                            myViewHolderList.get(id).getItem_lastperiod_ll().setVisibility(View.GONE);
                            myViewHolderList.get(id).getItem_rightnow_price().setText("当前价: ￥" + updateBean.get(id).getPrice());
                        }
                    }
                }
            }

        }

        /**
         * For each loaded row with a bound holder, shows the failed view when ispass_in is set,
         * and otherwise shows the last-period block with the recorded username.
         */
        public void notifyLastPeriod() {
            if (listdata != null) {
                for (int i = 0; i < temporary_listdata.size(); i++) {
                    String id = temporary_listdata.get(i).getId();
                    if (myViewHolderList.containsKey(id)) {
                        if (lastperiodBean.get(id).ispass_in()) {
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
         * The button is enabled and red when time is positive and the auction has not started, or
         * when it has started and its start countdown has reached 0; otherwise it is disabled and
         * gray. For example, a started row with start 5000 stays gray for 125 ticks. Times below 0
         * leave the text unchanged.
         */
        public void notifyTimeData() {
            if (temporary_listdata != null) {
                for (int i = 0; i < temporary_listdata.size(); i++) {

                    int time = temporary_listdata.get(i).getTime();
                    int start = temporary_listdata.get(i).getStart();
                    if (myViewHolderList.containsKey(temporary_listdata.get(i).getId())) {
                        // Unboxing needs an isStartMap entry for the id; list replies write one
                        // for every id they contain.
                        boolean isstart = isStartMap.get(temporary_listdata.get(i).getId());
                        if (time > 0 && !isstart) {
                            myViewHolderList.get(temporary_listdata.get(i).getId()).getRightnow_openteam().setEnabled(true);
                            myViewHolderList.get(temporary_listdata.get(i).getId()).getRightnow_openteam().setBackgroundResource(R.drawable.corner_red_bg_selector);
                        } else if (isstart && start <= 0) {
                            myViewHolderList.get(temporary_listdata.get(i).getId()).getRightnow_openteam().setEnabled(true);
                            myViewHolderList.get(temporary_listdata.get(i).getId()).getRightnow_openteam().setBackgroundResource(R.drawable.corner_red_bg_selector);
                        } else {
                            myViewHolderList.get(temporary_listdata.get(i).getId()).getRightnow_openteam().setEnabled(false);
                            myViewHolderList.get(temporary_listdata.get(i).getId()).getRightnow_openteam().setBackgroundResource(R.drawable.corner_gray_bg);
                        }

                        if (time >= 0) {
                            String minute = String.format("%02d", (int) (time / 1000) / 60);
                            String second = String.format("%02d", (int) (time / 1000) % 60);
                            // Unlike convert, an exact second shows "00" here; for example, 59960
                            // gives 960/40 = 24, times 4, which shows "96".
                            String millsecond = String.format("%02d",((int) (time % 1000)/40)*4);
                            myViewHolderList.get(temporary_listdata.get(i).getId()).getKill_millsecond().setText(millsecond);
                            myViewHolderList.get(temporary_listdata.get(i).getId()).getKill_minute().setText(minute);
                            myViewHolderList.get(temporary_listdata.get(i).getId()).getKill_second().setText(second);
                        }
                    }
                }
            }

        }
    }
}
