package com.android.wuxingqumai.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.AuctioningPayOrderActivity;
import com.android.wuxingqumai.activity.MainTab;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Jobs 45-50: the member's auction orders. */
public class AuctionOrdersTest extends OrdersSupport {

    @Test
    public void payForWonAuctionStaysUnpaid() throws Exception {
        loginDemo();
        MainTab tab = openTab(4, 4);
        View first = row(page(tab), 0);
        first.findViewById(R.id.waiting_topay_tv).performClick();
        Intent next = nextStarted(tab);
        assertEquals("201", next.getStringExtra("order_id"));
        AuctioningPayOrderActivity pay = open(AuctioningPayOrderActivity.class, next);
        View root = pay.getWindow().getDecorView();
        waitText(root, "智能手机 64G");
        waitText(root, "支付宝");
        android.view.ViewGroup methods = (android.view.ViewGroup) pay.findViewById(R.id.pay_style_list);
        methods.getChildAt(1).performClick();
        waitForToast("选择成功");
        pay.findViewById(R.id.bottom_buy).performClick();
        waitForToast("支付取消");
        System.out.println("PAY " + texts(root).replace('\n', '|') + " next=" + nextStarted(pay));
    }
}
