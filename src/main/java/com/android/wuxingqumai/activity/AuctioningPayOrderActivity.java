/*
 * Shows one auction order's detail and lets the user pay for it. onCreate starts three independent
 * requests, for the address list, the order detail and the payment methods, and their replies can
 * arrive in any order. The order detail's order_code decides the layout: codes 1 and 2 keep the
 * address picker, the payment list and the buy button, and any other code swaps them for a
 * read-only status and express view. Tapping a payment row stores pay_id and pay_name and posts a
 * pre-checkout with pre=1. The buy button posts the real checkout with pre=0 and hands the reply
 * to the WeChat or Alipay SDK. The Alipay outcome comes back to the UI thread through mHandler.
 */
package com.android.wuxingqumai.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.mine.PaySuccessActivity;
import com.android.wuxingqumai.activity.mine.TakeOverAddressActivity;
import com.android.wuxingqumai.app.BaseActivity;
import com.android.wuxingqumai.fragment.member.Fragment_Mine_DirectBuy_Order;
import com.android.wuxingqumai.model.MainTabData;
import com.android.wuxingqumai.model.detail.AuctionDetailPreData;
import com.android.wuxingqumai.model.detail.AuctionDetailPreDataCallback;
import com.android.wuxingqumai.model.detail.AuctionOrderDetailData;
import com.android.wuxingqumai.model.detail.AuctionOrderDetailDataCallback;
import com.android.wuxingqumai.model.detail.DirectBuyAliPayData;
import com.android.wuxingqumai.model.detail.DirectBuyAliPayDataCallback;
import com.android.wuxingqumai.model.detail.DirectBuyOrderPayMethodData;
import com.android.wuxingqumai.model.detail.DirectBuyWXPayData;
import com.android.wuxingqumai.model.detail.DirectBuyWXPayDataCallback;
import com.android.wuxingqumai.model.group.FlowPaymentData;
import com.android.wuxingqumai.model.group.FlowPaymentDataCallback;
import com.android.wuxingqumai.model.member.AddressListData;
import com.android.wuxingqumai.model.member.AddressListDataCallback;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.MyLog;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.android.wuxingqumai.utils.alipay.PayResult;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Views are bound by ButterKnife in onCreate. The fields below are shared between the click
 * handlers and the network callbacks, which all run on the main thread except the Alipay worker
 * thread.
 */
public class AuctioningPayOrderActivity extends BaseActivity {


