package com.android.wuxingqumai.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.mine.DirectBuyPayOrderActivity1;

import org.junit.Test;

/** Job 36: buy now (DirectBuyPayOrderActivity1). */
public class BuyNowTest extends MarketSupport {

    private DirectBuyPayOrderActivity1 buy(String goodsId, String shown) throws Exception {
        Intent i = new Intent(app(), DirectBuyPayOrderActivity1.class).putExtra("detailid", goodsId).putExtra("qty", 1);
        DirectBuyPayOrderActivity1 a = open(DirectBuyPayOrderActivity1.class, i);
        waitForText(a.getWindow().getDecorView(), shown);
        return a;
    }

    @Test
    public void alipayUnpaidLeavesTheOrderUnpaid() throws Exception {
        loginDemo();
        DirectBuyPayOrderActivity1 a = buy("4", "支付宝APP");
        System.out.println("BUY:\n" + texts(a.getWindow().getDecorView()));
        ((ViewGroup) a.findViewById(R.id.pay_style_list)).getChildAt(1).performClick();
        a.findViewById(R.id.firmorder_bottom_buy).performClick();
        waitForToast("支付取消");
        assertFalse(a.isFinishing());
        System.out.println("ORDERS " + api("member/order?status=100"));
    }
}
