/*
 * Shows an existing order for payment and sends the payment through the WeChat or Alipay SDK. At
 * startup the order number comes from the launching intent. It is posted to the checkout endpoint,
 * and the reply fills the address, the first cart item, the totals and a checkable list of payment
 * methods. Tapping a method records its index, id and name. The buy button posts the order number
 * and the selected id to the pay endpoint. The selected name picks the callback: one hands the
 * reply to the WeChat API, the other runs Alipay's blocking payV2 on a worker thread and posts the
 * result back through mHandler.
 */
package com.android.wuxingqumai.activity;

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
import com.android.wuxingqumai.activity.mine.PaySuccessActivity;
import com.android.wuxingqumai.app.BaseActivity;
import com.android.wuxingqumai.fragment.member.Fragment_Mine_DirectBuy_Order;
import com.android.wuxingqumai.model.detail.DirectBuyAliPayData;
import com.android.wuxingqumai.model.detail.DirectBuyAliPayDataCallback;
import com.android.wuxingqumai.model.detail.DirectBuyOrderPayMethodData;
import com.android.wuxingqumai.model.detail.DirectBuyOrderPayMethodDataCallback;
import com.android.wuxingqumai.model.detail.DirectBuyWXPayData;
import com.android.wuxingqumai.model.detail.DirectBuyWXPayDataCallback;
import com.android.wuxingqumai.utils.HttpUtils;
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

public class DirectBuyPayOrderActivity extends BaseActivity {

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
    @BindView(R.id.firmorder_goods_money)
    TextView goodsPrice;
    @BindView(R.id.firmorder_goods_score)
    TextView goodsScore;
    @BindView(R.id.firmorder_bottom_money)
    TextView totalPrice;
    @BindView(R.id.firmorder_bottom_score)
    TextView totalScore;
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
    @BindView(R.id.firmorder_bottom_buy)
    LinearLayout toBuy;
    @BindView(R.id.firmorder_goods_num)
    TextView goodsNum;
    @BindView(R.id.firmorder_goods_total_price)
    TextView subTotal;
    @BindView(R.id.firmorder_goodss_total_score)
    TextView subTotalScore;
    @BindView(R.id.tv_right)
    TextView tv_right;
    /**
     * Set in onCreate and used as the Context by the callbacks, the adapter and the handler, so
     * none of them may run before onCreate.
     */
    private DirectBuyPayOrderActivity mcontext;
    private boolean networkConnected;
    @BindView(R.id.order_number_tv)
    TextView orderNumber;
    /**
     * Holds the intent extra "order_id" and is sent as "order_sn" in both the checkout and pay
     * requests.
     */
    private String order_sn;
    /**
     * Starts empty and is replaced by the server list on each successful checkout reply, which can
     * make it null.
     */
    private List<DirectBuyOrderPayMethodData.DataBean.PaymentBean> payment = new ArrayList<>();
    @BindView(R.id.pay_style_list)
    NestFullListView payStyleList;
    /**
     * Index of the checked payment row. Its default of 0 matches the first-entry pay_id and
     * pay_name chosen in dataCallback.
     */
    private int pospay;
    private String pay_id;
    /**
     * pay_name decides which callback toPay uses. pay_id is the value sent to the server.
     */
    private String pay_name;
    /**
     * sdk支付
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        public void handleMessage(Message msg){
            switch (msg.what){
                case SDK_PAY_FLAG:{
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // On success, broadcasts Fragment_Mine_DirectBuy_Order.DIRECTBUY_ORDER_PAY to
                    // registered receivers, opens the success screen, and finishes so Back does
                    // not return to this order.
                    if(TextUtils.equals(resultStatus, "9000")){
                        Toast.makeText(mcontext, "支付成功", Toast.LENGTH_SHORT).show();
                        Intent mIntent = new Intent(Fragment_Mine_DirectBuy_Order.DIRECTBUY_ORDER_PAY);
                        mcontext.sendBroadcast(mIntent);
                        toPaySuccess();
                        finish();
                    }else{
                        // "8000" and "6004" share one message. "6001", "6002" and "5000" each have
                        // their own. Any other status, including null, falls through to the
                        // generic failure toast.
                        if(TextUtils.equals(resultStatus, "8000")||TextUtils.equals(resultStatus, "6004")){
                            ObjectUtils.toast(mcontext, "支付结果确认中");
                        }else{
                            if(TextUtils.equals(resultStatus, "6001")){
                                ObjectUtils.toast(mcontext, "支付取消");
                            }else{
                                if(TextUtils.equals(resultStatus, "6002")){
                                    ObjectUtils.toast(mcontext, "网络异常");
                                }else{
                                    if(TextUtils.equals(resultStatus, "5000")){
                                        ObjectUtils.toast(mcontext, "重复请求");
                                    }else {
                                        ObjectUtils.toast(mcontext, "支付失败");
                                    }
                                }
                            }
                        }
                    }
                }break;
                default:
                    break;
            }
        }
    };

    /**
     * Started just before finish(), so the success screen takes this activity's place.
     */
    private void toPaySuccess() {
        Intent intent = new Intent(this, PaySuccessActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directbuy_payorder);

        // Must follow setContentView, because the bindings look up views in the inflated layout.
        ButterKnife.bind(this);

        mcontext = this;
        //获取当前网络状态是否处于连接状态
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);

