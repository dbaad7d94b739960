/*
 * Shows one score-record list, income or expenditure as chosen by the status string passed to
 * newInstance, with pull-to-refresh and page-by-page loading. initView builds the adapter,
 * initPrepare wires pull-to-refresh, and initData fetches the current page. Refresh and the retry
 * view reset page to 1, while load-more increments it. Every online request goes through
 * getScoreData and ends in dataCallback, which replaces the list on page 1, appends on later
 * pages, and rolls page back when a later page fails so the same page is requested again.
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
import com.android.wuxingqumai.model.member.ScoreDetailList;
import com.android.wuxingqumai.model.member.ScoreDetailListCallback;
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

public class Fragment_Mine_Score_Detail_Tab extends BaseLazyFragment  implements BaseQuickAdapter.RequestLoadMoreListener {
    private static final String ARG_PARAM1 = "param1";
    /**
     * Status sent to the server and tested in convert; "1" makes amounts show with a plus sign.
     */
    private String mParam1;

    private View view;
    private FragmentActivity mcontext;
    private ScoreDetailAdapt adapter;
    @BindView(R.id.tv_norecord)
    TextView noRecord;
    @BindView(R.id.top)
    ImageView top;
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;

    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.detail_rate_tip)
    RelativeLayout detailRateTip;
    private boolean networkConnected;

    public static Fragment_Mine_Score_Detail_Tab newInstance(String param1) {
        Fragment_Mine_Score_Detail_Tab fragment = new Fragment_Mine_Score_Detail_Tab();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    public Fragment_Mine_Score_Detail_Tab() {
        // Required empty public constructor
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
        // Uses mRefreshLayout, so the views must already be bound by initView.
        ReFreshData();
    }


    private void initRecycle() {
        // Starts with no data; rows arrive through setNewData or addData in dataCallback.
        adapter = new ScoreDetailAdapt(R.layout.item_score_detail_list, null);
        // 1: alpha-in load animation
        adapter.openLoadAnimation(1);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Registers this fragment as the load-more listener, so reaching the end of the list calls
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, mRecyclerView);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.GetToTop(top,0);
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        if (networkConnected) {
            // page is 1 on the first load, but if initData runs again it sends whatever value
            // paging has left in the field.
            getScoreData(page, mParam1);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_directbuy_goodsdtail_comment, container, false);
        mcontext  = getActivity();
        ButterKnife.bind(this,view);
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
                    // Refresh restarts paging; the page-1 response then replaces the whole list.
                    page = 1;
                    getScoreData(page, mParam1);
                } else {
                    ObjectUtils.toast(mcontext, "网络连接出现异常");
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @OnClick(R.id.click_resetnetwork)
    public void onClick() {
        // Switches the retry and progress views through ObjectUtils.GetDataNet before reloading
        // from page 1.
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        page = 1;
        getScoreData(page, mParam1);
    }

    //加载更多
    private int page = 1;
    /**
     * page is shared by all requests. onLoadMoreRequested raises it before the request, and
     * dataCallback and getScoreData lower it again when a later page fails, so a retry asks for
     * the same page.
     */
    @Override
    public void onLoadMoreRequested() {
        page++;
        getScoreData(page,mParam1);
    }


    /**
     * 幸福值列表
     */
    ScoreDetailListCallback dataCallback = new ScoreDetailListCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            mRefreshLayout.setRefreshing(false);
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            // Only later pages are rolled back; a failed first page stays at 1 and relies on the
            // retry view. Example: loading page 3 fails, page returns to 2, and the next load-more
            // requests page 3 again.
            if (page > 1) {
                page--;
                adapter.loadMoreFail();
            }
        }

        @Override
        public void onResponse(ScoreDetailList response, int id) {
            mRefreshLayout.setRefreshing(false);
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            if (response.getCode() == 0){
                ArrayList<ScoreDetailList.ListBean> list_comment = new ArrayList<>();
                // There are three outcomes. A null list on page 1 shows the empty-list tip. A
                // non-empty list replaces the rows or is appended. Anything else, such as an empty
                // list or a null list on a later page, clears the rows on page 1 and ends loading.
                if (response.getList() == null && page==1){
                    adapter.setNewData(list_comment);
                    detailRateTip.setVisibility(View.VISIBLE);
                }else if (response.getList() != null && response.getList().size() > 0){
                    list_comment.addAll(response.getList());
                    if (page == 1) {
                        adapter.setNewData(list_comment);
                    } else {
                        adapter.addData(list_comment);
                        // Tells the adapter this page is done so it can request the next one.
                        adapter.loadMoreComplete();
                    }
                    detailRateTip.setVisibility(View.GONE);
                }else {
                    if (page == 1) {
                        adapter.setNewData(list_comment);
                    }
                    // No more rows, so the load-more footer stops asking for further pages.
                    adapter.loadMoreEnd();
                }

            }else {
                // A non-zero code shows the server message in the no-data view.
                noData.setVisibility(View.VISIBLE);
                noDataTv.setText(response.getMsg());
                noDataTv.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * The parameter page shadows the field, so the offline branch uses this.page to roll the field
     * back.
     */
    private void getScoreData(int page,String type){
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected){
            String address = "http://www.mall.example/api/score/index";
            MyLog.e("地址",address);
            HashMap<String, String> map = new HashMap<>();
            // Sends the tab type as status along with list=1, unlike the summary request in
            // Fragment_Mine_Score_Detail, which sends neither.
            map.put("page",page+"");
            map.put("status",type+"");
            map.put("list","1");
            HashMap<String,String> header = ObjectUtils.getHeader(mcontext);
            HttpUtils.get(address,header ,map, dataCallback);
        }else {
            // Offline on page 1 switches to the retry view. On later pages the field is
            // decremented instead, so the next load-more asks for the same page.
            if (page == 1){
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            } else {
                this.page--;
            }
            ObjectUtils.toast(getActivity(),"网络连接出现异常");
            // Called on every offline path, including the first page.
            adapter.loadMoreFail();
        }
    }

    private class ScoreDetailAdapt extends BaseQuickAdapter<ScoreDetailList.ListBean, BaseViewHolder> {


        public ScoreDetailAdapt(int layoutResId, List<ScoreDetailList.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder,  ScoreDetailList.ListBean data) {
            holder.setText(R.id.item_score_detail_remark, data.getRemark());
            holder.setText(R.id.item_score_detail_time, data.getC_time());
            // The income tab (status "1") gets a plus sign; the other tab shows the amount as the
            // server sends it. mParam1 must be set, so the fragment has to be created through
            // newInstance.
            if (mParam1.equals("1")) {
                holder.setText(R.id.tv_num, "+" + data.getAmount());;
            }else {
                holder.setText(R.id.tv_num, data.getAmount());
            }

            // Alternates row colours by position: rows 0 and 2 are white, rows 1 and 3 light grey.
            if (holder.getLayoutPosition() % 2 == 0){
                holder.setBackgroundColor(R.id.item_score_detail_ll, Color.WHITE);
            }else {
                holder.setBackgroundColor(R.id.item_score_detail_ll, Color.parseColor("#eeeeee"));
            }


        }
    }
}
