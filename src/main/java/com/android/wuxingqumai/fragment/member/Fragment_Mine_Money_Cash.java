/*
 * Shows the withdrawable amount passed in at creation, lets the user pick a payout method from a
 * dialog, and posts the entered name, account and amount to the cash endpoint. The amount arrives
 * through newInstance's argument bundle and is read in onCreate. initPrepare shows it once
 * ButterKnife has bound the views in initView. The chosen method index is kept in style, which
 * both the label and the request's type field use. A reply with code 0 closes the host activity,
 * and a reply with code 40001 calls ObjectUtils.reLogin.
 */
package com.android.wuxingqumai.fragment.member;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.BaseObject;
import com.android.wuxingqumai.fragment.BaseLazyFragment;
import com.android.wuxingqumai.model.data;
import com.android.wuxingqumai.model.dataCallback;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.ObjectUtils;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 提现: withdraws commission to an Alipay or bank account. need_id is the amount that can be
 * withdrawn.
 */
public class Fragment_Mine_Money_Cash extends BaseLazyFragment {
    private static final String ARG_PARAM1 = "param1";
    /**
     * Payout method labels. The index into this array is what style holds and what is sent as the
     * request's type, so reordering entries changes the value posted for each choice.
     */
    private static final String[] STYLES = {"支付宝", "银行卡"};
    @BindView(R.id.price_type)
    TextView priceType;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.cash_style)
    TextView cashStyle;
    @BindView(R.id.cash_name)
    EditText cashName;
    @BindView(R.id.cash_num)
    EditText cashNum;
    @BindView(R.id.cash_price)
    EditText cashPrice;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;
    /**
     * Withdrawable amount from the creation arguments. It is null when the fragment was built
     * without arguments, and initPrepare then shows 0.00.
     */
    private String money;
    /**
     * Index into STYLES of the chosen payout method, 0 by default. Only the selection dialog
     * updates it, and it is sent as a string: choosing index 1 posts type "1".
     */
    private int style = 0;

    /**
     * Stores the amount under ARG_PARAM1 in the arguments bundle so that onCreate can read it
     * back, also when the system recreates the fragment.
     */
    public static Fragment_Mine_Money_Cash newInstance(String money) {
        Fragment_Mine_Money_Cash fragment = new Fragment_Mine_Money_Cash();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, money);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            money = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_money_cash, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initPrepare() {
        priceType.setText("可提现佣金(元)");
        // A null or empty amount shows as 0.00. Any other string is shown unchanged, with no
        // number formatting.
        price.setText(TextUtils.isEmpty(money) ? "0.00" : money);
        cashStyle.setText(STYLES[style]);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onInvisible() {

    }

    /**
     * Sends the withdrawal request, and onClick only calls it with trimmed, non-empty values.
     * Without a network connection it shows a toast and returns before the loading overlay
     * appears.
     */
    private void PostCash(String name, String num, String amount) {
        if (!ObjectUtils.isNetworkConnected(mContext)) {
            ObjectUtils.toast(mContext, "网络连接出现异常");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(style));
        map.put("name", name);
        map.put("account", num);
        map.put("amount", amount);
        // The overlay stays visible until a callback hides it, so both onError and onResponse
        // reset it to GONE.
        progressLoading.setVisibility(View.VISIBLE);
        HttpUtils.post("http://www.shop.example/api/member/cash", ObjectUtils.getHeader(mContext), map, new dataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                progressLoading.setVisibility(View.GONE);
                ObjectUtils.toast(mContext, "网络连接出现异常");
            }

            @Override
            public void onResponse(data response, int id) {
                progressLoading.setVisibility(View.GONE);
                // The server message is shown for every code, before the code decides what happens
                // next.
                ObjectUtils.toast(mContext, response.getMsg());
                if (response.getCode() == 40001) {
                    ObjectUtils.reLogin(mContext);
                } else if (response.getCode() == 0 && getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    @OnClick({R.id.cash_style, R.id.cash_post, R.id.cash_record, R.id.click_resetnetwork_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cash_style:
                new AlertDialog.Builder(getActivity()).setItems(STYLES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog index maps straight into STYLES, so style and the shown label
                        // stay in step.
                        style = which;
                        cashStyle.setText(STYLES[which]);
                    }
                }).show();
                break;
            case R.id.cash_post:
                String name = cashName.getText().toString().trim();
                String num = cashNum.getText().toString().trim();
                String amount = cashPrice.getText().toString().trim();
                // Only emptiness is checked here, in the order name, account, amount, and only the
                // first empty field is reported.
                if ("".equals(name)) {
                    ObjectUtils.toast(mContext, "请输入姓名");
                } else if ("".equals(num)) {
                    ObjectUtils.toast(mContext, "请输入账号");
                } else if ("".equals(amount)) {
                    ObjectUtils.toast(mContext, "请输入提现金额");
                } else {
                    PostCash(name, num, amount);
                }
                break;
            case R.id.cash_record:
                // Opens the withdrawal history in BaseObject, and the title extra is the only data
                // passed to it.
                Intent intent = new Intent(getActivity(), BaseObject.class);
                intent.putExtra("title", "提现记录");
                startActivity(intent);
                break;
            case R.id.click_resetnetwork_refresh:
                // Retry only calls ObjectUtils.GetDataNet with 1. initData is empty, so there is
                // no load to repeat.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                break;
        }
    }
}
