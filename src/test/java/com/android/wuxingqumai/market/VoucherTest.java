/*
 * Covers the merchant-voucher catalogue in BuyTicketActivity, which is reached from the second
 * main tab. It picks a voucher and a count, checks the totals, and goes on to the BaseObject
 * payment page. vouchers opens the catalogue and waits until the list has rows. payPage builds on
 * it: voucher row 1 chosen, the count raised to 2, then the payment page opened. The payment tests
 * then check the login gate, the unpaid Alipay outcome and, under the PaidAlipay shadow, the
 * success screen, which leads to MainTab type 9.
 */
package com.android.wuxingqumai.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.wuxingqumai.MainActivity;
import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.BaseObject;
import com.android.wuxingqumai.activity.MainTab;
import com.android.wuxingqumai.activity.mine.BuyTicketActivity;
import com.android.wuxingqumai.activity.mine.LoginActivity;
import com.android.wuxingqumai.activity.mine.PaySuccessActivity1;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Browse vouchers, choose one and a count, pay for them, the success screen. */
public class VoucherTest extends MarketSupport {

    /**
     * Robolectric does not launch started activities, so the intent from the tab click is opened
     * explicitly with next(main).
     */
    private BuyTicketActivity vouchers() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent(app(), MainActivity.class));
        main.findViewById(R.id.mian_tab_rl_2).performClick();
        BuyTicketActivity b = open(BuyTicketActivity.class, next(main));
        waitForText(b.getWindow().getDecorView(), "超市购物券 50元");
        return b;
    }

    private static View row(BuyTicketActivity b, int position) {
        // The index is among the laid-out children of the RecyclerView, not adapter positions, so
        // it works only for rows currently on screen.
        return ((RecyclerView) b.findViewById(R.id.listView)).getChildAt(position);
    }

    private static String text(BuyTicketActivity b, int id) {
        // Reads the displayed text, so the assertions compare strings exactly as formatted, such
        // as "100.0".
        return ((TextView) b.findViewById(id)).getText().toString();
    }

    /** BTA's pay button with voucher 2 (超市购物券 50元) chosen twice, and the BaseObject it opens. */
    private BaseObject payPage() throws Exception {
        BuyTicketActivity b = vouchers();
        // Row 1 is 超市购物券 50元; one click selects it with a count of 1, and add raises it to 2.
        row(b, 1).performClick();
        b.findViewById(R.id.add).performClick();
        settle(100); // ButterKnife lets one click through per frame
        b.findViewById(R.id.gotopay).performClick();
        BaseObject pay = open(BaseObject.class, next(b));
        // Waits for the payment methods to load before any caller picks one.
        waitForText(pay.getWindow().getDecorView(), "支付宝");
        return pay;
    }

    @Test
    public void chooseAVoucherAndACount() throws Exception {
        BuyTicketActivity b = vouchers();
        row(b, 1).performClick();
        b.findViewById(R.id.add).performClick();
        // With row 1 chosen and add pressed, the count is 2 and the price is 2 × 50 = 100.0, shown
        // as a float.
        assertEquals("100.0", text(b, R.id.really_price));
        assertEquals("110", text(b, R.id.really_bean));
        assertEquals("2", text(b, R.id.buy_number));
    }

    @Test
    public void payingNeedsAVoucherAndACount() throws Exception {
        BuyTicketActivity b = vouchers();
        // With no voucher chosen, the pay button only shows a toast.
        b.findViewById(R.id.gotopay).performClick();
        waitForToast("请选择商家券");
        row(b, 1).performClick();
        // Choosing the voucher gives a count of 1; reduce takes it to 0.
        b.findViewById(R.id.reduce).performClick();
        settle(100);
        b.findViewById(R.id.gotopay).performClick();
        assertEquals("0", text(b, R.id.buy_number));
        // No activity was started, so a zero count blocks payment without a toast check.
        assertNull(next(b));
    }

    @Test
    public void permanentVoucherShowsLongTermInListDetailAndPayment() throws Exception {
        BuyTicketActivity b = vouchers();
        // Row 0 is the long-term voucher and shows the permanent marker; row 1 shows a usage
        // period instead.
        assertEquals(View.VISIBLE, row(b, 0).findViewById(R.id.foreveruse_ll).getVisibility());
        assertEquals(View.VISIBLE, row(b, 1).findViewById(R.id.usetime_ll).getVisibility());
        row(b, 0).findViewById(R.id.voucher_detail).performClick();
        // Robolectric keeps the most recently created dialog, which is the detail dialog just
        // opened.
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.foreveruse_ll).getVisibility());
        detail.findViewById(R.id.dialog_sure).performClick();
        row(b, 0).performClick();
        b.findViewById(R.id.gotopay).performClick();
        BaseObject pay = open(BaseObject.class, next(b));
        // The permanent marker is carried through to the payment page too.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.foreveruse_ll).getVisibility());
    }

    @Test
    public void voucherPayAsksLoginThenUnpaidAlipayBuysNothing() throws Exception {
        BaseObject pay = payPage();
        // The payment page repeats the 100.0 total for two vouchers at 50.
        assertTrue(texts(pay.getWindow().getDecorView()).contains("¥ 100.0"));
        pay.findViewById(R.id.voucher_topay).performClick();
        // Paying while logged out starts LoginActivity instead; the test then logs in and retries
        // on the same payment page.
        assertEquals(LoginActivity.class.getName(), next(pay).getComponent().getClassName());
        login("13800000000");
        ((ViewGroup) pay.findViewById(R.id.pay_style_list)).getChildAt(1).performClick();
        settle(100);
        pay.findViewById(R.id.voucher_topay).performClick();
        waitForToast("支付取消");
        assertFalse(pay.isFinishing());
        // The voucher list total is unchanged at 3, so a cancelled payment created no vouchers.
        assertTrue(api("member/voucher").contains("\"list_total\":\"3\""));
    }

    @Test
    @Config(shadows = PaidAlipay.class)
    public void paidVouchersLeadToMyVouchers() throws Exception {
        // Logged in before payPage, so the first pay click goes straight to payment.
        login("13800000000");
        BaseObject pay = payPage();
        ((ViewGroup) pay.findViewById(R.id.pay_style_list)).getChildAt(1).performClick();
        settle(100);
        pay.findViewById(R.id.voucher_topay).performClick();
        waitForToast("支付成功");
        PaySuccessActivity1 done = Robolectric.buildActivity(PaySuccessActivity1.class, next(pay)).setup().get();
        assertEquals("查看我的商家券", ((TextView) done.findViewById(R.id.check_payorder)).getText().toString());
        done.findViewById(R.id.check_payorder).performClick();
        Intent mine = next(done);
        assertEquals(MainTab.class.getName(), mine.getComponent().getClassName());
        // Type 9 is the merchant-voucher list that MyVoucherTest opens.
        assertEquals(9, mine.getIntExtra("tabsort_type", 0));
    }
}
