/*
 * Shows a two-column, paged grid of goods for the category id bid, fetched over HTTP GET ten at a
 * time. Pull-to-refresh and the retry button reload page 1, and load-more asks for the next page.
 * One shared listCallback handles every response and reads the page field to decide whether to
 * replace or append. Tapping an item opens its detail screen. The buy button opens the order
 * screen with quantity 1 when the user is logged in, and the login screen otherwise.
 */
package com.android.wuxingqumai.fragment.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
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
import com.android.wuxingqumai.activity.DirectBuyGoodsDetailActivity;
import com.android.wuxingqumai.activity.mine.DirectBuyPayOrderActivity1;
import com.android.wuxingqumai.activity.mine.LoginActivity;
import com.android.wuxingqumai.fragment.BaseLazyFragment;
import com.android.wuxingqumai.model.group.DirectBuyGoodsList;
import com.android.wuxingqumai.model.group.DirectBuyGoodsListCallback;
import com.android.wuxingqumai.utils.CommonUtils;
import com.android.wuxingqumai.utils.DisplayUtil;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.LoginState;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.android.wuxingqumai.view.recycleview.CustomLoadMoreView;
import com.android.wuxingqumai.view.recycleview.CustomRecycleView;
import com.android.wuxingqumai.view.recycleview.decoration.Fragment_DirectBuy_TabListItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 拼团列表fragment
 */
