package com.android.wuxingqumai.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.MainTab;
import com.android.wuxingqumai.activity.mine.DirectBuyPayOrderActivity1;
import com.android.wuxingqumai.activity.mine.PaySuccessActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Job 36: buy now (DirectBuyPayOrderActivity1): confirm, address, payment method, pay. */
public class BuyNowTest extends MarketSupport {

    private DirectBuyPayOrderActivity1 buy(String goodsId, String shown) throws Exception {
        Intent i = new Intent(app(), DirectBuyPayOrderActivity1.class).putExtra("detailid", goodsId).putExtra("qty", 1);
        DirectBuyPayOrderActivity1 a = open(DirectBuyPayOrderActivity1.class, i);
        waitForText(a.getWindow().getDecorView(), shown);
        return a;
    }

    private static void payWithAlipay(DirectBuyPayOrderActivity1 a) {
        ((ViewGroup) a.findViewById(R.id.pay_style_list)).getChildAt(1).performClick();
        a.findViewById(R.id.firmorder_bottom_buy).performClick();
    }

    @Test
    public void alipayUnpaidLeavesTheOrderUnpaidOnThisScreen() throws Exception {
        login("13800000000");
        DirectBuyPayOrderActivity1 a = buy("6", "支付宝APP");
        assertTrue(texts(a.getWindow().getDecorView()).contains("张三"));
        payWithAlipay(a);
        waitForToast("支付取消");
        assertFalse(a.isFinishing());
        assertTrue(api("member/order?status=100").contains("洁面乳"));
    }

    @Test
    @Config(shadows = PaidAlipay.class)
    public void alipayPaidOpensPaySuccess() throws Exception {
        login("13800000000");
        DirectBuyPayOrderActivity1 a = buy("6", "支付宝APP");
        payWithAlipay(a);
        waitForToast("支付成功");
        assertEquals(PaySuccessActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void noAddressChosenAsksForOneAndMakesNoOrder() throws Exception {
        login("13900000002");
        DirectBuyPayOrderActivity1 a = buy("6", "洁面乳");
        a.findViewById(R.id.firmorder_bottom_buy).performClick();
        waitForToast("请填写收货地址！");
        assertFalse(api("member/order?status=100").contains("order_sn"));
        assertNull(nextStarted(a));
    }

    @Test
    public void zeroPriceOrderPaidWithPointsOpensMyOrders() throws Exception {
        login("13800000000");
        DirectBuyPayOrderActivity1 a = buy("5", "积分支付");
        assertTrue(texts(a.getWindow().getDecorView()).contains("立即兑换"));
        a.findViewById(R.id.firmorder_bottom_buy).performClick();
        waitForToast("兑换成功");
        Intent next = nextStarted(a);
        assertEquals(MainTab.class.getName(), next.getComponent().getClassName());
        assertEquals(8, next.getIntExtra("tabsort_type", 0));
        assertTrue(api("member/order?status=101").contains("保湿面霜"));
    }
}
