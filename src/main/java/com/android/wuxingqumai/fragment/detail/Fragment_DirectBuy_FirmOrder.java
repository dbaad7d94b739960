/*
 * Shows an order-confirmation screen for buying one item directly, then submits the order and
 * opens payment. After the views are bound, initData posts the goods id and quantity to the buy
 * endpoint, and dataCallback fills the address card, the item row and the totals. It also stores
 * the delivery address in addressData. The address picker and the add-address screen return
 * through onActivityResult: a picked address replaces addressData in place, while any other
 * successful result reloads the order. The buy button needs an address id and posts it to the done
 * endpoint; orderCallback then opens the pay screen with the returned order number and finishes
 * the host activity.
 */
package com.android.wuxingqumai.fragment.detail;

import android.app.Activity;
import android.content.Intent;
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
import com.android.wuxingqumai.activity.mine.TransparentActivity;
import com.android.wuxingqumai.fragment.BaseLazyFragment;
import com.android.wuxingqumai.model.detail.DirectBuySubmitOrder;
import com.android.wuxingqumai.model.detail.DirectBuySubmitOrderCallback;
import com.android.wuxingqumai.model.member.DirectBuyFirmOrderData;
import com.android.wuxingqumai.model.member.DirectBuyFirmOrderDataCallback;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.MyLog;
import com.android.wuxingqumai.utils.ObjectUtils;

import java.util.HashMap;

import okhttp3.Call;

public class Fragment_DirectBuy_FirmOrder extends BaseLazyFragment {
    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Request codes for the two address screens; onActivityResult tests only REPLACE_REQUEST, so
     * any other successful result, ADD_REQUEST included, takes the reload path.
     */
    private final int ADD_REQUEST = 1;
    private final int REPLACE_REQUEST = 0;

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
    @BindView(R.id.firmorder_address_add_ll)
                LinearLayout payAddressAddLl;
    @BindView(R.id.firmorder_address_ll)
                LinearLayout payAddressLl;

    @BindView(R.id.firmorder_goods_num)
    TextView goodsNum;
    @BindView(R.id.firmorder_mine_score)
    TextView mineScore;
    @BindView(R.id.firmorder_goods_total_price)
    TextView subTotal;
    @BindView(R.id.firmorder_goodss_total_score)
    TextView subTotalScore;
    @BindView(R.id.firmorder_goods_freight)
    TextView freight;

    /**
     * Taken from getActivity() in initView and used as the context for every toast, connectivity
     * check, header build and launched Intent.
     */
    private FragmentActivity mcontext;
    private LayoutInflater inflater;
    private View view;

    /**
     * Copied from the first cart entry each time an order load succeeds.
     */
    private String goods_buy_num;
    private String goods_img_src;

    /**
     * The delivery address that a submit will use; it is set from a load response or from the
     * picker result, and while it is null or has no id the buy button only toasts.
     */
    private DirectBuyFirmOrderData.DataBean.AddressBean addressData;
    private String goodsid;
    private int qty;
    /**
     * Recomputed at the start of each request so that an offline device never reaches
     * HttpUtils.post.
     */
    private boolean networkConnected;

    public Fragment_DirectBuy_FirmOrder() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param goodsid Goods id.
     * @param qty Quantity to buy.
     * @return A new instance of fragment Fragment_DirectBuy_FirmOrder.
     */
    public static Fragment_DirectBuy_FirmOrder newInstance(String goodsid, int qty) {
        // The values travel in the arguments Bundle rather than in fields, so they survive when
        // the framework recreates the fragment through the empty constructor.
        Fragment_DirectBuy_FirmOrder fragment = new Fragment_DirectBuy_FirmOrder();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, goodsid);
        args.putInt(ARG_PARAM2, qty);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments goodsid stays null and qty stays 0, and getDataOrder would then send
        // "null" and "0".
        if (getArguments() != null) {
            goodsid = getArguments().getString(ARG_PARAM1);
            qty = getArguments().getInt(ARG_PARAM2);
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
        // The first load of the order; the retry button and a non-replace activity result call the
        // same method again.
        getDataOrder(goodsid, qty);
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        // attachToRoot is false because the returned view is added to the container by the
        // fragment machinery.
        view = inflater.inflate(R.layout.fragment_directbuy_firmorder, container, false);
        mcontext = getActivity();
        // Binding must happen here, before initPrepare's initUI touches scroll, or that field is
        // still null.
        ButterKnife.bind(this, view);
        return view;
    }