public class Fragment_DirectBuy_TabList extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener{
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.progress)
    RelativeLayout progress;//加载界面
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;//重新加载界面

    @BindView(R.id.no_data)//无数据背景
            RelativeLayout noData;
    @BindView(R.id.no_data_tv)//无数据内容
            TextView noDataTv;
    private TextView refresh_textView;//刷新进度 底部
    private View inflate;
    private LayoutInflater inflater;
    private boolean networkConnected;// 网络连接
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Page size sent as "size". A first page with fewer items than this ends load-more.
     */
    private static int DATE_NUM = 10;
    /**
     * Shared by GetListData, onLoadMoreRequested and listCallback. The callback reads it to choose
     * between replacing and appending, so it must equal the page of the request in flight.
     */
    private int page;//当前刷新页码  全局

    private View rootView;//主view
    private AdaptList adapter;
    private ArrayList<DirectBuyGoodsList.ListBean> listdata = new ArrayList<>(); //列表List
    private FragmentActivity mcontext;
    private GridLayoutManager mGridLayoutManager;

    private int position;
    /**
     * Sent to the server as the "id" request parameter.
     */
    private String bid;//商品分类id


    public Fragment_DirectBuy_TabList() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt(ARG_PARAM1);
            bid = getArguments().getString(ARG_PARAM2);
        }
    }

    public static Fragment_DirectBuy_TabList newInstance(int position, String bid) {
        Fragment_DirectBuy_TabList fragment = new Fragment_DirectBuy_TabList();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, position);
        args.putString(ARG_PARAM2, bid);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * ReFreshData does nothing while mRefreshLayout is null, so the refresh listener is attached
     * only once the views are bound.
     */
    @Override
    protected void initPrepare() {
        //下拉刷新
        ReFreshData();
    }

    /**
     * 初始化recycle
     */
    private void initRecycle() {
        // The adapter wraps listdata itself, so clear and addAll on listdata change what the
        // adapter holds.
        adapter = new AdaptList(listdata);
        adapter.setLoadMoreView(new CustomLoadMoreView()); //加载更多
        // BaseQuickAdapter calls onLoadMoreRequested when this RecyclerView scrolls near the end
        // of the list.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        // This two-column layout manager is created here, but it is set on the RecyclerView only
        // when the first page loads successfully.
        mGridLayoutManager = new GridLayoutManager(mcontext, 2);//垂直
        mRecyclerView.setAdapter(adapter);
        //添加间距recycle
        Fragment_DirectBuy_TabListItemDecoration decoration = new Fragment_DirectBuy_TabListItemDecoration(DisplayUtil.dip2px(getActivity(), 5));
        mRecyclerView.addItemDecoration(decoration);
        //设置置顶
        mRecyclerView.GetToTop((ImageView) rootView.findViewById(R.id.top), 0);
        //item点击
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item through the outer adapter field, because the lambda's own
                // parameter is also named adapter.
                ToDetailActivity(Fragment_DirectBuy_TabList.this.adapter.getItem(position).getId());
            }
        });
        //item控件点击
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    //立即购买
                    case R.id.goods_list_item_buy:
                        // Only a logged-in user reaches the order screen. Otherwise the login
                        // screen opens, and this code does not resume the purchase afterwards.
                        boolean login = LoginState.getInstance().isLogin(mcontext);
                        if (login) {
                            String detailId = Fragment_DirectBuy_TabList.this.adapter.getItem(position).getId();
                            ToFirmOrder(detailId);
                        }else{
                            startActivity(new Intent(mcontext, LoginActivity.class));
                        }
                        break;
                }
                return false;
            }
        });
    }


    /**
     * Opens the order screen with this item id and a fixed quantity of 1.
     */
    private void ToFirmOrder(String detailId) {
        Intent intent_address = new Intent(mcontext, DirectBuyPayOrderActivity1.class);
        intent_address.putExtra("detailid", detailId);
        intent_address.putExtra("qty", 1);
        startActivity(intent_address);
    }

    /**
     * 跳转商品拼团详情
     *
     * @param id
     */
    public void ToDetailActivity(String id) {
        Intent intent = new Intent(mcontext, DirectBuyGoodsDetailActivity.class);
        intent.putExtra("detailid", id);
        startActivity(intent);
    }

    @Override
    protected void onInvisible() {

    }

    /**
     * 开始当前页面加载数据
     */
    @Override
    protected void initData() {
        // When offline, no request is made and the retry and progress views are passed to
        // GetDataNet with state 4.
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        if (networkConnected) {
            page = 1;
            GetListData(page);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initRecycle must run after ButterKnife.bind and after mcontext is set, because it uses
        // mRecyclerView and rootView, and AdaptList reads mcontext.
        this.inflater = inflater;
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        rootView = inflater.inflate(R.layout.layout_recycle_directbuy_tablist, container, false);
        ButterKnife.bind(this, rootView);
        mcontext = getActivity();
        initRecycle();
        return rootView;
    }

    /**
     * 下拉刷新数据
     */
    private void ReFreshData() {
        if (null != mRefreshLayout) {
            // 设置下拉圆圈的颜色
            mRefreshLayout.setColorSchemeResources(R.color.app_title);
            mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

                @Override
                public void onRefresh() {

                    networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                    if (networkConnected) {
                        // Network status is checked when the user pulls, and the reload of page 1
                        // starts 1000 ms later.
                        mRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                page = 1;
                                GetListData(page);
                            }
                        }, 1000);
                    } else {
                        ObjectUtils.toast(mcontext, "网络连接出现异常");
                        // Stops the spinner when offline, since no request will end it.
                        mRefreshLayout.setRefreshing(false);
                    }
                }
            });

        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number goes up before the request, and both failure paths step it back. For
        // example, if page 3 fails, page returns to 2, so the next load-more asks for 3 again.
        page = page + 1;
        GetListData(page);
    }

    /**
     * The parameter page shadows the field, so the request map uses the parameter while the
     * callback reads the field.
     */
    private void GetListData(int page) {
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        String address = "http://www.mall.example/api/goods/lists";
        HashMap<String, String> map = new HashMap<>();
        map.put("id", bid);//商品对应id
        // For example, the second load sends page=2 and size=10.
        map.put("page", page + "");//请求页码
        map.put("size", DATE_NUM + "");//请求数量
        if (networkConnected) {
            HttpUtils.get(address, map, listCallback);
        } else {
            if (page == 1) {
                //加载失败界面
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            } else {
                // The field is written through the qualified this because the parameter hides it.
                // This undoes the increment made by onLoadMoreRequested.
                Fragment_DirectBuy_TabList.this.page = page - 1;
            }
            ObjectUtils.toast(getActivity(), "网络连接出现异常");
            // Marks load-more as failed on every offline path, including page 1.
            adapter.loadMoreFail();
        }
    }

    /**
     * 上拉加载 下拉刷新回调数据处理
     */
    DirectBuyGoodsListCallback listCallback = new DirectBuyGoodsListCallback() {

        @Override
        public void onError(Call call, Exception e, int id) {
            // A first-page error shows the retry view. A later page steps back and marks
            // load-more as failed.
            mRefreshLayout.setRefreshing(false);
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            } else {
                page--;
                adapter.loadMoreFail();
            }
        }

        @Override
        public void onResponse(DirectBuyGoodsList response, int id) {
            // A response of any kind stops the spinner and passes the retry and progress views to
            // GetDataNet with state 1, before the result code is checked.
            mRefreshLayout.setRefreshing(false);
            //数据成功回来
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            // Only code 0 is handled as data. Any other code shows the no-data view with the
            // server's message as its text.
            if (response.getCode() == 0) {
                List<DirectBuyGoodsList.ListBean> list = response.getList();

                // A null list ends load-more. On page 1 it also shows both the no-data background
                // and its text.
                if (list == null) {//第一页无数据或者后边的页无数据
                    adapter.loadMoreEnd();
                    if (page == 1) {
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setVisibility(View.VISIBLE);
                    }
                }else {
                    // An empty first page shows only the no-data background, not its text as the
                    // null case does.
                    if (list.size() == 0 && page == 1) {
                        noData.setVisibility(View.VISIBLE);
                    } else if (list != null && list.size() > 0) {
                        // Page 1 replaces the whole list and sets the layout manager and adapter
                        // again. A short page, say 7 items when DATE_NUM is 10, ends load-more at
                        // once.
                        if (page == 1) {//下拉刷新
                            noData.setVisibility(View.GONE);
                            listdata.clear();
                            listdata.addAll(list);
                            adapter.setNewData(listdata);
                            mRecyclerView.setLayoutManager(mGridLayoutManager);
                            mRecyclerView.setAdapter(adapter);
                            if (list.size() < DATE_NUM) {//数据显示完毕 改变状态 并且取消监听
                                adapter.loadMoreEnd();
                            }
                        } else {//上拉加载 正常状态
                            // A later page is appended, even if it is short. Load-more ends only
                            // when a following request returns an empty list, which reaches the
                            // branch at 548.
                            adapter.addData(list);
                            adapter.loadMoreComplete();
                        }
                    } else {//无数据
                        if (page == 1) {
                            noData.setVisibility(View.VISIBLE);
                            noDataTv.setVisibility(View.VISIBLE);
                        }
                        adapter.loadMoreEnd();
                    }
                }
            }else{
                noData.setVisibility(View.VISIBLE);
                noDataTv.setVisibility(View.VISIBLE);
                noDataTv.setText(response.getMsg());
            }
        }
    };


    /**
     * Grid adapter that sizes each item's image as a square: the window width, minus four dp_15
     * margins, halved. For example, a 1080px window with a 45px margin gives (1080 - 180) / 2 =
     * 450px.
     */
    public class AdaptList extends BaseQuickAdapter<DirectBuyGoodsList.ListBean, BaseViewHolder> {
        int witdh;
        public AdaptList(ArrayList<DirectBuyGoodsList.ListBean> data) {
            super(R.layout.item_list_directbuy, data);
            // mcontext is read in the constructor, so it must be set before initRecycle creates
            // this adapter.
            int margin = mcontext.getResources().getDimensionPixelOffset(R.dimen.dp_15);
            witdh = (DisplayUtil.getWindowWidth(mcontext)- margin*4)/2;
        }

        @Override
        protected void convert(BaseViewHolder holder, DirectBuyGoodsList.ListBean data) {
            ImageView imageView = holder.getView(R.id.goods_list_item_image);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = witdh;
            layoutParams.height = witdh;
            imageView.setLayoutParams(layoutParams);
            // Loads the thumbnail into the image view after it has been resized to the square.
            ObjectUtils.photo2(mContext, data.getThumb(), imageView);
            holder.setText(R.id.goods_list_item_score, data.getScore() + "积分");
            holder.setText(R.id.goods_list_item_money, "¥" + data.getPrice());
            holder.setText(R.id.goods_list_item_title, data.getName());
            // Registers the buy button, so its clicks go to the child-click listener set in
            // initRecycle.
            holder.addOnClickListener(R.id.goods_list_item_buy);
            // Passes the price view, the add view and the price to
            // CommonUtils.SetPriceViewHideOrVisible.
            CommonUtils.SetPriceViewHideOrVisible((TextView) holder.getView(R.id.goods_list_item_money),(TextView)holder.getView(R.id.goods_list_item_add), data.getPrice());
        }
    }

    /**
     * The retry button passes the retry and progress views to GetDataNet with state 3, then
     * reloads from page 1.
     */
    @OnClick({R.id.click_resetnetwork_refresh})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.click_resetnetwork_refresh://重新连接网络
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                page = 1;
                GetListData(page);
                break;
        }
    }
}
