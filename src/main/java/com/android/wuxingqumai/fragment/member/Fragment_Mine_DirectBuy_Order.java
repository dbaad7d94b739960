/*
 * Shows one tab of the user's direct-purchase orders as a paged list, filtered by the status
 * string passed to newInstance, where "0" requests every order. GetDataListData builds the request
 * URL and drops replies for a page that is no longer current. listCallback applies each reply to
 * the adapter and to the empty, error and retry views. Pull-to-refresh, the retry button and
 * broadcasts restart at page 1, while load-more at the end of the list increments page. Row
 * buttons open pay, logistics and rating screens, or confirm receipt, which broadcasts so that
 * matching tabs reload.
 */
package com.android.wuxingqumai.fragment.member;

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
import com.android.wuxingqumai.activity.BaseObject;
import com.android.wuxingqumai.activity.DirectBuyPayOrderActivity;
import com.android.wuxingqumai.adapt.listMineDirectBuyOrderAdapt;
import com.android.wuxingqumai.fragment.BaseLazyFragment;
import com.android.wuxingqumai.model.data;
import com.android.wuxingqumai.model.dataCallback;
import com.android.wuxingqumai.model.member.DirectBuyOrderList;
import com.android.wuxingqumai.model.member.DirectBuyOrderListCallback;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.MyLog;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.android.wuxingqumai.view.dialog.MainMsg;
import com.android.wuxingqumai.view.recycleview.CustomLoadMoreView;
import com.android.wuxingqumai.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 直购购买清单
 */
