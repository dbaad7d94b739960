/*
 * Shows the signed-in member's auction entries as a paged, pull-to-refresh list, in one of three
 * modes chosen by the string given to newInstance. With "100", rows come only from
 * WebSocketService2: requests go out through sendMsg, and pages come back as broadcasts that
 * broadcastReceive turns into rows before AdapterListData renders them. With "0", the WebSocket
 * pages are shown first; once a page holds fewer than 10 rows, GetDataListData takes over with the
 * HTTP order list, and that short page is merged into the first HTTP response. Any other value
 * loads only the HTTP list and sends the value as its type. page, listdata, merge_listdata,
 * temporary_listdata and isAucDataEnd are shared by every path, so the lazy load, the retry click
 * and pull to refresh each clear them before asking for page 1 again.
 */
package com.android.wuxingqumai.fragment.member;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.AuctioningPayOrderActivity;
import com.android.wuxingqumai.activity.GoodsDetailActivity;
import com.android.wuxingqumai.activity.mine.LoginActivity;
import com.android.wuxingqumai.activity.mine.OrderToShare;
import com.android.wuxingqumai.adapt.listMineOrderAdapt;
import com.android.wuxingqumai.model.auction.AuctionActivityData;
import com.android.wuxingqumai.model.auction.AuctionActivitySendData;
import com.android.wuxingqumai.model.auction.AuctionOrderListData;
import com.android.wuxingqumai.model.auction.AuctionOrderListDataCallback;
import com.android.wuxingqumai.model.auction.Auction_JoinBackData;
import com.android.wuxingqumai.model.auction.Auction_detail_rule;
import com.android.wuxingqumai.model.auction.Auction_detail_ruleCallback;
import com.android.wuxingqumai.model.auction.UpdateAuctionBean;
import com.android.wuxingqumai.model.data;
import com.android.wuxingqumai.model.dataCallback;
import com.android.wuxingqumai.service.WebSocketService2;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.LoginState;
import com.android.wuxingqumai.utils.MyLog;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.android.wuxingqumai.view.dialog.MainMsg;
import com.android.wuxingqumai.view.recycleview.CustomLoadMoreView;
import com.android.wuxingqumai.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 我的拍卖界面
 */
