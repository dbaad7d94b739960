/*
 * Shows a direct-buy order, lets the user pick a payment method and pays for it through Alipay,
 * WeChat or a points exchange. Opening the page starts two independent requests: one loads the
 * goods, price and delivery address, and the other loads the payment methods. Whichever finishes
 * second builds the payment list in AdapterPayway, because each callback sets its own flag and the
 * list is built only when both flags are true. Pressing buy submits the order, then posts the
 * returned order number and chosen pay_id to the pay endpoint. The response goes to one of three
 * callbacks, chosen by the price and the pay_id. Alipay results return to the main thread through
 * mHandler; WeChat payment is handed to the WeChat app.
 */
package com.android.wuxingqumai.activity.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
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
import com.android.wuxingqumai.activity.MainTab;
import com.android.wuxingqumai.app.BaseActivity;
import com.android.wuxingqumai.fragment.member.Fragment_Mine_DirectBuy_Order;
import com.android.wuxingqumai.model.MainTabData;
import com.android.wuxingqumai.model.detail.DirectBuyAliPayData;
import com.android.wuxingqumai.model.detail.DirectBuyAliPayDataCallback;
import com.android.wuxingqumai.model.detail.DirectBuyJifenData;
import com.android.wuxingqumai.model.detail.DirectBuyJifenDataCallback;
import com.android.wuxingqumai.model.detail.DirectBuySubmitOrder;
import com.android.wuxingqumai.model.detail.DirectBuySubmitOrderCallback;
import com.android.wuxingqumai.model.detail.DirectBuyWXPayData;
import com.android.wuxingqumai.model.detail.DirectBuyWXPayDataCallback;
import com.android.wuxingqumai.model.group.FlowPaymentData;
import com.android.wuxingqumai.model.group.FlowPaymentDataCallback;
import com.android.wuxingqumai.model.member.DirectBuyFirmOrderData;
import com.android.wuxingqumai.model.member.DirectBuyFirmOrderDataCallback;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.LoginState;
import com.android.wuxingqumai.utils.MyLog;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.android.wuxingqumai.utils.ReleaseManager;
import com.android.wuxingqumai.utils.alipay.PayResult;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

//直接购买的通用支付页面
public class DirectBuyPayOrderActivity1 extends BaseActivity {

    //支付宝支付结果消息
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Views filled from the order response: address block, single goods row, subtotal and the
     * bottom total bar.
     */
    @BindView(R.id.firmorder_address_name)
    TextView addressName;
    @BindView(R.id.firmorder_address_phone)
    TextView addressPhone;
    @BindView(R.id.firmorder_address_address)
    TextView addressAddress;
    @BindView(R.id.firmorder_goods_img)
    ImageView goodsImg;
    @BindView(R.id.firmorder_goods_title)
    TextView goodsTitle;

    /**
     * Price views are hidden together with their currency sign views (addfuhao, addfuhao1) when
     * the amount is zero; see SetPriceViewHideOrVisible.
     */
    @BindView(R.id.firmorder_goods_money)
    TextView goodsPrice;
    @BindView(R.id.firmorder_goods_score)
    TextView goodsScore;
    @BindView(R.id.firmorder_goods_num)
    TextView goodsNum;
    @BindView(R.id.firmorder_goods_total_price)
    TextView subTotal;
    @BindView(R.id.firmorder_goodss_total_score)
    TextView subTotalScore;

