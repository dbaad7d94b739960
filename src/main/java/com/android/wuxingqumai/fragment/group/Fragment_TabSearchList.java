/*
 * Loads a category's goods page by page into a RecyclerView with pull-to-refresh, load-more, a
 * retry button and an empty view. initView finds the views and builds the adapter and an optional
 * head through the overridable initAdapter and initHead. initPrepare then wires the adapter and
 * the refresh listener, and initData starts the first request. Every request goes through the
 * overridable GetListData, whose callbacks end in ShowList or OnFail; the page field tracks the
 * last page asked for.
 */
package com.android.wuxingqumai.fragment.group;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.DirectBuyGoodsDetailActivity;
import com.android.wuxingqumai.adapt.MainlistAdapt;
import com.android.wuxingqumai.fragment.BaseLazyFragment;
import com.android.wuxingqumai.model.group.MainList;
import com.android.wuxingqumai.model.group.MainListCallback;
import com.android.wuxingqumai.model.group.MainSearchSortData;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.MyLog;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.android.wuxingqumai.view.recycleview.CustomLoadMoreView;
import com.android.wuxingqumai.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import okhttp3.Call;

/**
 * Goods of one category tab of MainTab (商品列表); a row opens the goods. The brand, nation and
 * flash-sale tabs extend it with their own head, adapter or request.
 */
public class Fragment_TabSearchList extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Argument keys: ARG_PARAM1 carries the tab id, and ARG_PARAM2 carries a per-subclass extra
     * that initHead reads.
     */
    protected static final String ARG_PARAM1 = "param1";
    protected static final String ARG_PARAM2 = "param2";
    /**
     * Read from the arguments in onCreate and put into each request. It stays null if the fragment
     * was created without arguments.
     */
    protected String id;
    /**
     * Last page requested. It is reset to 1 on refresh or retry, raised on load-more, and stepped
     * back by OnFail when a later page fails.
     */
    protected int page = 1;
    protected BaseQuickAdapter adapter;
    private CustomRecycleView mRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;
    private LinearLayout clickResetnetwork;
    private RelativeLayout progress;
    private RelativeLayout noData;

    /**
     * position and sortlist (the categories MainTab shows as tabs) are not needed by the list.
     */
    public static Fragment_TabSearchList newInstance(int position, String id, List<MainSearchSortData.DataBean> sortlist) {
        // Only id is stored; the second argument slot stays null, so no head is shown.
        return (Fragment_TabSearchList) withArgs(new Fragment_TabSearchList(), id, null);
    }

    /**
     * Shared by the factories of all list tabs. It stores both strings under ARG_PARAM1 and
     * ARG_PARAM2, which onCreate and initHead read back, and returns the same fragment.
     */
    protected static BaseLazyFragment withArgs(BaseLazyFragment fragment, String param1, String param2) {
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_recycle_refresh, container, false);
        view.findViewById(R.id.main_top_bg).setVisibility(View.GONE);
        mRecyclerView = (CustomRecycleView) view.findViewById(R.id.listView);
        mRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        clickResetnetwork = (LinearLayout) view.findViewById(R.id.click_resetnetwork);
        progress = (RelativeLayout) view.findViewById(R.id.progress);
        noData = (RelativeLayout) view.findViewById(R.id.no_data);
        view.findViewById(R.id.click_resetnetwork_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry sets the network views with code 3 and restarts from the first page.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                page = 1;
                GetListData(page);
            }
        });
        // The adapter is built here rather than in initPrepare, so initPrepare must run after
        // initView. A non-null head from initHead is inserted above the rows.
        adapter = initAdapter();
        View head = initHead(inflater);
        if (head != null) {
            adapter.addHeaderView(head);
        }
        return view;
    }

    protected BaseQuickAdapter initAdapter() {
        MainlistAdapt list = new MainlistAdapt(getActivity(), null, "0");
        list.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ToDetail(((MainList.MainListdata.Mainlistdata) adapter.getItem(position)).getId());
            }
        });
        return list;
    }

    protected View initHead(LayoutInflater inflater) {
        return null;
    }

    /**
     * Opens DirectBuyGoodsDetailActivity with the goods id in the detailid extra. Subclasses reuse
     * it from their own click handlers.
     */
    protected void ToDetail(String detailid) {
        Intent intent = new Intent(getActivity(), DirectBuyGoodsDetailActivity.class);
        intent.putExtra("detailid", detailid);
        startActivity(intent);
    }

    @Override
    protected void initPrepare() {
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setColorSchemeResources(R.color.app_title);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                GetListData(page);
            }
        });
    }

    @Override
    protected void initData() {
        // The first load uses the page field, which is 1 unless a load-more already ran. When
        // offline, the network views get code 4 and no request is sent.
        if (ObjectUtils.isNetworkConnected(getActivity())) {
            GetListData(page);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    @Override
    protected void onInvisible() {

    }

    protected void GetListData(final int page) {
        // The response handlers read the page parameter captured here, not the field, so each
        // reply is applied as the page it asked for.
        String address = "http://www.shop.example/api/goods/lists?id=" + id + "&page=" + page;
        MyLog.e("地址", address);
        HttpUtils.get(address, null, new MainListCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                OnFail();
            }

            @Override
            public void onResponse(MainList response, int id) {
                // A null data block is passed on as a null list, which ShowList treats the same as
                // an empty one.
                ShowList(response.getData() == null ? null : response.getData().getList(), page);
            }
        });
    }

    protected void OnFail() {
        mRefreshLayout.setRefreshing(false);
        // Example: a load-more raises page from 2 to 3. If that request fails, page drops back to
        // 2 and the footer shows a failure, so the next load-more asks for 3 again. A failed first
        // page leaves page at 1.
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        }
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
    }

    /**
     * Four cases. An empty first page clears the rows and shows the empty view. An empty later
     * page marks loading as ended. A full first page replaces the rows, and a full later page
     * appends them and lets loading continue.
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

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request; OnFail undoes the raise if the request fails.
        page++;
        GetListData(page);
    }
}