public class Fragment_Mine_Order extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Bundle key for the mode string; newInstance writes it and onCreate reads it back into
     * mParam1.
     */
    private static final String ARG_PARAM1 = "param1";
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.gotowander_fm)
    FrameLayout gotowander_fm;
    private View rootView;
    private String mParam1;
    private FragmentActivity mcontext;
    private listMineOrderAdapt adapter;
    private boolean networkConnected;
    /**
     * Numeric form of the logged-in id. It stays 0 when LoginState has no id, and rows react to
     * taps only when their mid string equals this value.
     */
    private int mid;
    /**
     * Rows of the page just received. A new list replaces it for each WebSocket auction page and
     * each non-"0" HTTP page. In mode "0" it still holds the last short WebSocket page when the
     * merge request is sent.
     */
    private ArrayList<AuctionOrderListData.DataBean.ListBean> listdata = new ArrayList<AuctionOrderListData.DataBean.ListBean>();
    /**
     * Set at the end of onCreateView; setlazyLoad returns early until then, so it never touches
     * views that are not yet bound.
     */
    private boolean isPrepared;
    private WebSocketService2 service;
    private BroadcastReceiver mBroadcastReceiver;
    private AuctionActivityData auctionactivitydata;
    private Message message3;
    private AuctionActivitySendData auctionActivitySendData = new AuctionActivitySendData();
    private Auction_JoinBackData auction_joinBackData = new Auction_JoinBackData();
    private ArrayList<AuctionOrderListData.DataBean.ListBean> merge_listdata = new ArrayList<AuctionOrderListData.DataBean.ListBean>();
    /**
     * Copies of the WebSocket rows in adapter order, cleared when page 1 arrives. Join-back
     * updates look rows up here by id, and the continue-auction click looks them up by position.
     */
    private ArrayList<AuctionActivityData.ListBean> temporary_listdata = new ArrayList<AuctionActivityData.ListBean>();
    /**
     * Live values per auction, keyed by the auction id string and shared with the adapter through
     * setUpdateBean. Each auction page puts an empty entry for its ids, and each matching
     * join-back replaces the entry for that id.
     */
    private HashMap<String, UpdateAuctionBean> updateBean = new HashMap<>();
    private Gson gson = new Gson();
    private String gsonstring = "";
    /**
     * True once mode "0" receives a WebSocket page of fewer than 10 rows; from then on
     * onLoadMoreRequested pages the HTTP list instead.
     */
    private boolean isAucDataEnd = false;
    /**
     * Tells the next HTTP request to use remainsize as its size and to put listdata before the
     * response rows. Only the merged response clears it.
     */
    private boolean isNeedMerge = false;
    /**
     * Size of the merge request; AdapterListData sets it to 10.
     */
    private int remainsize;
    private MainMsg mainMsg;

    /**
     * One counter shared by both sources. It goes up before each load more and back down by one
     * when an HTTP load more fails. In mode "0" the HTTP requests after the switch keep the
     * WebSocket page number; for example, a short WebSocket page 1 makes the merge request ask
     * HTTP page 1, and the next load more asks HTTP page 2.
     */
    private int page = 1;
    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * creates the fragment. Message what 1 makes the adapter run notifyUsernameDataAndRemove.
     */
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    adapter.notifyUsernameDataAndRemove();
                    break;
                default:
                    break;
            }

        }
    };
    /**
     * Posted after a join-back matches a row. It sends what 1 to handler1 instead of calling the
     * adapter directly, so the adapter call runs as a later message after the receiver returns.
     * The first run builds the message with new, and later runs take one from Message.obtain.
     */
    private Runnable mRunnable3 = new Runnable() {
        @Override
        public void run() {
            if (message3 == null) {
                message3 = new Message();
            } else {
                message3 = Message.obtain();
            }
            message3.what = 1;
            handler1.sendMessage(message3);
        }
    };

    /**
     * The framework re-creates fragments through this constructor by reflection, so the mode has
     * to travel in the arguments Bundle set by newInstance.
     */
    public Fragment_Mine_Order() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mParam1 stays null, and later calls such as mParam1.equals in
        // onCreateView depend on it being set.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }

    }

    /**
     * Preferred factory: it stores param1 under ARG_PARAM1 so the mode survives re-creation.
     */
    public static Fragment_Mine_Order newInstance(String param1) {
        Fragment_Mine_Order fragment = new Fragment_Mine_Order();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    private void initUI() {
        // Starts with no data; setNewData and addData fill it later.
        adapter = new listMineOrderAdapt(R.layout.item_list_mine_order, null);
        // The adapter gets the member id as a string, the same form the row mid values are
        // compared in.
        adapter.setMid(mid + "");
        adapter.openLoadAnimation(1);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Binding to mRecyclerView lets the adapter call onLoadMoreRequested when the list scrolls
        // near its end.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only rows whose mid equals the current member id open the pay screen; taps on
                // other rows are ignored.
                if ((mid + "").equals(Fragment_Mine_Order.this.adapter.getItem(position).getMid())) {
                    Intent intent = new Intent(mcontext, AuctioningPayOrderActivity.class);
                    intent.putExtra("order_id", Fragment_Mine_Order.this.adapter.getItem(position).getId());
                    intent.putExtra("address_id", Fragment_Mine_Order.this.adapter.getItem(position).getAddress_id());
                    mcontext.startActivity(intent);
                }

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.waiting_topay_tv:
                        if ((mid + "").equals(Fragment_Mine_Order.this.adapter.getItem(position).getMid())) {
                            // Dispatch on the row's order_code. Codes 1 and 2 open the pay screen,
                            // 4 asks to confirm receipt, and 5 opens the share screen. Any other
                            // code, including 3, which broadcastReceive gives every WebSocket row,
                            // does nothing.
                            switch (Fragment_Mine_Order.this.adapter.getItem(position).getOrder_code()) {
                                case 1:
                                    Intent intent = new Intent(mcontext, AuctioningPayOrderActivity.class);
                                    intent.putExtra("order_id", Fragment_Mine_Order.this.adapter.getItem(position).getId());
                                    intent.putExtra("address_id", Fragment_Mine_Order.this.adapter.getItem(position).getAddress_id());
                                    mcontext.startActivity(intent);
                                    break;
                                case 2:
                                    Intent intent1 = new Intent(mcontext, AuctioningPayOrderActivity.class);
                                    intent1.putExtra("order_id", Fragment_Mine_Order.this.adapter.getItem(position).getId());
                                    intent1.putExtra("address_id", Fragment_Mine_Order.this.adapter.getItem(position).getAddress_id());
                                    mcontext.startActivity(intent1);
                                    break;
                                case 4:
                                    // A new dialog is built on each tap. onSure passes the tapped
                                    // position and that row's id to MakeSureOrder, then closes the
                                    // dialog.
                                    mainMsg = new MainMsg(mcontext);
                                    mainMsg.show(mcontext.getWindow().getDecorView(),0,"是否确认收到货物？");
                                    mainMsg.setOnSetSureClickListener(new MainMsg.OnSetSureClickListener() {
                                        @Override
                                        public void onSure() {
                                            MakeSureOrder(position,Fragment_Mine_Order.this.adapter.getItem(position).getId());
                                            mainMsg.close();
                                        }
                                    });
                                        break;

                                case 5:
                                    // The share screen gets the row's id, thumb, title and price
                                    // under these extra keys.
                                    Intent intent_address1 = new Intent(mcontext, OrderToShare.class);
                                    intent_address1.putExtra("need_id", Fragment_Mine_Order.this.adapter.getItem(position).getId());
                                    intent_address1.putExtra("order_thumbs", Fragment_Mine_Order.this.adapter.getItem(position).getThumb());
                                    intent_address1.putExtra("order_title", Fragment_Mine_Order.this.adapter.getItem(position).getTitle());
                                    intent_address1.putExtra("order_price", Fragment_Mine_Order.this.adapter.getItem(position).getPrice());
                                    startActivity(intent_address1);
                                    break;

                            }

                        }
                        break;
                    case R.id.go_on_auctioning_ll://继续拍卖
                        // Logged-in members open the goods detail for the auction id found at the
                        // same position in temporary_listdata; others are sent to login. Request
                        // codes 1 and 2 tell the two launches apart.
                        if (LoginState.getInstance().isLogin(mcontext)) {
                            Intent intent = new Intent(mcontext, GoodsDetailActivity.class);
                            intent.putExtra("ischecking_det", 1);
                            intent.putExtra("detailid", temporary_listdata.get(position).getId());
                            intent.putExtra("common_id", "");
                            startActivityForResult(intent, 1);
                        } else {
                            startActivityForResult(new Intent(mcontext, LoginActivity.class), 2);
                        }

                        break;
                }
                // Returning false leaves the event unconsumed, as the library's listener contract
                // allows.
                return false;
            }
        });

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        rootView = inflater.inflate(R.layout.layout_recycle_refresh_mineauction, container, false);
        ButterKnife.bind(this, rootView);
        mcontext = getActivity();
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);

        // The id is parsed only when LoginState returns a non-empty value; a non-numeric id would
        // make Integer.parseInt throw.
        if (LoginState.getInstance().getid(mcontext) != null
                && !LoginState.getInstance().getid(mcontext).equals("")) {
            mid = Integer.parseInt(LoginState.getInstance().getid(mcontext));
        }
        initUI();

        isPrepared = true;


        // Only the two WebSocket-fed modes listen for broadcasts; onDestroy unregisters under the
        // same test.
        if (mParam1.equals("100") || mParam1.equals("0")) {
            broadcastReceive();
        }
        // First load. It does nothing while the fragment is not visible, and a later call to
        // setlazyLoad loads page 1 then.
        setlazyLoad();
        return rootView;
    }

    /**
     * Posts the order id to the receipt endpoint. On code 0 it sets the row's order_code to 5, so
     * the same button then opens the share screen through the child-click switch.
     */
    private void MakeSureOrder(final int position, String order_id) {
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        String address = "http://www.auction-shop.example/api/member/auction_receive";
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        if (networkConnected) {
            HttpUtils.post(address, map, new Auction_detail_ruleCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // State 2 is the one this class passes on every request failure.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(Auction_detail_rule response, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if (response.getCode() == 0) {
                        ObjectUtils.toast(getActivity(), "确认成功");
                        // position is the row that was tapped before the dialog opened; the row
                        // object is changed in place and the whole list is redrawn.
                        adapter.getItem(position).setOrder_code(5);
                        adapter.notifyDataSetChanged();
                    } else {
                        ObjectUtils.toast(getActivity(), "确认收货失败");
                    }

                }
            });
        } else {
            // page here is the shared list counter, not a value tied to this order.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }
            ObjectUtils.toast(getActivity(), "网络连接出现异常");
        }
    }

    private void broadcastReceive() {
        service = WebSocketService2.getInstance();
        // A second call unregisters the earlier receiver first, so at most one of these receivers
        // stays registered.
        if (mBroadcastReceiver != null) {
            mcontext.unregisterReceiver(mBroadcastReceiver);
        }
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Auction pages arrive as a serialized AuctionActivityData stored in the "bundle2"
                // extra.
                if (action.equals(WebSocketService2.ACTION_AUCTION)) {
                    auctionactivitydata = (AuctionActivityData) intent.getBundleExtra("bundle2").getSerializable("AuctionGetAuctions");
                    if (auctionactivitydata.getList() != null) {
                        // Page 1 empties the parallel list so its positions line up again with the
                        // adapter, which setNewData resets.
                        if (page == 1) {
                            temporary_listdata.clear();
                        }

                        // Each WebSocket item becomes an order row with order_code 3 and with time
                        // and start multiplied by 1000, and the same values go into
                        // temporary_listdata. For example, three items give three rows in
                        // listdata, three in temporary_listdata and three empty entries in
                        // updateBean.
                        listdata = new ArrayList<AuctionOrderListData.DataBean.ListBean>();
                        for (int i = 0; i < auctionactivitydata.getList().size(); i++) {
                            listdata.add(new AuctionOrderListData.DataBean.ListBean(
                                    3,
                                    auctionactivitydata.getList().get(i).getId(),
                                    auctionactivitydata.getList().get(i).getPeriod(),
                                    auctionactivitydata.getList().get(i).getTitle(),
                                    auctionactivitydata.getList().get(i).getThumb(),
                                    auctionactivitydata.getList().get(i).getPrice(),
                                    auctionactivitydata.getList().get(i).getTime() * 1000,
                                    auctionactivitydata.getList().get(i).getStart() * 1000,
                                    auctionactivitydata.getList().get(i).getMid(),
                                    auctionactivitydata.getList().get(i).getUsername()));//username或者说获奖者信息
                            updateBean.put(auctionactivitydata.getList().get(i).getId(), new UpdateAuctionBean());


                            temporary_listdata.add(new AuctionActivityData.ListBean(3,
                                    auctionactivitydata.getList().get(i).getId(),
                                    auctionactivitydata.getList().get(i).getPeriod(),
                                    auctionactivitydata.getList().get(i).getTitle(),
                                    auctionactivitydata.getList().get(i).getThumb(),
                                    auctionactivitydata.getList().get(i).getPrice(),
                                    auctionactivitydata.getList().get(i).getTime() * 1000,
                                    auctionactivitydata.getList().get(i).getStart() * 1000,
                                    auctionactivitydata.getList().get(i).getMid(),
                                    auctionactivitydata.getList().get(i).getUsername()));
                        }

                        // The adapter gets the refreshed map before AdapterListData puts the new
                        // rows in.
                        adapter.setUpdateBean(updateBean);
                        AdapterListData();
                    } else {
                        // A page with a null list shows the empty view in both modes and skips
                        // AdapterListData.
                        noData.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.INVISIBLE);
                    }

                }
                // Checked on its own rather than as else-if; an intent has one action, so at most
                // one branch runs.
                if (action.equals(WebSocketService2.ACTION_JOINBACK)) {
                    auction_joinBackData = (Auction_JoinBackData) intent.getBundleExtra("bundle3").getSerializable("AuctionJoinBack");
                    String code = auction_joinBackData.getCode();
                    // A positive code shows the server message as a toast. A null or empty code is
                    // skipped, and a non-numeric one would make parseInt throw.
                    if (code != null && !code.equals("") && Integer.parseInt(code) > 0) {
                        ObjectUtils.toast(mcontext, auction_joinBackData.getMsg());
                    }
                    if (temporary_listdata != null) {
                        boolean isupdateusername = false;
                        for (int i = 0; i < temporary_listdata.size(); i++) {
                            // Row ids are stored as strings and parsed to compare with the numeric
                            // join-back id.
                            int id = Integer.parseInt(temporary_listdata.get(i).getId());

                            // Only an update with a username and a positive price counts. The
                            // break means only the first matching row is updated.
                            if (auction_joinBackData.getId() == id
                                    && auction_joinBackData.getUsername() != null
                                    && auction_joinBackData.getPrice() > 0) {
                                isupdateusername = true;
                                UpdateAuctionBean update = new UpdateAuctionBean();
                                update.setUsername(auction_joinBackData.getUsername());
                                update.setPrice(auction_joinBackData.getPrice());
                                updateBean.put(temporary_listdata.get(i).getId(), update);
                                adapter.setCurrentId(temporary_listdata.get(i).getId());
                                adapter.setUpdateBean(updateBean);
                                break;
                            }

                        }
                        // Posting the runnable instead of redrawing here keeps one path for
                        // username refreshes through handler1.
                        if (isupdateusername) {
                            handler1.post(mRunnable3);
                        }

                    }
                }

            }
        };

        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(WebSocketService2.ACTION_AUCTION);
        myIntentFilter.addAction(WebSocketService2.ACTION_JOINBACK);
        mcontext.registerReceiver(mBroadcastReceiver, myIntentFilter);
    }


    /**
     * Runs only from the auction broadcast, after listdata holds the new page. Mode "100" renders
     * it directly; mode "0" either renders a full page or hands over to the HTTP list.
     */
    private void AdapterListData() {
        mRefreshLayout.setRefreshing(false);
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
        if (mParam1.equals("100")) {

            mRecyclerView.setVisibility(View.VISIBLE);
            noData.setVisibility(View.INVISIBLE);
            // The receiver only calls this with a non-null list, so the else branch here covers an
            // empty page.
            if (auctionactivitydata.getList() != null && auctionactivitydata.getList().size() > 0) {
                if (page == 1) {
                    adapter.setNewData(listdata);
                } else {
                    adapter.addData(listdata);
                    adapter.loadMoreComplete();
                }
                adapter.notifyDataSetChanged();
                // A page smaller than 10 ends paging; for example, 6 rows call loadMoreEnd and no
                // page 2 request is made.
                if (auctionactivitydata.getList().size() < 10) {
                    adapter.loadMoreComplete();
                    adapter.loadMoreEnd();
                }
            } else {
                noData.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.INVISIBLE);
                adapter.loadMoreEnd();
            }
        } else {
            // Example: a page of 7 rows sets both flags and requests the HTTP list for the same
            // page number with size 10. The 7 rows are not shown yet; GetDataListData puts them
            // before the HTTP rows.
            if (auctionactivitydata.getList().size() < 10) {
                isAucDataEnd = true;
                isNeedMerge = true;
                remainsize = 10;
                GetDataListData(page, mParam1);
            } else {
                // A full page of 10 is shown now and paging stays open, so the next load more asks
                // the WebSocket for page + 1.
                if (auctionactivitydata.getList() != null) {
                    if (page == 1) {
                        adapter.setNewData(listdata);
                    } else {
                        adapter.addData(listdata);
                    }
                    mRecyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    adapter.loadMoreComplete();
                } else {
                    adapter.loadMoreEnd();
                }
            }

        }


    }

    @Override
    protected void setlazyLoad() {
        super.setlazyLoad();
        // isVisible comes from BaseFragment. Both checks must pass, so the first load happens once
        // the views exist and the fragment is shown.
        if (!isPrepared || !isVisible) {
            return;
        }
        page = 1;
        merge_listdata.clear();
        listdata.clear();
        temporary_listdata.clear();
        // Scrolling to the top keeps the list from opening mid-way when page 1 replaces the old
        // rows.
        mRecyclerView.scrollToPosition(0);
        isAucDataEnd = false;
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            if (mParam1.equals("100")) {
                // auctionActivitySendData is one shared object. The mid set here stays in it for
                // the load-more requests, which do not set it again.
                auctionActivitySendData.setType("get_auctions");
                auctionActivitySendData.setPage(page);
                auctionActivitySendData.setPer_page(10);
                String mid = LoginState.getInstance().getid(mcontext);
                auctionActivitySendData.setMid(Integer.parseInt(mid));
                gsonstring = gson.toJson(auctionActivitySendData);
                service.sendMsg(gsonstring);
            } else if (mParam1.equals("0")) {
                auctionActivitySendData.setType("get_auctions");
                auctionActivitySendData.setPage(page);
                auctionActivitySendData.setPer_page(10);
                String mid = LoginState.getInstance().getid(mcontext);
                auctionActivitySendData.setMid(Integer.parseInt(mid));
                gsonstring = gson.toJson(auctionActivitySendData);
                service.sendMsg(gsonstring);
            } else {
                GetDataListData(page, mParam1);
            }
        } else {
            // Offline at load time, only the network-state view is switched; no request is queued.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);

        }
        // Installs the pull-to-refresh listener again each time the lazy load runs; each call
        // replaces the previous listener.
        ReFreshData();
    }

    @OnClick(R.id.click_resetnetwork)
    public void onClick() {
        // Retry from the network-error view. It resets the same state as a lazy load but sends
        // without checking connectivity first.
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        page = 1;
        isAucDataEnd = false;
        merge_listdata.clear();
        listdata.clear();
        temporary_listdata.clear();
        if (mParam1.equals("100")) {
            auctionActivitySendData.setType("get_auctions");
            auctionActivitySendData.setPage(page);
            auctionActivitySendData.setPer_page(10);
            String mid = LoginState.getInstance().getid(mcontext);
            auctionActivitySendData.setMid(Integer.parseInt(mid));
            gsonstring = gson.toJson(auctionActivitySendData);
            service.sendMsg(gsonstring);
        } else if (mParam1.equals("0")) {
            auctionActivitySendData.setType("get_auctions");
            auctionActivitySendData.setPage(page);
            auctionActivitySendData.setPer_page(10);
            String mid = LoginState.getInstance().getid(mcontext);
            auctionActivitySendData.setMid(Integer.parseInt(mid));
            gsonstring = gson.toJson(auctionActivitySendData);
            service.sendMsg(gsonstring);
        } else {
            GetDataListData(page, mParam1);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter goes up before the request. Only the HTTP path rolls it back on failure;
        // WebSocket pages have no failure callback here.
        page++;
        // Mode "100" always asks the WebSocket; AdapterListData ends paging with loadMoreEnd once
        // a short page arrives.
        if (mParam1.equals("100")) {
            auctionActivitySendData.setType("get_auctions");
            auctionActivitySendData.setPage(page);
            auctionActivitySendData.setPer_page(10);
            gsonstring = gson.toJson(auctionActivitySendData);
            service.sendMsg(gsonstring);
        } else if (mParam1.equals("0")) {
            // Before the switch, mode "0" keeps paging the WebSocket. After a short WebSocket page
            // it pages the HTTP list.
            if (!isAucDataEnd) {
                auctionActivitySendData.setType("get_auctions");
                auctionActivitySendData.setPage(page);
                auctionActivitySendData.setPer_page(10);
                gsonstring = gson.toJson(auctionActivitySendData);
                service.sendMsg(gsonstring);
            } else {
                GetDataListData(page, mParam1);
            }
        } else {
            GetDataListData(page, mParam1);
        }
    }


    /**
     * 刷新数据
     */
    private void ReFreshData() {
        // Sets the spinner colour and the refresh action. A refresh resets the paging state and
        // reloads page 1 from whichever source the mode uses.
        mRefreshLayout.setColorSchemeResources(R.color.app_title);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                networkConnected = ObjectUtils.isNetworkConnected(getActivity());
                if (networkConnected) {
                    merge_listdata.clear();
                    listdata.clear();
                    temporary_listdata.clear();
                    page = 1;
                    isAucDataEnd = false;
                    if (mParam1.equals("100")) {
                        auctionActivitySendData.setType("get_auctions");
                        auctionActivitySendData.setPage(page);
                        auctionActivitySendData.setPer_page(10);
                        String mid = LoginState.getInstance().getid(mcontext);
                        auctionActivitySendData.setMid(Integer.parseInt(mid));
                        gsonstring = gson.toJson(auctionActivitySendData);
                        service.sendMsg(gsonstring);
                    } else if (mParam1.equals("0")) {
                        auctionActivitySendData.setType("get_auctions");
                        auctionActivitySendData.setPage(page);
                        auctionActivitySendData.setPer_page(10);
                        String mid = LoginState.getInstance().getid(mcontext);
                        auctionActivitySendData.setMid(Integer.parseInt(mid));
                        gsonstring = gson.toJson(auctionActivitySendData);
                        service.sendMsg(gsonstring);
                    } else {
                        GetDataListData(page, mParam1);
                    }
                } else {
                    // Offline refresh stops the spinner at once, since no response will arrive to
                    // stop it.
                    ObjectUtils.toast(getActivity(), "网络连接出现异常");
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * The parameter page shadows the field; the callbacks use the requested value, and rollbacks
     * write the field through an explicit qualifier.
     */
    private void GetDataListData(final int page, String type) {
        String address = "https://www.auction-shop.example/api/member/auction_order";
        MyLog.e("地址", address);
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            HashMap<String, String> header = new HashMap<String, String>();
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("type", type);
            map.put("page", page + "");
            // The merge request sizes itself by remainsize; every other request asks for 10 rows.
            if (isNeedMerge) {
                map.put("size", remainsize + "");
            } else {
                map.put("size", "10");
            }

            String getid = LoginState.getInstance().getid(mcontext);
            String token = LoginState.getInstance().getUserInfo(mcontext, 2);
            MyLog.e("type", type);
            MyLog.e("UID", getid + "");
            // The member id and token are sent as request headers, not as query parameters.
            header.put("UID", getid);
            header.put("TOKEN", token);
            HttpUtils.get(address, header, map, new AuctionOrderListDataCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    mRefreshLayout.setRefreshing(false);
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                    // Example: a load more of page 3 fails, the field goes back to 2, and the next
                    // load more asks for page 3 again.
                    if (page > 1) {
                        Fragment_Mine_Order.this.page = page - 1;
                    }
                    adapter.loadMoreFail();
                }

                @Override
                public void onResponse(AuctionOrderListData response, int id) {
                    mRefreshLayout.setRefreshing(false);
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if (response.getCode() == 0) {
                        // Modes other than "0" show the response rows as they are.
                        if (!mParam1.equals("0")) {
                            listdata = new ArrayList<AuctionOrderListData.DataBean.ListBean>();
                            noData.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                                listdata.addAll(response.getData().getList());
                                if (page == 1) {
                                    adapter.setNewData(listdata);
                                    mRecyclerView.setAdapter(adapter);
                                } else {
                                    adapter.addData(listdata);
                                    adapter.loadMoreComplete();
                                }

                                // Fewer than 10 rows means this was the last page.
                                if (response.getData().getList().size() < 10) {

                                    adapter.loadMoreEnd();
                                }

                            } else {
                                // An empty first page shows the empty view; an empty later page
                                // only ends paging.
                                if (page == 1) {
                                    noData.setVisibility(View.VISIBLE);
                                    mRecyclerView.setVisibility(View.GONE);
                                }
                                adapter.loadMoreEnd();
                            }

                        } else {
                            // Example: 7 waiting WebSocket rows and 2 HTTP rows make 9, which
                            // setNewData shows on page 1, and since 9 < 10 paging ends. With 10
                            // HTTP rows, the 17 rows leave paging open.
                            if (isNeedMerge) {
                                merge_listdata = new ArrayList<AuctionOrderListData.DataBean.ListBean>();
                                if (response.getData().getList() != null) {
                                    merge_listdata.addAll(listdata);
                                    merge_listdata.addAll(response.getData().getList());
                                    if (page == 1) {
                                        adapter.setNewData(merge_listdata);
                                    } else {
                                        // On later pages the waiting WebSocket rows were never
                                        // added by AdapterListData, so adding the merged list
                                        // shows them together with the HTTP rows.
                                        adapter.addData(merge_listdata);
                                        adapter.loadMoreComplete();
                                    }
                                    mRecyclerView.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                    //此处判断是为了避免数据达不到10条
                                    if (listdata.size() + response.getData().getList().size() < 10) {
                                        adapter.loadMoreEnd();
                                    }
                                } else {
                                    adapter.loadMoreEnd();
                                }
                                // Cleared whatever the response held, so later HTTP pages use size
                                // 10 and are not merged.
                                isNeedMerge = false;
                            } else {
                                // HTTP pages after the merge are shown on their own.
                                merge_listdata = new ArrayList<AuctionOrderListData.DataBean.ListBean>();
                                if (response.getData().getList() != null) {
                                    merge_listdata.addAll(response.getData().getList());
                                    if (page == 1) {
                                        adapter.setNewData(merge_listdata);
                                        mRecyclerView.setAdapter(adapter);
                                    } else {
                                        adapter.addData(merge_listdata);
                                        adapter.loadMoreComplete();
                                    }

                                    if (response.getData().getList().size() < 10) {
                                        adapter.loadMoreEnd();
                                    }
                                } else {
                                    if (page == 1) {
                                        noData.setVisibility(View.VISIBLE);
                                        mRecyclerView.setVisibility(View.GONE);
                                    }
                                    adapter.loadMoreEnd();
                                }
                            }

                        }


                    } else {
                        // A non-zero code shows the empty view but leaves the list and the paging
                        // state as they were.
                        noData.setVisibility(View.VISIBLE);
                    }

                }
            });
        } else {
            // Offline on page 1 shows the network-error view; on later pages it undoes the
            // increment so the same page is asked for again.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            } else {
                this.page = page - 1;
            }
            ObjectUtils.toast(mcontext, "网络连接出现异常");
            adapter.loadMoreFail();
        }
    }


    /**
     * Sends a GET to the given url with UID and UPSW headers and no parameters, with the loading
     * overlay shown while it runs. The server message is shown whatever the result; on code 0 the
     * row at position is removed, and removing the last row shows the empty view.
     */
    private void setCancel(String url, final int position) {
        progressLoading.setVisibility(View.VISIBLE);
        String getid = LoginState.getInstance().getid(mcontext);
        String getpd = LoginState.getInstance().getpd(mcontext);
        HashMap<String, String> header = new HashMap<String, String>();
        header.put("UID", getid);
        header.put("UPSW", getpd);
        HttpUtils.get(url, header, null, new dataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request only hides the overlay; the row stays.
                progressLoading.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(data response, int id) {
                progressLoading.setVisibility(View.GONE);
                ObjectUtils.toast(mcontext, response.getMsg());
                if (response.getCode() == 0) {
                    adapter.remove(position);
                    if (adapter.getData().size() == 0) {
                        noData.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the modes that registered the receiver in onCreateView unregister it here.
        // Unregistering a receiver that was never registered would throw.
        if (mParam1.equals("100") || mParam1.equals("0")) {
            service = null;
            getActivity().unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
            // Drops any queued mRunnable3 posts so no adapter refresh is sent after the fragment
            // is destroyed.
            handler1.removeCallbacks(mRunnable3);
        }


    }
}
