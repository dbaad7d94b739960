/*
 * Shows one paged list of coin log entries from a remote endpoint, with pull-to-refresh, load-more
 * and a retry view for when the network is down. The argument given to newInstance is kept in
 * mParam1 and sent as the status query value on every request. It also decides whether row amounts
 * get a plus sign. initData loads the current page, onLoadMoreRequested advances it, and the
 * refresh listener and the retry click reset it to 1. All of these go through getCoinData, whose
 * shared dataCallback replaces the adapter data on page 1 or appends it on later pages. The page
 * field is shared by the request path and the callback, and a failed later page steps it back so
 * the next load-more retries that page.
 */
package com.android.wuxingqumai.fragment.member;

import android.graphics.Color;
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
import com.android.wuxingqumai.fragment.BaseLazyFragment;
import com.android.wuxingqumai.model.member.CoinDetailList;
import com.android.wuxingqumai.model.member.CoinDetailListCallback;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.MyLog;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.android.wuxingqumai.view.recycleview.CustomLoadMoreView;
import com.android.wuxingqumai.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Implements the adapter's load-more listener so the adapter calls onLoadMoreRequested when the
 * list is scrolled to its end. The registration happens in initRecycle.
 */
public class Fragment_Mine_Coin_Detail_Tab extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    private static final String ARG_PARAM1 = "param1";
    @BindView(R.id.top)
    ImageView top;
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.tv_norecord)
    TextView noRecord;
    @BindView(R.id.detail_rate_tip)
    RelativeLayout detailRateTip;

    private FragmentActivity mcontext;
    private View view;
    /**
     * Value read from the arguments bundle, left null when the fragment has no arguments. It is
     * sent as the request status and compared with "1" in convert to choose between unsigned and
     * signed amounts.
     */
    private String mParam1;
    private ScoreDetailAdapt adapter;
    /**
     * Result of the latest connectivity check. Each caller overwrites it just before reading it,
     * so it carries nothing between calls.
     */
    private boolean networkConnected;
    /**
     * 1-based index of the page last requested. Refresh and retry reset it to 1, load-more raises
     * it, and a failed later page lowers it again. For example, if page 3 fails it drops to 2, and
     * the next load-more asks for 3 again.
     */
    private int page = 1;

    /**
     * Stores the parameter in the arguments bundle so it survives fragment re-creation and is read
     * back in onCreate.
     */
    public static Fragment_Mine_Coin_Detail_Tab newInstance(String param1) {
        Fragment_Mine_Coin_Detail_Tab fragment = new Fragment_Mine_Coin_Detail_Tab();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected void initPrepare() {
        // Only installs the pull-to-refresh listener and loads nothing itself.
        ReFreshData();
    }

    private void initRecycle() {
        // Starts with no data; a successful page-1 response fills it through setNewData.
        adapter = new ScoreDetailAdapt(R.layout.item_score_detail_list, null);
        adapter.openLoadAnimation(1);//条目动画
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Registers this fragment as the load-more listener, so reaching the end of the list calls
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.GetToTop(top, 0);
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    protected void initData() {
        // Uses whatever value the page field holds rather than forcing page 1.
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        if (networkConnected) {
            getCoinData(page, mParam1);
        } else {
            // When offline, no request is made and GetDataNet switches the status views with code
            // 4.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_directbuy_goodsdtail_comment, container, false);
        mcontext = getActivity();
        // The views must be inflated and bound before initRecycle runs, because it dereferences
        // mRecyclerView and top.
        ButterKnife.bind(this, view);
        noRecord.setText("没有数据");
        initRecycle();
        mRecyclerView.setBackgroundColor(Color.WHITE);

        return view;
    }

    private void ReFreshData() {
        mRefreshLayout.setColorSchemeResources(R.color.app_title);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                if (networkConnected) {
                    // A refresh always restarts at page 1, so the response replaces the list
                    // instead of appending to it.
                    page = 1;
                    getCoinData(page, mParam1);
                } else {
                    ObjectUtils.toast(mcontext, "网络连接出现异常");
                    // No callback will arrive to stop the spinner in this branch, so it is stopped
                    // here.
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {
        // Retry from the network-error view starts over at page 1, so the response replaces the
        // list.
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        page = 1;
        getCoinData(page, mParam1);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request; getCoinData or dataCallback steps it back if
        // this page fails.
        page++;
        getCoinData(page, mParam1);
    }

    /**
     * The parameter shadows the field, which is only stepped back when a later page cannot be
     * sent. Both values go out as strings; a null status becomes the text "null" through the
     * concatenation.
     */
    private void getCoinData(int page, String status) {
        // Connectivity is checked again here, because load-more calls reach this method without
        // any earlier check.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            String address = "http://www.coinshop.example/api/member/coin_log";
            MyLog.e("地址", address);
            HashMap<String, String> map = new HashMap<>();
            map.put("page", page + "");
            map.put("status", status + "");
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            // The response arrives in dataCallback, which reads the page field rather than this
            // parameter.
            HttpUtils.get(address, header, map, dataCallback);
        } else {
            // Only a first-page failure switches to the reset view; later pages keep the list
            // visible and only show the toast.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }
            ObjectUtils.toast(getActivity(), "网络连接出现异常");
            // Steps the field back so the next load-more asks for this same page again.
            if (page > 1) {
                this.page--;
            }
            adapter.loadMoreFail();
        }
    }

    /**
     * One callback instance serves every request. It reads each response against the value of the
     * page field at the time the response arrives.
     */
    CoinDetailListCallback dataCallback = new CoinDetailListCallback() {

        @Override
        public void onError(Call call, Exception e, int id) {
            // Both outcomes stop the refresh spinner first, whether the request came from a
            // refresh or from load-more.
            mRefreshLayout.setRefreshing(false);
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            if (page > 1) {
                page--;
            }
            adapter.loadMoreFail();
        }


        @Override
        public void onResponse(CoinDetailList response, int id) {
            mRefreshLayout.setRefreshing(false);
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            if (response.getCode() == 0) {
                //正常数据
                List<CoinDetailList.ListBean> list_comment = new ArrayList<>();
                // There are three cases. A null list on page 1 clears the adapter and shows
                // detailRateTip. A non-empty list replaces the data on page 1 or is appended on
                // later pages. Anything else, such as an empty list on any page or a null list on
                // page 2, ends load-more and adds no rows.
                if (response.getList() == null && page == 1) {
                    adapter.setNewData(list_comment);
                    detailRateTip.setVisibility(View.VISIBLE);
                } else if (response.getList() != null && response.getList().size() > 0) {
                    list_comment.addAll(response.getList());
                    if (page == 1) {
                        adapter.setNewData(list_comment);
                    } else {
                        adapter.addData(list_comment);
                        // The load-more spinner is completed only on the append path; replacing
                        // the data for page 1 does not call this.
                        adapter.loadMoreComplete();
                    }
                    detailRateTip.setVisibility(View.GONE);
                } else {
                    adapter.loadMoreEnd();
                }
            } else {
                //异常
                noData.setVisibility(View.VISIBLE);
                noDataTv.setText(response.getMsg());
                noDataTv.setVisibility(View.VISIBLE);
                // A failed later page is stepped back here, as in onError.
                if (page > 1) {
                    page--;
                }
                adapter.loadMoreFail();
            }
        }
    };

    /**
     * Binds each log entry to one row. It reads the fragment's mParam1 and string resources, which
     * requires an inner class rather than a static one.
     */
    private class ScoreDetailAdapt extends BaseQuickAdapter<CoinDetailList.ListBean, BaseViewHolder> {


        public ScoreDetailAdapt(int layoutResId, @Nullable List<CoinDetailList.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, CoinDetailList.ListBean data) {
            holder.setText(R.id.item_score_detail_remark, data.getRemark());
            holder.setText(R.id.item_score_detail_time, data.getC_time());
            // Type "0" uses the currency-name unit; every other type value uses the second unit.
            String type = data.getType();
            String unit = getString(R.string.app_mine_currencyname);
            String freeUnit = getString(R.string.app_mine_zengdou);
            // When mParam1 is "1", amounts appear as returned; otherwise a plus sign is added. For
            // example, amount 10 of type "0" becomes "+10" followed by the currency unit.
            if (mParam1.equals("1")) {
                if (type.equals("0")) {//平台币
                    holder.setText(R.id.tv_num, data.getAmount() + unit);
                } else {//赠送币
                    holder.setText(R.id.tv_num, data.getAmount() + freeUnit);
                }
            } else {
                if (type.equals("0")) {//平台币
                    holder.setText(R.id.tv_num, "+" + data.getAmount() + unit);
                } else {//赠送币
                    holder.setText(R.id.tv_num, "+" + data.getAmount() + freeUnit);
                }
            }
            //默认添加颜色交叉的颜色
            if (holder.getLayoutPosition() % 2 == 0) {
                holder.setBackgroundColor(R.id.item_score_detail_ll, Color.WHITE);
            } else {
                holder.setBackgroundColor(R.id.item_score_detail_ll, Color.parseColor("#eeeeee"));
            }
        }
    }

}
