/*
 * Lists the ratings for one goods id in a paged RecyclerView with pull-to-refresh and load-more.
 * The id comes in through the arguments. initView binds the views and builds the adapter,
 * initPrepare wires the refresh gesture, and initData loads page 1 or shows the offline view.
 * Every load goes through GetDataComment, which fetches one page and either replaces the list
 * (page 1) or appends to it. The page field is shared by refresh, retry and load-more: each sets
 * it before fetching, and a failed later page steps it back so that page is requested again.
 */
package com.android.wuxingqumai.fragment.detail;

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
import com.android.wuxingqumai.model.detail.Pingjia;
import com.android.wuxingqumai.model.detail.PingjiaCallback;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.MyLog;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.android.wuxingqumai.view.recycleview.CustomLoadMoreView;
import com.android.wuxingqumai.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link Fragment_Detail_GoodsDetail_Comment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class Fragment_Detail_GoodsDetail_Comment extends BaseLazyFragment implements BaseQuickAdapter
        .RequestLoadMoreListener {
    private static final String ARG_PARAM1 = "param1";

    private String mParam1;
    private FragmentActivity mcontext;
    private boolean networkConnected;
    private View view;
    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    private ListDetailCommentAdapt adapter;
    /**
     * Number of the last page requested; 1 means the list is replaced rather than extended.
     */
    private int page = 1;

    public Fragment_Detail_GoodsDetail_Comment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment Fragment_Detail_GoodsDetail_Comment.
     */
    public static Fragment_Detail_GoodsDetail_Comment newInstance(String param1) {
        Fragment_Detail_GoodsDetail_Comment fragment = new Fragment_Detail_GoodsDetail_Comment();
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
        // Only wires the refresh gesture; no request is made here.
        ReFreshData();
    }

    private void initRecycle() {
        // Starts with no data; setNewData fills it once the first page arrives.
        adapter = new ListDetailCommentAdapt(R.layout.item_item_detail_comment,null);
        //打开加载动画
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        //设置加载更多视图
        adapter.setLoadMoreView(new CustomLoadMoreView());
        //设置监听
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
        // Checked here and again inside GetDataComment before the request is sent.
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        if (networkConnected) {
            GetDataComment(page,mParam1);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork,progress,4);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_recycle_refresh, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        mainTopBg.setVisibility(View.GONE);
        initRecycle();
        return view;
    }

    private void ReFreshData() {
        mRefreshLayout.setColorSchemeResources(R.color.app_title);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                if (networkConnected) {
                    // A refresh always restarts from page 1, so the adapter's data is replaced,
                    // not appended.
                    page = 1;
                    GetDataComment(page,mParam1);
                } else {
                    ObjectUtils.toast(mcontext, "网络连接出现异常");
                    // Stops the spinner by hand, since no request will end it.
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
    }


    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {
        //改变显示
        ObjectUtils.GetDataNet(clickResetnetwork,progress,3);
        // Retry restarts at page 1, like a refresh.
        page = 1;
        GetDataComment(page,mParam1);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances before fetching; the error paths in GetDataComment undo this step. Example:
        // after page 3, this asks for page 4, and a failure sets the field back to 3 so the next
        // request is page 4 again.
        page++;
        GetDataComment(page,mParam1);
    }

    /**
     * The page parameter shadows the field and is final, so the callback sees the page this
     * request was for even if the field changes meanwhile; type is sent as the id query value.
     */
    private void GetDataComment(final int page, String type) {
        String address = "https://www.mall.example/api/goods/rate?page=" + page + "&id=" + type;
        MyLog.e("地址",address);
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            HttpUtils.get(address, null, new PingjiaCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    // Ends the pull-to-refresh spinner whichever page failed.
                    mRefreshLayout.setRefreshing(false);
                    if (page == 1) {
                        ObjectUtils.GetDataNet(clickResetnetwork,progress,2);
                    } else {
                        // Writes the outer field, not the parameter, to undo the increment made in
                        // onLoadMoreRequested.
                        Fragment_Detail_GoodsDetail_Comment.this.page = page - 1;
                        adapter.loadMoreFail();
                    }
                }

                @Override
                public void onResponse(Pingjia response, int id) {
                    mRefreshLayout.setRefreshing(false);
                    // Passes state 1 to ObjectUtils.GetDataNet on every reply, before the code is
                    // checked.
                    ObjectUtils.GetDataNet(clickResetnetwork,progress,1);
                    // Code 0 is treated as success. Any other code fails a later page, and on page 1
                    // shows the server message in the empty view.
                    if (response.getCode() == 0) {
                        ArrayList<Pingjia.PingjiaData.Pingjiadata> list_comment = new ArrayList<>();
                        // Three cases: no data on page 1 shows the empty view; data present fills
                        // or extends the list; no data on a later page marks the end of loading.
                        if(response.getData()==null&&page==1){
                            noData.setVisibility(View.VISIBLE);
                        }else if(response.getData()!=null){
                            // Expects getList to be non-null whenever data is present.
                            list_comment.addAll(response.getData().getList());
                            if (page == 1) {
                                noData.setVisibility(View.GONE);
                                // setNewData replaces the whole list, dropping any earlier pages.
                                adapter.setNewData(list_comment);
                            } else {
                                adapter.addData(list_comment);
                                // Lets the adapter offer another load-more.
                                adapter.loadMoreComplete();
                            }
                        }else{
                            // Reached only when data is null and page is above 1; the adapter then
                            // stops asking for more.
                            adapter.loadMoreEnd();
                        }
                    }else if(page>1){
                        Fragment_Detail_GoodsDetail_Comment.this.page = page - 1;
                        adapter.loadMoreFail();
                    }else{
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                        noDataTv.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            // With no network, page 1 switches to the reset-network view while a later page steps
            // the field back; both cases show a toast and report a failed load-more.
            if(page==1){
                ObjectUtils.GetDataNet(clickResetnetwork,progress,2);
            } else {
                Fragment_Detail_GoodsDetail_Comment.this.page = page - 1;
            }
            ObjectUtils.toast(getActivity(), "网络连接出现异常");
            adapter.loadMoreFail();
        }
    }



}
