/*
 * Shows the shipment tracking of one order, whose order number arrives through the newInstance
 * arguments. initView inflates the layout and binds views, initExpress (via initPrepare) scrolls
 * to the top and attaches a list adapter over list_express, and initData starts GetLogisticList.
 * The result lands in dataCallback, which appends one text line per tracking step to list_express,
 * redraws the list and fills in carrier name, phone and tracking number. ObjectUtils.GetDataNet
 * switches the retry and progress views by an integer state: 4 when offline before sending, 2 on
 * request error, 1 on a response and 3 when retry is pressed.
 */
package com.android.wuxingqumai.fragment.member;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.fragment.BaseLazyFragment;
import com.android.wuxingqumai.model.detail.SearchLogisticsData;
import com.android.wuxingqumai.model.detail.SearchLogisticsDataCallback;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.MyLog;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class Fragment_Mine_Express extends BaseLazyFragment {
    private static final String ARG_PARAM1 = "param1";
    private LayoutInflater inflater;
    private View view;
    private String order_sn;
    private FragmentActivity mcontext;
    private boolean networkConnected;
    /**
     * Backing list shared by the adapter set in initExpress and by dataCallback, which appends to
     * it before calling updateUI.
     */
    private ArrayList<String> list_express = new ArrayList<>();

    @BindView(R.id.wuliu_list)
    NestFullListView wuliuList;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.wuliu_kuaidiname)
    TextView wuliu_kuaidiname;
    @BindView(R.id.wuliu_kuaidinumber)
    TextView wuliu_kuaidinumber;
    @BindView(R.id.wuliu_kuaidiphone)
    TextView wuliu_kuaidiphone;
    @BindView(R.id.top)
    View top;

    /**
     * The argument is stored under ARG_PARAM1 and read back in onCreate as order_sn, so the
     * fragment must be created here to know its order.
     */
    public static Fragment_Mine_Express newInstance(String need_id) {
        Fragment_Mine_Express fragment = new Fragment_Mine_Express();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, need_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments order_sn stays null and is still put into the request map.
        if (getArguments() != null) {
            order_sn = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected void initPrepare() {
        initExpress();
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
        /**获取物流清单*/
        GetLogisticList();
    }

    /**
     * Views are bound here, so initExpress and the callback, which both use them, depend on this
     * having run first.
     */
    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        view = inflater.inflate(R.layout.fragment_mine_order_express, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 物流信息
     */
    private void initExpress() {
        //停止焦点的滚动
        scroll.smoothScrollTo(0, 0);
        //设置child获取焦点
        top.setFocusable(true);
        // Focusable in touch mode is needed too, since requestFocus is ignored in touch mode for
        // views that are only focusable; focusing top keeps the scroll view at its top.
        top.setFocusableInTouchMode(true);
        //请求获取焦点
        top.requestFocus();

        // Each row shows one string from list_express in item_express_tv.
        wuliuList.setAdapter(new NestFullListViewAdapter<String>(R.layout.item_express, list_express) {
            @Override
            public void onBind(int pos, String testBean, NestFullViewHolder holder) {
                holder.setText(R.id.item_express_tv, testBean);
            }
        });
    }

    public void GetLogisticList() {
        final String address = "http://www.shop.example/api/member/orderShip";
        // Connectivity is checked again on every call, retries included.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        HashMap<String, String> map = new HashMap<>();
        map.put("order_sn", order_sn);
        MyLog.e("ordddder_sn", order_sn);
        if (networkConnected) {
            HttpUtils.get(address, map, dataCallback);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    SearchLogisticsDataCallback dataCallback = new SearchLogisticsDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
        }

        @Override
        public void onResponse(SearchLogisticsData response, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            // Nothing is shown unless the tracking list is present, carrier fields included. Each
            // step becomes time and context joined with no separator, so a time of 10:00 and
            // context Shipped gives 10:00Shipped.
            if (response.getData().getWuliu() != null) {
                for (int i = 0; i < response.getData().getWuliu().size(); i++) {
                    list_express.add(response.getData().getWuliu().get(i).getTime() + response.getData().getWuliu().get(i).getContext());
                }
                wuliuList.updateUI();
                if (response.getData().getExpress() != null) {
                    wuliu_kuaidiname.setText(response.getData().getExpress());
                }
                if (response.getData().getContact_mobile() != null) {
                    wuliu_kuaidiphone.setText(response.getData().getContact_mobile());
                }
                if (response.getData().getExpress_num() != null) {
                    wuliu_kuaidinumber.setText(response.getData().getExpress_num());
                }
            }
        }
    };

    /**
     * Retry button: puts the state views into state 3, then repeats the request.
     */
    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        GetLogisticList();
    }
}
