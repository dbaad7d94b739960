/*
 * Shows the same payment-success screen and title as PaySuccessActivity, with two changes. The
 * second button is relabelled to view the user's merchant coupons. It opens MainTab with
 * tabsort_type 9 and without the clear-top and single-top flags. Views and clicks are bound
 * through ButterKnife in onCreate.
 */
package com.android.wuxingqumai.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.wuxingqumai.MainActivity;
import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.MainTab;
import com.android.wuxingqumai.app.BaseActivity;

public class PaySuccessActivity1 extends BaseActivity {

    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;
    @BindView(R.id.backto_mainpage)
    TextView toMain;
    @BindView(R.id.check_payorder)
    TextView toOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paysuccess);
        ButterKnife.bind(this);
        initTitle(0, "支付成功");
        initUI();
    }

    private void initUI() {
        // Runs after ButterKnife.bind, so toOrder is already set. It replaces the layout's label
        // with 查看我的商家券, meaning view my merchant coupons.
        toOrder.setText("查看我的商家券");
    }

    @OnClick({R.id.backto_mainpage, R.id.check_payorder})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backto_mainpage:
                // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity in the task and
                // finishes everything above it, so this screen does not need its own finish call.
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("TabSelect", 0);
                startActivity(intent);
                break;
            case R.id.check_payorder:
                // No flags are set, so a new MainTab is started on top of the current stack, and
                // finish then removes this screen from beneath it.
                Intent intentOrder = new Intent(this, MainTab.class);
                intentOrder.putExtra("tabsort_id", 0);
                intentOrder.putExtra("tabsort_type", 9);
                startActivity(intentOrder);
                finish();
                break;
        }
    }
}
