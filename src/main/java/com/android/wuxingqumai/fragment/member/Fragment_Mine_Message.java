/*
 * Shows a paged list in a pull-to-refresh RecyclerView, filled from one of two HTTP endpoints
 * picked by the "param1" argument: "0" loads the message index, and any other value loads content
 * entries that are turned into the same row type. initView inflates the layout and binds the
 * views, initPrepare builds the adapter and the refresh listener, and initData fetches the first
 * page. Later pages come from the adapter's load-more callback, while swipe-to-refresh and the
 * retry button start again at page 1. The page field is shared by all of these paths: it is
 * advanced before a load-more request and stepped back when that request fails. Tapping a row
 * opens a dialog whose title and body come either from a detail request or from the row itself,
 * handed to showDialog through the Title and Content fields.
 */
package com.android.wuxingqumai.fragment.member;

import android.app.AlertDialog;
import android.app.Service;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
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
import com.android.wuxingqumai.fragment.BaseLazyFragment;
import com.android.wuxingqumai.model.member.CustomerQuestData;
import com.android.wuxingqumai.model.member.CustomerQuestDataCallback;
import com.android.wuxingqumai.model.member.MessageIndexData;
import com.android.wuxingqumai.model.member.MessageIndexDataCallback;
import com.android.wuxingqumai.model.member.MineMessageDetailData;
import com.android.wuxingqumai.model.member.MineMessageDetailDataCallback;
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

