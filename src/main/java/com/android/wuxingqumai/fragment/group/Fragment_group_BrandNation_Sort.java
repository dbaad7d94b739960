/*
 * Shows either a brand list (type 0) or a nation list (type 1) in a pull-to-refresh RecyclerView,
 * filled from HTTP endpoints. newInstance stores the type in the arguments and onCreate reads it
 * back. initView inflates and binds the layout, records connectivity and sets the layout manager.
 * initPrepare builds the adapter for the type, with click handlers that open MainTab, and installs
 * the refresh listener. Brands are fetched in onStart and nations in initData. A response with
 * code 0 is cached as a string under a per-type key and shown; any other code puts its message in
 * the empty view. The networkConnected field decides whether either fetch sends a request.
 */
package com.android.wuxingqumai.fragment.group;

import android.content.Intent;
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
import com.android.wuxingqumai.activity.MainTab;
import com.android.wuxingqumai.adapt.MainListSortBrandAdapt;
import com.android.wuxingqumai.adapt.MainNationAdapt;
import com.android.wuxingqumai.cache.DiskLruCacheHelper;
import com.android.wuxingqumai.fragment.BaseLazyFragment;
import com.android.wuxingqumai.model.group.SortBrandData;
import com.android.wuxingqumai.model.group.SortBrandDataCallback;
import com.android.wuxingqumai.model.group.SortNationData;
import com.android.wuxingqumai.model.group.SortNationDataCallback;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.MyLog;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.android.wuxingqumai.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

public class Fragment_group_BrandNation_Sort extends BaseLazyFragment {
    private static final String ARG_PARAM1 = "param1";
    /**
     * With any other value, initPrepare builds no adapter and no fetch path runs.
     */
    private int type; //0:brand 1:nation
    private View rootView;
    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    private FragmentActivity mcontext;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    private LayoutInflater inflater;
    /**
     * Only the adapter matching type is created; the other stays null, and each fetch method
     * touches only its own adapter.
     */
    private MainListSortBrandAdapt adapter;
    /**
     * Stays null if the cache constructor throws IOException; both fetches check for null before
     * writing.
     */
    private DiskLruCacheHelper helper;
    private MainNationAdapt adapter_nation;

    /**
     * Only the nation list is fetched here; the brand list is fetched in onStart instead, so it
     * reloads each time the fragment starts.
     */
    @Override
    protected void initData() {
        switch (type) {
            case 1:
                GetListData_Nation();
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt(ARG_PARAM1);
        }
    }

