/*
 * Runs the checkout screen for a direct purchase, from loading the item and shipping address
 * through order submission, choosing a payment method and paying. `initUI` reads the item id,
 * quantity and an optional order number from the intent, then calls `getDataOrder`. Its callback
 * fills the address and goods panels and, when an address exists, calls `submitOrder`. The submit
 * callback stores the order number and loads payment methods: the points list from `GetDataOrder`
 * when the price is zero, otherwise the checkout list from `getPayMethod`. The pay button calls
 * `toPay`, which posts the order number and `pay_id` and hands the reply to the WeChat or Alipay
 * callback. The callbacks communicate only through fields such as `order_sn`, `price`, `pay_id`,
 * `pospay` and `orderAddressId`.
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
import com.android.wuxingqumai.app.BaseActivity;
import com.android.wuxingqumai.fragment.member.Fragment_Mine_DirectBuy_Order;
import com.android.wuxingqumai.model.MainTabData;
import com.android.wuxingqumai.model.detail.DirectBuyAliPayData;
import com.android.wuxingqumai.model.detail.DirectBuyAliPayDataCallback;
import com.android.wuxingqumai.model.detail.DirectBuyOrderPayMethodData;
import com.android.wuxingqumai.model.detail.DirectBuyOrderPayMethodDataCallback;
import com.android.wuxingqumai.model.detail.DirectBuySubmitOrder;
import com.android.wuxingqumai.model.detail.DirectBuySubmitOrderCallback;
import com.android.wuxingqumai.model.detail.DirectBuyWXPayData;
import com.android.wuxingqumai.model.detail.DirectBuyWXPayDataCallback;
import com.android.wuxingqumai.model.group.FlowPaymentData;
import com.android.wuxingqumai.model.group.FlowPaymentDataCallback;
import com.android.wuxingqumai.model.member.DirectBuyFirmOrderData;
import com.android.wuxingqumai.model.member.DirectBuyFirmOrderDataCallback;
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
 * Every network step runs in a callback field below, and each step only starts from the one before
 * it, so the fields here carry the order state between steps.
 */
