/*
 * Tests the buy-now screen, DirectBuyPayOrderActivity1, against the local server with real logins.
 * buy() opens the screen for one goods id with quantity 1 and waits for a text that shows the page
 * has loaded; the tests then tap address, payment method and buy, and check the toasts, the
 * screens started and the orders the server now holds, read through api().
 */
package com.android.wuxingqumai.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.MainTab;
import com.android.wuxingqumai.activity.mine.DirectBuyPayOrderActivity1;
import com.android.wuxingqumai.activity.mine.TakeOverAddressActivity;

import org.junit.Test;

/** Buy now (DirectBuyPayOrderActivity1): confirm, address, payment method, pay. */
public class BuyNowTest extends MarketSupport {

    /**
     * open() holds the server's store lock during setup, so answers arrive after the first layout;
     * the wait then proves they have been applied.
     */
    private DirectBuyPayOrderActivity1 buy(String goodsId, String shown) throws Exception {
        Intent i = new Intent(app(), DirectBuyPayOrderActivity1.class).putExtra("detailid", goodsId).putExtra("qty", 1);
        DirectBuyPayOrderActivity1 a = open(DirectBuyPayOrderActivity1.class, i);
        waitForText(a.getWindow().getDecorView(), shown);
        return a;
    }

    private String firstUnpaid() throws Exception {
        String list = api("member/order?status=100");
        // 12 is the length of the marker "order_sn":"; when the list holds no order, indexOf gives
        // -1, the start becomes 11 and the substring is meaningless.
        int i = list.indexOf("\"order_sn\":\"") + 12;
        return list.substring(i, list.indexOf('"', i));
    }

    private static void payWithAlipay(DirectBuyPayOrderActivity1 a) throws InterruptedException {
        ((ViewGroup) a.findViewById(R.id.pay_style_list)).getChildAt(1).performClick();
        settle(100);
        a.findViewById(R.id.firmorder_bottom_buy).performClick();
    }

    @Test
    public void pickedAddressAndUnpaidAlipayLeaveAnUnpaidOrderOnThisScreen() throws Exception {
        login("13800000000");
        DirectBuyPayOrderActivity1 a = buy("6", "支付宝APP");
        a.findViewById(R.id.firmorder_address_ll).performClick();
        Intent pick = nextStarted(a);
        TakeOverAddressActivity addresses = open(TakeOverAddressActivity.class, pick);
        waitForText(addresses.getWindow().getDecorView(), "建国路88号");
        ((ViewGroup) addresses.findViewById(R.id.listView)).getChildAt(1).performClick();
        waitForToast("设置成功");
        addresses.finish();
        // The address screen ends without data and RESULT_CANCELED, yet the buy screen still
        // reloads and shows the picked address.
        shadowOf(a).receiveResult(pick, Activity.RESULT_CANCELED, null);
        waitForText(a.findViewById(R.id.firmorder_address_ll), "建国路88号");
        settle(1000); // the reloaded page also rebuilds its payment methods
        payWithAlipay(a);
        // No paid Alipay shadow is registered on this class, so the payment is cancelled while the
        // order stays on the server.
        waitForToast("支付取消");
        assertFalse(a.isFinishing());
        assertTrue(api("member/orderDetail?order_sn=" + firstUnpaid()).contains("建国路88号"));
    }

    @Test
    public void noAddressChosenAsksForOneAndMakesNoOrder() throws Exception {
        login("13900000002");
        DirectBuyPayOrderActivity1 a = buy("6", "洁面乳");
        a.findViewById(R.id.firmorder_bottom_buy).performClick();
        waitForToast("请填写收货地址！");
        // No order number at all in the status-100 list shows that no order was created.
        assertFalse(api("member/order?status=100").contains("order_sn"));
        assertNull(nextStarted(a));
    }

    @Test
    public void zeroPriceOrderPaidWithPointsOpensMyOrders() throws Exception {
        login("13800000000");
        // Goods 5 is priced at zero and is paid with points, which changes the buy button's label.
        DirectBuyPayOrderActivity1 a = buy("5", "积分支付");
        assertTrue(texts(a.getWindow().getDecorView()).contains("立即兑换"));
        a.findViewById(R.id.firmorder_bottom_buy).performClick();
        waitForToast("兑换成功");
        Intent next = nextStarted(a);
        assertEquals(MainTab.class.getName(), next.getComponent().getClassName());
        // Extra 8 selects the tab that MainTab opens with.
        assertEquals(8, next.getIntExtra("tabsort_type", 0));
        assertTrue(api("member/order?status=101").contains("保湿面霜"));
    }
}
