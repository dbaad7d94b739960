/*
 * Shows one order's details, looked up by the order number passed through newInstance, together
 * with a grid of goods from a separate list request. onCreate reads the order number from the
 * arguments, initView inflates and binds the layout, initPrepare sets up the grid adapter, and
 * initData fires both requests; the retry button fires them again. The order request sends
 * LoginState values as UID and UPSW headers and, on success, fills the address and goods views and
 * drives the status views through ObjectUtils.GetDataNet. The list request refills listdata, which
 * the grid adapter and its click handler share.
 */
package com.android.wuxingqumai.fragment.member;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.adapt.GridDetaillikeAdapt;
import com.android.wuxingqumai.fragment.BaseLazyFragment;
import com.android.wuxingqumai.model.MainTabData;
import com.android.wuxingqumai.model.group.MainList;
import com.android.wuxingqumai.model.group.MainListCallback;
import com.android.wuxingqumai.model.member.OrderDetailData;
import com.android.wuxingqumai.model.member.OrderDetailDataCallback;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.LoginState;
import com.android.wuxingqumai.utils.MyLog;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.android.wuxingqumai.view.MyGridView;
import com.android.wuxingqumai.view.dialog.MainMsg;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 我的订单Fragment
 */

public class Fragment_Mine_Detail extends BaseLazyFragment {

    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.ll_orderdetail_address_name)
    TextView llOrderdetailAddressName;
    @BindView(R.id.ll_orderdetail_address_phone)
    TextView llOrderdetailAddressPhone;
    @BindView(R.id.ll_orderdetail_address_address)
    TextView llOrderdetailAddressAddress;
    @BindView(R.id.ll_orderdetail_goods_img)
    ImageView llOrderdetailGoodsImg;
    @BindView(R.id.ll_orderdetail_goods_title)
    TextView llOrderdetailGoodsTitle;
    @BindView(R.id.ll_orderdetail_goods_price)
    TextView llOrderdetailGoodsPrice;
    @BindView(R.id.ll_orderdetail_goods_paystyle)
    TextView llOrderdetailGoodsPaystyle;
    @BindView(R.id.ll_orderdetail_bottom_receive_sure)
    TextView llOrderdetailBottomReceiveSure;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;
    @BindView(R.id.detail_like_grid)
    MyGridView detailLikeGrid;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;

    private FragmentActivity mcontext;
    private boolean networkConnected;

    private static final String ARG_PARAM1 = "param1";

    /**
     * Order number from the fragment arguments; it stays null when the fragment was not created
     * through newInstance, and is then concatenated as the text "null".
     */
    private String order_sn;

    private View view;
    private LayoutInflater inflater;

    /**
     * Goods shown in the grid; the adapter and the item click handler both read this same list, so
     * it is changed in place and then notified.
     */
    private ArrayList<MainList.MainListdata.Mainlistdata> listdata = new ArrayList<>();
    private GridDetaillikeAdapt adapter;
    private String goods_buy_num;
    private String goods_img_src;
    private String goods_spec;
    private ArrayList<MainTabData> mSortListdata = new ArrayList<>();
    private MainMsg mainMsg;


    private int pospay = 0;
    /**
     * order_id, common_id and goods_id are overwritten from each successful order response.
     */
    private int order_id;
    private int common_id;
    private String pay_id = "42";


    private int goods_id;

    /**
     * Stores the order number in the arguments Bundle, which the framework keeps when it recreates
     * the fragment, so onCreate can read it back.
     */
    public static Fragment_Mine_Detail newInstance(String need_id) {
        Fragment_Mine_Detail fragment = new Fragment_Mine_Detail();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, need_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            order_sn = getArguments().getString(ARG_PARAM1);
        }
    }

    /**
     * Builds the grid adapter; this must have run before a list response arrives, since that
     * callback notifies adapter.
     */
    @Override
    protected void initPrepare() {
        initUI();
    }

    @Override
    protected void onInvisible() {

    }

    /**
     * Both requests start together and complete independently; only the order request updates the
     * status views.
     */
    @Override
    protected void initData() {
        GetDataOrder(order_sn);
        GetDataListData("&typeid=1");
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        view = inflater.inflate(R.layout.fragment_mine_order_detail, container, false);

        mcontext = getActivity();
        ButterKnife.bind(this, view);
        return view;
    }

    private void initUI() {
        scroll.smoothScrollTo(0, 0);

        adapter = new GridDetaillikeAdapt(mcontext, listdata);
        detailLikeGrid.setAdapter(adapter);
        detailLikeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid positions map one-to-one to listdata, so the clicked item's id is taken
                // from the same list the adapter draws.
                ObjectUtils.ToDetailActivity(mcontext, 1, listdata.get(position).getId(), "");
            }
        });
    }

    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }


    /**
     * 获取数据
     */
    private void GetDataOrder(String id) {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String mainurl = "http://www.shop.example/api/member/orderDetail?order_sn=" + id;
        MyLog.e("地址", mainurl);
        if (networkConnected) {
            // The LoginState values travel as UID and UPSW request headers, not in the URL.
            String getid = LoginState.getInstance().getid(mcontext);
            String getpd = LoginState.getInstance().getpd(mcontext);

            HashMap<String, String> header = new HashMap<>();
            header.put("UID", getid);
            header.put("UPSW", getpd);

            HttpUtils.get(mainurl, header, null, new OrderDetailDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A request failure switches the status views to state 2.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(OrderDetailData response, int id) {
                    // Success needs both code 0 and a non-null data object; otherwise the no-data
                    // view shows the server message.
                    if (response.getCode() == 0 && response.getData() != null) {
                        response.getData().getStatus_common();

                        goods_id = response.getData().getGoods_id();
                        order_id = response.getData().getOrder_id();

                        llOrderdetailAddressName.setText(response.getData().getName());
                        llOrderdetailAddressPhone.setText(response.getData().getMobile());
                        // Area and address are joined without a separator.
                        llOrderdetailAddressAddress.setText(response.getData().getArea() + response.getData().getAddress());

                        llOrderdetailGoodsTitle.setText(response.getData().getGoods_name());
                        // The price is prefixed with the full-width yuan sign.
                        llOrderdetailGoodsPrice.setText("￥" + response.getData().getGoods_sell_price());
                        goods_buy_num = response.getData().getGoods_buy_num();
                        goods_img_src = response.getData().getGoods_img_src();
                        goods_spec = response.getData().getGoods_spec();

                        ObjectUtils.photo(mcontext, goods_img_src, llOrderdetailGoodsImg);
                        // common_id arrives as a string; Integer.parseInt turns "12" into 12 but
                        // throws NumberFormatException for input such as "12a".
                        common_id = Integer.parseInt(response.getData().getCommon_id());

                        // State 1 is set only after all fields are filled, so it marks a complete
                        // load.
                        ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    }else {
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                        noDataTv.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            // When offline, no request is sent; state 4 is shown along with a toast.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    /**
     * 获取列表
     */
    private void GetDataListData(String type) {
        // The type argument is appended directly after the size parameter, which is fixed at 8, so
        // it must start with &; initData and the retry pass typeid 1.
        String mainurl = "http://www.shop.example/api/goods/lists?size=8" + type;
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        // When offline there is no request and no status change, so the grid keeps its contents.
        if (networkConnected) {
            HttpUtils.get(mainurl, null, new MainListCallback() {
                // Failures are ignored, leaving the grid as it was.
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(final MainList response, int id) {
                    // Cleared first, so a null data object leaves the grid empty instead of
                    // showing earlier goods.
                    listdata.clear();
                    if (response.getData() != null) {
                        listdata.addAll(response.getData().getList());
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {
        // Sets state 3, then repeats both requests; each one rechecks the network itself.
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        GetDataOrder(order_sn);
        GetDataListData("&typeid=1");
    }
}