    public static Fragment_group_BrandNation_Sort newInstance(int type) {
        Fragment_group_BrandNation_Sort fragment = new Fragment_group_BrandNation_Sort();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Uses inflater and mRecyclerView, which initView sets, so initView must run first.
     */
    @Override
    protected void initPrepare() {
        switch (type) {
            case 0:
                adapter = new MainListSortBrandAdapt(R.layout.item_list_sort_dapai, null);
                adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
                mRecyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(mcontext, MainTab.class);
                        // tabsort_id carries the clicked adapter position, and tabsort_type 0
                        // tells MainTab that the brand list was used.
                        intent.putExtra("tabsort_id", position);
                        intent.putExtra("tabsort_type", 0);
                        startActivity(intent);
                    }
                });
                break;
            case 1:
                // The header reuses the item layout, with the image block hidden and the
                // nation-logo block shown.
                View head = inflater.inflate(R.layout.item_list_sort_dapai, null, false);
                head.findViewById(R.id.ll_img).setVisibility(View.GONE);
                head.findViewById(R.id.ll_nation_logo).setVisibility(View.VISIBLE);
                adapter_nation = new MainNationAdapt(R.layout.item_list_sort_dapai, null);
                adapter_nation.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
                adapter_nation.addHeaderView(head);
                mRecyclerView.setAdapter(adapter_nation);
                adapter_nation.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(mcontext, MainTab.class);
                        intent.putExtra("tabsort_id", position);
                        // tabsort_type 1 marks the nation list for MainTab.
                        intent.putExtra("tabsort_type", 1);
                        startActivity(intent);
                    }
                });
                break;
        }
        // The pull-to-refresh listener is installed for both types.
        Refresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (type == 0) {
            GetListData_Brand();
        }
    }

    @Override
    protected void onInvisible() {
    }


    /**
     * Shared by both fetch methods; set in initView and refreshed on every pull and retry.
     */
    private boolean networkConnected;

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        rootView = inflater.inflate(R.layout.layout_recycle_refresh, container, false);
        ButterKnife.bind(this, rootView);
        mcontext = getActivity();
        // Connectivity is checked once here. Both fetch methods read this field, and a
        // pull-to-refresh or the retry button checks it again.
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        initUI();
        return rootView;
    }

    private void initUI() {
        try {
            helper = new DiskLruCacheHelper(mcontext);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The toolbar is removed from the layout, while top is made INVISIBLE and so still takes
        // up its space.
        mainTopBg.setVisibility(View.GONE);
        rootView.findViewById(R.id.top).setVisibility(View.INVISIBLE);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mcontext);
        mRecyclerView.setLayoutManager(mLayoutManager);
    }

    /**
     * On each pull the network is checked again. When offline, the spinner stops at once and a
     * toast appears; otherwise the fetch runs, and its callbacks stop the spinner.
     */
    private void Refresh() {
        mRefreshLayout.setColorSchemeResources(R.color.app_title);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                if (networkConnected) {
                    switch (type) {
                        case 0:
                            GetListData_Brand();
                            break;
                        case 1:
                            GetListData_Nation();
                            break;
                        default:
                            break;
                    }
                } else {
                    mRefreshLayout.setRefreshing(false);
                    ObjectUtils.toast(mcontext, "网络出现异常");
                }
            }
        });
    }

    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {
        // Checks the network again, updates the state views and fetches again.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        // Passes state 3 on retry. The fetches pass 1 after a response, 2 on error and 4 when
        // offline.
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        switch (type) {
            case 0:
                GetListData_Brand();
                break;
            case 1:
                GetListData_Nation();
                break;
        }
    }


    /**
     * Sends no request when offline and shows state 4 with a toast. Both callbacks stop the
     * spinner. An error shows state 2. A response shows state 1, and its code selects between the
     * list and the empty view.
     */
    private void GetListData_Brand() {
        String address = "http://www.shop.example/api/goods/brand";
        MyLog.e("地址", address);
        if (networkConnected) {
            HttpUtils.get(address, null, new SortBrandDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    mRefreshLayout.setRefreshing(false);
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(SortBrandData response, int id) {
                    mRefreshLayout.setRefreshing(false);
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    // Code 0 counts as success; the string form is cached under
                    // cache_home_sortdata_dapai before the list is shown.
                    if (response.getCode() == 0) {
                        if (helper != null) {
                            helper.put("cache_home_sortdata_dapai", response.toString());
                        }
                        // The rows are copied into a new list before being handed to the adapter;
                        // null data shows the empty view instead.
                        ArrayList<SortBrandData.DataBean.ListBean> listdata = new ArrayList<>();
                        if (response.getData() == null) {
                            noData.setVisibility(View.VISIBLE);
                        } else {
                            listdata.addAll(response.getData().getList());
                            noData.setVisibility(View.GONE);
                            adapter.setNewData(listdata);

                        }
                    } else {
                        // For a nonzero code, the server's message is shown in the empty view.
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                        noDataTv.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    /**
     * Works like GetListData_Brand, but caches under cache_home_sortdata_nation, and here
     * getData() is itself the row list.
     */
    private void GetListData_Nation() {
        String address = "http://www.shop.example/api/goods/nation";
        MyLog.e("地址", address);
        if (networkConnected) {
            HttpUtils.get(address, null, new SortNationDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    mRefreshLayout.setRefreshing(false);
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(SortNationData response, int id) {
                    mRefreshLayout.setRefreshing(false);
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if (response.getCode() == 0) {
                        if (helper != null) {
                            helper.put("cache_home_sortdata_nation", response.toString());
                        }
                        ArrayList<SortNationData.Nationdata> listleftdata = new ArrayList<>();
                        if (response.getData() == null) {
                            noData.setVisibility(View.VISIBLE);
                        } else {
                            listleftdata.addAll(response.getData());
                            noData.setVisibility(View.GONE);
                            adapter_nation.setNewData(listleftdata);
                        }
                    } else {
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                        noDataTv.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }
}
