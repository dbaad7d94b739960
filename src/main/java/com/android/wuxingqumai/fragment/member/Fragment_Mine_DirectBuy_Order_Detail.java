/*
 * Shows one direct-buy order's detail: the order serial number passed through newInstance is
 * fetched from the member order-detail endpoint, and detailCallback fills the address, goods,
 * price, points, payment and express views from the response. switchStatus picks the action
 * button's label and which sections show from the order's status_id, and toNext uses the same
 * status_id on click to open payment, confirm receipt or open a rating screen. Confirming receipt
 * calls a second endpoint through getData, then refetches and broadcasts DIRECTBUY_ORDER_SHOUHUO
 * so the order list module can refresh. A receiver registered in initData refetches when pay or
 * comment broadcasts arrive, and onDestroy unregisters it.
 */
package com.android.wuxingqumai.fragment.member;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.BaseObject;
import com.android.wuxingqumai.activity.DirectBuyPayOrderActivity;
import com.android.wuxingqumai.fragment.BaseLazyFragment;
import com.android.wuxingqumai.model.data;
import com.android.wuxingqumai.model.dataCallback;
import com.android.wuxingqumai.model.member.DirectBuyOrderDetail;
import com.android.wuxingqumai.model.member.DirectBuyOrderDetailCallback;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.MyLog;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.android.wuxingqumai.view.dialog.MainMsg;

import java.util.HashMap;

import okhttp3.Call;

/**
 * A simple {@link Fragment} subclass.
 */
public class Fragment_Mine_DirectBuy_Order_Detail extends BaseLazyFragment {

