/*
 * Shows a paged list of recent auction orders below a header line that rotates through three
 * winner messages, and loads only once the fragment is visible. onCreateView binds the views,
 * builds the adapter with its header and calls isCanLoadData, which setUserVisibleHint calls again
 * on each visibility change. When visible, it fetches the header, registers the push receiver,
 * starts the rotation thread and loads page 1; when hidden after a load, it stops the rotation and
 * the receiver. GetDataListData loads pages of ten through load-more paging and rolls page back on
 * failure. GetRecentlyQuery fills auction_toplines, pushed results shift it, and handler2 shows
 * one slot per three-second tick.
 */
package com.android.wuxingqumai.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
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
import com.android.wuxingqumai.activity.GoodsDetailActivity;
import com.android.wuxingqumai.adapt.MyDateViewHolder;
import com.android.wuxingqumai.model.auction.AuctionRecentlyOrder;
import com.android.wuxingqumai.model.auction.AuctionRecentlyOrderCallback;
import com.android.wuxingqumai.model.auction.AuctionResultData;
import com.android.wuxingqumai.service.WebSocketService;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.MyLog;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.android.wuxingqumai.view.AutoVerticalScrollTextView;
import com.android.wuxingqumai.view.recycleview.CustomLoadMoreView;
import com.android.wuxingqumai.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Acts as its own load-more listener, so the adapter calls onLoadMoreRequested when the list
 * scrolls to its end.
 */