    @BindView(R.id.firmorder_bottom_money)
    TextView totalPrice;
    @BindView(R.id.firmorder_bottom_score)
    TextView totalScore;
    /**
     * Bottom buy button; a click only proceeds when the address block payAddressLl is visible.
     */
    @BindView(R.id.firmorder_bottom_buy)
    LinearLayout toBuy;
    @BindView(R.id.order_number_tv)
    TextView orderNumber;
    /**
     * List of payment methods, rebuilt by AdapterPayway from mSortListdata.
     */
    @BindView(R.id.pay_style_list)
    NestFullListView payStyleList;
    @BindView(R.id.firmorder_address_ll)
    LinearLayout payAddressLl;
    @BindView(R.id.gotopay)
    TextView gotopay;
    @BindView(R.id.firmorder_address_add_ll)
    LinearLayout payAddressAddLl;   //填写收货地址
    /**
     * Same object as this; set in onCreate so the anonymous callbacks and the payment thread can
     * use it as a Context.
     */
    private DirectBuyPayOrderActivity1 mcontext;
    /**
     * Re-read right before every request, so it reflects connectivity at send time rather than at
     * creation.
     */
    private boolean networkConnected;
    /**
     * Goods id and quantity from the launching Intent; kept so the order can be reloaded after
     * returning from the address screen.
     */
    private String detailid;
    private int qty;
    /**
     * Starts as the Intent's order_id, then is replaced by the order number the submit response
     * returns.
     */
    private String order_sn;
    /**
     * Payment method id sent to the pay endpoint; set to the first method when the list is built
     * and changed on each item click.
     */
    private String pay_id;
    private String pay_name;
    /**
     * Raw payment methods from the payment endpoint; cleared and refilled on each successful load.
     */
    private ArrayList<FlowPaymentData.DataBean.PaymentBean> listdata = new ArrayList<FlowPaymentData.DataBean.PaymentBean>();
    /**
     * Each row shows a name, an optional logo and a check mark set only on the row at pospay.
     */
    NestFullListViewAdapter<MainTabData> PayWayAdapter;  // 支付方式
    private DirectBuyFirmOrderData.DataBean.AddressBean addressData;
    /**
     * Stays null until an order response carries an address with an id; submitOrder sends it as
     * address_id.
     */
    String addressId = null;
    /**
     * Index of the checked row; reset to 0 each time the list is rebuilt, so the first method
     * starts selected.
     */
    private int pospay;//点击选中的位置
    /**
     * Goods price of the first cart item; IsPriceZero reads it to choose between points exchange
     * and real payment.
     */
    private String price;
    /**
     * Rows actually shown in payStyleList, so row positions match indexes here when a click sets
     * pay_id.
     */
    private ArrayList<MainTabData> mSortListdata = new ArrayList<>();
    /**
     * Empty-state and loading views; noData is shown when the order request returns an error code.
     */
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;

    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.addfuhao)
    TextView addfuhao;
    @BindView(R.id.addfuhao1)
    TextView addfuhao1;

    /**
     * 支付宝的回调，包含了此次支付才返回的订单信息，如果需要查询订单必须保存好
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only SDK_PAY_FLAG is handled; other message codes are ignored.
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // The status string picks the message shown; only "9000" counts as success on
                    // this page.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(mcontext, "支付成功", Toast.LENGTH_SHORT).show();
                        // On success: send a broadcast with the order fragment's action, open the
                        // success page, then close this page.
                        Intent mIntent = new Intent(Fragment_Mine_DirectBuy_Order.DIRECTBUY_ORDER_PAY);
                        mcontext.sendBroadcast(mIntent);
                        toPaySuccess();
                        finish();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000") || TextUtils.equals(resultStatus, "6004")) {
                            // "8000" and "6004" both leave the payment pending, so the user sees a
                            // confirming message rather than a failure.
                            ObjectUtils.toast(mcontext, "支付结果确认中");
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            ObjectUtils.toast(mcontext, "支付取消");
                        } else if (TextUtils.equals(resultStatus, "6002")) {
                            ObjectUtils.toast(mcontext, "网络异常");
                        } else if (TextUtils.equals(resultStatus, "5000")) {
                            ObjectUtils.toast(mcontext, "重复请求");
                        } else {
                            ObjectUtils.toast(mcontext, "支付失败");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Readiness flags for the two parallel loads; AdapterPayway builds nothing until both are
     * true.
     */
    boolean IsGetPrice = false;
    boolean IsGetPayWay = false;
    //获取业务传值过来的订单回调
    DirectBuyFirmOrderDataCallback dataCallback1 =
        new DirectBuyFirmOrderDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request tells the user the login has expired, whatever the cause of the
                // error.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                ObjectUtils.toast(mcontext, "登录过期");
            }

            @Override
            public void onResponse(DirectBuyFirmOrderData response, int id) {

                // Code 0 with data counts as success; any other code shows noData, and code 40001
                // also sends the user to log in again.
                if (response.getCode() == 0 && response.getData() != null) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    DirectBuyFirmOrderData.DataBean data = response.getData();
                    // Only the first cart item is read, which assumes a direct buy carries exactly
                    // one item; an empty list throws IndexOutOfBoundsException here.
                    price = data.getCart_goods().get(0).getGoods_price();
                    // Marks the price half as ready and tries to build the payment list; if
                    // methods have not loaded yet, the methods callback builds it later.
                    IsGetPrice = true;
                    AdapterPayway();
                    // An address with a non-null id shows the filled address block and sets
                    // addressId; otherwise the add-address prompt is shown and addressId keeps its
                    // earlier value.
                    if (data.getAddress() != null && data.getAddress().getId() != null) {
                        payAddressLl.setVisibility(View.VISIBLE);
                        payAddressAddLl.setVisibility(View.GONE);
                        addressData = data.getAddress();
                        addressName.setText(addressData.getName());
                        addressPhone.setText(addressData.getMobile());
                        addressAddress.setText(addressData.getArea() + addressData.getAddress());
                        //地址
                        if (data.getAddress() != null && data.getAddress().getId() != null) {
                            DirectBuyFirmOrderData.DataBean.AddressBean addressData = data.getAddress();
                            addressName.setText(addressData.getName());
                            addressPhone.setText(addressData.getMobile());
                            addressAddress.setText(addressData.getArea() + addressData.getAddress());
                        }
                        //商品标题，积分，价格,个数
                        goodsTitle.setText(data.getCart_goods().get(0).getGoods_name());
                        SetPriceViewHideOrVisible(goodsPrice, addfuhao, data.getCart_goods().get(0).getGoods_price());
                        goodsScore.setText(data.getCart_goods().get(0).getGoods_score() + "积分");
                        //底部价格,积分
                        SetPriceViewHideOrVisible(totalPrice, addfuhao1, data.getTotal().getGoods_amount());
                        totalScore.setText(data.getTotal().getScore_amout() + "积分");
                        //小计
                        subTotal.setText("¥" + data.getCart_goods().get(0).getSubtotal());
                        subTotalScore.setText(data.getTotal().getScore_amout() + "");
                        //数量
                        String goods_buy_num = data.getCart_goods().get(0).getQty();
                        goodsNum.setText("x" + goods_buy_num);
                        //图片
                        String goods_img_src = data.getCart_goods().get(0).getImg_src();
                        ObjectUtils.photo(mcontext, goods_img_src, goodsImg);


                        // Stored only in this branch, so an order reload without an address does
                        // not clear an earlier id.
                        addressId = addressData.getId();
                    } else {
                        // No address: show the add-address prompt and hide the address block,
                        // which also stops onClick from letting the user buy.
                        ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                        payAddressAddLl.setVisibility(View.VISIBLE);
                        payAddressLl.setVisibility(View.GONE);

                        //地址
                        if (data.getAddress() != null && data.getAddress().getId() != null) {
                            DirectBuyFirmOrderData.DataBean.AddressBean addressData = data.getAddress();
                            addressName.setText(addressData.getName());
                            addressPhone.setText(addressData.getMobile());
                            addressAddress.setText(addressData.getArea() + addressData.getAddress());
                        }
                        //商品标题，积分，价格,个数
                        goodsTitle.setText(data.getCart_goods().get(0).getGoods_name());
                        SetPriceViewHideOrVisible(goodsPrice,addfuhao, data.getCart_goods().get(0).getGoods_price());
                        goodsScore.setText(data.getCart_goods().get(0).getGoods_score() + "积分");
                        //底部价格,积分
                        SetPriceViewHideOrVisible(totalPrice, addfuhao1, data.getTotal().getGoods_amount());
                        totalScore.setText(data.getTotal().getScore_amout() + "积分");
                        //小计
                        subTotal.setText("¥" + data.getCart_goods().get(0).getSubtotal());
                        subTotalScore.setText(data.getTotal().getScore_amout() + "");
                        //数量
                        String goods_buy_num = data.getCart_goods().get(0).getQty();
                        goodsNum.setText("x" + goods_buy_num);
                        //图片
                        String goods_img_src = data.getCart_goods().get(0).getImg_src();
                        ObjectUtils.photo(mcontext, goods_img_src, goodsImg);
                    }
                } else {
                    // Code 40001 starts the re-login flow before the error state is shown.
                    if (response.getCode() == 40001) {
                        ObjectUtils.reLogin(mcontext);
                    }
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    noData.setVisibility(View.VISIBLE);
                }
            }
        };

    /**
     * Handles the submit response, then requests payment data for the new order number.
     */
    DirectBuySubmitOrderCallback orderCallback =
        new DirectBuySubmitOrderCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                ObjectUtils.toast(mcontext, "网络连接出现异常");
            }

            @Override
            public void onResponse(DirectBuySubmitOrder response, int id) {

                ReleaseManager.printLog(" orderCallback()", " orderCallback()");
                ReleaseManager.printLog("response != null && !response.equals(\"\") && response.getError() == 0 && response.getData() != null ", "    " + (response != null && !response.equals("") && response.getError() == 0 && response.getData() != null));
                // Success needs error 0 and non-null data; if the response has another error code,
                // only its message is shown.
                if (response != null && !response.equals("") && response.getError() == 0 && response.getData() != null) {

                    // Saves the server order number so the pay request refers to the order just
                    // created.
                    order_sn = response.getData().getOrder_sn();
                    ReleaseManager.printLog(" order_sn()", order_sn);
                    ///订单ID，支付方式ID
                    networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                    String address = "https://www.shop.example/api/flow/pay";
                    HashMap<String, String> map = new HashMap<>();
                    // A null value becomes the text "null" through string concatenation, so pay_id
                    // must already be set by AdapterPayway or a click.
                    map.put("order_sn", order_sn + "");
                    map.put("pay_id", pay_id + "");
                    ReleaseManager.printLog(" pay_id()", pay_id);
                    if (networkConnected) {
                        HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
                        // Zero or missing price goes to the points callback; otherwise pay_id "61"
                        // goes to the WeChat callback and any other id to the Alipay callback.
                        // Example: price "0.00" gives points, and price "25" with pay_id "61"
                        // gives WeChat.
                        if (IsPriceZero()) {
                            HttpUtils.post(address, header, map, JifenDataCallback);
                        } else {
                            if ("61".equals(pay_id))
                                HttpUtils.post(address, header, map, wxPayDataCallback);
                            else
                                HttpUtils.post(address, header, map, aliPayDataCallback);

                        }
                    } else {
                        ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                        ObjectUtils.toast(mcontext, "网络连接出现异常");
                    }
                } else if (response != null && !response.equals("")) {
                    ObjectUtils.toast(mcontext, response.getMsg());
                }
            }
        };

    /**
     * Receives WeChat payment parameters and hands them to the WeChat app; this class does not
     * receive the payment result.
     */
    DirectBuyWXPayDataCallback wxPayDataCallback =
        new DirectBuyWXPayDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                ObjectUtils.toast(mcontext, "网络连接出现异常");
            }

            @Override
            public void onResponse(DirectBuyWXPayData response, int id) {
                //正式创建属于自己的支付API
                if (response.getData() != null && response.getData().getPaycode() != null && response.getData().getPaycode().getAppid() != null) {

                    // The API is registered under the app id before sending, and the request uses
                    // the same id as the one registered.
                    IWXAPI api = WXAPIFactory.createWXAPI(mcontext, "YOUR_WX_APP_ID", true);
                    //然后向微信注册App。
                    api.registerApp("YOUR_WX_APP_ID");
                    //支付信息的对象
                    PayReq request = new PayReq();
                    request.appId = "YOUR_WX_APP_ID";
                    // Each PayReq field is copied directly from the server's paycode; timeStamp is
                    // turned into a String by concatenation.
                    request.partnerId = response.getData().getPaycode().getPartnerid();
                    request.prepayId = response.getData().getPaycode().getPrepayid();
                    request.packageValue = response.getData().getPaycode().getWxpackage();
                    request.nonceStr = response.getData().getPaycode().getNoncestr();
                    request.timeStamp = response.getData().getPaycode().getTimestamp()+"";
                    request.sign = response.getData().getPaycode().getSign();

                    // Starts the WeChat payment screen; this page stays open.
                    api.sendReq(request);
                } else {
                    ObjectUtils.toast(mcontext, response.getMsg());
                }
            }
        };

    /**
     * Handles the reply to a points-only payment.
     */
    DirectBuyJifenDataCallback JifenDataCallback =
        new DirectBuyJifenDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                ObjectUtils.toast(mcontext, "网络连接出现异常");
            }

            @Override
            public void onResponse(DirectBuyJifenData response, int id) {
                ReleaseManager.printLog(" JifenDataCallback()", "JifenDataCallback");
                // Acts only on code 100008: shows the server message, opens the order tab and
                // closes this page. Any other code shows nothing.
                if (response.getCode() == 100008) {
                    ObjectUtils.toast(mcontext, response.getMsg());
                    ToOrder(0, 8);
                    finish();
                }
            }
        };

    /**
     * Receives the Alipay order string and runs the SDK payment.
     */
    DirectBuyAliPayDataCallback aliPayDataCallback =
        new DirectBuyAliPayDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                ObjectUtils.toast(mcontext, "网络连接出现异常");
            }

            @Override
            public void onResponse(DirectBuyAliPayData response, int id) {
                ReleaseManager.printLog(" aliPayDataCallback()", "aliPayDataCallback");
                if (response.getData() != null && response.getData().getPaycode() != null) {
                    // Final so the background Runnable can capture it.
                    final String orderInfo = response.getData().getPaycode();

                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(mcontext);
                            // payV2 blocks until the user finishes in the Alipay flow, so it runs
                            // on its own thread and returns its result map to the main thread
                            // through mHandler.
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    // Starting the thread here lets onResponse return at once; the outcome is
                    // handled later in mHandler.
                    payThread.start();

                } else {
                    ObjectUtils.toast(mcontext, response.getMsg());
                }
            }
        };


    //支付后跳转的界面
    private void toPaySuccess() {
        // Opened only after Alipay reports status 9000.
        Intent intent = new Intent(this, PaySuccessActivity.class);
        startActivity(intent);
    }

    //跳转订单
    private void ToOrder(int tab, int type) {
        // Logged-in users go to MainTab with the tab index and type as extras; others are sent to
        // LoginActivity, and the extras are dropped.
        if (LoginState.getInstance().isLogin(mcontext)) {
            Intent intent = new Intent(mcontext, MainTab.class);
            intent.putExtra("tabsort_id", tab);
            intent.putExtra("tabsort_type", type);
            startActivity(intent);
        } else {
            startActivity(new Intent(mcontext, LoginActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and mcontext must be set before initUI,
        // because its requests and callbacks use it.
        setContentView(R.layout.activity_directbuy_payorder1);
        ButterKnife.bind(this);
        mcontext = this;
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        initTitle(0, "支付订单");
        initUI();
    }

    /**
     * 点击事件
     *
     * @param v
     */
    @OnClick({R.id.firmorder_bottom_buy, R.id.firmorder_address_add_ll, R.id.firmorder_address_ll})
    public void onClick(View v) {
        // Buying needs the visible address block; both address views open the address screen with
        // request code 0, and returning from it reloads the order.
        switch (v.getId()) {
            case R.id.firmorder_bottom_buy://提交订单
                // Checks only that the address block is visible, not addressId; the block is shown
                // only when the response carried an address with an id.
                if (payAddressLl.getVisibility() == View.VISIBLE) {
                    toPay();
                } else {
                    ObjectUtils.toast(mcontext, "请填写收货地址！");
                }
                break;
            case R.id.firmorder_address_add_ll://返回添加地址
                Intent intent_address = new Intent(this, TakeOverAddressActivity.class);
                startActivityForResult(intent_address, 0);
                break;
            case R.id.firmorder_address_ll://选择地址
                Intent intent_address1 = new Intent(this, TakeOverAddressActivity.class);
                startActivityForResult(intent_address1, 0);
             break;

        }
    }

    /**
     * activity返回的结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 0 reloads the order and payment methods whatever resultCode is, so a cancelled
        // address screen also refreshes the page.
        switch (requestCode) {
            case 0:
                getDataOrder(detailid, qty);
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    //初始化默认
    private void initUI() {
        // Reads the Intent extras, shows the order number, starts the loads and sets up item
        // clicks.
        tv_right.setVisibility(View.INVISIBLE);
       //获取传值过来的商品ID
        detailid = getIntent().getStringExtra("detailid");
      //获取传值过来的商品数量  默认为1
        qty = getIntent().getIntExtra("qty", 1);
     //订单号
        order_sn = getIntent().getStringExtra("order_id");
        // Concatenation shows a missing order_id as the text "null".
        orderNumber.setText("" + order_sn);
        getDataOrder(detailid, qty);


        payStyleList.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick  (NestFullListView parent, View view, int position) {

                // Sets the selection before updateUI so the rebind moves the check mark to the
                // clicked row.
                pospay = position;
                parent.updateUI();
                // pay_id changes only when rows exist; position indexes mSortListdata, the list
                // the adapter was built from.
                if (mSortListdata != null && mSortListdata.size() > 0) {
                    pay_id = mSortListdata.get(position).getId();
                    pay_name = mSortListdata.get(position).getName();
                }
            }
        });
    }

    //    获取业务传值过来的订单
    private void getDataOrder(String id, int qty) {
        // Starts the payment-method load and clears IsGetPrice, so the list is rebuilt only after
        // both new responses arrive.
        GetPayWays();
        IsGetPrice = false;
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "http://www.shop.example/api/flow/buy";
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id + "");
        map.put("qty", qty + "");
        MyLog.e("地址", address);
        // Offline, no request is sent and a toast is shown; IsGetPrice stays false, so the payment
        // list is not rebuilt.
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HttpUtils.post(address, header, map, dataCallback1);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    //设置价格是否可见
    private void SetPriceViewHideOrVisible(TextView tv, TextView addtv, String str) {
        // Null or a value equal to zero hides both the price and its sign; a string that is not a
        // number throws NumberFormatException. Example: "0.00" hides both views, and "12.5" shows
        // "￥12.5".
        if (str != null && Double.parseDouble(str) != 0) {
            tv.setVisibility(View.VISIBLE);
            addtv.setVisibility(View.VISIBLE);
            tv.setText("￥" + str);
        } else {
            tv.setVisibility(View.GONE);
            addtv.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true for a null price and for any value that parses to zero: null gives true, "0"
     * gives true, "9.9" gives false.
     */
    private boolean IsPriceZero() {
        if (price != null) {
            if (Double.parseDouble(price) == 0) {
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the payment list once both the price and the methods have loaded, and picks the first
     * entry as pay_id.
     */
    private void AdapterPayway() {
        if (IsGetPayWay && IsGetPrice) {
            pospay = 0;
            // A zero price offers a single points entry that uses the first method's pay_id, which
            // requires listdata to hold at least one entry.
            if (IsPriceZero()) {
                gotopay.setText("立即兑换");
                mSortListdata.clear();
                pay_id = listdata.get(0).getPay_id();
                mSortListdata.add(new MainTabData("积分支付", pay_id, 0));
            } else {
                gotopay.setText("立即支付");
                mSortListdata.clear();
                // With a non-zero price, every loaded method becomes a row; an empty method list
                // hides payStyleList and leaves pay_id unchanged.
                if (listdata.size() > 0) {
                    pay_id = listdata.get(0).getPay_id();
                    for (FlowPaymentData.DataBean.PaymentBean pojo : listdata) {
                        mSortListdata.add(new MainTabData(pojo.getPay_name(), pojo.getPay_id(), pojo.getThumb()));
                    }
                } else {
                    payStyleList.setVisibility(View.GONE);
                }
            }

            // A new adapter is created on each build; logos load only for real payment, because
            // the points entry has no image source.
            PayWayAdapter = new NestFullListViewAdapter<MainTabData>(R.layout.item_pay, mSortListdata) {
                @Override
                public void onBind(int position, MainTabData testBean, NestFullViewHolder holder) {
                    holder.setText(R.id.pay_name, testBean.getName());
                    if (!IsPriceZero()) {
                        ImageView payLogo = holder.getView(R.id.pay_logo);
                        ObjectUtils.photo(mcontext, testBean.getSrc(), payLogo);
                    }
                    if (pospay == position) {
                        holder.setChecked(R.id.item_list_mine_pay_check, true);
                    } else {
                        holder.setChecked(R.id.item_list_mine_pay_check, false);
                    }
                }
            };
            payStyleList.setAdapter(PayWayAdapter);
            // updateUI draws the rows from the new adapter.
            payStyleList.updateUI();
        }
    }

    //提交订单
    private void submitOrder() {
        // Sends the address id with ajax=1; the server replies with the order number that
        // orderCallback then pays.
        ReleaseManager.printLog(" submitOrder()", " submitOrder()");
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://www.shop.example/api/flow/done";
        HashMap<String, String> map = new HashMap<>();
        // A null addressId is sent as the text "null".
        map.put("address_id", addressId + "");
        map.put("ajax", "1");

        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HttpUtils.post(address, header, map, orderCallback);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    //获取直接购买支付方式
    private void GetPayWays() {

        // Clears the methods flag, then fetches the methods with no header; on success it replaces
        // listdata, sets the flag and tries to build the list.
        IsGetPayWay= false;
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "http://www.shop.example/api/flow/payment";
        MyLog.e("地址", address);
        if (networkConnected) {
            HttpUtils.get(address, null, new FlowPaymentDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.toast(mcontext, "没付有获取到支方式");
                }

                @Override
                public void onResponse(FlowPaymentData response, int id) {
                    // On failure listdata keeps its old contents but the flag stays false, so
                    // AdapterPayway does not rebuild.
                    if (response.getCode() == 0 && response.getData() != null) {
                        listdata.clear();
                        listdata.addAll(response.getData().getPayment());
                        IsGetPayWay = true;
                        AdapterPayway();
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
     * Checks addressId before submitting; with no id it only shows a toast.
     */
    private void getPayMethod() {

        if (addressId == null) {
            ObjectUtils.toast(mcontext, "请填写地址！");
        } else {
            submitOrder();
        }
    }

    /**
     * The buy button's action: submits the order directly; the address check happens in onClick.
     */
    private void toPay() {
        ReleaseManager.printLog(" toPay()", " toPay()");
        submitOrder();
    }
}
