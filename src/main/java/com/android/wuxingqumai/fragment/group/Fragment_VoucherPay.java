/*
 * Shows a voucher's picture, title, summary, count, coin value, price and validity dates, all
 * taken from the fragment arguments, and lets a logged-in user pay for it by WeChat or Alipay.
 * initData fetches the payment methods and turns them into rows of pay_style_list. Tapping a row
 * sets pay_id, pay_name and pospay. The confirm button posts that choice, the voucher id and the
 * count to the checkout endpoint. The WeChat reply is handed to the WeChat SDK as a PayReq, while
 * the Alipay reply is run through PayTask on a worker thread, and its result comes back through
 * mHandler.
 */
package com.android.wuxingqumai.fragment.group;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.mine.LoginActivity;
import com.android.wuxingqumai.activity.mine.PaySuccessActivity1;
import com.android.wuxingqumai.adapt.GridDetaillikeAdapt;
import com.android.wuxingqumai.fragment.BaseLazyFragment;
import com.android.wuxingqumai.fragment.member.Fragment_Mine_DirectBuy_Order;
import com.android.wuxingqumai.model.MainTabData;
import com.android.wuxingqumai.model.detail.DirectBuyAliPayData;
import com.android.wuxingqumai.model.detail.DirectBuyAliPayDataCallback;
import com.android.wuxingqumai.model.detail.DirectBuyWXPayData;
import com.android.wuxingqumai.model.detail.DirectBuyWXPayDataCallback;
import com.android.wuxingqumai.model.group.FlowPaymentData;
import com.android.wuxingqumai.model.group.FlowPaymentDataCallback;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * A simple {@link BaseLazyFragment} subclass.
 * Use the {@link Fragment_VoucherPay#newInstance} factory method to
 * create an instance of this fragment.
 */
public class Fragment_VoucherPay extends BaseLazyFragment {
    /**
     * Bundle keys shared by newInstance and onCreate, which must use the same key for each value
     * or the displayed fields get swapped.
     */
    private static final String ARG_PARAM0 = "param0";//券ID
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";//折扣价
    private static final String ARG_PARAM3 = "param3";//划算-数量
    private static final String ARG_PARAM4 = "param4";//划算-金币
    private static final String ARG_PARAM5 = "param5";//券简介
    private static final String ARG_PARAM6 = "param6";//券头像
    private static final String ARG_PARAM7 = "param7";//开始使用时间
    private static final String ARG_PARAM8 = "param8";//结束使用时间
    private static final String ARG_PARAM9 = "param9";//xxx券
    private IWXAPI iwxapi;
    @BindView(R.id.voucher_img)
    ImageView voucher_img;
    @BindView(R.id.voucher_title)
    TextView voucher_title;
    @BindView(R.id.voucher_summary)
    TextView voucher_summary;
    @BindView(R.id.voucher_number)
    TextView voucher_number;
    @BindView(R.id.usetime_ll)
    LinearLayout usetime_ll;
    @BindView(R.id.foreveruse_ll)
    LinearLayout foreveruse_ll;
    @BindView(R.id.start_time)
    TextView start_time;
    @BindView(R.id.end_time)
    TextView end_time;
    @BindView(R.id.voucher_bean)
    TextView voucher_bean;
    @BindView(R.id.voucher_price2)
    TextView voucher_price2;
    @BindView(R.id.pay_style_list)
    NestFullListView pay_style_list;
    @BindView(R.id.voucher_topay)
    TextView voucher_topay;//确认下单
    /**
     * Raw payment methods from the server; GetDataOrder appends to it and derives the display rows
     * from it.
     */
    private ArrayList<FlowPaymentData.DataBean.PaymentBean> listdata = new ArrayList<>();
    /**
     * Display rows for pay_style_list, one per supported method; the adapter binds this list and
     * the click listener indexes into it, so a tapped position always maps to the same row.
     */
    private ArrayList<MainTabData> mSortListdata = new ArrayList<>();
    private String id;//券ID
    private String common_id = "";//商品ID
    private String singleprice = "";//商品原价
    private String currentprice = "";//商品现价
    private String currentnumber = "";//商品数量
    private String currentcoin = "";//商品等值金币
    private String currenttitle = "";//xxx券
    private String currentsummary = "";//商品简介
    private String currentthumb = "";//商品图标
    private String currentstime = "";
    private String currentetime = "";
    /**
     * pay_id and pay_name are the selection that toPay sends; pay_name stays empty until a row is
     * tapped, and then toPay only asks the user to choose.
     */
    private String pay_id = "";
    private String pay_name = "";
    /**
     * Index of the checked row; the starting value 100 checks no row unless the list has more than
     * 100 entries.
     */
    private int pospay = 100;
    private boolean networkConnected;
    private String order_sn;
    private FragmentActivity mcontext;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    private View view;
    private LayoutInflater inflater;
    private GridDetaillikeAdapt adapter;
    /**
     * The what value marking an Alipay result in mHandler; other values fall to the default branch
     * and are ignored.
     */
    private static final int SDK_PAY_FLAG = 1;
    private String orderInfo;
    private String pay_code;
    private boolean isReallyOrder_flag;

    public Fragment_VoucherPay() {
        // Required empty public constructor
    }

    /**
     * The title is stored under ARG_PARAM9 while summary, thumb and the two times use ARG_PARAM5
     * to ARG_PARAM8, so the key numbers do not follow the parameter order.
     */
    public static Fragment_VoucherPay newInstance(String need_id, String singleprice, String currentprice, String currentnumber, String currentcoin,
                                                  String currenttitle, String currentsummary, String currentthumb, String currentstime, String currentetime) {
        Fragment_VoucherPay fragment = new Fragment_VoucherPay();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM0, need_id);
        args.putString(ARG_PARAM1, singleprice);
        args.putString(ARG_PARAM2, currentprice);
        args.putString(ARG_PARAM3, currentnumber);
        args.putString(ARG_PARAM4, currentcoin);
        args.putString(ARG_PARAM5, currentsummary);
        args.putString(ARG_PARAM6, currentthumb);
        args.putString(ARG_PARAM7, currentstime);
        args.putString(ARG_PARAM8, currentetime);
        args.putString(ARG_PARAM9, currenttitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the string fields keep their empty defaults and id stays null.
        if (getArguments() != null) {
            id = getArguments().getString(ARG_PARAM0);
            singleprice = getArguments().getString(ARG_PARAM1);
            currentprice = getArguments().getString(ARG_PARAM2);
            currentnumber = getArguments().getString(ARG_PARAM3);
            currentcoin = getArguments().getString(ARG_PARAM4);
            currentsummary = getArguments().getString(ARG_PARAM5);
            currentthumb = getArguments().getString(ARG_PARAM6);
            currentstime = getArguments().getString(ARG_PARAM7);
            currentetime = getArguments().getString(ARG_PARAM8);
            currenttitle = getArguments().getString(ARG_PARAM9);
        }
    }

    @Override
    protected void initPrepare() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
        // Only the payment methods are fetched; the voucher details were already shown by initUI
        // from the arguments.
        GetDataOrder();
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        view = inflater.inflate(R.layout.fragment_voucher_pay, container, false);
        mcontext = getActivity();
        // Binding must happen before initUI, which writes to the bound views; mcontext set just
        // above is used by every later callback.
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    private void initUI() {

        ObjectUtils.photo2(mcontext, currentthumb, voucher_img);
        voucher_title.setText(currenttitle);
        voucher_summary.setText(currentsummary);
        voucher_bean.setText(currentcoin);
        voucher_number.setText("x " + currentnumber);
        voucher_price2.setText("¥ " + currentprice);
        // An end time of "0" means no expiry, so the forever row is shown and the date row hidden;
        // INVISIBLE still keeps the hidden row's space.
        if (currentetime.equals("0")) {
            foreveruse_ll.setVisibility(View.VISIBLE);
            usetime_ll.setVisibility(View.INVISIBLE);
        } else {
            foreveruse_ll.setVisibility(View.INVISIBLE);
            usetime_ll.setVisibility(View.VISIBLE);
            // Times are Unix seconds that must parse as int; the cast to long before multiplying
            // avoids int overflow, e.g. 1500000000 becomes 1500000000000 ms instead of wrapping,
            // and SimpleDateFormat formats it in the device's default time zone.
            int s_time= Integer.parseInt(currentstime);
            long msl = (long) s_time*1000;
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String text = format.format(msl);
            start_time.setText(text);
            int e_time= Integer.parseInt(currentetime);
            long msl1 = (long) e_time*1000;
            SimpleDateFormat form = new SimpleDateFormat("yyyy-MM-dd");
            String text1 = form.format(msl1);
            end_time.setText(text1);
        }

        pay_style_list.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, int position) {
                // Position, id and name come from the same mSortListdata entry, and updateUI
                // rebinds the rows so the check moves to the tapped one.
                pospay = position;
                pay_id = mSortListdata.get(position).getId();
                pay_name = mSortListdata.get(position).getName();
                parent.updateUI();
            }
        });

    }

    @OnClick({R.id.voucher_topay, R.id.choose_again})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.choose_again:
                // Going back to choose again simply closes the host activity.
                mcontext.finish();
                break;
            case R.id.voucher_topay:  //我的优惠券 支付
                // Login is checked at tap time; after logging in the user must tap again, as
                // nothing retries toPay.
                if (LoginState.getInstance().isLogin(mcontext)) {
                    toPay();
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;

        }
    }

    private void toPaySuccess() {
        Intent intent = new Intent(getActivity(), PaySuccessActivity1.class);
        startActivity(intent);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map from PayTask.payV2 in aliPayDataCallback, the only sender
                    // of SDK_PAY_FLAG, which the unchecked cast relies on.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mcontext, "支付成功", Toast.LENGTH_SHORT).show();
                        // The broadcast is sent before the attachment check, so listeners of
                        // DIRECTBUY_ORDER_PAY hear of the payment even if the fragment is already
                        // detached.
                        Intent mIntent = new Intent(Fragment_Mine_DirectBuy_Order.DIRECTBUY_ORDER_PAY);
                        mcontext.sendBroadcast(mIntent);
                        // getActivity() is null once the fragment is detached, so the success
                        // screen opens and the host closes only while it is attached.
                        if (getActivity() != null) {
                            toPaySuccess();
                            getActivity().finish();
                        }
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        // resultStatus 为8000则代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认
                        if (TextUtils.equals(resultStatus, "8000") || TextUtils.equals(resultStatus, "6004")) {
                            ObjectUtils.toast(mcontext, "支付结果确认中");

                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                            ObjectUtils.toast(mcontext, "支付取消");

                        } else if (TextUtils.equals(resultStatus, "6002")) {
                            // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                            ObjectUtils.toast(mcontext, "网络异常");

                        } else if (TextUtils.equals(resultStatus, "5000")) {
                            // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                            ObjectUtils.toast(mcontext, "重复请求");

                        } else {
                            // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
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

    private void toPay() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = null;

        address = "https://www.shop.example/api/member/voucher_checkout";
        HashMap<String, String> map = new HashMap<String, String>();
        MyLog.e("1", pay_id);//支付方式
        MyLog.e("2", id);//券Id;
        MyLog.e("3", currentnumber);//用户选择数量;
        map.put("pay_id", pay_id + "");
        map.put("id", id);
        // count is the quantity passed in through the arguments; nothing in this fragment changes
        // it.
        map.put("count", currentnumber);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            MyLog.e("pay_name", pay_name);
            // Both branches post the same request to the same endpoint; pay_name only chooses
            // which callback parses the reply and so which SDK is launched, and these names must
            // match those set in GetDataOrder.
            if (pay_name.equals("微信")) {
                HttpUtils.post(address, header, map, wxPayDataCallback);
            } else if (pay_name.equals("支付宝")) {
                HttpUtils.post(address, header, map, aliPayDataCallback);
            } else {
                ObjectUtils.toast(mcontext, "请选择支付方式");
            }

        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);

        }

    }

    /**
     * Parses the checkout reply as WeChat payment data and, when complete, starts the WeChat
     * payment.
     */
    DirectBuyWXPayDataCallback wxPayDataCallback = new DirectBuyWXPayDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }

        @Override
        public void onResponse(DirectBuyWXPayData response, int id) {
            // Nothing happens if data, paycode or its appid is missing; the reply's appid only
            // gates the call, while the request carries the local appid.
            if (response.getData() != null && response.getData().getPaycode() != null && response.getData().getPaycode().getAppid() != null) {
                ReleaseManager.printLog("DirectBuyWXPayData", "微信支付发起");
                String appid = "WX_APP_ID_PLACEHOLDER";
                // A local IWXAPI is created and registered for each payment; the field iwxapi is
                // not assigned here.
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(mcontext, appid, true); // 初始化微信api
                iwxapi.registerApp(appid);
                PayReq req = new PayReq();
                req.appId = appid;
                req.partnerId = response.getData().getPaycode().getPartnerid();
                req.prepayId = response.getData().getPaycode().getPrepayid();
                req.packageValue = response.getData().getPaycode().getWxpackage();
                req.nonceStr = response.getData().getPaycode().getNoncestr();
                // PayReq takes the timestamp as a String, so the value is turned into text.
                req.timeStamp = response.getData().getPaycode().getTimestamp() + "";
                req.sign = response.getData().getPaycode().getSign();
                iwxapi.sendReq(req);
            }
        }
    };

    /**
     * Parses the checkout reply as Alipay data; the paycode string is the order info passed to
     * payV2 as it is.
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
                final String orderInfo = response.getData().getPaycode();
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(mcontext);
                        // payV2 blocks until the Alipay flow ends, with true asking it to show its
                        // loading view; the result map goes to mHandler under SDK_PAY_FLAG.
                        Map<String, String> result = alipay.payV2(orderInfo, true);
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
                // With no paycode the server's msg is shown instead and no payment starts.
                ObjectUtils.toast(mcontext, response.getMsg());
            }
        }
    };

    /**
     * Fetches the payment methods with a GET and fills pay_style_list; offline, only a toast is
     * shown and the list stays empty.
     */
    private void GetDataOrder() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = null;
        address = "https://www.shop.example/api/flow/payment";
        MyLog.e("地址", address);
        if (networkConnected) {
            HttpUtils.get(address, null, new FlowPaymentDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.toast(mcontext, "没有获取到支付方式");

                }

                @Override
                public void onResponse(FlowPaymentData response, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if (response.getCode() == 0 && response.getData() != null) {
                        // Entries are appended to listdata, while mSortListdata is cleared and
                        // rebuilt from the whole of listdata.
                        listdata.addAll(response.getData().getPayment());
                        mSortListdata.clear();
                        for (int i = 0; i < listdata.size(); i++) {
                            String pay_id = listdata.get(i).getPay_id();
                            // Only the codes wxpayapp and alipayapp become rows, with the display
                            // names toPay later compares; any other method is left out.
                            if (listdata.get(i).getPay_code().equals("wxpayapp")) {
                                mSortListdata.add(new MainTabData("微信", pay_id, R.mipmap.support_pay_wx));
                            }
                            if (listdata.get(i).getPay_code().equals("alipayapp")) {
                                mSortListdata.add(new MainTabData("支付宝", pay_id, R.mipmap.support_pay_ali));
                            }
                        }
                        if (listdata.size() > 0) {
                            // pay_id defaults to the first raw entry, but pay_name stays empty, so
                            // toPay sends nothing until a row is tapped.
                            pay_id = listdata.get(0).getPay_id();
                        }
                        pay_style_list.setAdapter(new NestFullListViewAdapter<MainTabData>(R.layout.item_pay, mSortListdata) {
                            @Override
                            public void onBind(int pos, MainTabData bean, NestFullViewHolder holder) {
                                holder.setText(R.id.pay_name, bean.getName());
                                holder.setImageResource(R.id.pay_logo, bean.getThumb());
                                // pospay decides which radio is checked; the click listener
                                // changes it and calls updateUI to rebind every row.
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

}
