/*
 * Shows a paged list of invited users with pull-to-refresh, load-more at the end of the list and a
 * retry button. initView inflates a layout shared with another screen, sets the empty-record text
 * and builds the adapter. initPrepare installs the refresh listener, and initData loads the
 * current page when online. Every load goes through getData, which puts the page in the query and
 * sends the result to listCallback. The field page is the shared cursor: refresh and retry set it
 * to 1, load-more raises it before the request, and each failure on a page above 1 lowers it
 * again. listCallback replaces the list for page 1 and appends for later pages.
 */
package com.android.wuxingqumai.fragment.member;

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
import com.android.wuxingqumai.model.member.InvitationList;
import com.android.wuxingqumai.model.member.InvitationListCallback;
import com.android.wuxingqumai.utils.HttpUtils;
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
 * 我的邀请
 */

public class Fragment_Mine_Invitation_List extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    private FragmentActivity mcontext;
    private View view;
    private boolean networkConnected;
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.top)
    ImageView top;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.detail_rate_tip)
    RelativeLayout detailRateTip;
    @BindView(R.id.tv_norecord)
    TextView norecord;

    /**
     * Built in initRecycle during initView; the callback and getData use it, so they need the view
     * created first.
     */
    private InvitationAdapt adapter;      //父级Adapter
    /**
     * Holds the page most recently requested, starting at 1; the callback reads it to choose
     * between replacing and appending.
     */
    private int page = 1;

    public Fragment_Mine_Invitation_List() {
    }

    InvitationListCallback listCallback = new InvitationListCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // The refresh spinner is stopped on both outcomes, so a failed pull-to-refresh does
            // not keep spinning.
            mRefreshLayout.setRefreshing(false);
            // An error above page 1 can only come from load-more, so the cursor steps back and the
            // footer shows failure; the list already shown stays untouched.
            if (page > 1) {
                page--;
                adapter.loadMoreFail();
            } else {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }
        }

        @Override
        public void onResponse(InvitationList response, int id) {
            mRefreshLayout.setRefreshing(false);
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);

            if (response.getCode() == 0) {
                ArrayList<InvitationList.DataBean.ListBean> list_comment = new ArrayList<>();
                // A null data block on page 1 shows the detailRateTip view; a null block on a
                // later page falls through to the last branch.
                if (response.getData() == null && page == 1) {
                    detailRateTip.setVisibility(View.VISIBLE);
                } else if (response.getData() != null && response.getData().getList().size() > 0) {
                    list_comment.addAll(response.getData().getList());

                    // Page 1 replaces everything, which is what makes a refresh drop old rows;
                    // later pages append and release the footer for the next request.
                    if (page == 1) {
                        adapter.setNewData(list_comment);
                    } else {
                        adapter.addData(list_comment);
                        adapter.loadMoreComplete();
                    }
                    detailRateTip.setVisibility(View.GONE);
                } else {
                    adapter.loadMoreEnd();
                }
            } else if (page > 1) {
                page--;
                adapter.loadMoreFail();
            } else {
                noData.setVisibility(View.VISIBLE);
                noDataTv.setText(response.getMsg());
                noDataTv.setVisibility(View.VISIBLE);
            }

        }
    };

    public static Fragment_Mine_Invitation_List newInstance() {
        Fragment_Mine_Invitation_List fragment = new Fragment_Mine_Invitation_List();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initPrepare() {
        // Only installs the refresh listener; the first load is left to initData.
        ReFreshData();
    }

    /**
     * 初始化Recycle
     */
    private void initRecycle() {
        // Starts with null data, which BaseQuickAdapter treats as an empty list, so rows appear
        // only after the first response.
        adapter = new InvitationAdapt(R.layout.item_mine_invitation, null);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);//设置加载动画
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Attaching to the recycler makes scrolling to the end call onLoadMoreRequested.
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
        //    初始化数据
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        if (networkConnected) {
            getData(page);
        } else {
            // When offline at start no request is sent; the error state is set with 4 and the page
            // stays 1.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    //    创建视图
    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is shared with a goods comment screen, which is why the empty-record text is
        // overwritten right after binding.
        view = inflater.inflate(R.layout.fragment_directbuy_goodsdtail_comment, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        norecord.setText("还没有被邀请人");
        initRecycle();
        return view;
    }

    /**
     * 数据刷新
     */

    private void ReFreshData() {
        mRefreshLayout.setColorSchemeResources(R.color.app_title);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh resets the cursor only when online, so a refresh without network
                // leaves the current page intact and just stops the spinner.
                networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                if (networkConnected) {
                    page = 1;
                    getData(page);
                } else {
                    ObjectUtils.toast(mcontext, "网络连接出现异常");
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    //    点击重试监听
    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {
        // Sets the state with 3 before reloading from page 1, whichever page failed.
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        page = 1;
        getData(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // Page advances before the request is sent, and a failed load-more steps it back.
        page++;
        getData(page);
    }

    //    取数据
    private void getData(int page) {
        // The page is appended as a query parameter, for example page 2 gives myivt_list?page=2.
        String address = "https://www.shop.example/api/member/myivt_list?page=" + page;
        // Checked again here because retry and load-more reach getData without any earlier check.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HttpUtils.get(address, header, null, listCallback);
        } else {
            // The parameter shadows the field, so this.page is needed; for example an offline
            // load-more that raised the cursor to 3 sets it back to 2.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            } else {
                this.page--;
            }
            ObjectUtils.toast(getActivity(), "网络连接出现异常");
            // Called on both offline branches, including page 1, where the footer is marked failed
            // as well as the error state being set.
            adapter.loadMoreFail();
        }
    }

    /**
     * Maps each invited user to one row of item_mine_invitation; mContext is the adapter's own
     * context field.
     */
    private class InvitationAdapt extends BaseQuickAdapter<InvitationList.DataBean.ListBean, BaseViewHolder> {
        public InvitationAdapt(int layoutResId, List<InvitationList.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, InvitationList.DataBean.ListBean data) {
            holder.setText(R.id.item_invitation_name, data.getNickname());
            holder.setText(R.id.item_invitation_time, "注册时间：" + data.getC_time());
            // Shows the reward as a signed amount, for example a free_coin of 5 gives "+5赠币".
            holder.setText(R.id.item_invitation_prize, "+" + data.getFree_coin() + "赠币");
            //                    设置头像裁剪
            ObjectUtils.photoCircle(mContext, data.getPhoto(), (ImageView) holder.getView(R.id.item_invitation_img));
        }
    }
}
