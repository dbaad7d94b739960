/*
 * Shows the member's merchant vouchers as a paged list that loads 10 items per request, optionally
 * filtered by the status string passed to newInstance. initView inflates and binds the layout and
 * builds the adapter. initPrepare installs pull-to-refresh, and initData loads page 1. Every list
 * request goes through GetDataListData, and listCallback either replaces the list on page 1 or
 * appends to it on later pages. The page field is shared by refresh, load-more and the callbacks:
 * it is raised before a load-more request and lowered again when that request fails, so the next
 * attempt asks for the same page.
 */
package com.android.wuxingqumai.fragment.member;

import android.content.Intent;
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
import com.android.wuxingqumai.activity.BaseObject;
import com.android.wuxingqumai.adapt.ListMineMerVoucherAdapt;
import com.android.wuxingqumai.fragment.BaseLazyFragment;
import com.android.wuxingqumai.model.data;
import com.android.wuxingqumai.model.dataCallback;
import com.android.wuxingqumai.model.member.MerVoucherListData;
import com.android.wuxingqumai.model.member.MerVoucherListDataCallback;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.MyLog;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.android.wuxingqumai.view.recycleview.CustomLoadMoreView;
import com.android.wuxingqumai.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

@SuppressWarnings({"FieldCanBeLocal", "deprecation"})
public class Fragment_Mine_MerVoucher extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    // Bundle key under which newInstance stores the status filter that onCreate reads back.
    private static final String ARG_PARAM1 = "param1";
    public static String DIRECTBUY_ORDER_PAY = "directbuy_order_pay";
    public static String DIRECTBUY_ORDER_SHOUHUO = "directbuy_order_shouhuo";
    public static String DIRECTBUY_ORDER_COMMENT = "directbuy_order_comment";
    @BindView(R.id.top)
    ImageView top;

    // Status filter for the requests; the value "0" sends no status parameter. It must be non-null
    // once loading starts, because GetDataListData calls equals on it.
    private String mParam1;
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_auction_record)
    LinearLayout noRecord;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    // 1-based number of the page last requested; page 1 means a response replaces the list instead
    // of extending it.
    private int page = 1;
    private FragmentActivity mcontext;
    private ListMineMerVoucherAdapt adapter;
    private View rootView;
    private boolean isInit = false;

    private boolean networkConnected;


    public Fragment_Mine_MerVoucher() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mParam1 stays null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment Fragment_Mine_MerVoucher.
     */
    public static Fragment_Mine_MerVoucher newInstance(String param1) {
        Fragment_Mine_MerVoucher fragment = new Fragment_Mine_MerVoucher();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    private void initUI(){
        // The adapter starts with no data and also receives the status filter; its rows come only
        // from listCallback.
        adapter = new ListMineMerVoucherAdapt(R.layout.item_mervoucher,null,mParam1);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Registers this fragment as the load-more listener, so reaching the end of the list calls
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.GetToTop(top,0);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Only vouchers with status 1 open BaseObject, with the voucher id as the need_id
                // extra; tapping any other row does nothing.
                if (adapter.getData().get(position).getStatus() == 1) {
                    Intent intent = new Intent(mcontext, BaseObject.class);
                    intent.putExtra("title", "使用商家券");
                    intent.putExtra("need_id", adapter.getData().get(position).getId());
                    mcontext.startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initPrepare() {
        ReFreshData();
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
        isInit = true;
        // Resetting to page 1 and scrolling to the top makes the next response replace the whole
        // list.
        page = 1;
        mRecyclerView.scrollToPosition(0);
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            GetDataListData(page,mParam1);
        } else {
            // When offline, the network-error views go to ObjectUtils with mode 4 and no request
            // is made.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        rootView = inflater.inflate(R.layout.fragment_mine_directbuy_order, container, false);
        ButterKnife.bind(this, rootView);
        // mcontext is assigned only here, and the click handlers and requests use it, so this must
        // run before initUI.
        mcontext = getActivity();

        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        initUI();
        return rootView;
    }

    // Installs the pull-to-refresh handler; it is skipped if the layout was not bound.
    private void ReFreshData() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setColorSchemeResources(R.color.app_title);
            mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    networkConnected = ObjectUtils.isNetworkConnected(getActivity());
                    if (networkConnected) {
                        // A refresh always restarts from page 1, so pages loaded through load-more
                        // are dropped.
                        page = 1;
                        GetDataListData(page,mParam1);
                    } else {
                        ObjectUtils.toast(getActivity(), "网络连接出现异常");
                        // An offline refresh stops the spinner at once, because no callback will
                        // run to stop it.
                        mRefreshLayout.setRefreshing(false);
                    }
                }
            });
        }
    }

    // Sends one page request whose result goes to listCallback. The parameter page shadows the
    // field, so the field is written only through this.page.
    private void GetDataListData(int page,String type) {
        String address = "https://www.shop.example/api/member/voucher";
        MyLog.e("地址", address);
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HashMap<String, String> map = new HashMap<>();
            map.put("page", page + "");
            map.put("size", "10");
            // Status "0" omits the filter. Example: type "2" on page 1 sends page=1, size=10,
            // status=2.
            if(!type.equals("0")) {
                map.put("status", type);
            }
            HttpUtils.get(address, header, map, listCallback);
        } else {
            // If offline, page 1 shows the network-error views. A later page moves the field back
            // by one: a failed request for page 3 leaves page at 2, so the next load-more asks for
            // 3 again.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            } else {
                this.page = page - 1;
            }
            ObjectUtils.toast(mcontext, "网络连接出现异常");
            adapter.loadMoreFail();
            mRefreshLayout.setRefreshing(false);
        }
    }

    // Handles every list response, reading the page field at response time to choose between
    // replacing and appending.
    MerVoucherListDataCallback listCallback = new MerVoucherListDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            } else {
                // A failed load-more undoes the increment from onLoadMoreRequested and marks
                // loading as failed so it can be retried.
                page--;
                ObjectUtils.toast(mcontext, "网络连接出现异常");
                adapter.loadMoreFail();
            }
            mRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onResponse(MerVoucherListData response, int id) {
            // Every response first resets the network-error and progress views with mode 1.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            mRefreshLayout.setRefreshing(false);
            // A null list_total means no list came back, and the server message is shown on page
            // 1. list_total is parsed with Integer.parseInt, so a non-numeric value throws
            // NumberFormatException. A total of 0 or less ends paging and, on page 1, empties the list.
            if (response.getList_total()!=null) {
                if (Integer.parseInt(response.getList_total()) > 0) {
                    ArrayList<MerVoucherListData.ListBean> listdata = new ArrayList<>();
                    noRecord.setVisibility(View.GONE);
                    if (response.getList() != null) {
                        listdata.addAll(response.getList());
                        if (page == 1) {
                            // Page 1 replaces the data and reattaches the adapter.
                            adapter.setNewData(listdata);
                            mRecyclerView.setAdapter(adapter);
                        } else {
                            adapter.addData(listdata);
                            adapter.loadMoreComplete();
                        }
                        // Only page 1 treats fewer than 10 rows as the end. For example, 7 rows on
                        // page 1 end paging at once, while a short later page keeps load-more open
                        // until a following response reports no data.
                        if (page == 1 && listdata.size() < 10) {
                            adapter.loadMoreEnd();
                        }
                    } else {
                        // A positive total with no list stops paging, and on page 1 it shows the
                        // empty-record view.
                        if (page == 1) {
                            noRecord.setVisibility(View.VISIBLE);
                        }
                        adapter.loadMoreEnd();
                    }
                } else {
                    if (page == 1) {
                        adapter.setNewData(new ArrayList<MerVoucherListData.ListBean>());
                        noRecord.setVisibility(View.VISIBLE);
                    }
                    adapter.loadMoreEnd();
                }
            } else {
                if (page == 1) {
                    noData.setVisibility(View.VISIBLE);
                    noDataTv.setText(response.getMsg());
                    noDataTv.setVisibility(View.VISIBLE);
                } else {
                    // A missing total on a later page is rolled back the same way as onError, as a
                    // failed load-more.
                    page--;
                    ObjectUtils.toast(mcontext, "网络连接出现异常");
                    adapter.loadMoreFail();
                }
            }
        }
    };

    @OnClick({R.id.click_resetnetwork_refresh, R.id.no_auction_record})
    public void onClick(View view) {
        switch (view.getId()) {
            // The empty-record view is also a link that opens BaseObject with its own title.
            case R.id.no_auction_record:
                Intent intent_address = new Intent(mcontext, BaseObject.class);
                intent_address.putExtra("title", "大市场");
                startActivity(intent_address);
                break;
            case R.id.click_resetnetwork_refresh:
                initGetData();
                break;
            default:
                break;
        }
    }

    // Retry button: switches the views to mode 3 and restarts from page 1.
    private void initGetData() {
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        page = 1;
        GetDataListData(page,mParam1);
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request; GetDataListData and listCallback lower it again on failure.
        page++;
        GetDataListData(page,mParam1);
    }

    // Fetches url and toasts the server message. A code of 0 sends the DIRECTBUY_ORDER_SHOUHUO
    // broadcast. progress is shown during the request and hidden on either outcome.
    private void getData(String url, final int position) {
        progress.setVisibility(View.VISIBLE);
        HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
        HttpUtils.get(url, header, null, new dataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                progress.setVisibility(View.GONE);
                ObjectUtils.toast(mcontext, "网络连接出现异常");
            }

            @Override
            public void onResponse(data response, int id) {
                progress.setVisibility(View.GONE);
                ObjectUtils.toast(mcontext, response.getMsg());
                if (response.getCode() == 0) {
                    Intent mIntent = new Intent(DIRECTBUY_ORDER_SHOUHUO);
                    mcontext.sendBroadcast(mIntent);
                }
            }
        });
    }

}
