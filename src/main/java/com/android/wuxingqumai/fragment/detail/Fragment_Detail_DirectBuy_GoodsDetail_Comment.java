/*
 * Lists buyer comments for one goods item in a paged RecyclerView with pull-to-refresh and
 * load-more. mParam1, read from the arguments, is sent as the id and the field page as the page
 * number. The first load, refresh, retry and load-more all go through GetDataComment, which checks
 * the network and hands the reply to the shared commentCallback. That callback uses page to decide
 * whether to replace or append the list, and steps page back when a later page fails. initView
 * must have bound the views before initPrepare sets up the refresh listener.
 */
package com.android.wuxingqumai.fragment.detail;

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
import com.android.wuxingqumai.model.detail.GoodsDetailComment;
import com.android.wuxingqumai.model.detail.GoodsDetailCommentCallback;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.MyLog;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.android.wuxingqumai.view.recycleview.CustomLoadMoreView;
import com.android.wuxingqumai.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class Fragment_Detail_DirectBuy_GoodsDetail_Comment extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener
{
    private static final String ARG_PARAM1 = "param1";
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    private String mParam1;
    private View view;
    private FragmentActivity mcontext;
    private DetailCommentAdapt adapter;


    /**
     * One-based number of the page last requested. Load-more raises it first and failures lower it
     * again, so after a failed later page it names the last page that loaded.
     */
    private int page = 1;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.top)
    ImageView top;
    @BindView(R.id.detail_rate_tip)
    RelativeLayout detailRateTip;
    @BindView(R.id.progress)
    RelativeLayout progress;
    /**
     * Re-read before each branch that uses it; GetDataComment repeats the check itself before
     * sending.
     */
    private boolean networkConnected;



    public Fragment_Detail_DirectBuy_GoodsDetail_Comment()
    {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment Fragment_Detail_DirectBuy_GoodsDetail_Comment.
     */
    public static Fragment_Detail_DirectBuy_GoodsDetail_Comment newInstance(String param1)
    {
        Fragment_Detail_DirectBuy_GoodsDetail_Comment fragment = new Fragment_Detail_DirectBuy_GoodsDetail_Comment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected void initPrepare()
    {
        ReFreshData();


    }

    private void initRecycle()
    {

        // The adapter starts with null data and is filled by setNewData once page 1 arrives.
        // setOnLoadMoreListener ties its load-more footer to this fragment's onLoadMoreRequested.
        adapter = new DetailCommentAdapt(R.layout.item_item_detail_comment, null);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.GetToTop(top,0);

    }

    @Override
    protected void onInvisible()
    {

    }

    @Override
    protected void initData()
    {
        // When offline at first load, nothing is requested; GetDataNet gets the retry layout, the
        // progress view and 4 instead.
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        if (networkConnected)
        {
            GetDataComment(page, mParam1);
        } else
        {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_directbuy_goodsdtail_comment, container, false);
        mcontext = getActivity();

        ButterKnife.bind(this, view);
        initRecycle();
        return view;
    }

    private void ReFreshData()
    {
        mRefreshLayout.setColorSchemeResources(R.color.app_title);

        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                if (networkConnected)
                {
                    // A refresh always restarts at page 1, so the response replaces the list
                    // instead of appending to it.
                    page = 1;
                    GetDataComment(page, mParam1);
                } else
                {
                    ObjectUtils.toast(mcontext, "网络连接出现异常");
                    // The spinner is stopped here because no request is sent, so no callback will
                    // stop it.
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });


    }

    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick()
    {
        // Retry resets to page 1 before fetching. GetDataComment repeats the network check, so a
        // tap while offline ends in its offline branch.
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        page = 1;
        GetDataComment(page, mParam1);
    }

    @Override
    public void onLoadMoreRequested()
    {
        // The counter advances before the request and is stepped back in onError and on the
        // offline path.
        page++;
        GetDataComment(page, mParam1);

    }

    private class DetailCommentAdapt extends BaseQuickAdapter<GoodsDetailComment.DataBean.ListBean, BaseViewHolder>
    {

        public DetailCommentAdapt(int layoutResId, List<GoodsDetailComment.DataBean.ListBean> data)
        {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, GoodsDetailComment.DataBean.ListBean pingjiadata)
        {

            holder.setText(R.id.item_item_detail_comment_name, pingjiadata.getNickname());
            holder.setText(R.id.item_item_detail_comment_time, pingjiadata.getC_time());
            holder.setText(R.id.item_item_detail_comment_comment, pingjiadata.getContent());
            // The star field must parse as a decimal int, or parseInt throws
            // NumberFormatException; the parsed value sets the rating widget.
            holder.setRating(R.id.item_item_detail_comment_star, Integer.parseInt(pingjiadata.getStar()));

            ObjectUtils.photoCircle(mContext,pingjiadata.getAvatar(), (ImageView) holder.getView(R.id.item_item_detail_comment_img));

        }
    }

    GoodsDetailCommentCallback commentCallback = new GoodsDetailCommentCallback()
    {
        @Override
        public void onError(Call call, Exception e, int id)
        {

            // Any failure stops the refresh spinner. On page 1 there is no list to keep, so the
            // retry-layout path runs. On a later page, for example page 3 failing, page returns to
            // 2 so the next load-more asks for 3 again.
            mRefreshLayout.setRefreshing(false);

            if (page == 1)
            {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            } else
            {
                page--;
                adapter.loadMoreFail();
            }

        }

        @Override
        public void onResponse(GoodsDetailComment response, int id)
        {

            mRefreshLayout.setRefreshing(false);

            // Every response, whatever its code, passes 1 to GetDataNet before the body is
            // examined.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);

            if (response.getCode() == 0)
            {
                ArrayList<GoodsDetailComment.DataBean.ListBean> list_comment = new ArrayList<GoodsDetailComment.DataBean.ListBean>();

                // Null data on page 1 shows the rate tip and leaves the list as it was.
                if (response.getData() == null && page==1)
                {
                    detailRateTip.setVisibility(View.VISIBLE);
                }
                else if(response.getData() != null && response.getData().getList().size() > 0)                    {
                    list_comment.addAll(response.getData().getList());

                    // Page 1 replaces the adapter's data, which also covers a refresh after
                    // several pages were loaded. Later pages append and close the load-more
                    // footer.
                    if (page == 1)
                    {
                        adapter.setNewData(list_comment);
                    } else
                    {
                        adapter.addData(list_comment);
                        adapter.loadMoreComplete();
                    }

                    detailRateTip.setVisibility(View.GONE);

                } else
                {
                    // Reached for an empty list on any page, or for null data on a later page.
                    // Load-more is ended, so no further pages are requested.
                    adapter.loadMoreEnd();
                }
            } else if (page > 1)
            {
                // A refused later page keeps the loaded items and marks load-more as failed.
                page--;
                adapter.loadMoreFail();
            } else
            {
                // A non-zero code on page 1 shows the server's message in the no-data area.
                noData.setVisibility(View.VISIBLE);
                noDataTv.setText(response.getMsg());
                noDataTv.setVisibility(View.VISIBLE);
            }
        }
    };


    /**
     * type carries the goods id, and page shadows the field, so the offline branch writes the
     * field through the qualified this. Example: load-more raised page to 3 while offline, so the
     * field goes back to 2 before loadMoreFail.
     */
    private void GetDataComment(int page, String type)
    {
        String address = "http://www.shop-demo.example/api/goods/rate?page=" + page + "&id=" + type;
        MyLog.e("地址", address);
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected)
        {
            HttpUtils.get(address, null, commentCallback);
        } else
        {
            if (page == 1)
            {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            } else
            {
                Fragment_Detail_DirectBuy_GoodsDetail_Comment.this.page = page - 1;
            }
            // Both offline cases show the toast and mark load-more as failed, page 1 included.
            ObjectUtils.toast(getActivity(), "网络连接出现异常");
            adapter.loadMoreFail();
        }

    }


}