    private void initUI() {
        scroll.smoothScrollTo(0, 0);
    }

    @OnClick({R.id.firmorder_bottom_buy, R.id.firmorder_address_add_ll, R.id.firmorder_address_ll, R.id.rl_mine_score})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.firmorder_bottom_buy:
                //提交订单
                if (addressData != null && addressData.getId() != null) {
                    String addressId = addressData.getId();
                    submitOrder(addressId);
                } else {
                    ObjectUtils.toast(mcontext,"请添加收货地址");
                }
                break;
            case R.id.firmorder_address_add_ll:
                Intent intent = new Intent(mcontext, TransparentActivity.class);
                intent.putExtra("show_type", 0);
                intent.putExtra("number", 2);
                // The result comes back with ADD_REQUEST, and onActivityResult reloads the whole
                // order instead of reading extras.
                startActivityForResult(intent, ADD_REQUEST);
                break;
            case R.id.firmorder_address_ll:
                Intent intent_address = new Intent(mcontext, BaseObject.class);
                intent_address.putExtra("title","选择收货地址");
                // The picker must return the extras name, mobile, area, address and id, which
                // onActivityResult copies into the card.
                startActivityForResult(intent_address, REPLACE_REQUEST);
                break;
            case R.id.rl_mine_score:
                Intent intent_score = new Intent(mcontext, BaseObject.class);
                intent_score.putExtra("title","积分明细");
                // Opened without a request code because no result is expected.
                startActivity(intent_score);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result leaves the screen and addressData unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REPLACE_REQUEST) {
                String name = data.getStringExtra("name");
                addressName.setText(name);
                String mobile = data.getStringExtra("mobile");
                addressPhone.setText(mobile);
                String area = data.getStringExtra("area");
                String address = data.getStringExtra("address");
                // Area and address are joined with no separator; for example, "Area1" plus "Road
                // 5" shows as "Area1Road 5".
                addressAddress.setText(area + address);
                String id = data.getStringExtra("id");
                // Replacing addressData makes the next buy click submit the newly picked id.
                addAddressData(name, mobile, area, address, id);
            } else {
                getDataOrder(goodsid, qty);
            }
        }
    }

    private void addAddressData(String name, String mobile, String area, String address, String id) {
        // A new bean is built rather than the loaded one being edited, so only these five fields
        // are set.
        addressData = new DirectBuyFirmOrderData.DataBean.AddressBean();
        addressData.setName(name);
        addressData.setMobile(mobile);
        addressData.setArea(area);
        addressData.setAddress(address);
        addressData.setId(id);
    }


    private void getDataOrder(String id, int qty) {

        // When offline, no request is made; the retry layout is shown through GetDataNet and a
        // toast appears.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "http://www.mall.example/api/flow/buy";
        HashMap<String, String> map = new HashMap<>();
        // Both values are turned into strings for the form body; for example, qty 2 becomes "2"
        // and a null id becomes "null".
        map.put("id", id+"");
        map.put("qty", qty+"");
        MyLog.e("地址", address);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            //执行网络请求
            HttpUtils.post(address, header, map, dataCallback);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    /**
     * Both callbacks are instance fields, so they exist before the first request and can write to
     * the bound views.
     */
    DirectBuyFirmOrderDataCallback dataCallback = new DirectBuyFirmOrderDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
        }

        @Override
        public void onResponse(DirectBuyFirmOrderData response, int id) {

            // Success needs both code 0 and a non-null data block; anything else takes the error
            // branch.
            if (response.getCode() == 0 && response.getData() != null) {
                final DirectBuyFirmOrderData.DataBean data = response.getData();
                //收货地址
                if (data.getAddress() != null && data.getAddress().getId() != null) {
                    payAddressLl.setVisibility(View.VISIBLE);
                    payAddressAddLl.setVisibility(View.GONE);
                    addressData = data.getAddress();
                    addressName.setText(addressData.getName());
                    addressPhone.setText(addressData.getMobile());
                    addressAddress.setText(addressData.getArea() + addressData.getAddress());
                } else {
                    payAddressAddLl.setVisibility(View.VISIBLE);
                    payAddressLl.setVisibility(View.GONE);
                }
                mineScore.setText(data.getFlow_user_score()+"");
                //商品
                goodsTitle.setText(data.getCart_goods().get(0).getGoods_name());
                goodsPrice.setText("¥" + data.getCart_goods().get(0).getGoods_price());
                goodsScore.setText(data.getCart_goods().get(0).getGoods_score() + "积分");
                //底部合计栏
                totalPrice.setText("¥" + data.getTotal().getGoods_amount());
                totalScore.setText(data.getTotal().getScore_amout() + "积分");
                //小计栏
                subTotal.setText("¥" + data.getCart_goods().get(0).getSubtotal());
                subTotalScore.setText(data.getCart_goods().get(0).getSubtotal_score() + "");
                // Freight is fixed text and is not taken from the response.
                freight.setText("+¥0.0");
                goods_buy_num = data.getCart_goods().get(0).getQty();
                // The quantity comes from the server's cart entry, not from the qty argument; for
                // example, "3" shows as "x3".
                goodsNum.setText("x"+goods_buy_num);
                goods_img_src = data.getCart_goods().get(0).getImg_src();
                ObjectUtils.photo(mcontext, goods_img_src, goodsImg);
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            } else {
                // Code 40001 also calls reLogin; every failure shows the no-data layout with the
                // server's message.
                if (response.getCode() == 40001) {
                    ObjectUtils.reLogin(mcontext);
                }
                noData.setVisibility(View.VISIBLE);
                noDataTv.setText(response.getMsg());
                noDataTv.setVisibility(View.VISIBLE);
            }
        }
    };

    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {
        // The retry button switches the state layout through GetDataNet and then repeats the same
        // load.
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        //手动加载
        getDataOrder(goodsid, qty);
    }

    /**
     * The submit body carries only the address id and the fixed ajax value "1".
     */
    private void submitOrder(String addressId) {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "http://www.mall.example/api/flow/done";
        HashMap<String, String> map = new HashMap<>();
        map.put("address_id", addressId+"");
        map.put("ajax", "1");

        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            //执行网络请求
            HttpUtils.post(address, header, map, orderCallback);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    /**
     * Handles the submit reply; a network error switches the state layout and toasts.
     */
    DirectBuySubmitOrderCallback orderCallback = new DirectBuySubmitOrderCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            ObjectUtils.toast(mcontext,"网络连接出现异常");
        }

        @Override
        public void onResponse(DirectBuySubmitOrder response, int id) {
            // Success needs error 0 and a data block; the order number is passed as "order_id",
            // and the host activity is finished so that Back does not return to this screen.
            if(response != null && !response.equals("") && response.getError() == 0 && response.getData() != null){
                String order_sn = response.getData().getOrder_sn();
                Intent intent = new Intent(mcontext, DirectBuyPayOrderActivity.class);
                intent.putExtra("order_id",order_sn);
                mcontext.startActivity(intent);
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }else if (response != null && !response.equals("")){
                ObjectUtils.toast(mcontext,response.getMsg());
            }
        }
    };
}