public class DirectBuyPayOrderActivity1_org extends BaseActivity {
    @BindView(R.id.tv_right)
    TextView tv_right;//右侧文字按钮
    /**
     * Currency sign shown and hidden together with `goodsPrice` by `SetPriceViewHideOrVisible`.
     */
    @BindView(R.id.addfuhao) TextView addfuhao;
    /**
     * Currency sign paired with `totalPrice` in the same way.
     */
    @BindView(R.id.addfuhao1) TextView addfuhao1;
    /**
     * Receives the server message when the checkout request fails.
     */
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    /**
     * Made visible when the buy request or the checkout request returns a non-zero code or no
     * data.
     */
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.scroll)
    ScrollView scroll;
    /**
     * Label switches between the exchange text and the pay text, depending on whether the
     * submitted item's price parses to zero.
     */
    @BindView(R.id.gotopay)
    TextView gotopay;
    // 收货地址
    @BindView(R.id.firmorder_address_name)
    TextView addressName;
    @BindView(R.id.firmorder_address_phone)
    TextView addressPhone;
    @BindView(R.id.firmorder_address_address)
    TextView addressAddress;
    /**
     * Its visibility is the gate for paying: it is shown only when the buy response carries an
     * address with an id.
     */
    @BindView(R.id.firmorder_address_ll)
    LinearLayout payAddressLl;
    //地址
    @BindView(R.id.firmorder_address_add_ll)
    LinearLayout payAddressAddLl;
    // 商品信息在一下
    // 商品图片
    @BindView(R.id.firmorder_goods_img)
    ImageView goodsImg;
    // 商品标题
    @BindView(R.id.firmorder_goods_title)
    TextView goodsTitle;
    // 商品金额
    @BindView(R.id.firmorder_goods_money)
    TextView goodsPrice;

    // 商品积分
    @BindView(R.id.firmorder_goods_score)
    TextView goodsScore;
    // 商品数量
    @BindView(R.id.firmorder_goods_num)
    TextView goodsNum;
    // 商品合计
    @BindView(R.id.firmorder_goods_total_price)
    TextView subTotal;
    // 商品积分合计
    @BindView(R.id.firmorder_goodss_total_score)
    TextView subTotalScore;
    //商品合计总金额
    @BindView(R.id.firmorder_bottom_money)
    TextView totalPrice;
    //商品总积分
    @BindView(R.id.firmorder_bottom_score)
    TextView totalScore;
    // 订单号
    @BindView(R.id.order_number_tv)
    TextView orderNumber;
    // 支付方式
    @BindView(R.id.pay_style_list)
    NestFullListView payStyleList;
    /**
     * Passed with `clickResetnetwork` to `ObjectUtils.GetDataNet`, which receives a different mode
     * number on success, error and offline paths.
     */
    @BindView(R.id.progress)
    RelativeLayout progress;
    /**
     * Retry view that `ObjectUtils.GetDataNet` controls together with `progress`.
     */
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;

    // 立即支付
    @BindView(R.id.firmorder_bottom_buy)
    LinearLayout toBuy;

    //支付方式
    private String pay_name;
    //支付方式ID
    private String pay_id;
    /**
     * Filled by the checkout response. When it is non-empty, row clicks read from it instead of
     * `listdata`.
     */
    private List<DirectBuyOrderPayMethodData.DataBean.PaymentBean> payment = new ArrayList<>();


    /**
     * Payment entries from the points payment request, used on the zero-price path.
     */
    private ArrayList<FlowPaymentData.DataBean.PaymentBean> listdata = new ArrayList<>();
    /**
     * Display rows built one per `listdata` entry, because the points entries are shown through
     * `MainTabData` rows.
     */
    private ArrayList<MainTabData> mSortListdata = new ArrayList<>();
    //收货地址
    private DirectBuyFirmOrderData.DataBean.AddressBean addressData;
    /**
     * Item id and quantity from the intent, reused when the screen reloads after the address
     * picker returns.
     */
    private String detailid;
    private int qty;

    //判断网络
    private boolean networkConnected;
    //下单
    private String order_sn;
    //商品价格
    private String price;
    private DirectBuyPayOrderActivity1_org mcontext;
    /**
     * Index of the checked payment row, compared in each adapter's `onBind`. It starts at 0, so
     * the first row is checked, which matches the default `pay_id` taken from entry 0.
     */
    private int pospay;
    //已提交订单的收货地址
    private String orderAddressId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directbuy_payorder1);
        // Binding must happen before `initUI`, because `initUI` and the callbacks touch the bound
        // views.
        ButterKnife.bind(this);
        mcontext = DirectBuyPayOrderActivity1_org.this;
        // Read once here and read again inside each request method before it sends.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);

        //标题
        initTitle(0, "支付订单");

        initUI();
    }

    /*********************立即支付********************/
    @OnClick({R.id.firmorder_bottom_buy, R.id.firmorder_address_add_ll, R.id.firmorder_address_ll})
    public void onClick(View view) {
        // Both address rows open the same picker with request code 0; the buy button pays only
        // when an address is displayed.
        switch (view.getId()) {
            case R.id.firmorder_bottom_buy:
                // An address row that is not visible means the buy response had no address id, so
                // there is also no submitted order to pay for.
                if (payAddressLl.getVisibility() == View.VISIBLE) {
                    toPay();
                } else {
                    ObjectUtils.toast(mcontext, "请填写收货地址！");
                }
                break;
            //地址
            case R.id.firmorder_address_add_ll: {
                // Request code 0 is the code that `onActivityResult` handles by reloading the
                // order.
                Intent intent_address = new Intent(DirectBuyPayOrderActivity1_org.this, TakeOverAddressActivity.class);
                startActivityForResult(intent_address, 0);
            }
            break;
            //地址
            case R.id.firmorder_address_ll: {
                Intent intent_address = new Intent(DirectBuyPayOrderActivity1_org.this, TakeOverAddressActivity.class);
                startActivityForResult(intent_address, 0);
            }
            break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // `resultCode` is not checked, so returning from the picker reloads the page even on
        // cancel. The reload only submits a new order if the address id differs from
        // `orderAddressId`.
        switch (requestCode) {
            case 0:
                // Reuses the item id and quantity captured in `initUI`.
                getDataOrder(detailid, qty);

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private void initUI() {
      tv_right.setVisibility(View.INVISIBLE); //右侧按钮不显示

        detailid = getIntent().getStringExtra("detailid");
        // A missing quantity extra defaults to 1.
        qty = getIntent().getIntExtra("qty", 1);
        order_sn = getIntent().getStringExtra("order_id");
        // A missing order id shows as empty text rather than the string null.
        orderNumber.setText(order_sn == null ? "" : order_sn);

        // Loads the goods and address first; the payment list is only set up later, after a submit
        // succeeds.
        getDataOrder(detailid, qty);
        payStyleList.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, int position) {
                // Stores the clicked index, then `updateUI` rebinds every row so that `onBind`
                // moves the check mark to that position.
                pospay = position;
                parent.updateUI();
                // Prefers the checkout list and takes both the id and the name from it. Otherwise
                // it falls back to the points list, guarded by a bounds check, and only updates
                // the id.
                if (payment != null && payment.size() > 0) {
                    pay_id = payment.get(position).getPay_id();
                    pay_name = payment.get(position).getPay_name();
                } else if (listdata.size() > position) {
                    pay_id = listdata.get(position).getPay_id();
                }
            }
        });



    }

    /*************************获得收货地址数据*************************/
    private void getDataOrder(String id, int qty) {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "http://www.shop.example/api/flow/buy";
        HashMap<String, String> map = new HashMap<>();
        map.put("id", "" + id);
        map.put("qty", "" + qty);
        MyLog.e("地址", address);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HttpUtils.post(address, header, map, dataCallback1);
        } else {
            // When offline, no request is sent; only the retry view (mode 4) and a toast are
            // shown.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    /**
     * Handles the buy response: it shows the address and goods and, when an address is present,
     * triggers order submission.
     */
    DirectBuyFirmOrderDataCallback dataCallback1 = new DirectBuyFirmOrderDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

            //刷新
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            ObjectUtils.toast(mcontext, "登录过期");
        }

        @Override
        public void onResponse(DirectBuyFirmOrderData response, int id) {
            // Only code 0 with a data object fills the page; every other reply falls to the
            // no-data branch.
            if (response.getCode() == 0 && response.getData() != null) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                DirectBuyFirmOrderData.DataBean data = response.getData();
                //有地址
                if (data.getAddress() != null && data.getAddress().getId() != null) {
                    payAddressLl.setVisibility(View.VISIBLE);
                    payAddressAddLl.setVisibility(View.GONE);
                    // Saved to the field, because `orderCallback` reads its id after the submit
                    // returns.
                    addressData = data.getAddress();
                    addressName.setText(addressData.getName());
                    addressPhone.setText(addressData.getMobile());
                    addressAddress.setText(addressData.getArea() + addressData.getAddress());
                    // 地址信息
                    if (data.getAddress() != null) {
                        if (data.getAddress().getId() != null) {
                            DirectBuyFirmOrderData.DataBean.AddressBean addressData = data.getAddress();
                            addressName.setText(addressData.getName());
                            addressPhone.setText(addressData.getMobile());
                            addressAddress.setText(addressData.getArea() + addressData.getAddress());
                        }
                    }
                    // 购物车信息
                    // 商品标题
                    goodsTitle.setText(data.getCart_goods().get(0).getGoods_name());
                    // 商品金额
                    SetPriceViewHideOrVisible(goodsPrice,addfuhao,data.getCart_goods().get(0).getGoods_price());
                    // 商品积分
                    goodsScore.setText(data.getCart_goods().get(0).getGoods_score() + "积分");
                    // `price` is set only in this branch, which is also the only place
                    // `submitOrder` is called from, so it is filled before `orderCallback` parses
                    // it.
                    price=data.getCart_goods().get(0).getGoods_price();

                    // 商品金额
                    SetPriceViewHideOrVisible(totalPrice,addfuhao1,data.getTotal().getGoods_amount());

                    // 商品积分
                    totalScore.setText(data.getTotal().getScore_amout() + "积分");
                    // 商品合计
                    subTotal.setText("¥" + data.getCart_goods().get(0).getSubtotal());
                    // 商品积分合计
                    subTotalScore.setText("" + data.getTotal().getScore_amout());
                    // 商品数量
                    String goods_buy_num = data.getCart_goods().get(0).getQty();
                    goodsNum.setText("x" + goods_buy_num);

                    // 图片
                    String goods_img_src = data.getCart_goods().get(0).getImg_src();
                    ObjectUtils.photo(mcontext, goods_img_src, goodsImg);
                    // Example: on first load `orderAddressId` is null, so the order is submitted.
                    // If the picker then returns with the same address id, the ids match and no
                    // second submit happens. A different id submits again and replaces `order_sn`.
                    if (!addressData.getId().equals(orderAddressId)) submitOrder(addressData.getId());
                } else {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    payAddressAddLl.setVisibility(View.VISIBLE);
                    payAddressLl.setVisibility(View.GONE);
                    //没有地址
                    // 地址信息
                    if (data.getAddress() != null) {
                        if (data.getAddress().getId() != null) {
                            DirectBuyFirmOrderData.DataBean.AddressBean addressData = data.getAddress();
                            addressName.setText(addressData.getName());
                            addressPhone.setText(addressData.getMobile());
                            addressAddress.setText(addressData.getArea() + addressData.getAddress());
                        }
                    }
                    // 购物车信息
                    // 商品标题
                    goodsTitle.setText(data.getCart_goods().get(0).getGoods_name());
                    // 商品金额
                    SetPriceViewHideOrVisible(goodsPrice,addfuhao,data.getCart_goods().get(0).getGoods_price());

                    // 商品积分
                    goodsScore.setText(data.getCart_goods().get(0).getGoods_score() + "积分");

                    // 商品金额
                    SetPriceViewHideOrVisible(totalPrice,addfuhao1,data.getTotal().getGoods_amount());
                    // 商品积分
                    totalScore.setText(data.getTotal().getScore_amout() + "积分");
                    // 商品合计
                    subTotal.setText("¥" + data.getCart_goods().get(0).getSubtotal());
                    // 商品积分合计
                    subTotalScore.setText("" + data.getTotal().getScore_amout());
                    // 商品数量
                    String goods_buy_num = data.getCart_goods().get(0).getQty();
                    goodsNum.setText("x" + goods_buy_num);

                    // 图片
                    String goods_img_src = data.getCart_goods().get(0).getImg_src();
                    ObjectUtils.photo(mcontext, goods_img_src, goodsImg);
                }
            } else {
                //刷新
                if (response.getCode() == 40001) ObjectUtils.reLogin(mcontext);  // 登录过期
                // Hides the progress view with mode 1 before the no-data panel is shown.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                noData.setVisibility(View.VISIBLE);
            }
        }
    };

    //货币显示/隐藏
    private void SetPriceViewHideOrVisible(TextView tv,TextView addtv,String str){
        if(str!=null){
            Double doub=Double.parseDouble(str);
            if(doub!=0){
                tv.setVisibility(View.VISIBLE);
                addtv.setVisibility(View.VISIBLE);
                tv.setText("￥"+str);
            }else{
                tv.setVisibility(View.GONE);
                addtv.setVisibility(View.GONE);
            }
        }else{
            tv.setVisibility(View.GONE);
            addtv.setVisibility(View.GONE);
        }

    }

    //提交订单
    private void submitOrder(String addressId) {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "http://www.shop.example/api/flow/done";
        HashMap<String, String> map = new HashMap<>();
        map.put("address_id", "" + addressId);
        map.put("ajax", "1");
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HttpUtils.post(address, header, map, orderCallback);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    /**
     * On a successful submit, stores the order number and picks the payment path from the item
     * price.
     */
    DirectBuySubmitOrderCallback orderCallback = new DirectBuySubmitOrderCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
        //获得订单号 然后获得支付方式
        @Override
        public void onResponse(DirectBuySubmitOrder response, int id) {
            if (response != null && !response.equals("")) {
                // A successful submit is signalled through `getError()` being 0, not through the
                // `getCode()` that the other responses use.
                if (response.getError() == 0 && response.getData() != null) {
                    order_sn=response.getData().getOrder_sn();
                    // Recording the address here lets later reloads with the same address skip a
                    // new submit.
                    orderAddressId = addressData.getId();
                    orderNumber.setText(order_sn == null ? "" : order_sn);
                    MyLog.e("priceprice",price);
                    // Example: a price of "0" or "0.00" parses to 0 and takes the exchange path
                    // with points payments. "9.90" takes the checkout path.
                    if(Float.parseFloat(price)==0){
                        gotopay.setText("立即兑换");
                        GetDataOrder();
                    }else{
                        gotopay.setText("立即支付");
                        getPayMethod();
                    }


                }else {
                    // A rejected submit only shows the server message; `order_sn` keeps its
                    // earlier value.
                    ObjectUtils.toast(mcontext, response.getMsg());
                }

            }


        }



    };

    //获得积分支付方式
    private void GetDataOrder() {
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

                    if (response.getCode() == 0 && response.getData() != null) {
                        // Clears both lists before refilling, so repeated loads don't append
                        // duplicate rows.
                        listdata.clear();
                        listdata.addAll(response.getData().getPayment());
                        mSortListdata.clear();
                        // Each entry becomes a row labelled with its 1-based position. Example:
                        // two entries give rows ending in 1 and 2.
                        for(int i=0;i<listdata.size();i++){
                            mSortListdata.add(new MainTabData("积分支付"+(i+1),pay_id,0));
                        }

                        // Defaults to the first entry's id, matching the first row that `pospay` 0
                        // checks.
                        if(listdata.size()>0)   pay_id=listdata.get(0).getPay_id();

                        payStyleList.setAdapter(new NestFullListViewAdapter<MainTabData>(R.layout.item_pay, mSortListdata) {
                            @Override
                            public void onBind(int position, MainTabData testBean, NestFullViewHolder holder) {
                                holder.setText(R.id.pay_name, testBean.getName());

                                holder.setImageResource(R.id.pay_logo, testBean.getThumb());
                                // The check mark follows `pospay`, which is updated by the item
                                // click listener.
                                if (pospay == position) {
                                    holder.setChecked(R.id.item_list_mine_pay_check, true);
                                } else {
                                    holder.setChecked(R.id.item_list_mine_pay_check, false);
                                }
                            }
                        });
                        // Forces the nested list to rebuild its rows from the new adapter.
                        payStyleList.updateUI();
                    } else {
                        ObjectUtils.toast(mcontext, "没有获取到支付方式");
                    }
                }
            });
        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    //获得支付方式；
    private void getPayMethod() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "http://www.shop.example/api/flow/checkout";
        HashMap<String, String> map = new HashMap<>();
        map.put("order_sn", "" + order_sn);
        MyLog.e("order_sn11111111", "" + order_sn);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HttpUtils.post(address, header, map, dataCallback);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }
    /**
     * Refreshes the goods panel from the checkout data and replaces the payment list with the
     * methods the server offers for this order.
     */
    DirectBuyOrderPayMethodDataCallback dataCallback = new DirectBuyOrderPayMethodDataCallback() {

        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);

        }

        @Override
        public void onResponse(DirectBuyOrderPayMethodData response, int id) {
            // Same success test as the buy response: code 0 and a data object.
            if (response.getCode() == 0 && response.getData() != null) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                DirectBuyOrderPayMethodData.DataBean data = response.getData();

                // 地址信息
                if (data.getAddress() != null) {
                    if (data.getAddress().getId() != null) {
                        DirectBuyOrderPayMethodData.DataBean.AddressBean addressData = data.getAddress();
                        addressName.setText(addressData.getName());
                        addressPhone.setText(addressData.getMobile());
                        addressAddress.setText(addressData.getArea() + addressData.getAddress());
                    }
                }
                // 购物车信息
                // 商品标题
                goodsTitle.setText(data.getCart_goods().get(0).getGoods_name());
                // 商品金额
                SetPriceViewHideOrVisible(goodsPrice,addfuhao,data.getCart_goods().get(0).getGoods_price());
                // 商品积分
                goodsScore.setText(data.getCart_goods().get(0).getScore_price() + "积分");

                // 商品金额
                SetPriceViewHideOrVisible(totalPrice,addfuhao1,data.getTotal().getGoods_amount());
                // 商品积分
                totalScore.setText(data.getTotal().getScore_amout() + "积分");
                // 商品合计
                subTotal.setText("¥" + data.getCart_goods().get(0).getSubtotal());
                // 商品积分合计
                subTotalScore.setText("" + data.getTotal().getScore_amout());
                // 商品数量
                String goods_buy_num = data.getCart_goods().get(0).getQty();
                goodsNum.setText("x" + goods_buy_num);

                // 图片
                String goods_img_src = data.getCart_goods().get(0).getImg_src();
                ObjectUtils.photo(mcontext, goods_img_src, goodsImg);

                // The list is replaced only when the server sends one. The first method becomes
                // the default, in line with `pospay` 0.
                if (data.getPayment() != null) {
                    payment = data.getPayment();
                    //默认第一个
                    pay_id = payment.get(0).getPay_id();
                    pay_name = payment.get(0).getPay_name();

                }

                // Rows show each method's name and a remote logo loaded through
                // `ObjectUtils.photo`.
                payStyleList.setAdapter(new NestFullListViewAdapter<DirectBuyOrderPayMethodData.DataBean.PaymentBean>(R.layout.item_pay, payment) {
                    @Override
                    public void onBind(int position, DirectBuyOrderPayMethodData.DataBean.PaymentBean testBean, NestFullViewHolder holder) {
                        holder.setText(R.id.pay_name, testBean.getPay_name());
                        ImageView view = holder.getView(R.id.pay_logo);
                        ObjectUtils.photo(mcontext, testBean.getThumb(), view);


                        if (pospay == position) {
                            holder.setChecked(R.id.item_list_mine_pay_check, true);
                        } else {
                            holder.setChecked(R.id.item_list_mine_pay_check, false);
                        }
                    }
                });
                payStyleList.updateUI();
            } else {
                // Code 40001 sends the user to log in again; in every failure case the server
                // message is shown in the no-data panel.
                if (response.getCode() == 40001) ObjectUtils.reLogin(mcontext);  // 登录过期
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                MyLog.e("getPayMethod()", "111");
                noData.setVisibility(View.VISIBLE);
                noDataTv.setText(response.getMsg());
                noDataTv.setVisibility(View.VISIBLE);
            }
        }
    };
    //去支付
    private void toPay() {

        // Stops before any request when no method has been chosen, for example when no payment
        // list has loaded yet.
        if (pay_id == null) {
            ObjectUtils.toast(mcontext, "没有获取到支付方式");
            return;
        }
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://www.shop.example/api/flow/pay";

        HashMap<String, String> map = new HashMap<>();
        map.put("order_sn", "" + order_sn);
        map.put("pay_id", "" + pay_id);


        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);

            // 微信支付
            if(pay_id.equals("61")){
                HttpUtils.post(address, header, map, wxPayDataCallback);

            }
                else {
                HttpUtils.post(address, header, map, aliPayDataCallback);
            }



        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            ObjectUtils.toast(mcontext, "网络连接出现异常");

        }
    }

    /**
     * Builds a WeChat payment request from the returned paycode and hands it to the WeChat app.
     * The result is not handled in this callback.
     */
    DirectBuyWXPayDataCallback wxPayDataCallback = new DirectBuyWXPayDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            ObjectUtils.toast(mcontext, "网络连接出现异常");

        }

        @Override
        public void onResponse(DirectBuyWXPayData response, int id) {
            // Proceeds only when the paycode and its app id are present; otherwise the server
            // message is shown.
            if (response.getData() != null
                    && response.getData().getPaycode() != null
                    && response.getData().getPaycode().getAppid() != null
                    ) {

                IWXAPI msgApi = WXAPIFactory.createWXAPI(mcontext, "YOUR_WECHAT_APP_ID", true);
                // The app is registered with the WeChat API before the request is sent.
                msgApi.registerApp("YOUR_WECHAT_APP_ID");

                PayReq request = new PayReq();
                request.appId = "YOUR_WECHAT_APP_ID";
                request.partnerId = response.getData().getPaycode().getPartnerid();
                request.prepayId = response.getData().getPaycode().getPrepayid();
                request.packageValue = response.getData().getPaycode().getWxpackage();
                request.nonceStr = response.getData().getPaycode().getNoncestr();
                // `PayReq` takes the timestamp as a string, so the returned value is converted
                // with concatenation.
                request.timeStamp = response.getData().getPaycode().getTimestamp() + "";
                request.sign = response.getData().getPaycode().getSign();

                msgApi.sendReq(request);

            } else {
                ObjectUtils.toast(mcontext, response.getMsg());
            }
        }
    };

    /**********************支付宝************************/
    DirectBuyAliPayDataCallback aliPayDataCallback = new DirectBuyAliPayDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            ObjectUtils.toast(mcontext, "网络连接出现异常");

        }

        @Override
        public void onResponse(DirectBuyAliPayData response, int id) {
            if (response.getData() != null
                    && response.getData().getPaycode() != null
                   ) {
                final String orderInfo = response.getData().getPaycode();   // 订单信息

                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(mcontext);
                        // `payV2` blocks until the payment flow ends and returns the result as a
                        // map of strings.
                        Map<String, String> result = alipay.payV2(orderInfo, true);

                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        // The result goes back through `mHandler` so that the toasts and
                        // navigation run on the thread that owns the handler.
                        mHandler.sendMessage(msg);
                    }
                };

                // 支付调用会阻塞，放在子线程执行
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else {
                ObjectUtils.toast(mcontext, response.getMsg());
            }
        }
    };

    /**
     * Tags the result message from the Alipay thread, so that `handleMessage` can tell it apart.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mcontext, "支付成功", Toast.LENGTH_SHORT).show();
                        /** 发广播*/
                        Intent mIntent = new Intent(Fragment_Mine_DirectBuy_Order.DIRECTBUY_ORDER_PAY);
                        mcontext.sendBroadcast(mIntent);
                        //跳转支付成功页面
                        toPaySuccess();
                        // Finishing after starting the success page removes this screen from the
                        // back stack, so the order cannot be paid again from here.
                        finish();
                    } else {
                        // "8000"、"6004" 表示支付结果确认中
                        if (TextUtils.equals(resultStatus, "8000")||TextUtils.equals(resultStatus, "6004")) {
                            ObjectUtils.toast(mcontext,"支付结果确认中");
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            ObjectUtils.toast(mcontext,"支付取消");
                        } else if (TextUtils.equals(resultStatus, "6002")) {
                            ObjectUtils.toast(mcontext,"网络异常");
                        }else if (TextUtils.equals(resultStatus, "5000")) {
                            ObjectUtils.toast(mcontext,"重复请求");
                        } else {
                            // 其他值判断为支付失败
                            ObjectUtils.toast(mcontext,"支付失败");
                        }
                    }
                    break;
                }
            }
        }
    };


    /**
     * Opens the payment success page without passing any extras.
     */
    private void toPaySuccess(){
        Intent intent=new Intent(DirectBuyPayOrderActivity1_org.this,PaySuccessActivity.class);
        startActivity(intent);
    }
}