    @BindView(R.id.goods_img)
    ImageView goodsImg;
    @BindView(R.id.goods_title)
    TextView goodsTitle;
    @BindView(R.id.goods_price)
    TextView goods_price;
    @BindView(R.id.bargain_money)
    TextView bargain_money;
    @BindView(R.id.real_money)
    TextView treal_money;
    @BindView(R.id.pay_style_tv)
    TextView pay_style_tv;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.address_add_ll)
    LinearLayout address_add_ll;
    @BindView(R.id.address_ll)
    LinearLayout address_ll;
    @BindView(R.id.address_name)
    TextView addressName;
    @BindView(R.id.address_address)
    TextView addressAddress;
    @BindView(R.id.pay_style)
    TextView pay_style;
    @BindView(R.id.pay_style_list)
    NestFullListView pay_style_list;
    @BindView(R.id.bottom_buy)
    Button bottom_buy;
    /**
     * Starts as the "address_id" intent extra. It is overwritten with the id of the default
     * address when the address list loads, and it is sent to both checkout calls.
     */
    private String address_id;
    /**
     * Read from the "order_id" intent extra in initUI. It is the key for the detail request and
     * for both checkout posts.
     */
    private String order_id;
    private String order_sn;
    /**
     * Set to the first server payment entry's pay_id when the methods load, then to the tapped
     * row's id. It is sent as a string built by concatenation.
     */
    private String pay_id;

    private List<DirectBuyOrderPayMethodData.DataBean.PaymentBean> payment = new ArrayList<>();
    /**
     * Raw payment entries from the server. The response handler appends with addAll and never
     * clears this list.
     */
    private ArrayList<FlowPaymentData.DataBean.PaymentBean> listdata = new ArrayList<>();
    /**
     * The rows actually displayed, holding only the WeChat and Alipay entries. Row positions from
     * the click listener index into this list, so it must stay in the same order the adapter was
     * built with.
     */
    private ArrayList<MainTabData> mSortListdata = new ArrayList<>();
    /**
     * Lets the buy button's enabling and red background run only on the first payment selection.
     */
    private boolean isclick = false;
    /**
     * Index of the checked payment row. The initial 100 matches no row while the list has fewer
     * than 101 entries, so nothing appears checked until the user taps one.
     */
    private int pospay = 100;
    /**
     * Stays "" until a row is tapped. The buy button refuses to pay while it is empty, and toPay
     * uses the value "微信" to choose the WeChat path.
     */
    private String pay_name = "";


    /**
     * Assigned in onCreate before any request starts, so every callback can use it for toasts and
     * SDK calls.
     */
    private AuctioningPayOrderActivity mcontext;

    private boolean networkConnected;
    /**
     * Null until the order detail arrives. The address callback and showExpress read it to find
     * out the order state.
     */
    private AuctionOrderDetailData.DataBean responseData;
    @BindView(R.id.order_status_tv)
    TextView order_status_tv;
    @BindView(R.id.order_status)
    TextView order_status;
    @BindView(R.id.order_status_ll)
    LinearLayout order_status_ll;
    @BindView(R.id.ll_express)
    LinearLayout ll_express;
    @BindView(R.id.order_number_tv)
    TextView orderNumber;
    @BindView(R.id.order_express_name)
    TextView order_express_name;
    @BindView(R.id.order_express_num)
    TextView order_express_num;




    /**
     * The what-code that tags Alipay result messages posted from the payment thread.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * The no-argument Handler binds to the looper of the thread creating it, which is the main
     * thread for an activity field. handleMessage can therefore show toasts and start activities
     * after the blocking payV2 call finishes on a worker thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();
                    // PayResult parses the raw result map that payV2 returned. Only its status
                    // string drives the branches below.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(mcontext, "支付成功", Toast.LENGTH_SHORT).show();
                        // Broadcasts the direct-buy order action so any receiver registered for it
                        // can react to the paid order. It then opens the success page and closes
                        // this one.
                        Intent mIntent = new Intent(Fragment_Mine_DirectBuy_Order.DIRECTBUY_ORDER_PAY);
                        mcontext.sendBroadcast(mIntent);
                        toPaySuccess();
                        finish();

                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        if (TextUtils.equals(resultStatus, "8000") || TextUtils.equals(resultStatus, "6004")) {
                            // 判断resultStatus 为“8000”或“6004”则代表支付结果确认中
                            ObjectUtils.toast(mcontext, "支付结果确认中");
                        } else {
                            // On failure or cancellation the activity stays open with the same
                            // selection, so the user can press buy again.
                            if (TextUtils.equals(resultStatus, "6001")) {
                                ObjectUtils.toast(mcontext, "支付取消");
                            } else if (TextUtils.equals(resultStatus, "6002")) {
                                ObjectUtils.toast(mcontext, "网络异常");
                            } else if (TextUtils.equals(resultStatus, "5000")) {
                                ObjectUtils.toast(mcontext, "重复请求");
                            } else {
                                // 其他值判断为支付失败
                                ObjectUtils.toast(mcontext, "支付失败");
                            }
                        }

                    }
                    break;
                }
            }
        }
    };


    /**
     * Opens the success page without extras. The caller finishes this activity right afterwards.
     */
    private void toPaySuccess() {
        Intent intent = new Intent(this, PaySuccessActivity.class);
        startActivity(intent);
    }

    /**
     * The order of steps matters. ButterKnife.bind must run before initUI touches pay_style_list,
     * mcontext must be set before any request, and initUI must read order_id before GetDetail
     * sends it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auctioning_payorder);
        ButterKnife.bind(this);
        mcontext = this;
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        initTitle(0, "订单详情");
        initUI();
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
        GetDataListData();
        GetDetail();
        GetDataOrder();

    }

    /**
     * Both address rows open the address picker under request code 0, which onActivityResult uses
     * to reload the list.
     */
    @OnClick({R.id.address_add_ll, R.id.address_ll, R.id.bottom_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.address_add_ll:
                Intent intent_address = new Intent(this, TakeOverAddressActivity.class);
                startActivityForResult(intent_address, 0);
                break;
            case R.id.address_ll:
                Intent intent_address1 = new Intent(this, TakeOverAddressActivity.class);
                startActivityForResult(intent_address1, 0);
                break;
            case R.id.bottom_buy:

                // pay_name only changes in the payment row listener, so this keeps the user from
                // checking out before tapping a method.
                if (pay_name.equals("") || pay_name == null) {
                    ObjectUtils.toast(mcontext, "请选取支付方式");
                } else {
                    toPay();
                }

                break;
        }
    }

    /**
     * Any return under request code 0 reloads the address list from the server whatever the
     * resultCode. The default address is read again instead of being taken from the returned
     * Intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 0:
                GetDataListData();
                break;
        }
    }

    /**
     * Reads the intent extras and wires the payment list. It must run before GetDetail, which
     * sends order_id.
     */
    private void initUI() {
        order_id = this.getIntent().getStringExtra("order_id");
        address_id = this.getIntent().getStringExtra("address_id");

        pay_style_list.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, int position) {
                // Only the first tap changes the button's state; later taps just move the
                // selection.
                if (!isclick) {
                    bottom_buy.setClickable(true);
                    bottom_buy.setBackgroundResource(R.drawable.corner_red_bg_selector);
                    isclick = true;
                }
                pospay = position;
                // The position indexes mSortListdata, the same list the adapter draws. For
                // example, tapping row 1 of [微信, 支付宝] selects Alipay.
                pay_id = mSortListdata.get(position).getId();
                pay_name = mSortListdata.get(position).getName();
                // Rebinds every row so that onBind checks only the row equal to the new pospay.
                parent.updateUI();
                // Each selection posts a pre-checkout. Tapping the same row twice sends it twice.
                PreparePay();
            }
        });
    }

    /**
     * Loads the user's addresses and shows the default one. The no-network and error paths show
     * the add-address row instead.
     */
    private void GetDataListData() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://www.auction-shop.example/api/member/addressList";
        MyLog.e("地址", address);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HttpUtils.get(address, header, null, new AddressListDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    address_add_ll.setVisibility(View.VISIBLE);
                    address_ll.setVisibility(View.GONE);
                    ObjectUtils.toast(mcontext, "没有默认地址");

                }

                @Override
                public void onResponse(AddressListData response, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    // If the detail has already arrived with an order_code other than 1 or 2,
                    // DealwithMessage has hidden the address rows, and this return keeps them
                    // hidden. If the detail arrives later, DealwithMessage hides them at that
                    // point.
                    if (responseData != null && responseData.getOrder_code() != 1 && responseData.getOrder_code() != 2) {
                        return;
                    }
                    // Code 0 is success. The loop stops at the first entry whose is_default is
                    // "1". With three entries where the second is default, address_id becomes the
                    // second entry's id and the method returns. If no entry is default, address_ll
                    // is still shown but its texts and address_id are left unchanged.
                    if (response.getCode() == 0) {
                        List<AddressListData.AddressData> data = response.getData();
                        if (data != null && data.size() > 0) {
                            address_add_ll.setVisibility(View.GONE);
                            address_ll.setVisibility(View.VISIBLE);
                            for (int i = 0; i < data.size(); i++) {
                                if (data.get(i).getIs_default().equals("1")) {
                                    address_id = data.get(i).getId();
                                    if (data.get(i).getName() != null) {
                                        addressName.setText(data.get(i).getName());
                                    }
                                    if (data.get(i).getAddress() != null) {
                                        addressAddress.setText(data.get(i).getAddress());
                                    }
                                    return;
                                }
                            }
                        } else {
                            address_add_ll.setVisibility(View.VISIBLE);
                            address_ll.setVisibility(View.GONE);
                            ObjectUtils.toast(mcontext, "没有默认地址");
                        }
                    } else {
                        // 40001 starts the re-login flow. The add-address row is still shown
                        // underneath.
                        if (response.getCode() == 40001) {
                            ObjectUtils.reLogin(mcontext);
                        }
                        address_add_ll.setVisibility(View.VISIBLE);
                        address_ll.setVisibility(View.GONE);
                        ObjectUtils.toast(mcontext, "没有默认地址");
                    }
                }
            });
        } else {
            address_add_ll.setVisibility(View.VISIBLE);
            address_ll.setVisibility(View.GONE);
            ObjectUtils.toast(mcontext, "没有默认地址");
        }
    }

    /**
     * Requests the order detail by order_id. The reply goes to the Callback field, which is
     * already initialised because field initialisers run before onCreate.
     */
    private void GetDetail() {
        String address = "https://www.auction-shop.example/api/member/auction_order_detail";
        MyLog.e("地址", address);
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HashMap<String, String> map = new HashMap<>();
            map.put("order_id", order_id);
            HttpUtils.get(address, header, map, Callback);
        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    /**
     * Fills the goods section from the detail and then decides the layout through DealwithMessage.
     */
    AuctionOrderDetailDataCallback Callback = new AuctionOrderDetailDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.toast(mcontext, e.getMessage());
        }

        @Override
        public void onResponse(AuctionOrderDetailData response, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            // Anything but code 0 only shows the server message, which leaves responseData null.
            if (response.getCode() == 0) {
                responseData = response.getData();
                if (responseData.getOrder_sn() != null) {
                    orderNumber.setText(responseData.getOrder_sn());
                }
                if (responseData.getThumb() != null) {
                    ObjectUtils.photo2(mcontext, responseData.getThumb(), goodsImg);
                }
                if (responseData.getTitle() != null) {
                    goodsTitle.setText(responseData.getTitle());
                }
                // The auction price fills both the bargain and the real-payment fields. The market
                // price goes to goods_price below.
                if (responseData.getPrice() != null) {
                    bargain_money.setText(responseData.getPrice());
                }
                if (responseData.getMarket_price() != null) {
                    goods_price.setText(responseData.getMarket_price());
                }
                if (responseData.getPrice() != null) {
                    treal_money.setText(responseData.getPrice());
                }
                // Passes the order's own pay_name, which differs from the field of the same name
                // that holds the user's selection.
                DealwithMessage(responseData.getOrder_code(),responseData.getPay_name());

            } else {
                ObjectUtils.toast(mcontext, response.getMsg());
            }
        }


    };

    /**
     * Codes 1 and 2 keep the payable layout and only hide the pay_style text. Every other code
     * hides the address rows, the payment list and the buy button, and shows the order's payment
     * method and its status. The inner switch maps codes 3 to 10, and any other code leaves
     * order_status unchanged. The express block appears only for codes 4, 5, 7 and 8.
     */
    private void DealwithMessage(int order_code,String pay_name) {

        switch (order_code) {
            case 1:
                pay_style.setVisibility(View.INVISIBLE);
                break;
            case 2:
                pay_style.setVisibility(View.INVISIBLE);
                break;
            default:
                address_add_ll.setVisibility(View.GONE);
                address_ll.setVisibility(View.GONE);
                pay_style_tv.setText("支付方式");
                pay_style.setText(pay_name);
                pay_style_list.setVisibility(View.GONE);
                bottom_buy.setVisibility(View.GONE);
                order_status_tv.setVisibility(View.VISIBLE);
                order_status_ll.setVisibility(View.VISIBLE);
                switch (order_code) {
                    case 3:
                        order_status.setText("待发货");
                        break;
                    case 4:
                        order_status.setText("待收货");
                        showExpress();
                        break;
                    case 5:
                        order_status.setText("待评论");
                        showExpress();
                        break;
                    case 6:
                        //已取消
                        order_status.setText("已关闭");
                        break;
                    case 7:
                        //交易完成
                        order_status.setText("已收货，已评论");
                        showExpress();
                        break;
                    case 8:
                        //交易完成
                        order_status.setText("发货超过14天，已自动收货");
                        showExpress();
                        break;
                    case 9:
                        order_status.setText("超过领取时限,已失效");
                        break;
                    case 10:
                        order_status.setText("未到保底价，活动不成立");
                        break;
                }
                break;
        }
    }

    /**
     * Reads responseData, which DealwithMessage's caller has just assigned, so it is non-null
     * here.
     */
    private void showExpress() {
        ll_express.setVisibility(View.VISIBLE);
        order_express_name.setText(responseData.getExpress_name());
        order_express_num.setText(responseData.getExpress_num());
    }

    /**
     * Loads the available payment methods. Unlike the other requests, this one is sent without the
     * header map.
     */
    private void GetDataOrder() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://www.auction-shop.example/api/flow/payment";
        MyLog.e("地址", address);
        if (networkConnected) {
            HttpUtils.get(address, null, new FlowPaymentDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.toast(mcontext, "没有获取到支付方式");

                }

                @Override
                public void onResponse(FlowPaymentData response, int id) {
                    if (response.getCode() == 0 && response.getData() != null) {
                        listdata.addAll(response.getData().getPayment());
                        mSortListdata.clear();
                        // Only pay codes wxpayapp and alipayapp become rows. For example, the
                        // server entries [other, wxpayapp, alipayapp] give the rows [微信, 支付宝],
                        // with WeChat at position 0.
                        for (int i = 0; i < listdata.size(); i++) {
                            String pay_id = listdata.get(i).getPay_id();

                            if (listdata.get(i).getPay_code().equals("wxpayapp")) {
                                mSortListdata.add(new MainTabData("微信", pay_id, R.mipmap.support_pay_wx));
                            }
                            if (listdata.get(i).getPay_code().equals("alipayapp")) {
                                mSortListdata.add(new MainTabData("支付宝", pay_id, R.mipmap.support_pay_ali));
                            }
                        }
                        // In the example above this sets pay_id to the "other" entry's id, but
                        // pay_name stays "" and blocks buying until a row tap sets both values
                        // together.
                        if (listdata.size() > 0) {
                            pay_id = listdata.get(0).getPay_id();
                        }
                        // Each row shows the name and icon stored in MainTabData, and its checkbox
                        // follows pospay.
                        pay_style_list.setAdapter(new NestFullListViewAdapter<MainTabData>(R.layout.item_pay, mSortListdata) {
                            @Override
                            public void onBind(int pos, MainTabData bean, NestFullViewHolder holder) {
                                holder.setText(R.id.pay_name, bean.getName());
                                holder.setImageResource(R.id.pay_logo, bean.getThumb());
                                if (pospay == pos) {
                                    holder.setChecked(R.id.item_list_mine_pay_check, true);
                                } else {
                                    holder.setChecked(R.id.item_list_mine_pay_check, false);
                                }
                            }
                        });
                        pay_style_list.updateUI();

                    } else {
                        ObjectUtils.toast(mcontext, "没有获取到支付方式");
                    }

                }
            });
        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }


    /**
     * The pre-checkout reply is only reported to the user. Nothing from it is stored, and the real
     * checkout sends its parameters again.
     */
    AuctionDetailPreDataCallback preDataCallback = new AuctionDetailPreDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }

        @Override
        public void onResponse(AuctionDetailPreData response, int id) {
            if (response.getCode() == 0) {
                ObjectUtils.toast(mcontext, "选择成功");

            } else {
                ObjectUtils.toast(mcontext, response.getMsg());
            }
        }
    };

    /**
     * Posts the same parameters as toPay but with pre set to "1", so the server receives the
     * chosen method before payment. When offline it only restores the network view and shows a
     * toast.
     */
    private void PreparePay() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://www.auction-shop.example/api/member/auction_checkout";
        HashMap<String, String> map = new HashMap<>();
        map.put("pay_id", "" + pay_id);
        map.put("order_id", order_id);
        map.put("address_id", address_id);
        map.put("pre", "1");

        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HttpUtils.post(address, header, map, preDataCallback);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }


    }


    /**
     * A reply whose paycode carries a non-null appid is turned into a WeChat PayReq and sent to
     * the WeChat app. Any other reply is ignored silently.
     */
    DirectBuyWXPayDataCallback wxPayDataCallback = new DirectBuyWXPayDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }

        @Override
        public void onResponse(DirectBuyWXPayData response, int id) {
            if (response.getData() != null && response.getData().getPaycode() != null && response.getData().getPaycode().getAppid() != null) {
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(mcontext, "YOUR_WECHAT_APP_ID", true); // 初始化一个WXAPI实例
                iwxapi.registerApp("YOUR_WECHAT_APP_ID"); // 将该app注册到微信

                PayReq req = new PayReq();
                req.appId = "YOUR_WECHAT_APP_ID";
                req.partnerId = response.getData().getPaycode().getPartnerid();
                req.prepayId = response.getData().getPaycode().getPrepayid();
                req.packageValue = response.getData().getPaycode().getWxpackage();
                req.nonceStr = response.getData().getPaycode().getNoncestr();
                // PayReq.timeStamp is a String, so the numeric timestamp is concatenated into one.
                req.timeStamp = "" + response.getData().getPaycode().getTimestamp();
                req.sign = response.getData().getPaycode().getSign();
                iwxapi.sendReq(req);
            }

        }
    };

    /**
     * Takes the signed order string from paycode and runs the Alipay payment off the UI thread.
     */
    DirectBuyAliPayDataCallback aliPayDataCallback = new DirectBuyAliPayDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
        @Override
        public void onResponse(DirectBuyAliPayData response, int id) {
            if (response.getData() != null && response.getData().getPaycode() != null) {
                final String orderInfo = response.getData().getPaycode();   // 订单信息
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        // payV2 blocks until the user finishes in Alipay, and the true argument
                        // shows its loading indicator. That blocking is why this runs on a
                        // separate Thread instead of the UI thread.
                        PayTask alipay = new PayTask(mcontext);
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        // The result map travels to mHandler tagged with SDK_PAY_FLAG, so the
                        // toasts and navigation happen on the main thread.
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };

                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else {
                // With no paycode, the server's message is shown and no payment starts.
                ObjectUtils.toast(mcontext,response.getMsg());
            }

        }
    };


    /**
     * Runs the real checkout with pre set to "0". A pay_name of exactly "微信" routes the reply to
     * the WeChat callback, and any other non-empty name goes to the Alipay callback. When offline
     * it only resets the network view and shows no toast.
     */
    private void toPay() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://www.auction-shop.example/api/member/auction_checkout";
        HashMap<String, String> map = new HashMap<>();
        map.put("pay_id", "" + pay_id);
        map.put("order_id", order_id);
        map.put("address_id", address_id);
        map.put("pre", "0");
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            if (pay_name.equals("微信")) {
                HttpUtils.post(address, header, map, wxPayDataCallback);
            } else {
                HttpUtils.post(address, header, map, aliPayDataCallback);
            }

        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);

        }
    }

}
