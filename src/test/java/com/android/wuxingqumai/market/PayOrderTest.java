/*
 * Pays an unpaid order on DirectBuyPayOrderActivity and follows the payment-success screen.
 * payOrder logs in, opens the activity for one order id and waits until the payment methods list
 * has loaded. Without a shadow, the Alipay path reports 支付取消 and the order stays in the unpaid
 * list. With PaidAlipay it reports 支付成功, and PaySuccessActivity's two buttons are checked one
 * after the other.
 */
package com.android.wuxingqumai.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.android.wuxingqumai.MainActivity;
import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.DirectBuyPayOrderActivity;
import com.android.wuxingqumai.activity.MainTab;
import com.android.wuxingqumai.activity.mine.PaySuccessActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Paying an existing unpaid order, and the payment-success screen. */
public class PayOrderTest extends MarketSupport {

    private DirectBuyPayOrderActivity payOrder() throws Exception {
        login("13800000000");
        Intent i = new Intent(app(), DirectBuyPayOrderActivity.class).putExtra("order_id", "20240101000101");
        DirectBuyPayOrderActivity a = open(DirectBuyPayOrderActivity.class, i);
        // 支付宝APP appears only once the payment methods have arrived, so the clicks below find the
        // list filled.
        waitForText(a.getWindow().getDecorView(), "支付宝APP");
        return a;
    }

    @Test
    public void unpaidAnswersLeaveTheOrderUnpaidOnThisScreen() throws Exception {
        DirectBuyPayOrderActivity a = payOrder();
        assertTrue(texts(a.getWindow().getDecorView()).contains("电热水壶"));
        a.findViewById(R.id.firmorder_bottom_buy).performClick(); // WeChat, the first method: not installed
        // Gives the first attempt time to finish before another method is picked.
        settle(1000);
        ((ViewGroup) a.findViewById(R.id.pay_style_list)).getChildAt(1).performClick();
        a.findViewById(R.id.firmorder_bottom_buy).performClick();
        waitForToast("支付取消");
        // Still open after a cancelled payment, so the user can retry.
        assertFalse(a.isFinishing());
        // The order is still returned by the status=100 query, so nothing on the server marked it
        // paid.
        assertTrue(api("member/order?status=100").contains("20240101000101"));
    }

    @Test
    @Config(shadows = PaidAlipay.class)
    public void paySuccessLeadsHomeOrToMyOrders() throws Exception {
        DirectBuyPayOrderActivity a = payOrder();
        ((ViewGroup) a.findViewById(R.id.pay_style_list)).getChildAt(1).performClick();
        a.findViewById(R.id.firmorder_bottom_buy).performClick();
        waitForToast("支付成功");
        // Robolectric only records the started intent, so the success screen is built from it by
        // hand.
        PaySuccessActivity done = Robolectric.buildActivity(PaySuccessActivity.class, nextStarted(a)).setup().get();
        done.findViewById(R.id.backto_mainpage).performClick();
        Intent home = nextStarted(done);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        settle(100); // ButterKnife lets one click through per frame
        done.findViewById(R.id.check_payorder).performClick();
        Intent orders = nextStarted(done);
        assertEquals(MainTab.class.getName(), orders.getComponent().getClassName());
        // The default is 0, so 8 can only come from the extra that the button puts in.
        assertEquals(8, orders.getIntExtra("tabsort_type", 0));
        // Unlike the home button, the orders button also finishes the success screen.
        assertTrue(done.isFinishing());
    }
}
