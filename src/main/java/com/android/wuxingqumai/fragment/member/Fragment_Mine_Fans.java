/*
 * Lists the member's fans with a header giving their count, plus pull-to-refresh and paged
 * loading. initView inflates and binds the refresh layout and hides its toolbar, initPrepare
 * builds the header, adapter and refresh listener, and initData loads page 1 if the network is up.
 * Refresh, the retry button and load-more all go through GetDataListData. It sends the stored id
 * and password and either replaces the list on page 1 or appends later pages. The page field is
 * the shared state: load-more increments it before the request, failures roll it back, and refresh
 * or retry reset it to 1.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.fragment.BaseLazyFragment;
import com.android.wuxingqumai.model.member.FansListData;
import com.android.wuxingqumai.model.member.FansListDataCallback;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.LoginState;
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

public class Fragment_Mine_Fans extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    private static final String ARG_PARAM1 = "param1";
    private LayoutInflater inflater;
    private View view;
    private FragmentActivity mcontext;
    private boolean networkConnected;
    /**
     * Page last requested, starting at 1; GetDataListData decrements it when a later page fails.
     */
    private int page = 1;

    private FansAdapt adapter;
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;
    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;

    /**
     * Lives in the adapter header, which is inflated by hand, so ButterKnife does not bind it.
     */
    private TextView fans_recommend;

    public static Fragment_Mine_Fans newInstance() {
        Fragment_Mine_Fans fragment = new Fragment_Mine_Fans();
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
        initUI();
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
        // On first load without network the state views go to state 4 and nothing is requested.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            GetDataListData(page);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        view = inflater.inflate(R.layout.layout_recycle_refresh, container, false);
        ButterKnife.bind(this, view);
        mcontext = getActivity();
        //状态栏
        mainTopBg.setVisibility(View.GONE);
        return view;
    }

    private void initUI() {
        // Inflated with no parent because the adapter, not a layout, becomes its container.
        View fragment_head = inflater.inflate(R.layout.head_mine_fans, null, false);
        fans_recommend = (TextView) fragment_head.findViewById(R.id.fans_recommend);

        // Starts with no data; the first page arrives through setNewData.
        adapter = new FansAdapt(R.layout.item_list_mine_fans, null);
        adapter.addHeaderView(fragment_head);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // The adapter calls onLoadMoreRequested when mRecyclerView nears its end.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
        //刷新
        ReFreshData();
    }

    private void ReFreshData() {
        mRefreshLayout.setColorSchemeResources(R.color.app_title);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                networkConnected = ObjectUtils.isNetworkConnected(getActivity());
                if (networkConnected) {
                    // Reset before reloading so later load-more requests continue from page 2.
                    page = 1;
                    GetDataListData(page);
                } else {
                    ObjectUtils.toast(getActivity(), "网络连接出现异常");
                    // Stops the spinner here, since no request will finish it.
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * The parameter shadows the field: it fixes which page this request and its callback handle,
     * while Fragment_Mine_Fans.this.page is the field rolled back on failure. For example, if
     * load-more raised the field to 3 and page 3 fails, the field returns to 2 so the next
     * load-more asks for 3 again.
     */
    private void GetDataListData(final int page) {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://www.shop.example/api/member/myivt_list?page=" + page;
        MyLog.e("地址", address);
        if (networkConnected) {
            String getid = LoginState.getInstance().getid(mcontext);
            String getpd = LoginState.getInstance().getpd(mcontext);
            HashMap<String, String> header = new HashMap<>();
            header.put("UID", getid);
            header.put("UPSW", getpd);
            // The id and password from LoginState go into the header map as UID and UPSW.
            HttpUtils.get(address, header, null, new FansListDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    mRefreshLayout.setRefreshing(false);
                    // A failed page 1 has nothing to roll back; the list keeps whatever it already
                    // showed.
                    if (page > 1) {
                        Fragment_Mine_Fans.this.page--;
                        adapter.loadMoreFail();
                    }
                    //错误页面
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(FansListData response, int id) {
                    mRefreshLayout.setRefreshing(false);
                    //正常页面
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    // Code 0 with data counts as success; anything else shows the server message
                    // in the empty view.
                    if (response.getCode() == 0 && response.getData() != null) {

                        fans_recommend.setText("我推荐的粉丝：" + response.getData().getIvt_count() + " 人");

                        List<FansListData.DataBean.ListBean> listdata = new ArrayList<>();
                        // Three cases: an empty first page shows the empty view, a non-empty page
                        // replaces the list on page 1 or is appended later, and an empty later
                        // page tells the adapter there is nothing more to load.
                        if (response.getData().getList().size() == 0 && page == 1) {
                            if (page == 1) {
                                noData.setVisibility(View.VISIBLE);
                            }
                        } else if (response.getData().getList().size() > 0) {
                            listdata.addAll(response.getData().getList());
                            if (page == 1) {
                                noData.setVisibility(View.GONE);
                                adapter.setNewData(listdata);
                            } else {
                                adapter.addData(listdata);
                                adapter.loadMoreComplete();
                            }
                        } else {
                            adapter.loadMoreEnd();
                        }
                    } else {
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                        noDataTv.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            // Offline: only a first-page load switches to the error state, but every case shows a
            // toast, a later page rolls back the counter, and the adapter is told the load failed.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }
            ObjectUtils.toast(mcontext, "网络未连接");
            if (page > 1) {
                Fragment_Mine_Fans.this.page--;
            }
            adapter.loadMoreFail();
        }
    }

    /**
     * Retry restarts from page 1 after setting the state views to state 3.
     */
    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        page = 1;
        GetDataListData(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request; GetDataListData undoes this on failure.
        page++;
        GetDataListData(page);
    }

    private class FansAdapt extends BaseQuickAdapter<FansListData.DataBean.ListBean, BaseViewHolder> {
        public FansAdapt(int layoutResId, @Nullable List<FansListData.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        /**
         * Each row shows name, time and a circular avatar loaded by ObjectUtils.photoCircle.
         */
        @Override
        protected void convert(final BaseViewHolder helper, final FansListData.DataBean.ListBean item) {
            helper.setText(R.id.item_list_mine_fans_name, item.getUsername());
            helper.setText(R.id.item_list_mine_fans_time, item.getC_time());

            ObjectUtils.photoCircle(mcontext, item.getPhoto(), ((ImageView) helper.getView(R.id.item_list_mine_fans_avatar)));
        }
    }
}
