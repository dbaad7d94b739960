/*
 * Shows the recent orders of one auction on the goods detail screen, four rows per request, and
 * lets a row open its own detail screen. The host must be a GoodsDetailActivity: it gets mHandler
 * in onAttach, and a message with what 1 on that handler moves page on and loads that page. Each
 * successful response is copied into type-3 rows and inserted into AdaptList at lastposition, so
 * page and lastposition together record how far the list has been filled. A failed later page
 * moves page back, and the retry button reloads the current page.
 */
package com.android.wuxingqumai.fragment.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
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
import com.android.wuxingqumai.activity.GoodsDetailActivity;
import com.android.wuxingqumai.adapt.MyDateViewHolder;
import com.android.wuxingqumai.fragment.BaseLazyFragment;
import com.android.wuxingqumai.model.auction.AuctionRecentlyOrder;
import com.android.wuxingqumai.model.auction.AuctionRecentlyOrderCallback;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.android.wuxingqumai.view.CustomViewpager;
import com.android.wuxingqumai.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class Fragment_PastedTurnover extends BaseLazyFragment {

    private static final String ARG_PARAM1 = "param1";
    private CustomViewpager viewpager;
    private int position;
    private String mParam1;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    private GoodsDetailActivity mActivity;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    private boolean networkConnected;
    /**
     * Set in initView and used by each request and by the adapter, so no load should start before
     * initView has run.
     */
    private FragmentActivity mcontext;
    private View view;
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    private Fragment_PastedTurnover.AdaptList adapter;
    /**
     * Holds only the rows of the latest successful page; each response replaces it with a new
     * list.
     */
    private ArrayList<AuctionRecentlyOrder.DataBean.ListBean> listdata = new ArrayList<>();
    /**
     * 1-based page sent with each request. The handler raises it and a failed later page lowers it
     * again, so a repeat asks for the same page.
     */
    private int page = 1;
    /**
     * Adapter index where the next page's rows go. Example: pages of 4 and then 2 rows leave it at
     * 6.
     */
    private int lastposition = 0;
    private String auction_id;

    /**
     * Not a constructor. It must run before initView, because viewpager is used there and
     * auction_id goes out with every request. newInstance sets none of these three.
     */
    public void SecurityInfoFragment(CustomViewpager viewpager, int position, String id) {
        this.position = position;
        this.viewpager = viewpager;
        this.auction_id = id;
    }

    public static Fragment_PastedTurnover newInstance() {
        Fragment_PastedTurnover fragment = new Fragment_PastedTurnover();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast ties this fragment to GoodsDetailActivity; any other host throws
        // ClassCastException here. Passing mHandler lets the activity post the what-1 message that
        // loads the next page.
        mActivity = (GoodsDetailActivity) activity;
        mActivity.setHandler(mHandler);
    }

    @Override
    protected void initPrepare() {
        ReFreshData();
    }

    private void initRecycle() {
        // The adapter is built over listdata as it is at this moment. Later pages reach it only
        // through addData, not through the reassigned field.
        adapter = new Fragment_PastedTurnover.AdaptList(mcontext, listdata, "");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(adapter);
        //跳转到商品具体详情页
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mcontext, GoodsDetailActivity.class);
                intent.putExtra("ischecking_det", 2);
                intent.putExtra("detailid", ((AuctionRecentlyOrder.DataBean.ListBean) adapter.getItem(position)).getId());
                intent.putExtra("common_id", "");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    protected void initData() {
        // Online, the current page is requested. Offline, the reset-network views are only
        // switched to state 4 and no request is made.
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        if (networkConnected) {
            GetDataListData();
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    @Nullable
    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_recycle_pastedturnover, container, false);
        mcontext = getActivity();
        // ButterKnife.bind must come before initRecycle, which uses the bound mRecyclerView.
        ButterKnife.bind(this, view);
        // Only when SecurityInfoFragment set a pager. A fragment recreated by the system has none.
        if (viewpager != null) {
            viewpager.setObjectForPosition(view, position);
        }
        initRecycle();
        return view;
    }

    private void ReFreshData() {

    }

    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        GetDataListData();
    }

    /**
     * 初始加载数据
     */
    private void GetDataListData() {

        networkConnected = ObjectUtils.isNetworkConnected(mcontext);

        HashMap<String, String> map = new HashMap<>();
        // Every request asks for 4 rows of the current page for this auction.
        map.put("page", page + "");
        map.put("size", 4 + "");
        map.put("auction_id", auction_id);
        if (networkConnected) {
            HttpUtils.get("http://www.shop.example/api/auction/order", map, new AuctionRecentlyOrderCallback() {


                @Override
                public void onError(Call call, Exception e, int id) {
                    // The activity is told the load ended on error, on an empty page, on a
                    // filled page and on a nonzero code.
                    mActivity.notifyFinish();
                    // A failed first page switches the reset views to state 2, while a failed
                    // later page undoes the handler's increment. Example: page 3 fails, page drops
                    // to 2, and the next what-1 message asks for 3 again.
                    if (page == 1) {
                        ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                    } else {
                        page--;
                    }
                }

                @Override
                public void onResponse(AuctionRecentlyOrder response, int id) {
                    // State 1 is set for every answer, before the code is checked.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);

                    if (response.getCode() == 0) {
                        // A fresh list for each page keeps rows of earlier pages from being
                        // inserted a second time.
                        listdata = new ArrayList<>();
                        if (response.getData().getList() == null || response.getData().getList().size() <= 0) {
                            mActivity.notifyFinish();
                        } else {
                            for (int i = 0; i < response.getData().getList().size(); i++) {
                                // Every row is copied with item type 3, the only type that
                                // AdaptList has a layout for.
                                listdata.add(new AuctionRecentlyOrder.DataBean.ListBean(3, response.getData().getList().get(i).getId(),
                                        response.getData().getList().get(i).getC_time(),
                                        response.getData().getList().get(i).getThumb(), response.getData().getList().get(i).getPhoto(),
                                        response.getData().getList().get(i).getMid(), response.getData().getList().get(i).getPay_time(),
                                        response.getData().getList().get(i).getMarket_price(),
                                        response.getData().getList().get(i).getPrice(), response.getData().getList().get(i).getMid_coin_count(),
                                        response.getData().getList().get(i).getUsername(), response.getData().getList().get(i).getReturns_score(),
                                        response.getData().getList().get(i).getMid_count(), response.getData().getList().get(i).getSafe_price(),
                                        response.getData().getList().get(i).getSafe_rate(), response.getData().getList().get(i).getSafe_end(),
                                        response.getData().getList().get(i).getTop_price(), response.getData().getList().get(i).getTop_end()));
                            }

                            // Inserting at lastposition and then adding this page's size keeps
                            // pages in arrival order. A first page of 4 fills positions 0 to 3, so
                            // the second page starts at 4.
                            adapter.addData(lastposition, listdata);
                            lastposition = lastposition + response.getData().getList().size();
                            noData.setVisibility(View.GONE);
                            mActivity.notifyFinish();
                        }
                    } else {
                        mActivity.notifyFinish();
                    }
                }
            });
        } else {
            // When offline, a later page is moved back and the activity's load-more is ended.
            if (page == 1) {
                noData.setVisibility(View.VISIBLE);
                noDataTv.setVisibility(View.VISIBLE);
            } else {
                page--;
                mActivity.notifyFinish();
            }
            ObjectUtils.toast(mcontext, "网络未连接");
        }
    }

    /**
     * Created with no Looper argument, so it runs on the looper of the thread that builds the
     * fragment. It is public so the activity can post to it.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    // what 1 means load more: page rises before the request, and the error paths
                    // bring it back down. Other values are ignored.
                    page = page + 1;
                    GetDataListData();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Multi-type adapter with one type, 3, mapped to item_detail_pastturnover; convert fills only
     * that type.
     */
    public class AdaptList extends BaseMultiItemQuickAdapter<AuctionRecentlyOrder.DataBean.ListBean, MyDateViewHolder> {
        private FragmentActivity mcontext;
        private int limitposition;
        private String type;

        public AdaptList(FragmentActivity context, List<AuctionRecentlyOrder.DataBean.ListBean> data, String type) {
            super(data);
            this.mcontext = context;
            this.type = type;
            addItemType(3, R.layout.item_detail_pastturnover);
        }

        @Override
        protected void convert(MyDateViewHolder holder, AuctionRecentlyOrder.DataBean.ListBean mainlistdata) {

            switch (holder.getItemViewType()) {
                case 3:
                    //拍卖时间转换
                    int time = (Integer.parseInt(mainlistdata.getC_time()));
                    // c_time must be a decimal count of seconds, or parseInt throws
                    // NumberFormatException. Multiplying by 1000L makes the product a long, so it
                    // cannot overflow. Example: 1500000000 becomes 1500000000000 ms, printed in
                    // the device's default time zone.
                    long msl = time * 1000L;
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String text = format.format(msl);
                    holder.setText(R.id.recently_day, text);
                    //买家头像//买家用户名
                    ObjectUtils.photoCircle(mContext, mainlistdata.getPhoto(), (ImageView) holder.getView(R.id.item_detail_pastturnoverimg));
                    holder.setText(R.id.aishang_username, mainlistdata.getUsername());
                    //成交价格
                    holder.setText(R.id.aishang_marketprice, mainlistdata.getPrice());


                    // The shown value is 100 minus price as a percentage of market price, and both
                    // must parse as floats. Example: price 30 and market price 120 give 25, then
                    // 75, shown as 75.00. Price 2 and market price 100 give 98, which is above 95,
                    // so the fixed text 99.95% is shown.
                    float percent = (Float.parseFloat(mainlistdata.getPrice()) / Float.parseFloat(mainlistdata.getMarket_price())) * 100;
                    percent = 100 - percent;
                    if (percent > 95) {
                        holder.setText(R.id.aishang_savepercent, "99.95%");
                    } else {
                        DecimalFormat decimalFormat = new DecimalFormat("0.00");
                        String aishang_savepercent = decimalFormat.format(percent);
                        holder.setText(R.id.aishang_savepercent, aishang_savepercent);
                    }
            }
        }
    }
}