public class Fragment2 extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.click_resetnetwork_refresh)
    TextView clickResetnetworkRefresh;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    private FragmentActivity mcontext;
    private boolean networkConnected;
    /**
     * Found in initUI inside the inflated header layout rather than bound with the other views;
     * handler2 and GetRecentlyQuery skip it while it is null.
     */
    private AutoVerticalScrollTextView auction_topline_tv;
    private AuctionResultData auctionResultData = new AuctionResultData();

    private ArrayList<AuctionRecentlyOrder.DataBean.ListBean> listdata = new ArrayList<AuctionRecentlyOrder.DataBean.ListBean>();
    private LinearLayoutManager mLayoutManager = new LinearLayoutManager(mcontext);
    private AdaptList adapter;
    /**
     * Page last requested, starting at 1; onLoadMoreRequested advances it before asking, and
     * restorePage steps it back when that request fails.
     */
    private int page = 1;
    private View view;
    private LayoutInflater inflater;
    private View fragment_head;
    private BroadcastReceiver mBroadcastReceiver;
    private WebSocketService service;
    private boolean isRunning = true;
    /**
     * Identity of the live rotation thread: a thread exits once this no longer points to it, so
     * starting a new one or setting it to null retires the old one. Volatile so the thread sees
     * writes made on the main thread.
     */
    private volatile Thread toplineThread;
    /**
     * Tick counter; its value modulo 3 picks the slot shown next.
     */
    private int count_topline = 0;
    /**
     * Three HTML header messages shown in turn; each is null until GetRecentlyQuery fills it.
     */
    private String[] auction_toplines = new String[3];
    /**
     * 是否已经初始化了，防止第二次上拉的
     */
    protected boolean isInit = false;
    /**
     * 是否已经加载过数据
     */
    protected boolean isLoad = false;
    protected final String TAG = "LazyLoadFragment";

    /**
     * Does nothing until onCreateView has set isInit, so a visibility hint that arrives before the
     * views exist is ignored. Each visible call runs initData again, and the new rotation thread
     * takes the place of the previous one in toplineThread. Hidden calls undo work only once
     * something has been loaded.
     */
    private void isCanLoadData() {
        if (!isInit) {
            return;
        } else {
            if (getUserVisibleHint()) {

                // Set before initData so the new thread's loop condition holds when it starts.
                isRunning = true;
                initData();
                isLoad = true;
                // Starts from the first page so the list is replaced rather than appended.
                page = 1;
                GetDataListData(page);
            } else {
                if (isLoad) {
                    // The rotation thread checks isRunning again after each 3 second sleep, so it
                    // posts no further tick.
                    isRunning = false;
                    service = null;
                    // Stops pushed results from changing the header slots while the fragment is
                    // hidden.
                    getActivity().unregisterReceiver(mBroadcastReceiver);
                    mBroadcastReceiver = null;
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The thread stops after its current sleep; clearing toplineThread also makes its identity
        // check fail.
        isRunning = false;
        toplineThread = null;
        if (mBroadcastReceiver != null) {
            mcontext.unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }
        // With both flags reset, visibility hints do nothing until a new view is created, and the
        // next onCreateView loads again.
        isInit = false;
        isLoad = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        view = inflater.inflate(R.layout.fragment_fragment2, container, false);
        mcontext = getActivity();
        //初始化黄油刀控件绑定框架
        ButterKnife.bind(this, view);
        if (getArguments() != null) {

        }

        // Must be set before isCanLoadData below, which otherwise returns at once; initUI uses the
        // views bound above and the inflater stored at the top.
        isInit = true;
        initUI();
        /**初始化的时候去加载数据**/
        isCanLoadData();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isCanLoadData();

    }

    /**
     * The arguments bundle is empty, and onCreateView reads nothing from it.
     */
    public static Fragment2 newInstance() {
        Fragment2 fragment = new Fragment2();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Retry button: reloads only page 1 of the list; the header slots are not fetched again.
     */
    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.click_resetnetwork_refresh:
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                page = 1;
                GetDataListData(page);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        GetDataListData(page);
    }

    /**
     * Rolls page back after a failed load so the next load-more asks for the same page again. For
     * example, when page 3 fails, page becomes 2 and the next onLoadMoreRequested asks for 3
     * again. Page 1 is never changed, and a page that a newer request has already moved past is
     * left alone.
     */
    private void restorePage(int failedPage) {
        if (failedPage > 1 && page == failedPage) {
            page = failedPage - 1;
        }
    }

    /**
     * Runs on each visible transition: fetches the header slots, registers the push receiver, sets
     * up pull-to-refresh and starts the rotation thread.
     */
    private void initData() {

        GetRecentlyQuery();
        broadcastReceive();
        mRefreshLayout.setColorSchemeResources(R.color.app_title);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Checks connectivity first; when offline it stops the spinner at once, since no
                // response would arrive to stop it.
                networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                if (networkConnected) {
                    page = 1;
                    GetDataListData(page);
                } else {
                    ObjectUtils.toast(mcontext, "网络连接出现异常");
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });


        // Sleeps before each tick, so the first rotation comes three seconds after start. The
        // second check skips the post when the thread was stopped or replaced during the sleep.
        toplineThread = new Thread() {
            @Override
            public void run() {
                super.run();
                while (isRunning && toplineThread == this) {
                    SystemClock.sleep(3000);
                    if (isRunning && toplineThread == this) {
                        handler2.sendEmptyMessage(1);
                    }
                }
            }
        };
        toplineThread.start();

    }

    /**
     * Built without a looper argument, so it runs on the looper of the thread that constructs the
     * fragment; the rotation thread posts here so the text view is changed on that thread.
     */
    private Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // 竞拍头部刷新消息

                    if (auction_topline_tv != null) {
                        // The counter advances before the slot is read, so ticks 1, 2 and 3 show
                        // slots 1, 2 and 0; slot 0, which GetRecentlyQuery displays first, comes
                        // back every third tick.
                        auction_topline_tv.next();
                        count_topline += 1;
                        auction_topline_tv.setText(Html.fromHtml(auction_toplines[count_topline % 3]));
                    }

                    break;
            }
        }
    };

    private void initUI() {

        // Inflated without a parent and then added to the adapter below, so it scrolls above the
        // order rows.
        fragment_head = inflater.inflate(R.layout.main_fragment2_head_banner, null, false);
        auction_topline_tv = (AutoVerticalScrollTextView) fragment_head.findViewById(R.id.auction_topline_tv);

        // Starts with no rows; GetDataListData supplies them through setNewData.
        adapter = new AdaptList(mcontext, null, "0");
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.addHeaderView(fragment_head);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.GetToTop((ImageView) view.findViewById(R.id.top), 1);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mcontext, GoodsDetailActivity.class);
                intent.putExtra("ischecking_det", 2);
                // The id of the clicked row is passed on as the detail id.
                intent.putExtra("detailid", (((AuctionRecentlyOrder.DataBean.ListBean) Fragment2.this.adapter.getItem(position)).getId()));
                intent.putExtra("common_id", "");
                startActivity(intent);
            }
        });
        // Child clicks are not handled: every id falls to default and the method returns false.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    default:
                        break;
                }
                return false;
            }
        });

    }


    /*        处理推送过来的数据结果        */
    private void DealWithResult() {
        // Ignores results whose mid is zero or less. Otherwise the oldest slot is dropped and the
        // rest shift, so slots holding A, B, C become B, C, new, and later ticks show the new
        // text.
        if (auctionResultData.getMid() > 0) {
            String keyName = getString(R.string.app_keyname);
            String content = "恭喜" + auctionResultData.getUsername() + "以<font color='#FF0000'>¥" + auctionResultData.getPrice() + "</font>"
                    + keyName + "到<font color='#99ccff'>" + auctionResultData.getTitle() + "</font>";
            for (int i = 0; i < 2; i++) {
                auction_toplines[i] = auction_toplines[i + 1];
            }
            auction_toplines[2] = content;
        }


    }

    private void broadcastReceive() {
        service = WebSocketService.getInstance();
        mBroadcastReceiver = new BroadcastReceiver() {

            @SuppressWarnings("unchecked")
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action.equals(WebSocketService.ACTION_NOT)) {
                    Intent intent_auctionresult = mcontext.getIntent();
                    Bundle bundle = intent.getBundleExtra("bundle");
                    // Replaces the field with the pushed result; when the bundle has no such entry
                    // the field becomes null and nothing is shifted.
                    auctionResultData = (AuctionResultData) bundle.getSerializable("AuctionResult");

                    if (auctionResultData != null) {
                        DealWithResult();
                    }
                }
            }

        };

        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(WebSocketService.ACTION_NOT);
        // Registered on the activity; isCanLoadData and onDestroyView unregister it there.
        mcontext.registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    /**
     * Fetches the first 3 orders to fill the header slots. A shorter list fills only the leading
     * slots; the rest keep their previous value, or get the placeholder if they had none.
     */
    private void GetRecentlyQuery() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "http://www.shop.example/api/auction/order";

        MyLog.e("地址", address);
        if (networkConnected) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("page", "1");
            map.put("size", "3");

            HttpUtils.post(address, map, new AuctionRecentlyOrderCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    // On error the slots keep their old text and the exception message is shown.
                    ObjectUtils.toast(mcontext, e.getMessage());
                }

                @Override
                public void onResponse(AuctionRecentlyOrder auctionRecentlyOrder, int i) {

                    // A non-zero code or a null list puts the placeholder in all three slots. Only
                    // the non-null list branch updates the text view at once; in the other
                    // branches the new text appears on the next tick.
                    if (auctionRecentlyOrder.getCode() == 0) {
                        if (auctionRecentlyOrder.getData().getList() != null) {

                            // Copies at most three entries, since there are only three slots.
                            int size = 3;
                            if (auctionRecentlyOrder.getData().getList().size() < 3) {
                                size = auctionRecentlyOrder.getData().getList().size();
                            }
                            String keyName = getString(R.string.app_keyname);
                            for (int i1 = 0; i1 < size; i1++) {
                                String content = "恭喜" + auctionRecentlyOrder.getData().getList().get(i1).getUsername()
                                        + "以<font color='#FF0000'>¥" + auctionRecentlyOrder.getData().getList().get(i1).getPrice()
                                        + "</font>" + keyName + "到<font color='#99ccff'>" + auctionRecentlyOrder.getData().getList().get(i1).getTitle()
                                        + "</font>";
                                auction_toplines[i1] = content;
                            }
                            for (int i1 = size; i1 < 3; i1++) {
                                if (auction_toplines[i1] == null) {
                                    auction_toplines[i1] = "暂无竞买消息";
                                }
                            }
                            if (auction_topline_tv != null) {
                                auction_topline_tv.setText(Html.fromHtml(auction_toplines[0]));
                            }
                        } else {
                            for (int i1 = 0; i1 < 3; i1++) {
                                auction_toplines[i1] = "暂无竞买消息";
                            }
                        }
                    } else {
                        for (int i1 = 0; i1 < 3; i1++) {
                            auction_toplines[i1] = "暂无竞买消息";
                        }
                    }
                }
            });
        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }


    /**
     * Requests one page of ten orders. The parameter shadows the field, so the callbacks act on
     * the page this call asked for even if the field has changed since.
     */
    private void GetDataListData(final int page) {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "http://www.shop.example/api/auction/order";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("page", page + "");
        map.put("size", 10 + "");
        if (networkConnected) {
            HttpUtils.get(address, map, new AuctionRecentlyOrderCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {

                    // Both outcomes stop the refresh spinner.
                    mRefreshLayout.setRefreshing(false);
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                    restorePage(page);
                    if (page > 1) {
                        // Only later pages report failure to the load-more footer.
                        adapter.loadMoreFail();
                    }
                }

                @Override
                public void onResponse(AuctionRecentlyOrder auctionRecentlyOrder, int i) {
                    mRefreshLayout.setRefreshing(false);
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if (auctionRecentlyOrder.getCode() == 0) {
                        noData.setVisibility(View.GONE);
                        // Builds a fresh list for each response, so rows handed to the adapter
                        // earlier are not changed.
                        listdata = new ArrayList<AuctionRecentlyOrder.DataBean.ListBean>();
                        if (auctionRecentlyOrder.getData().getList() != null && !auctionRecentlyOrder.getData().getList().isEmpty()) {
                            MyLog.e("主页列表1", auctionRecentlyOrder.getData().getList().get(0).getC_time() + "");
                        }
                        if (auctionRecentlyOrder.getData().getList() != null) {
                            mRecyclerView.setLayoutManager(mLayoutManager);
                            for (int j = 0; j < auctionRecentlyOrder.getData().getList().size(); j++) {
                                // Each row is rebuilt with item type 3, the only type AdaptList
                                // registers, so every row uses that one layout.
                                listdata.add(new AuctionRecentlyOrder.DataBean.ListBean(3,
                                        auctionRecentlyOrder.getData().getList().get(j).getId(),
                                        auctionRecentlyOrder.getData().getList().get(j).getC_time(),
                                        auctionRecentlyOrder.getData().getList().get(j).getThumb(),
                                        auctionRecentlyOrder.getData().getList().get(j).getPhoto(),
                                        auctionRecentlyOrder.getData().getList().get(j).getMid(),
                                        auctionRecentlyOrder.getData().getList().get(j).getPay_time(),
                                        auctionRecentlyOrder.getData().getList().get(j).getMarket_price(),
                                        auctionRecentlyOrder.getData().getList().get(j).getPrice(),
                                        auctionRecentlyOrder.getData().getList().get(j).getMid_coin_count(),
                                        auctionRecentlyOrder.getData().getList().get(j).getUsername(),
                                        auctionRecentlyOrder.getData().getList().get(j).getReturns_score(),
                                        auctionRecentlyOrder.getData().getList().get(j).getMid_count(),
                                        auctionRecentlyOrder.getData().getList().get(j).getSafe_price(),
                                        auctionRecentlyOrder.getData().getList().get(j).getSafe_rate(),
                                        auctionRecentlyOrder.getData().getList().get(j).getSafe_end(),
                                        auctionRecentlyOrder.getData().getList().get(j).getTop_price(),
                                        auctionRecentlyOrder.getData().getList().get(j).getTop_end()));
                            }
                            // A non-null but empty later page ends paging, as a null list does.
                            if (page == 1) {
                                // The first page replaces all rows and sets the adapter again.
                                adapter.setNewData(listdata);
                                mRecyclerView.setAdapter(adapter);
                            } else if (listdata.isEmpty()) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.addData(listdata);
                                adapter.loadMoreComplete();
                            }
                        } else {
                            // A null list shows the empty view on page 1 and ends paging on any
                            // page.
                            if (page == 1) {
                                noData.setVisibility(View.VISIBLE);
                                noDataTv.setVisibility(View.VISIBLE);
                            }
                            adapter.loadMoreEnd();
                        }
                    } else {
                        // A non-zero code shows the empty view on any page, even when earlier
                        // pages are already listed.
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setVisibility(View.VISIBLE);
                        restorePage(page);
                        if (page > 1) {
                            adapter.loadMoreFail();
                        }
                    }
                }

            });
        } else {
            // Offline, no request is made, so paging is rolled back and the footer is marked
            // failed at once, on page 1 as well.
            ObjectUtils.toast(mcontext, "网络未连接");
            restorePage(page);
            adapter.loadMoreFail();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Multi-type adapter with one registered type, 3; at bind time its rows split into two layouts
     * by comparing price with safe price.
     */
    public class AdaptList extends BaseMultiItemQuickAdapter<AuctionRecentlyOrder.DataBean.ListBean, MyDateViewHolder> {

        public List<AuctionRecentlyOrder.DataBean.ListBean> data;
        private FragmentActivity mcontext;
        private String type;
        private int limitposition;


        public AdaptList(FragmentActivity context, List<AuctionRecentlyOrder.DataBean.ListBean> data, String type) {
            super(data);
            this.data = data;
            this.mcontext = context;
            this.type = type;
            // Rows of item type 3 inflate this layout; no other type has a layout registered here.
            addItemType(3, R.layout.item_ry_aishang_fragment2);
        }


        @Override
        protected void convert(MyDateViewHolder helper, final AuctionRecentlyOrder.DataBean.ListBean mineChoujiangdata) {
            switch (helper.getItemViewType()) {
                case 3:
                    // Both prices are parsed as floats. Below the safe price, or when either value
                    // parses to NaN because the test is negated, the safe-price block shows with
                    // the first image. Otherwise the turnover block shows with the second image,
                    // the prices, the buyer and the saving.
                    if (!(Float.parseFloat(mineChoujiangdata.getPrice()) >= Float.parseFloat(mineChoujiangdata.getSafe_price()))) {

                        ImageView v1 = (ImageView) helper.getView(R.id.item_list_mine_dingdang_img1);
                        ObjectUtils.photo2(mContext, mineChoujiangdata.getThumb(), v1);
                        int c_time1 = Integer.parseInt(mineChoujiangdata.getC_time());
                        long msl1 = c_time1;
                        // c_time holds seconds; it is widened to long before multiplying, so
                        // values near the int limit do not overflow: 1600000000 becomes
                        // 1600000000000 ms.
                        msl1 = msl1 * 1000;
                        // Formats in the device's default time zone.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String text = format.format(msl1);
                        ((TextView) helper.getView(R.id.turnover_time)).setText(text);
                        helper.setVisible(R.id.turnover_ll, false);
                        helper.setVisible(R.id.safeprice_ll, true);

                    } else {
                        helper.setVisible(R.id.turnover_ll, true);
                        helper.setVisible(R.id.safeprice_ll, false);
                        ImageView v = (ImageView) helper.getView(R.id.item_list_mine_dingdang_img2);
                        ObjectUtils.photo2(mContext, mineChoujiangdata.getThumb(), v);
                        int c_time2 = Integer.parseInt(mineChoujiangdata.getC_time());
                        long msl2 = c_time2;
                        msl2 = msl2 * 1000;
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String text = format.format(msl2);
                        ((TextView) helper.getView(R.id.turnover_time)).setText(text);

                        ((TextView) helper.getView(R.id.marking_price2)).setText(mineChoujiangdata.getMarket_price());
                        ((TextView) helper.getView(R.id.turnover_price)).setText(mineChoujiangdata.getPrice());
                        ((TextView) helper.getView(R.id.turnover_people)).setText(mineChoujiangdata.getUsername());

                        // E.g. price 30, market 120: percent 25, saving 75, shown "75.00%". "0.00"
                        // keeps one integer digit, so 0.5 becomes "0.50".
                        float percent = Float.parseFloat(mineChoujiangdata.getPrice()) / Float.parseFloat(mineChoujiangdata.getMarket_price()) * 100;
                        float savepercent = 100 - percent;
                        DecimalFormat df = new DecimalFormat("0.00");
                        String aishang_savepercent = df.format(savepercent);
                        helper.setText(R.id.save_percent, aishang_savepercent + "%");
                    }
                    break;

            }
        }
    }
}