public class Fragment_Mine_Message extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    private static final String ARG_PARAM1 = "param1";
    /**
     * Mode switch read from the arguments; each branch in this class compares it with "0" to
     * choose the message index over the content list.
     */
    private String mParam1;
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
     * Next page to request, starting at 1; the request methods use it to choose between replacing
     * the list and appending to it.
     */
    private int page = 1;
    private boolean networkConnected;
    private boolean iszhankai;
    private SlideAdapter adapter;
    private LayoutInflater inflater;
    private FragmentActivity mcontext;
    private View rootView;
    /**
     * Title and Content hold the text for the next dialog, so they must be set before showDialog
     * runs.
     */
    private String Title = "";
    private String Content = "";
    /**
     * Holds the most recently shown dialog so its confirm button can dismiss it.
     */
    private AlertDialog dialog;

    public Fragment_Mine_Message() {
        // Required empty public constructor
    }

    /**
     * Stores param1 in the arguments bundle, where onCreate reads it back into mParam1.
     */
    public static Fragment_Mine_Message newInstance(String param1) {
        Fragment_Mine_Message fragment = new Fragment_Mine_Message();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected void initPrepare() {
        initUI();
    }

    @Override
    protected void onInvisible() {

    }

    /**
     * Loads the first page for the current mode when a network is present; otherwise it only
     * switches the page to the network-error state and makes no request.
     */
    @Override
    protected void initData() {
        // 检查网络
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            if (mParam1.equals("0")) {
                GetDataListData(page);
            } else {
                GetContentListData(page);
            }
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    @Nullable
    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        mcontext = getActivity();
        rootView = inflater.inflate(R.layout.fragment_mine_message, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;

    }

    /**
     * Relies on the views bound in initView, since it configures mRecyclerView and mRefreshLayout
     * directly.
     */
    private void initUI() {
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Built with no data, so the list stays empty until the first page arrives through
        // setNewData.
        adapter = new SlideAdapter(R.layout.item_list_mine_message, null);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Registers this fragment as the load-more listener, so scrolling to the end calls
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In message mode, the full text is fetched by message id and GetDetail opens the
                // dialog. In content mode, the row already holds the text because
                // GetContentListData copied it in.
                if (mParam1.equals("0")) {
                    GetDetail(((MessageIndexData.ListBean) Fragment_Mine_Message.this.adapter.getData().get(position)).getMessage_id());
                } else {
                    Title = ((MessageIndexData.ListBean) Fragment_Mine_Message.this.adapter.getData().get(position)).getMessage_title();
                    Content = ((MessageIndexData.ListBean) Fragment_Mine_Message.this.adapter.getData().get(position)).getMessage_content();
                    showDialog();
                }
            }
        });
        Refresh();
    }


    // 显示弹框
    private void showDialog() {
        // Inflates the dialog layout on each call, so every dialog gets fresh views filled from
        // the current Title and Content.
        LayoutInflater layoutInflater = (LayoutInflater) mcontext.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        View v = layoutInflater.inflate(R.layout.dialog_detail_message, null);
        TextView dialog_sure = (TextView) v.findViewById(R.id.dialog_sure);
        TextView dialog_title = (TextView) v.findViewById(R.id.dialog_title);
        TextView dialog_tv = (TextView) v.findViewById(R.id.dialog_tv);
        dialog_title.setText(Title);
        dialog_tv.setText(Content);
        dialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The dialog is assigned only here, which is why the confirm listener above reads the
        // field at click time rather than a local variable.
        dialog = new AlertDialog.Builder(mcontext).setView(v)
                .setCancelable(true)
                .show();

    }

    /**
     * Only sets up swipe-to-refresh; the actual reload happens inside the listener each time the
     * user pulls.
     */
    private void Refresh() {
        // 2 设置刷新时动画的颜色，可以设置4个
        mRefreshLayout.setColorSchemeResources(R.color.app_title);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 检查网络
                networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                if (networkConnected) {
                    // Reset to page 1 so the response replaces the list through setNewData instead
                    // of appending to it.
                    page = 1;
                    if (mParam1.equals("0")) {
                        GetDataListData(page);
                    } else {
                        GetContentListData(page);
                    }
                } else {
                    ObjectUtils.toast(mcontext, "网络连接出现异常");
                    // Stops the spinner by hand, because no request is made on this path that
                    // could stop it.
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request; for example, from 2 it asks for page 3, and if
        // that fails it is set back to 2 so the next attempt asks for 3 again.
        page++;
        if (mParam1.equals("0")) {
            GetDataListData(page);
        } else {
            GetContentListData(page);
        }
    }

    /**
     * Fetches one message by id and opens the dialog with its title and content. If the data or
     * either field is null on a zero code, nothing is shown.
     */
    private void GetDetail(String id) {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "http://www.shop.example/api/message/detail";
        MyLog.e("地址", address);
        if (networkConnected) {
            HashMap<String, String> headers = ObjectUtils.getHeader(mcontext);
            HashMap<String, String> params = new HashMap<>();
            params.put("id", id);
            HttpUtils.get(address, headers, params, new MineMessageDetailDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Only switches the page to the error state; no dialog is opened.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(MineMessageDetailData response, int id) {
                    // 设置成展示状态
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if (response.getCode() == 0 && response.getData() != null) {
                        MineMessageDetailData.DataBean data = response.getData();
                        if (data.getTitle() != null && data.getContent() != null) {
                            Title = data.getTitle();
                            Content = data.getContent();
                            showDialog();
                        }
                    } else {
                        // Code 40001 calls reLogin. For any non-zero code the no-data view is
                        // shown, even though the list itself was not reloaded.
                        if (response.getCode() == 40001) {
                            ObjectUtils.reLogin(mcontext);
                        }
                        noData.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            // Checks the list's page field, so the error state is shown only while the list is
            // still on its first page.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }
            ObjectUtils.toast(mContext, "网络连接出现异常");
        }
    }

    /**
     * The final parameter is the page this call asked for; the callbacks compare it with 1 and
     * write corrections back to the field through Fragment_Mine_Message.this.page, because the
     * parameter shadows the field.
     */
    private void GetDataListData(final int page) {
        // 检查网络
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "http://www.shop.example/api/message/index?page=" + page;
        MyLog.e("地址", address);
        if (networkConnected) {
            HashMap<String, String> headers = ObjectUtils.getHeader(mcontext);
            HttpUtils.get(address, headers, null, new MessageIndexDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    mRefreshLayout.setRefreshing(false);
                    // A failed load-more rolls back the counter and marks the footer as failed so
                    // the user can retry; a failed first page only shows the error state.
                    if (page > 1) {
                        Fragment_Mine_Message.this.page = page - 1;
                        adapter.loadMoreFail();
                    }
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(MessageIndexData response, int id) {
                    mRefreshLayout.setRefreshing(false);
                    // 设置成展示状态
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if (response.getCode() == 0) {
                        List<MessageIndexData.ListBean> listdata = new ArrayList<MessageIndexData.ListBean>();
                        if (response.getList() != null) {
                            listdata.addAll(response.getList());
                            // Page 1 replaces the adapter's data and hides the no-data view, and
                            // later pages are appended and close their load-more cycle.
                            if (page == 1) {
                                noData.setVisibility(View.GONE);
                                adapter.setNewData(listdata);
                            } else {
                                adapter.addData(listdata);
                                adapter.loadMoreComplete();
                            }
                            // A page shorter than 10 is taken to be the last one. For example, 7
                            // rows calls loadMoreEnd, so no further pages are requested.
                            if (response.getList().size() < 10) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            // A null list ends paging, and the no-data view appears only when it
                            // was the first page.
                            if (page == 1) {
                                noData.setVisibility(View.VISIBLE);
                            }
                            adapter.loadMoreEnd();
                        }
                    } else {
                        if (response.getCode() == 40001) {
                            ObjectUtils.reLogin(mcontext);
                        }
                        // On an error code the page counter is restored the same way as in
                        // onError, so a later load-more asks for the same page again.
                        if (page > 1) {
                            Fragment_Mine_Message.this.page = page - 1;
                            adapter.loadMoreFail();
                        } else {
                            noData.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        } else {
            // With no network, no request is sent; a load-more is undone immediately so the page
            // counter does not drift ahead.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            } else {
                this.page = page - 1;
                adapter.loadMoreFail();
            }
            ObjectUtils.toast(mContext, "网络连接出现异常");
        }
    }

    /**
     * Works the same way as GetDataListData, including its page rollback and its 10-row end rule,
     * but reads the content endpoint and converts each entry into the shared row type.
     */
    private void GetContentListData(final int page) {
        // 检查网络
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "http://www.shop.example/api/content/index?page=" + page;
        MyLog.e("地址", address);
        if (networkConnected) {
            HashMap<String, String> headers = ObjectUtils.getHeader(mcontext);
            HashMap<String, String> params = new HashMap<>();
            // The page is sent both in the query string and as a parameter, together with a fixed
            // catid of 40.
            params.put("page", "" + page);
            params.put("catid", "40");
            HttpUtils.get(address, headers, params, new CustomerQuestDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    mRefreshLayout.setRefreshing(false);
                    if (page > 1) {
                        Fragment_Mine_Message.this.page = page - 1;
                        adapter.loadMoreFail();
                    }
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(CustomerQuestData response, int id) {
                    mRefreshLayout.setRefreshing(false);
                    // 设置成展示状态
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if (response.getCode() == 0) {
                        List<MessageIndexData.ListBean> listdata = new ArrayList<MessageIndexData.ListBean>();
                        // An empty list is handled like a null one: paging ends, and on page 1 the
                        // no-data view is shown.
                        if (response.getList() != null && response.getList().size() > 0) {
                            for (int i = 0; i < response.getList().size(); i++) {
                                // Each entry becomes a MessageIndexData.ListBean with a fixed
                                // title, its content and its create time. The row therefore shows
                                // that fixed title, and a tap shows the title plus the content.
                                listdata.add(new MessageIndexData.ListBean("", "", "", "", "最新公告", response.getList().get(i).getContent(), response.getList().get(i).getCreatetime()));
                            }
                            if (page == 1) {
                                noData.setVisibility(View.GONE);
                                adapter.setNewData(listdata);
                            } else {
                                adapter.addData(listdata);
                                adapter.loadMoreComplete();
                            }
                            if (response.getList().size() < 10) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            if (page == 1) {
                                noData.setVisibility(View.VISIBLE);
                            }
                            adapter.loadMoreEnd();
                        }
                    } else {
                        if (response.getCode() == 40001) {
                            ObjectUtils.reLogin(mcontext);
                        }
                        if (page > 1) {
                            Fragment_Mine_Message.this.page = page - 1;
                            adapter.loadMoreFail();
                        } else {
                            noData.setVisibility(View.VISIBLE);
                        }
                    }
                }

            });
        } else {
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            } else {
                this.page = page - 1;
                adapter.loadMoreFail();
            }
            ObjectUtils.toast(mContext, "网络连接出现异常");
        }
    }

    /**
     * Retry button on the network-error view: it switches to state 3, resets to page 1 and reloads
     * the current mode's list.
     */
    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        page = 1;
        if (mParam1.equals("0")) {
            GetDataListData(page);
        } else {
            GetContentListData(page);
        }
    }

    /**
     * Binds MessageIndexData.ListBean rows; rows from both modes use this type, so one adapter
     * serves both.
     */
    private class SlideAdapter extends BaseQuickAdapter<MessageIndexData.ListBean, BaseViewHolder> {

        public SlideAdapter(int layoutResId, List<MessageIndexData.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MessageIndexData.ListBean item) {
            // Only the title and the create time are shown in the row; the content appears only in
            // the dialog.
            helper.setText(R.id.item_consume_remark, item.getMessage_title());
            helper.setText(R.id.item_consume_time, item.getCreate_time());
        }

    }


}
