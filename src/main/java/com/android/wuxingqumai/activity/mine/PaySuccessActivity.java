/*
 * Shows the payment-success screen with two exits: back to the main page, or on to an order list
 * in MainTab. onCreate sets the layout, binds views and clicks through ButterKnife, then sets the
 * title. Both exits are handled in the single onClick method, chosen by view id.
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

public class PaySuccessActivity extends BaseActivity {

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
        // Must follow setContentView, since the bound views are looked up in the inflated layout.
        ButterKnife.bind(this);
        // Sets the screen title to 支付成功, meaning payment successful.
        initTitle(0, "支付成功");
        initUI();
    }

    private void initUI() {
    }

    @OnClick({R.id.backto_mainpage, R.id.check_payorder})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backto_mainpage:
                // With CLEAR_TOP and SINGLE_TOP, if MainActivity is already in the task, the
                // activities above it, including this one, are finished and the existing instance
                // receives the intent instead of a new one being created.
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("TabSelect", 0);
                startActivity(intent);
                break;
            case R.id.check_payorder:
                // Opens MainTab with tabsort_id 0 and tabsort_type 8, using the same clear-top and
                // single-top flags as the main-page case.
                Intent intentOrder = new Intent(this, MainTab.class);
                intentOrder.putExtra("tabsort_id", 0);
                intentOrder.putExtra("tabsort_type", 8);
                intentOrder.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intentOrder.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intentOrder);
                // Finishing here keeps back navigation from the order list from returning to this
                // success screen.
                finish();
                break;
        }
    }
}