    /**
     * Bundle key under which newInstance stores the order serial number and onCreate reads it
     * back.
     */
    private static final String ARG_PARAM1 = "param1";
    @BindView(R.id.firmorder_address_name)
    TextView addressName;
    @BindView(R.id.firmorder_address_phone)
    TextView addressPhone;
    @BindView(R.id.firmorder_address_address)
    TextView addressAddress;
    @BindView(R.id.ll_orderdetail_goods_img)
    ImageView orderGoodsImg;
    @BindView(R.id.firmorder_goods_title)
    TextView orderGoodsTitle;
    @BindView(R.id.firmorder_goods_money)
    TextView orderGoodsPrice;
    @BindView(R.id.firmorder_goods_score)
    TextView orderGoodsScore;
    @BindView(R.id.firmorder_goods_total_score)
    TextView orderTotalScore;
    @BindView(R.id.ll_orderdetail_goods_price2)
    TextView orderTotalPrice;
    @BindView(R.id.ll_orderdetail_goods_paystyle)
    TextView orderGoodsPaystyle;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.button_next)
    TextView next;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.rl_pay)
    RelativeLayout rlPay;
    @BindView(R.id.ll_express)
    LinearLayout llExpress;
    @BindView(R.id.ll_express_number)
    LinearLayout llExpressNum;
    @BindView(R.id.orderdetail_status)
    TextView tv_status;
    @BindView(R.id.orderdetail_express)
    TextView tv_express;
    @BindView(R.id.orderdetail_express_number)
    TextView tv_expressNum;
    @BindView(R.id.tv_line)
    TextView tv_line;


    private boolean networkConnected;
    /**
     * Set from each response that passes the code and data check; the confirm-receipt request
     * sends it as the id parameter.
     */
    private String order_id;
    /**
     * Starts as the fragment argument and is overwritten by the order_sn of each successful
     * response; every refetch and the payment screen use it.
     */
    private String order_sn;
    private String goods_img_src;
    /**
     * Copy of the last status value read; switchStatus and toNext both re-read it from the data
     * rather than relying on this field.
     */
    private int status_id;
    private View view;
    /**
     * Set in initView and used for requests, toasts, image loading and receiver registration, so
     * those calls need initView to have run.
     */
    private FragmentActivity mcontext;
    /**
     * Latest response data, assigned even when the code is nonzero; toNext does nothing while it
     * is null.
     */
    DirectBuyOrderDetail.DataBean dataBean;
    /**
     * First goods entry of the loaded order; toNext reads its ids, quantity and cover for the
     * rating screens.
     */
    DirectBuyOrderDetail.DataBean.GoodsBean goodsBean;
    /**
     * Shared by every GetDataOrder call, so the first load, retries, broadcasts and the
     * post-receipt refresh all redraw the same views.
     */
    DirectBuyOrderDetailCallback detailCallback = new DirectBuyOrderDetailCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
        }

        @Override
        public void onResponse(DirectBuyOrderDetail response, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            dataBean = response.getData();
            // A response counts as loaded only when code is 0 and data is present; otherwise the
            // no-data panel shows the server's message.
            if (response.getCode() == 0&&dataBean!=null) {
                // Sections are shown before switchStatus runs so it can hide them again: for
                // status_id 100 the net result is rlPay, tv_line and both express rows gone.
                setViewShow(true);
                switchStatus(dataBean);
                tv_status.setText(dataBean.getStatus_name());
                // Express name and number are written only when a non-empty number exists;
                // otherwise those views keep their previous text.
                if (dataBean.getExpress_num() != null && !dataBean.getExpress_num().equals("")) {
                    tv_expressNum.setText(dataBean.getExpress_num());
                    tv_express.setText(dataBean.getExpress_name());
                }
                order_id = dataBean.getId();
                order_sn = dataBean.getOrder_sn();
                addressName.setText(dataBean.getName());
                addressPhone.setText(dataBean.getMobile());
                // Area and address are joined with no separator, so area "North" and address "5
                // Road" display as "North5 Road".
                addressAddress.setText(dataBean.getArea() + dataBean.getAddress());
                // Only the first goods entry is shown; its fields feed the title, unit price,
                // points and image.
                goodsBean = dataBean.getGoods().get(0);
                orderGoodsTitle.setText(goodsBean.getGoods_name());
                orderGoodsPrice.setText("¥" + goodsBean.getSell_price());
                orderTotalPrice.setText("¥" + dataBean.getOrder_amount());
                orderGoodsScore.setText(goodsBean.getScore_price() + "积分");
                orderTotalScore.setText(dataBean.getScore_amount() + "积分");
                goods_img_src = goodsBean.getImg_cover();
                ObjectUtils.photo(mcontext, goods_img_src, orderGoodsImg );
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                orderGoodsPaystyle.setText(dataBean.getPay_name());
            } else {
                noData.setVisibility(View.VISIBLE);
                noDataTv.setText(response.getMsg());
                noDataTv.setVisibility(View.VISIBLE);
            }
        }
    };
    private MainMsg mainMsg;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment Fragment_Mine_DirectBuy_Order_Detail.
     */
    public static Fragment_Mine_DirectBuy_Order_Detail newInstance(String need_id) {
        // The need_id argument becomes the order serial number used by the detail request.
        Fragment_Mine_DirectBuy_Order_Detail fragment = new Fragment_Mine_DirectBuy_Order_Detail();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, need_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments order_sn stays null, which string concatenation in GetDataOrder turns
        // into the text null.
        if (getArguments() != null) {
            order_sn = getArguments().getString(ARG_PARAM1);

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
        // Loads the order, then listens for the list module's pay and comment broadcasts;
        // onDestroy undoes this registration.
        GetDataOrder(order_sn);
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(Fragment_Mine_DirectBuy_Order.DIRECTBUY_ORDER_PAY);
        myIntentFilter.addAction(Fragment_Mine_DirectBuy_Order.DIRECTBUY_ORDER_COMMENT);
        mcontext.registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_mine_directbuy_order_detail, container, false);
        // Captured here because initData and every request and toast use mcontext.
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        // INVISIBLE rather than GONE, so the hidden title action still keeps its space.
        tv_right.setVisibility(View.INVISIBLE);
        return view;
    }

    private void initUI() {

        scroll.smoothScrollTo(0, 0);
    }

    @OnClick(R.id.button_next)
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.button_next: {
                // The action depends on the status of the last loaded order, not on the button's
                // label.
                toNext();
            }
            break;
            default:
                break;
        }
    }

    private void GetDataOrder(String id) {
        // Checks connectivity before each fetch; when offline no request is made, only the mode-4
        // GetDataNet state and a toast are shown.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://shop.example/api/member/orderDetail?order_sn=" + id;
        MyLog.e("地址", address);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            // The response is handled by the shared detailCallback.
            HttpUtils.get(address, header, null, detailCallback);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }

    }

    private void switchStatus(DirectBuyOrderDetail.DataBean data) {
        status_id = data.getStatus_id();
        // Maps status_id to the button: 100 also hides the pay and express sections, 101 removes
        // the button, 102 and 110 relabel it, 111 shows a gray label; any other value leaves the
        // layout defaults.
        switch (status_id) {

            case 100: {
                setViewShow(false);
                next.setText("去支付");
                break;
            }

            case 101: {
                next.setVisibility(View.GONE);
                break;
            }

            case 102: {
                next.setText("确认收货");
                break;
            }

            case 110: {
                // is_rate equal to "1" gives the view-rating label; any other value gives the
                // write-rating label, matching the branch toNext takes.
                if (data.getIs_rate().equals("1")) {
                    next.setText("查看评价");
                } else {
                    next.setText("去评价");
                }
                next.setBackgroundResource(R.drawable.corner_yellow_bg);
                break;
            }

            case 111: {
                next.setText("已取消");
                next.setBackgroundResource(R.drawable.corner_gray_bg);
                break;
            }

            default: {
            }
            break;

        }
    }

    private void setViewShow(boolean visible) {
        // Switches between VISIBLE and GONE, so hidden sections also release their layout space.
        if (visible) {
            rlPay.setVisibility(View.VISIBLE);
            tv_line.setVisibility(View.VISIBLE);
            llExpress.setVisibility(View.VISIBLE);
            llExpressNum.setVisibility(View.VISIBLE);
        } else {
            rlPay.setVisibility(View.GONE);
            tv_line.setVisibility(View.GONE);
            llExpress.setVisibility(View.GONE);
            llExpressNum.setVisibility(View.GONE);
        }
    }


    private void toNext() {
        // Ignores clicks until a detail response has been stored.
        if (dataBean == null) {
            return;
        }
        // Re-read from dataBean so the click acts on the same data last displayed.
        status_id = dataBean.getStatus_id();
        switch (status_id) {

            case 100: {
                // The payment screen receives the order serial number under the extra key
                // order_id.
                Intent intent_pay = new Intent(mcontext, DirectBuyPayOrderActivity.class);
                intent_pay.putExtra("order_id", order_sn);
                startActivity(intent_pay);
                break;
            }
            case 102: {
                // A new confirm dialog per click; only its sure callback sends the finish request,
                // and the dialog closes right after the request starts.
                mainMsg = new MainMsg(mcontext);
                mainMsg.show(mcontext.getWindow().getDecorView(), 0, "是否确认收到货物？");
                mainMsg.setOnSetSureClickListener(new MainMsg.OnSetSureClickListener() {
                    @Override
                    public void onSure() {
                        String address = "https://shop.example/api/member/finishOrder?id=" + order_id;
                        getData(address);
                        mainMsg.close();
                    }
                });

                break;
            }

            case 110: {
                // The break inside this branch keeps the rating-form intent below from also
                // starting.
                if (dataBean.getIs_rate().equals("1")) {
                    Intent intent1 = new Intent(mcontext, BaseObject.class);
                    intent1.putExtra("title", "商品评价");
                    intent1.putExtra("need_id", goodsBean.getGood_id());
                    mcontext.startActivity(intent1);
                    break;
                }
                // The rating form gets goods id, order id, quantity and cover image, all from
                // goodsBean.
                Intent intent_rate = new Intent(mcontext, BaseObject.class);
                intent_rate.putExtra("title", "评价");
                intent_rate.putExtra("good_id", goodsBean.getGood_id());
                intent_rate.putExtra("id", goodsBean.getOrder_id());
                intent_rate.putExtra("buy_num", goodsBean.getBuy_num());
                intent_rate.putExtra("thumb", goodsBean.getImg_cover());
                startActivity(intent_rate);
                break;
            }
            default:
                break;
        }

    }


    private void getData(String url) {
        // The spinner stays up while the finish request runs; both callbacks hide it again.
        progress.setVisibility(View.VISIBLE);
        final HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
        HttpUtils.get(url, header, null, new dataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                progress.setVisibility(View.GONE);
                ObjectUtils.toast(mcontext, "网络连接出现异常");
            }

            @Override
            public void onResponse(data response, int id) {
                progress.setVisibility(View.GONE);
                // The server message is toasted for success and failure alike.
                ObjectUtils.toast(mcontext, response.getMsg());
                if (response.getCode() == 0) {
                    // On code 0 the detail is refetched so status and button update, and the list
                    // module is told to refresh.
                    GetDataOrder(order_sn);
                    //发送广播告诉订单模块首页刷新
                    Intent mIntent = new Intent(Fragment_Mine_DirectBuy_Order.DIRECTBUY_ORDER_SHOUHUO);
                    mcontext.sendBroadcast(mIntent);
                }
            }
        });
    }

    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Every received action does the same thing: refetch this order with the current
            // order_sn.
            GetDataOrder(order_sn);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters through the same activity that registered it in initData; unregisterReceiver
        // throws IllegalArgumentException if initData never ran.
        getActivity().unregisterReceiver(mBroadcastReceiver);
        mBroadcastReceiver = null;
    }

    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {
        // Retry shows the mode-3 GetDataNet state, then repeats the fetch through the shared
        // callback.
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        GetDataOrder(order_sn);
    }
}
