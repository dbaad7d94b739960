/*
 * Shows a paged list of bid records for a group order, loaded from one of two sources chosen by
 * detail_show from the fragment arguments. When detail_show is 2, GetDataListData fetches pages of
 * 15 over HTTP into AdaptListPost. Otherwise getData sends a join_log request for 10 per page
 * through the WebSocketService singleton, and the reply comes back as an ACTION_JOINLOG broadcast
 * that the receiver from broadcastReceive turns into AdaptList rows. Both paths share the page
 * counter: refresh and retry reset it to 1, load-more increments it, and a page-1 response
 * replaces the list while later pages append. The socket path's receiver is unregistered in
 * onDestroy.
 */
package com.android.wuxingqumai.fragment.group;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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
import com.android.wuxingqumai.adapt.MyDateViewHolder;
import com.android.wuxingqumai.fragment.BaseLazyFragment;
import com.android.wuxingqumai.model.auction.Auction_DetailRecentlyData;
import com.android.wuxingqumai.model.auction.Auction_DetailRecentlySendData;
import com.android.wuxingqumai.model.auction.Auction_pastedturnover;
import com.android.wuxingqumai.model.auction.Auction_pastedturnoverCallback;
import com.android.wuxingqumai.service.WebSocketService;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.MyLog;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.android.wuxingqumai.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/*拼团页面出价记录*/
public class Fragment_BidHistory extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * Argument keys written by newInstance and read back in onCreate; DETAIL_SHOW carries the
     * value that selects the HTTP or the socket path.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String DETAIL_SHOW = "DETAIL_SHOW";
    /**
     * Rows for the HTTP path. Each response builds a new list; page 1 hands it to the adapter and
     * later pages append its items through addData.
     */
    private ArrayList<Auction_pastedturnover.ListBean> listdata = new ArrayList<>();
    private AdaptList adapter;
    private AdaptListPost adapterPost;
    /**
     * 2 selects the HTTP list and AdaptListPost; any other value, including the default 0 when no
     * arguments are set, selects the socket list and AdaptList.
     */
    private int detail_show;
    /**
     * Reused request object; getData overwrites its fields before each send, so it always carries
     * the current page.
     */
    private Auction_DetailRecentlySendData recentlySendData = new Auction_DetailRecentlySendData();
    private Auction_DetailRecentlyData recentlyData = new Auction_DetailRecentlyData();
    private ArrayList<Auction_DetailRecentlyData.ListBean> bh_listdata = new ArrayList<>();
    /**
     * Assigned only in broadcastReceive, so it stays null when detail_show is 2; getData's socket
     * branch needs it to have been set.
     */
    private WebSocketService service;
    /**
     * 是否有网络连接
     */
    private boolean networkConnected;
    private BroadcastReceiver mBroadcastReceiver;
    @BindView(R.id.progress)
    RelativeLayout progress;//进度条
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;//网络不稳定提示

    /**
     * 1-based page shared by both paths, raised before a load-more request and compared with 1 in
     * the response handlers to choose between replacing and appending.
     */
    private int page = 1;
    private String mParam1;
    String order_sn;
    private Gson gson = new Gson();
    private String gsonstring = "";
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    private View view;
    private FragmentActivity mcontext;

    /**
     * Puts order_sn and detail_show into the arguments Bundle so they survive re-creation;
     * onCreate reads them back.
     */
    public static Fragment_BidHistory newInstance(String order_sn, int detail_show) {
        Fragment_BidHistory fragment = new Fragment_BidHistory();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, order_sn);
        args.putInt(DETAIL_SHOW, detail_show);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments order_sn stays null and detail_show stays 0, which leads to the socket
        // path.
        if (getArguments() != null) {
            order_sn = getArguments().getString(ARG_PARAM1);
            detail_show = getArguments().getInt(DETAIL_SHOW);
        }
    }

    /**
     * Calls ReFreshData, which creates the adapters and, on the socket path, the service reference
     * that getData relies on.
     */
    @Override
    protected void initPrepare() {
//        init Adapter
        ReFreshData();
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    protected void initData() {
        // Connectivity is checked once; without it no request is made and the status views are
        // switched through GetDataNet with code 4.
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        if (networkConnected) {
            getData();
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    /**
     * Requests one page. The socket branch returns nothing here; its reply arrives later as a
     * broadcast. Example: with page 2 it sends a join_log message with page 2 and per_page 10.
     */
    private void getData() {
        if (detail_show == 2) {
            GetDataListData();
        } else {
            recentlySendData.setType("join_log");
            recentlySendData.setOrder_sn(order_sn);
            recentlySendData.setPage(page);
            recentlySendData.setPer_page(10);
            // Gson turns the request object into the JSON text the service sends.
            gsonstring = gson.toJson(recentlySendData);
            service.sendMsg(gsonstring);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_recycle_bidhistory, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Called by the adapter when the list reaches its end. The page is raised first so getData
     * asks for the next one; the HTTP path steps it back if that request fails.
     */
    @Override
    public void onLoadMoreRequested() {
        page++;
        getData();
    }

    /**
     * Both adapters are built but only one is attached; the receiver is registered only for the
     * socket path, matching the check in onDestroy.
     */
    private void ReFreshData() {
        adapter = new AdaptList(mcontext, bh_listdata, "");
        adapterPost = new AdaptListPost(mcontext, listdata, "");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        if (detail_show == 2) {
            mRecyclerView.setAdapter(adapterPost);
            adapterPost.setOnLoadMoreListener(this, mRecyclerView);
        } else {
            broadcastReceive();
            mRecyclerView.setAdapter(adapter);
            adapter.setOnLoadMoreListener(this, mRecyclerView);
        }
        mRefreshLayout.setColorSchemeResources(R.color.app_title);
        // Refresh restarts from page 1 so the response replaces the list. Without a network the
        // spinner is stopped here, because no response will arrive to stop it.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                if (networkConnected) {
                    page = 1;
                    getData();
                } else {
                    ObjectUtils.toast(mcontext, "网络连接出现异常");
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Retry switches the status views with code 3 and reloads from page 1; connectivity is checked
     * only inside GetDataListData on the HTTP path.
     */
    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        page = 1;
        getData();
    }

    private void broadcastReceive() {
        //        get service
        service = WebSocketService.getInstance();
        // Handles socket replies. Each broadcast carries one page under the AuctionJoinLog key of
        // the bundle5 extra, and it stops the refresh spinner whatever that page holds.
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action.equals(WebSocketService.ACTION_JOINLOG)) {
                    // The reply is matched to the current value of page, not to the page it was
                    // requested for.
                    recentlyData = (Auction_DetailRecentlyData) intent.getBundleExtra("bundle5").getSerializable("AuctionJoinLog");
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    mRefreshLayout.setRefreshing(false);
                    if (recentlyData.getList() != null&&recentlyData.getList().size()>0) {
                        // a fresh list, since the adapter keeps a reference to the previous one
                        bh_listdata = new ArrayList<>();
                        // Copies each entry into a row of item type 3, the only type AdaptList
                        // registers. The first entry of each page is labelled 抢先 and the rest 没抢到,
                        // but AdaptList sets the label and colour from the row position, not from
                        // this stored value.
                        for (int i = 0; i < recentlyData.getList().size(); i++) {
                            if (i == 0) {
                                bh_listdata.add(new Auction_DetailRecentlyData.ListBean(3, "抢先", recentlyData.getList().get(i).getMid(),
                                        recentlyData.getList().get(i).getUsername(),
                                        recentlyData.getList().get(i).getPhoto(),
                                        recentlyData.getList().get(i).getType(), recentlyData.getList().get(i).getIp(), recentlyData.getList().get(i).getCity()
                                        , recentlyData.getList().get(i).getC_time(), recentlyData.getList().get(i).getPrice()));
                            } else {
                                bh_listdata.add(new Auction_DetailRecentlyData.ListBean(3, "没抢到", recentlyData.getList().get(i).getMid(),
                                        recentlyData.getList().get(i).getUsername(),
                                        recentlyData.getList().get(i).getPhoto(),
                                        recentlyData.getList().get(i).getType(), recentlyData.getList().get(i).getIp(), recentlyData.getList().get(i).getCity()
                                        , recentlyData.getList().get(i).getC_time(), recentlyData.getList().get(i).getPrice()));
                            }
                        }
                        // Page 1 replaces the adapter data and hides the empty view; later pages
                        // append and re-enable load-more. Example: 10 rows on page 1, then 10 on
                        // page 2, leave 20 rows.
                        if (page == 1) {
                            noData.setVisibility(View.GONE);
                            adapter.setNewData(bh_listdata);
                        } else {
                            adapter.addData(bh_listdata);
                            adapter.loadMoreComplete();
                        }
                    } else {
                        // An empty or missing list ends paging; the empty view is shown only on
                        // page 1, so rows already loaded stay visible.
                        if (page == 1) {
                            noData.setVisibility(View.VISIBLE);
                        }
                        adapter.loadMoreEnd();
                    }
                }
            }
        };
        // The receiver is registered on the activity, which is why onDestroy unregisters it
        // through the same context.
        IntentFilter myIntentFilter = new IntentFilter();
        //        设置接收广播的类型
        myIntentFilter.addAction(WebSocketService.ACTION_JOINLOG);
        //        注册广播
        mcontext.registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    /**
     * Fetches one page of 15 over HTTP for the current page and order_sn. Map values are strings,
     * so page 3 is sent as "3".
     */
    private void GetDataListData() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("size", "15");
        map.put("order_sn", order_sn);
        MyLog.e("order_sn", order_sn);
        if (networkConnected) {
            HttpUtils.get("http://www.shop.example/api/auction/joinlog", map, new Auction_pastedturnoverCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A failed request stops the spinner and switches the status views. A failed
                    // later page steps the page back and marks load-more as failed.
                    mRefreshLayout.setRefreshing(false);
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                    if (page > 1) {
                        page--;
                        adapterPost.loadMoreFail();
                    }
                }

                @Override
                public void onResponse(Auction_pastedturnover response, int id) {
                    // Any answer stops the spinner and switches the status views with code 1
                    // before the result code is checked.
                    mRefreshLayout.setRefreshing(false);
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    // Code 0 counts as success. A non-zero code on a later page rolls page back so
                    // the next load-more asks for the same page again; on page 1 nothing else
                    // changes.
                    if (response.getCode() == 0) {
                        listdata = new ArrayList<>();
                        if (response.getList() != null && response.getList().size() > 0) {
                            for (int i = 0; i < response.getList().size(); i++) {
                                // Each entry becomes a bean of item type 3, the only type
                                // AdaptListPost registers a layout for.
                                listdata.add(new Auction_pastedturnover.ListBean(3, response.getList().get(i).getId(),
                                        response.getList().get(i).getOrder_id(), response.getList().get(i).getMid(),
                                        response.getList().get(i).getType(), response.getList().get(i).getPrice(), response.getList().get(i).getC_time(),
                                        response.getList().get(i).getUsername(), response.getList().get(i).getMobile(), response.getList().get(i).getNickname()
                                        , response.getList().get(i).getPhoto(), response.getList().get(i).getCity()));
                            }
                            // Same rule as the socket path: page 1 replaces the list and hides the
                            // empty view, later pages append.
                            if (page == 1) {
                                noData.setVisibility(View.GONE);
                                adapterPost.setNewData(listdata);
                            } else {
                                adapterPost.addData(listdata);
                                adapterPost.loadMoreComplete();
                            }
                        } else {
                            if (page == 1) {
                                noData.setVisibility(View.VISIBLE);
                            }
                            adapterPost.loadMoreEnd();
                        }
                    } else if (page > 1) {
                        page--;
                        adapterPost.loadMoreFail();
                    }
                }
            });
        } else {
            // Without a network the empty view and its text are shown at once, and a load-more
            // page is rolled back and marked failed so it can be retried.
            noData.setVisibility(View.VISIBLE);
            noDataTv.setVisibility(View.VISIBLE);
            ObjectUtils.toast(mcontext, "网络未连接");
            if (page > 1) {
                page--;
                adapterPost.loadMoreFail();
            }
        }
    }

    /**
     * Adapter for the HTTP rows, with item type 3 bound to item_bidhistory. The row at layout
     * position 0 is shown in red with the 抢先 label; every other row is grey with 没抢到.
     */
    public class AdaptListPost extends BaseMultiItemQuickAdapter<Auction_pastedturnover.ListBean, MyDateViewHolder> {
        private FragmentActivity mcontext;
        private String type;
        private int limitposition;

        public AdaptListPost(FragmentActivity context, List<Auction_pastedturnover.ListBean> data, String type) {
            super(data);
            this.mcontext = context;
            this.type = type;
            addItemType(3, R.layout.item_bidhistory);
        }

        @Override
        protected void convert(final MyDateViewHolder helper, final Auction_pastedturnover.ListBean mainlistdata) {
            switch (helper.getItemViewType()) {
                case 3:
                    ObjectUtils.photoCircle(mContext, mainlistdata.getPhoto(), (ImageView) helper.getView(R.id.item_detail_bidhistoryimg));
                    // Both branches set every colour and the label, because a recycled holder
                    // keeps whatever its previous row set.
                    if (helper.getLayoutPosition() == 0) {
                        helper.setTextColor(R.id.aishang_username, getResources().getColor(R.color.red));
                        helper.setText(R.id.aishang_isFirst, "抢先");
                        TextView txt = (TextView) helper.getView(R.id.aishang_isFirst);
                        helper.setTextColor(R.id.aishang_isFirst, getResources().getColor(R.color.red));
                        helper.setTextColor(R.id.aishang_city, getResources().getColor(R.color.red));
                        helper.setTextColor(R.id.aishang_price, getResources().getColor(R.color.red));
                    } else {
                        helper.setTextColor(R.id.aishang_username, getResources().getColor(R.color.gray_text_color));
                        helper.setText(R.id.aishang_isFirst, "没抢到");
                        helper.setTextColor(R.id.aishang_isFirst, getResources().getColor(R.color.gray_text_color));
                        helper.setTextColor(R.id.aishang_city, getResources().getColor(R.color.gray_text_color));
                        helper.setTextColor(R.id.aishang_price, getResources().getColor(R.color.gray_text_color));
                    }
                    helper.setText(R.id.aishang_username, mainlistdata.getUsername());
                    helper.setText(R.id.aishang_city, mainlistdata.getCity());
                    // The price is shown as returned, with ¥ in front and no formatting.
                    helper.setText(R.id.aishang_price, "¥" + mainlistdata.getPrice());
                    break;
            }
        }
    }

    /**
     * Adapter for the socket rows; it binds the same layout in the same way as AdaptListPost, over
     * Auction_DetailRecentlyData beans.
     */
    public class AdaptList extends BaseMultiItemQuickAdapter<Auction_DetailRecentlyData.ListBean, MyDateViewHolder> {
        private FragmentActivity mcontext;
        private String type;
        private int limitposition;

        public AdaptList(FragmentActivity context, List<Auction_DetailRecentlyData.ListBean> data, String type) {
            super(data);
            this.mcontext = context;
            this.type = type;
            addItemType(3, R.layout.item_bidhistory);
        }

        @Override
        protected void convert(final MyDateViewHolder helper, final Auction_DetailRecentlyData.ListBean mainlistdata) {
            switch (helper.getItemViewType()) {
                case 3:
                    ObjectUtils.photoCircle(mContext, mainlistdata.getPhoto(), (ImageView) helper.getView(R.id.item_detail_bidhistoryimg));
                    // Position 0 is the top row of the whole list, not of each page, so only one
                    // row is highlighted however many pages are loaded.
                    if (helper.getLayoutPosition() == 0) {
                        helper.setTextColor(R.id.aishang_username, getResources().getColor(R.color.red));
                        helper.setText(R.id.aishang_isFirst, "抢先");
                        TextView txt = (TextView) helper.getView(R.id.aishang_isFirst);
                        helper.setTextColor(R.id.aishang_isFirst, getResources().getColor(R.color.red));
                        helper.setTextColor(R.id.aishang_city, getResources().getColor(R.color.red));
                        helper.setTextColor(R.id.aishang_price, getResources().getColor(R.color.red));
                    } else {
                        helper.setTextColor(R.id.aishang_username, getResources().getColor(R.color.gray_text_color));
                        helper.setText(R.id.aishang_isFirst, "没抢到");
                        helper.setTextColor(R.id.aishang_isFirst, getResources().getColor(R.color.gray_text_color));
                        helper.setTextColor(R.id.aishang_city, getResources().getColor(R.color.gray_text_color));
                        helper.setTextColor(R.id.aishang_price, getResources().getColor(R.color.gray_text_color));
                    }
                    helper.setText(R.id.aishang_username, mainlistdata.getUsername());
                    helper.setText(R.id.aishang_city, mainlistdata.getCity());
                    helper.setText(R.id.aishang_price, "¥" + mainlistdata.getPrice());
                    break;
            }
        }
    }

    /**
     * Only the socket path registered a receiver, so only that path unregisters it and drops the
     * service reference.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (detail_show != 2) {
            service = null;
            mcontext.unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }
    }
}
