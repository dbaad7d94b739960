/*
 * Sets up a pull-to-refresh list screen. initView inflates the shared refresh layout, hides its
 * toolbar and attaches a ListDetailCommentAdapt, given no data, with a custom load-more footer;
 * initPrepare installs the swipe listener. Refresh, retry and the first data step check
 * connectivity, put page back to 1 or switch the reset-network views.
 */
package com.android.wuxingqumai.fragment.group;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.adapt.ListDetailCommentAdapt;
import com.android.wuxingqumai.fragment.BaseLazyFragment;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.android.wuxingqumai.view.recycleview.CustomLoadMoreView;
import com.android.wuxingqumai.view.recycleview.CustomRecycleView;

public class Fragment_Recharge extends BaseLazyFragment {

    private static final String ARG_PARAM1 = "param1";
    private String mParam1;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    private boolean networkConnected;
    private FragmentActivity mcontext;
    private View view;
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    private ListDetailCommentAdapt adapter;
    /**
     * 1-based page counter; an online refresh and the retry button both set it back to 1.
     */
    private int page = 1;

    public static Fragment_Recharge newInstance() {
        Fragment_Recharge fragment = new Fragment_Recharge();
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
    protected void initPrepare() {
        // ReFreshData uses mRefreshLayout, so this must run after initView has bound the views, or
        // it throws NullPointerException.
        ReFreshData();
    }

    private void initRecycle() {
        // openLoadAnimation selects one of the library's built-in item animations, and
        // CustomLoadMoreView replaces the default load-more footer. The adapter starts with null
        // data.
        adapter = new ListDetailCommentAdapt(R.layout.fragment_ordertoshare, null);
        adapter.openLoadAnimation(1);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);

    }

    @Override
    protected void onInvisible() {
    }

    @Override
    protected void initData() {
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        // Offline at first load, the reset views get state 4; online, this step does nothing more.
        if (!networkConnected) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    @Nullable
    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_recycle_refresh, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        // layout_recycle_refresh carries a toolbar that this screen keeps hidden.
        mainTopBg.setVisibility(View.GONE);
        initRecycle();
        return view;
    }

    private void ReFreshData() {
        mRefreshLayout.setColorSchemeResources(R.color.app_title);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //检测网络是否正常
                networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                // Online, a refresh sets page back to 1. Offline, it shows a toast and calls
                // setRefreshing(false) to clear the pull spinner.
                if (networkConnected) {
                    page = 1;
                } else {
                    ObjectUtils.toast(mcontext, "网络连接出现异常");
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {
        // Retry switches the reset views to state 3 and restarts paging from 1.
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        page = 1;
    }

}