public class Fragment_Mine_DirectBuy_Order extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.top)
    ImageView top;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_auction_record)
    LinearLayout noRecord;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    /**
     * Inflated layout returned from initView.
     */
    private View rootView;
    private FragmentActivity mcontext;
    /**
     * Refreshed from ObjectUtils.isNetworkConnected before each request.
     */
    private boolean networkConnected;
    /**
     * Page number shared by the request code and listCallback. It is 1 for a fresh load and grows
     * by one per load-more.
     */
    private int page = 1;
    private listMineDirectBuyOrderAdapt adapter;
    private static final String ARG_PARAM1 = "param1";
    /**
     * Status filter sent as the status query value, where "0" means no filter. It also decides
     * which broadcasts reload this tab.
     */
    private String mParam1;
    /**
     * Stays false until initData runs, so broadcasts that arrive before the first load do not
     * trigger a request.
     */
    private boolean isInit = false;

    /**
     * Broadcast actions for order changes. Each tab listens for all three and reacts according to
     * its status.
     */
    public static String DIRECTBUY_ORDER_PAY = "directbuy_order_pay";
    public static String DIRECTBUY_ORDER_SHOUHUO = "directbuy_order_shouhuo";
    public static String DIRECTBUY_ORDER_COMMENT = "directbuy_order_comment";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
        // Registered with the host activity here and unregistered in onDestroy, so the receiver
        // lives for the whole fragment, not just its view.
        registerReceiver();//注册广播
    }

    /**
     * The status string goes into the arguments bundle, which onCreate reads back into mParam1.
     */
    public static Fragment_Mine_DirectBuy_Order newInstance(String param1) {
        Fragment_Mine_DirectBuy_Order fragment = new Fragment_Mine_DirectBuy_Order();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The adapter starts with null data. Rows only arrive from setNewData or addData in
     * listCallback.
     */
    private void initUI() {
        adapter = new listMineDirectBuyOrderAdapt(R.layout.item_list_mine_directbuy_order, null);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Ties load-more to this fragment's onLoadMoreRequested, fired when the list scrolls to
        // its end.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.GetToTop(top, 0);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Opens the order detail screen, passing the row's order_sn as need_id and type 1.
                Intent intent = new Intent(mcontext, BaseObject.class);
                intent.putExtra("title", "订单详情");
                intent.putExtra("need_id", adapter.getItem(position).getOrder_sn());
                intent.putExtra("type", 1);
                mcontext.startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(itemChildClickListener);
    }

    @Override
    protected void initPrepare() {
        ReFreshData();
    }

    @Override
    protected void onInvisible() {

    }

    //第一次初始化时间
    @Override
    protected void initData() {
        isInit = true;
        page = 1;
        mRecyclerView.scrollToPosition(0);
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            GetDataListData(page, mParam1);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    //注册广播通信
    private void registerReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(DIRECTBUY_ORDER_PAY);
        myIntentFilter.addAction(DIRECTBUY_ORDER_SHOUHUO);
        myIntentFilter.addAction(DIRECTBUY_ORDER_COMMENT);
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    /**
     * Decides whether this tab reloads. The "0" tab reloads on any of the three actions. Pay
     * reloads "100" and "101", receipt reloads "102" and "110", and comment reloads "110" only.
     * For example, a receipt broadcast on the "101" tab matches nothing and is ignored.
     */
    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent intent) {
            if (isInit) {
                String action = intent.getAction();
                if (mParam1.equals("0")) {
                    initGetData();
                } else if (action.equals(DIRECTBUY_ORDER_PAY)) {  //支付
                    if (mParam1.equals("100") || mParam1.equals("101")) {
                        initGetData();
                    }
                } else if (action.equals(DIRECTBUY_ORDER_SHOUHUO)) {//确认收货刷新
                    if (mParam1.equals("102") || mParam1.equals("110")) {
                        initGetData();
                    }
                } else if (action.equals(DIRECTBUY_ORDER_COMMENT)) {
                    if (mParam1.equals("110")) {
                        initGetData();
                    }
                }
            }
        }
    };

    @Nullable
    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The network state is checked before inflation, and checked again once mcontext is set.
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());

        rootView = inflater.inflate(R.layout.fragment_mine_directbuy_order, container, false);
        // Fills the @BindView fields, which initUI and the callbacks then use.
        ButterKnife.bind(this, rootView);

        mcontext = getActivity();
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        //设置列表
        initUI();
        return rootView;
    }

    //刷新
    private void ReFreshData() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setColorSchemeResources(R.color.app_title);
            mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    networkConnected = ObjectUtils.isNetworkConnected(getActivity());
                    if (networkConnected) {
                        page = 1;
                        GetDataListData(page, mParam1);
                    } else {
                        ObjectUtils.toast(getActivity(), "网络连接出现异常");
                        // The spinner is stopped here because no request will run to stop it.
                        mRefreshLayout.setRefreshing(false);
                    }
                }
            });
        }
    }

    //使用Get方法获取信息
    private void GetDataListData(int page, String type) {
        String address;
        //需要判断status是否为0
        if (type.equals("0")) {
            address = "https://www.shop.example/api/member/order?page=" + page;
        } else {
            address = "https://www.shop.example/api/member/order?page=" + page + "&status=" + type;
        }
        MyLog.e("地址", address);
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            // Captures the page this request was made for, to compare against the field when the
            // reply comes back.
            final int requestPage = page;
            HttpUtils.get(address, header, null, new DirectBuyOrderListCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A result for a page other than the current one is outdated.
                    if (requestPage == Fragment_Mine_DirectBuy_Order.this.page) {
                        listCallback.onError(call, e, id);
                    }
                }

                @Override
                public void onResponse(DirectBuyOrderList response, int id) {
                    if (requestPage == Fragment_Mine_DirectBuy_Order.this.page) {
                        listCallback.onResponse(response, id);
                    }
                }
            });
        } else {
            // Only a first-page failure replaces the list area with the no-network view. Later
            // pages keep the loaded rows and mark load-more as failed.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }
            ObjectUtils.toast(mcontext, "网络连接出现异常");
            adapter.loadMoreFail();
            mRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Shared handler that applies replies passed through by GetDataListData to the list and status
     * views.
     */
    DirectBuyOrderListCallback listCallback = new DirectBuyOrderListCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // On page 1 the no-network view replaces the list. On later pages, page is decremented
            // so the next load-more asks for the same page again. For example, a failed request
            // for page 3 leaves page at 2.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            } else {
                ObjectUtils.toast(mcontext, "网络连接出现异常");
                page--;
                adapter.loadMoreFail();
            }
            mRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onResponse(DirectBuyOrderList response, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            mRefreshLayout.setRefreshing(false);
            // A code of 0 means success. Any other code is treated as an error whose message comes
            // from the server.
            if (response.getCode() == 0) {
                ArrayList<DirectBuyOrderList.DataBean.ListBean> listdata = new ArrayList<>();
                // If data is null on a later page, this falls into the else branch. It hides the
                // empty-record view and reaches loadMoreEnd.
                if (response.getData() == null && page == 1) {
                    adapter.setNewData(listdata);
                    noRecord.setVisibility(View.VISIBLE);
                } else {
                    noRecord.setVisibility(View.GONE);
                    if (response.getData() != null && response.getData().getList().size() > 0) {
                        listdata.addAll(response.getData().getList());
                        if (page == 1) {
                            adapter.setNewData(listdata);
                        } else {
                            // A later page is appended, and load-more is re-armed for the next
                            // page.
                            adapter.addData(listdata);
                            adapter.loadMoreComplete();
                        }
                    } else {
                        if (page == 1) {
                            adapter.setNewData(listdata);
                            noRecord.setVisibility(View.VISIBLE);
                        }
                        // An empty page ends paging, so load-more stops firing. On page 1 the
                        // empty-record view is also shown.
                        adapter.loadMoreEnd();
                    }
                }
            } else {
                // Code 40001 starts ObjectUtils.reLogin, then still shows the message as below.
                if (response.getCode() == 40001) {
                    ObjectUtils.reLogin(mcontext);
                }
                if (page == 1) {
                    noData.setVisibility(View.VISIBLE);
                    noDataTv.setText(response.getMsg());
                    noDataTv.setVisibility(View.VISIBLE);
                } else {
                    ObjectUtils.toast(mcontext, "网络连接出现异常");
                    adapter.loadMoreFail();
                }
            }
        }
    };

    /**
     * One handler for two views. The empty-record view opens the BaseObject screen titled 大市场, and
     * the retry button reloads from page 1.
     */
    @OnClick({R.id.click_resetnetwork_refresh,R.id.no_auction_record})//刷新网络，无记录时跳转
    public void onClick(View v) {
        Intent intent_address;
        switch (v.getId()) {
            case R.id.no_auction_record:
                //跳转大市场
                intent_address = new Intent(mcontext, BaseObject.class);
                intent_address.putExtra("title", "大市场");
                startActivity(intent_address);
                break;
            case R.id.click_resetnetwork_refresh:
                initGetData();
                break;
            default:
                break;
        }
    }

    /**
     * Shared restart used by the retry button and broadcasts. It resets page to 1 before
     * requesting, so the reply replaces the list.
     */
    private void initGetData() {
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        page = 1;
        GetDataListData(page, mParam1);
    }

    //加载更多
    @Override
    public void onLoadMoreRequested() {
        // The page is incremented before the request. listCallback.onError steps it back if the
        // request fails.
        page++;
        GetDataListData(page, mParam1);
    }

    //item内的点击事件
    BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public boolean onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
            switch (view.getId()) {
                case R.id.daifukuang_pay://支付
                    Intent intent_pay = new Intent(mcontext, DirectBuyPayOrderActivity.class);
                    // The pay screen receives the order_sn under the key order_id.
                    intent_pay.putExtra("order_id", adapter.getItem(position).getOrder_sn());
                    startActivity(intent_pay);
                    break;
                case R.id.daishouhuo_wuliu://物流详情
                    Intent intent_express = new Intent(mcontext, BaseObject.class);
                    intent_express.putExtra("title", "物流详情");
                    intent_express.putExtra("need_id", adapter.getItem(position).getOrder_sn());
                    startActivity(intent_express);
                    break;
                case R.id.daishouhuo_queren://确认收货
                    // Confirming receipt goes through a MainMsg confirmation dialog. The request
                    // is only sent from onSure, which uses the row's id rather than its order_sn.
                    final MainMsg mainMsg = new MainMsg(mcontext);
                    mainMsg.show(mcontext.getWindow().getDecorView(), 0, "是否确认收到货物？");
                    mainMsg.setOnSetSureClickListener(new MainMsg.OnSetSureClickListener() {
                        @Override
                        public void onSure() {
                            String address = "https://www.shop.example/api/member/finishOrder?id=" + adapter.getItem(position).getId();
                            getData(address, position);
                            mainMsg.close();
                        }
                    });
                    break;
                case R.id.daipinjia_pinjia://评价
                    Intent intent_rate = new Intent(mcontext, BaseObject.class);
                    intent_rate.putExtra("title", "评价");
                    // Rating passes only the first goods item of the order, at index 0, together
                    // with the order id.
                    intent_rate.putExtra("good_id", adapter.getItem(position).getGoods_item().get(0).getGood_id());
                    intent_rate.putExtra("id", adapter.getItem(position).getId());
                    intent_rate.putExtra("buy_num", adapter.getItem(position).getGoods_item().get(0).getBuy_num());
                    intent_rate.putExtra("thumb", adapter.getItem(position).getGoods_item().get(0).getThumb());
                    startActivity(intent_rate);
                    break;
                default:
                    break;
            }
            // Returning false leaves the click unconsumed.
            return false;
        }
    };

    //确认收货
    private void getData(String url, final int position) {
        progress.setVisibility(View.VISIBLE);
        HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
        HttpUtils.get(url, header, null, new dataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                progress.setVisibility(View.GONE);
                ObjectUtils.toast(mcontext, "网络连接出现异常");
            }

            @Override
            public void onResponse(data response, int id) {
                progress.setVisibility(View.GONE);
                // The server message is toasted whatever the code is.
                ObjectUtils.toast(mcontext, response.getMsg());
                if (response.getCode() == 0) {
                    //可以刷新待收货和全部
                    Intent mIntent = new Intent(DIRECTBUY_ORDER_SHOUHUO);
                    mcontext.sendBroadcast(mIntent);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate. Both use getActivity(), so the receiver is
        // removed from the same activity it was added to.
        getActivity().unregisterReceiver(mBroadcastReceiver);
        mBroadcastReceiver = null;
    }

}
