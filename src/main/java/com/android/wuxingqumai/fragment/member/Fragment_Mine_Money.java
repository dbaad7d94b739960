/*
 * Shows a paged list of the user's commission entries or withdrawal records, chosen by the type
 * argument, with pull-to-refresh, load-more, a retry button and an empty view that can show a
 * server message. initView binds the layout with Butter Knife, initPrepare builds and wires the
 * adapter through the overridable initAdapter, and initData starts the first load. Every load goes
 * through GetDataListData, which checks the network before calling the overridable GetListData,
 * whose callbacks end in ShowList, OnFail or ShowMsg. Subclasses replace initAdapter and
 * GetListData and reuse the rest, including mcontext and adapter.
 */
package com.android.wuxingqumai.fragment.member;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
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
import com.android.wuxingqumai.adapt.listMineMoneyAdapt;
import com.android.wuxingqumai.adapt.listMineMoneyRecordAdapt;
import com.android.wuxingqumai.fragment.BaseLazyFragment;
import com.android.wuxingqumai.model.member.CashData;
import com.android.wuxingqumai.model.member.CashDataCallback;
import com.android.wuxingqumai.model.member.CashRecordData;
import com.android.wuxingqumai.model.member.CashRecordDataCallback;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.MyLog;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.android.wuxingqumai.view.recycleview.CustomLoadMoreView;
import com.android.wuxingqumai.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import okhttp3.Call;

/**
 * 我的佣金 (type 0: commission list) or 提现记录 (type 1: withdrawal records). The collect and rank
 * lists extend it for the same list screen, overriding initAdapter and GetDataListData.
 */
public class Fragment_Mine_Money extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    private static final String ARG_PARAM1 = "param1";
    /**
     * Butter Knife sets these fields in ButterKnife.bind, so they must stay non-private and can be
     * used only after initView.
     */
    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;

    /**
     * 0 selects commissions; any other value selects withdrawal records, in both initAdapter and
     * GetListData.
     */
    private int type;
    /**
     * Last page requested. It is 1 after refresh or retry, raised by load-more, and stepped back
     * when a later page cannot load.
     */
    private int page = 1;
    /**
     * The hosting activity, set in initView. Subclasses use it for headers, toasts and intents.
     */
    protected FragmentActivity mcontext;
    protected BaseQuickAdapter adapter;

    public static Fragment_Mine_Money newInstance(int type) {
        Fragment_Mine_Money fragment = new Fragment_Mine_Money();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_recycle_refresh, container, false);
        // Binding must come before any use of the annotated fields, starting with the lines that
        // follow.
        ButterKnife.bind(this, view);
        mcontext = getActivity();
        mainTopBg.setVisibility(View.GONE);
        return view;
    }

    @Override
    protected void initPrepare() {
        // Built here, after initView has bound the views and set mcontext, so a subclass's
        // initAdapter may already use mcontext.
        adapter = initAdapter();
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mcontext));
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setColorSchemeResources(R.color.app_title);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                GetDataListData(page);
            }
        });
    }

    @Override
    protected void initData() {
        // When offline at start, only the network views change, with code 4, and no request is
        // sent.
        if (ObjectUtils.isNetworkConnected(mcontext)) {
            GetDataListData(page);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    @Override
    protected void onInvisible() {

    }

    protected BaseQuickAdapter initAdapter() {
        if (type == 0) {
            return new listMineMoneyAdapt(R.layout.item_list_mine_money, null);
        }
        return new listMineMoneyRecordAdapt(R.layout.item_list_mine_money_record, null);
    }

    /**
     * Gate for every load. When offline, a first page shows the network views with code 2. A later
     * page sets the field back by one and marks the load-more as failed; for example, page 3
     * requested offline leaves page at 2. In either case a toast reports that the network is not
     * connected.
     */
    private void GetDataListData(final int page) {
        if (!ObjectUtils.isNetworkConnected(mcontext)) {
            mRefreshLayout.setRefreshing(false);
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            } else {
                this.page = page - 1;
                adapter.loadMoreFail();
            }
            ObjectUtils.toast(mcontext, "网络未连接");
            return;
        }
        GetListData(page);
    }

    protected void GetListData(final int page) {
        if (type == 0) {
            String address = "http://www.shop.example/api/member/commission?page=" + page;
            MyLog.e("地址", address);
            // The response handlers read the captured page parameter, so each reply is applied as
            // the page it asked for.
            HttpUtils.get(address, ObjectUtils.getHeader(mcontext), null, new CashDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    OnFail();
                }

                @Override
                public void onResponse(CashData response, int id) {
                    if (response.getCode() == 0 && response.getData() != null) {
                        ShowList(response.getData().getList(), page);
                    } else {
                        ShowMsg(response.getCode(), response.getMsg());
                    }
                }
            });
        } else {
            String address = "http://www.shop.example/api/member/cash_record?page=" + page;
            MyLog.e("地址", address);
            HttpUtils.get(address, ObjectUtils.getHeader(mcontext), null, new CashRecordDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    OnFail();
                }

                @Override
                public void onResponse(CashRecordData response, int id) {
                    if (response.getCode() == 0 && response.getData() != null) {
                        ShowList(response.getData().getList(), page);
                    } else {
                        ShowMsg(response.getCode(), response.getMsg());
                    }
                }
            });
        }
    }

    protected void OnFail() {
        mRefreshLayout.setRefreshing(false);
        // A failed later page rolls the field back and flags the footer, so the next load-more
        // retries the same page. A failed first page shows the network views with code 2 instead.
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
        }
    }

    /**
     * Same four cases as the category list. An empty first page clears the rows and shows the
     * empty view, and an empty later page ends loading. A full first page replaces the rows, and a
     * full later page appends them and lets loading continue.
     */
    protected void ShowList(List listdata, int page) {
        mRefreshLayout.setRefreshing(false);
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
        if (listdata == null || listdata.size() == 0) {
            if (page == 1) {
                adapter.setNewData(null);
                noData.setVisibility(View.VISIBLE);
            } else {
                adapter.loadMoreEnd();
            }
        } else if (page == 1) {
            noData.setVisibility(View.GONE);
            adapter.setNewData(listdata);
        } else {
            adapter.addData(listdata);
            adapter.loadMoreComplete();
        }
    }

    /**
     * Used for replies with a non-zero code or no data. It stops the refresh, sets the network
     * views with code 1, calls ObjectUtils.reLogin for code 40001, and shows msg in the empty
     * view.
     */
    protected void ShowMsg(int code, String msg) {
        mRefreshLayout.setRefreshing(false);
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
        if (code == 40001) {
            ObjectUtils.reLogin(mcontext);
        }
        noData.setVisibility(View.VISIBLE);
        noDataTv.setText(msg);
        noDataTv.setVisibility(View.VISIBLE);
    }

    /**
     * Bound by Butter Knife to the retry button. view is never read, which lets a subclass call
     * this method with null.
     */
    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick(View view) {
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        page = 1;
        GetDataListData(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request; GetDataListData or OnFail lowers it again if the
        // load cannot complete.
        page++;
        GetDataListData(page);
    }
}