        initTitle(0, "支付订单");

        initUI();
    }
    @OnClick({R.id.firmorder_bottom_buy})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.firmorder_bottom_buy:
                toPay();
                break;

        }
    }
    @Override
    protected void onResume(){
        super.onResume();
    }

    /**
     * order_sn must be read before getPayMethod, which sends it. A missing extra turns into the
     * text "null" in both the label and the request.
     */
    private void initUI() {
        tv_right.setVisibility(View.INVISIBLE);

        order_sn = getIntent().getStringExtra("order_id");
        orderNumber.setText("" + order_sn);

        getPayMethod();

        // Records the tapped index, then updateUI reruns onBind so only the row matching pospay is
        // checked. The size guard keeps the id and name unchanged while the list is empty or null.
        payStyleList.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView nestFullListView, View view, int position) {
                pospay = position;
                nestFullListView.updateUI();
                if (payment !=null && payment.size()>0){
                    pay_id = payment.get(position).getPay_id();
                    pay_name = payment.get(position).getPay_name();
                }

            }
        });
    }

    /**
     * Re-checks connectivity. When online, posts order_sn with the header from
     * ObjectUtils.getHeader and lets dataCallback handle the reply. When offline, switches the
     * reload and progress views through ObjectUtils.GetDataNet and shows a toast.
     */
    private void getPayMethod() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        final String address = "https://www.shop.example/api/flow/checkout";

        HashMap<String,String> map = new HashMap<>();
        map.put("order_sn",""+order_sn);

        if (networkConnected){
            //得到消息头
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HttpUtils.post(address, header, map, dataCallback);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    /**
     * Parses the checkout reply. A reply counts as success only with code 0 and non-null data.
     * Anything else shows the server message in the no-data view.
     */
    DirectBuyOrderPayMethodDataCallback dataCallback = new DirectBuyOrderPayMethodDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
        }

        @Override
        public void onResponse(DirectBuyOrderPayMethodData response, int id) {
            if (response.getCode()== 0 && response.getData()!=null){
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                DirectBuyOrderPayMethodData.DataBean data = response.getData();
                // The address is filled only when it carries an id. Otherwise the three address
                // fields keep their layout text.
                if (data.getAddress()!=null && data.getAddress().getId()!=null){
                    DirectBuyOrderPayMethodData.DataBean.AddressBean addressData = data.getAddress();
                    addressName.setText(addressData.getName());
                    addressPhone.setText(addressData.getMobile());
                    addressAddress.setText(addressData.getArea() + addressData.getAddress());
                }

                // Every product field comes from element 0 of getCart_goods, so a successful reply
                // must hold at least one cart item or get(0) throws.
                goodsTitle.setText(data.getCart_goods().get(0).getGoods_name());
                goodsPrice.setText("¥"+data.getCart_goods().get(0).getGoods_price());
                goodsScore.setText(data.getCart_goods().get(0).getScore_price()+"积分");
                totalPrice.setText("¥"+data.getTotal().getGoods_amount());
                totalScore.setText(data.getTotal().getScore_amout()+"积分");
                subTotal.setText("¥"+data.getCart_goods().get(0).getSubtotal());
                // Filled from the order total's score amount, the same figure as totalScore but
                // without the suffix.
                subTotalScore.setText(""+data.getTotal().getScore_amout());
                String goods_buy_num = data.getCart_goods().get(0).getQty();
                goodsNum.setText("x"+goods_buy_num);

                String goods_img_src = data.getCart_goods().get(0).getImg_src();
                ObjectUtils.photo(mcontext, goods_img_src, goodsImg);

                // The first method becomes the default choice. pospay is not reset here, so a
                // later reload keeps the old checked index even though the ids were reset to entry
                // 0.
                payment = data.getPayment();
                if (payment != null && payment.size()>0){
                    pay_id = payment.get(0).getPay_id();
                    pay_name = payment.get(0).getPay_name();
                }

                // onBind compares each row's index with pospay. When pospay is 0, only row 0 shows
                // as checked.
                payStyleList.setAdapter(new NestFullListViewAdapter<DirectBuyOrderPayMethodData.DataBean.PaymentBean>(R.layout.item_pay,payment) {
                    @Override
                    public void onBind(int i, DirectBuyOrderPayMethodData.DataBean.PaymentBean testBean, NestFullViewHolder rvHolder) {
                        rvHolder.setText(R.id.pay_name, testBean.getPay_name());
                        ImageView view = rvHolder.getView(R.id.pay_logo);
                        ObjectUtils.photo(mcontext,testBean.getThumb(),view);
                        if (pospay == i) {
                            rvHolder.setChecked(R.id.item_list_mine_pay_check, true);
                        } else {
                            rvHolder.setChecked(R.id.item_list_mine_pay_check, false);
                        }
                    }
                });
                payStyleList.updateUI();

            }else {
                // Code 40001 also calls ObjectUtils.reLogin, and the no-data view with the message
                // is still shown afterwards.
                if (response.getCode() == 40001){
                    ObjectUtils.reLogin(mcontext);
                }
                noData.setVisibility(View.VISIBLE);
                noDataTv.setText(response.getMsg());
                noDataTv.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Sends the same endpoint and body for both SDKs. Only the callback differs, and it decides
     * how the reply is parsed. If no method was loaded, pay_id is sent as "null".
     */
    private void toPay(){
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        final String address = "https://www.shop.example/api/flow/pay";

        HashMap<String,String> map = new HashMap<>();
        map.put("order_sn",""+order_sn);
        map.put("pay_id",""+pay_id);

        if (networkConnected){
            //得到消息头
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            // Exact match against the method name. Any other name, including null, goes to the
            // Alipay callback.
            if ("微信APP".equals(pay_name)){
                HttpUtils.post(address, header, map, wxPayDataCallback);
            }else {
                HttpUtils.post(address, header, map, aliPayDataCallback);
            }
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    /**
     * Acts only when the reply has a paycode with an appid. Otherwise nothing is shown. The
     * payment outcome is not received here.
     */
    DirectBuyWXPayDataCallback wxPayDataCallback = new DirectBuyWXPayDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }

        @Override
        public void onResponse(DirectBuyWXPayData response, int id) {
            if (response.getData()!=null && response.getData().getPaycode()!=null && response.getData().getPaycode().getAppid()!=null){
                // The API is created and the app registered before sendReq. The fields come
                // straight from the paycode, with the timestamp turned into a string.
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(mcontext, "WECHAT_APP_ID_PLACEHOLDER", true);
                iwxapi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
                PayReq req = new PayReq();
                req.appId = "WECHAT_APP_ID_PLACEHOLDER";
                req.partnerId = response.getData().getPaycode().getPartnerid();
                req.prepayId = response.getData().getPaycode().getPrepayid();
                req.packageValue = response.getData().getPaycode().getWxpackage();
                req.nonceStr = response.getData().getPaycode().getNoncestr();
                req.timeStamp = "" + response.getData().getPaycode().getTimestamp();
                req.sign = response.getData().getPaycode().getSign();
                iwxapi.sendReq(req);
            }
        }
    };

    /**
     * A missing paycode shows the server's message. Otherwise the order string goes to the Alipay
     * SDK.
     */
    DirectBuyAliPayDataCallback aliPayDataCallback = new DirectBuyAliPayDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }

        @Override
        public void onResponse(DirectBuyAliPayData response, int id) {
            if (response.getData()!=null && response.getData().getPaycode()!=null){
                final String orderInfo = response.getData().getPaycode();
                // payV2 blocks until the SDK returns, so it runs on a new thread. Its result map
                // reaches the main thread as a SDK_PAY_FLAG message, which mHandler casts back to
                // a Map.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(mcontext);
                        // boolean型参数：设置支付宝SDK是否自动显示等待框，默认值为true，显示等待框；为false时不显示；
                        Map<String, String> result = alipay.payV2(orderInfo, true);

                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }else {
                ObjectUtils.toast(mcontext, response.getMsg());
            }

        }
    };

}
