/*
 * Shows an order form whose working parts are a quantity stepper, the delivery switch and a few
 * click targets. The quantity lives in num and is copied into edit_num on every change. Choosing
 * express shows the address block and hides the pickup block, and any other choice does the
 * reverse. Address rows open TakeOverAddressActivity, while the coupon rows and the pay button
 * only show a toast.
 */
package com.android.wuxingqumai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.mine.TakeOverAddressActivity;
import com.android.wuxingqumai.app.BaseActivity;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.mcxtzhang.nestlistview.NestFullListView;

/**
 * Order form of a group-buy goods: quantity, delivery (express or self pickup), address, coupons,
 * message and payment. DirectBuyGoodsDetailActivity builds its Intent but never starts it, so it
 * gets no goods and pays nothing.
 */
public class PayActivity extends BaseActivity {
    @BindView(R.id.pay_goods_store_name)
    TextView payGoodsStoreName;
    @BindView(R.id.pay_goods_thumb)
    ImageView payGoodsThumb;
    @BindView(R.id.pay_goods_title)
    TextView payGoodsTitle;
    @BindView(R.id.pay_goods_price_team)
    TextView payGoodsPriceTeam;
    @BindView(R.id.pay_goods_price)
    TextView payGoodsPrice;
    @BindView(R.id.pay_goods_price_spec)
    TextView payGoodsPriceSpec;
    @BindView(R.id.btn_minus)
    Button btnMinus;
    @BindView(R.id.edit_num)
    EditText editNum;
    @BindView(R.id.btn_plus)
    Button btnPlus;
    @BindView(R.id.pay_coupon_store_tv)
    TextView payCouponStoreTv;
    @BindView(R.id.pay_coupon_store_ll)
    LinearLayout payCouponStoreLl;
    @BindView(R.id.pay_msg_edit)
    EditText payMsgEdit;
    @BindView(R.id.pay_price_total)
    TextView payPriceTotal;
    @BindView(R.id.pay_price_deposit)
    TextView payPriceDeposit;
    @BindView(R.id.pay_price_deposit_ll)
    LinearLayout payPriceDepositLl;
    @BindView(R.id.pay_radio_express)
    RadioButton payRadioExpress;
    @BindView(R.id.pay_radio_self)
    RadioButton payRadioSelf;
    @BindView(R.id.pay_address_add_ll)
    LinearLayout payAddressAddLl;
    @BindView(R.id.pay_address_nameaphone)
    TextView payAddressNameaphone;
    @BindView(R.id.pay_address_address)
    TextView payAddressAddress;
    @BindView(R.id.pay_address_ll)
    LinearLayout payAddressLl;
    @BindView(R.id.pay_address_self_ll)
    NestFullListView payAddressSelfLl;
    @BindView(R.id.pay_coupon_general_tv)
    TextView payCouponGeneralTv;
    @BindView(R.id.pay_coupon_general_ll)
    LinearLayout payCouponGeneralLl;
    @BindView(R.id.pay_coupon_teamer_tv)
    TextView payCouponTeamerTv;
    @BindView(R.id.pay_coupon_teamer_ll)
    LinearLayout payCouponTeamerLl;
    @BindView(R.id.pay_style_list)
    NestFullListView payStyleList;
    @BindView(R.id.pay_tip)
    TextView payTip;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.pay_balance_use)
    CheckBox payBalanceUse;
    @BindView(R.id.pay_price_pay)
    TextView payPricePay;
    @BindView(R.id.pay_post)
    TextView payPost;
    @BindView(R.id.pay_address_self_empty_tv)
    TextView pay_address_self_empty_tv;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;
    @BindView(R.id.pay_radio_ll)
    RadioGroup payRadioLl;
    @BindView(R.id.pay_address)
    FrameLayout payAddress;
    @BindView(R.id.pay_address_take_ll)
    FrameLayout pay_address_take_ll;
    /**
     * Order quantity shown in edit_num. The minus button keeps it at 1 or more, and the plus
     * button has no upper limit. Text typed into edit_num is never read back into it.
     */
    private int num = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        // Sets the confirm-order screen title through BaseActivity's initTitle.
        initTitle(0, "确认订单");
        editNum.setText(String.valueOf(num));
        payRadioLl.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the express button counts as self pickup, including -1
                // when the group is cleared.
                boolean express = checkedId == R.id.pay_radio_express;
                // The listener runs only when the choice changes. Until then, both blocks keep the
                // visibility set in the layout.
                payAddress.setVisibility(express ? View.VISIBLE : View.GONE);
                pay_address_take_ll.setVisibility(express ? View.GONE : View.VISIBLE);
            }
        });
    }

    @OnClick({R.id.btn_minus, R.id.btn_plus, R.id.pay_coupon_store_ll, R.id.pay_address_add_ll, R.id.pay_address_ll,
            R.id.pay_coupon_general_ll, R.id.pay_post, R.id.click_resetnetwork_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_minus:
                // Example: at 1, a minus tap leaves num at 1 but still rewrites the text, so the
                // field shows 1 again.
                if (num > 1) {
                    num--;
                }
                editNum.setText(String.valueOf(num));
                break;
            case R.id.btn_plus:
                num++;
                editNum.setText(String.valueOf(num));
                break;
            // Both the add-address row and the filled address row open the address screen. No
            // result is read back.
            case R.id.pay_address_add_ll:
            case R.id.pay_address_ll:
                startActivity(new Intent(this, TakeOverAddressActivity.class));
                break;
            // Both coupon rows show the same no-coupon toast.
            case R.id.pay_coupon_store_ll:
            case R.id.pay_coupon_general_ll:
                ObjectUtils.toast(this, "暂无可用优惠券");
                break;
            // The pay button only toasts that payment is not complete. No order or payment request
            // is sent.
            case R.id.pay_post:
                ObjectUtils.toast(this, "支付未完成");
                break;
            case R.id.click_resetnetwork_refresh:
                // The retry button passes state code 1 to ObjectUtils.GetDataNet for the network
                // and progress views and loads nothing.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                break;
        }
    }
}
