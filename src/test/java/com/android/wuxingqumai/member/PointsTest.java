/*
 * Covers the daily sign-in and the ledgers and lists reached from the Mine tab: points, balances,
 * coupons and the recharge button. signIn opens the sign-in page, waits for its data, signs in,
 * checks the 5-point dialog and confirms it. It then waits for the button to change to 明日签到, which
 * marks the finished sign-in. The other tests build on that state or open their page straight from
 * the Mine tab. ShadowDialog.getLatestDialog serves as the marker for whether a click opened a new
 * dialog.
 */
package com.android.wuxingqumai.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.BaseObject;
import com.android.wuxingqumai.activity.MainTab;
import com.android.wuxingqumai.activity.mine.BuyTicketActivity;
import com.android.wuxingqumai.activity.mine.ScoreSignInActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;

/** Daily sign-in, the points and balance ledgers, coupons and the recharge button. */
public class PointsTest extends MemberScreens {

    /** Opens the sign-in page from the Mine tab, signs and confirms the dialog; answers the page. */
    private ScoreSignInActivity signIn() throws Exception {
        // The final local lets the anonymous Callable below see the activity.
        final ScoreSignInActivity sign = openFromMine(R.id.mine_sign_in);
        // 今日签到 appears once the page data has loaded, which makes the sign-in button usable.
        waitForText(root(sign), "今日签到");
        sign.findViewById(R.id.sign_in_rightnow).performClick();
        waitFor("success dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Checked for null first, since no dialog may exist yet; isShowing makes sure it
                // is on screen.
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("获得 5 积分", ((TextView) done.findViewById(R.id.dialog_tv_score_num)).getText().toString());
        done.findViewById(R.id.dialog_sure).performClick();
        // After the dialog is confirmed the button text flips, so callers get the page in its
        // signed-in state.
        waitForText(root(sign), "明日签到");
        return sign;
    }

    @Test
    public void signingInAddsTheDaysScoreAndTheRulesShow() throws Exception {
        loginDemo();
        ScoreSignInActivity sign = signIn();
        // The total after the dialog's 5 points is 805.
        assertEquals("805", ((TextView) sign.findViewById(R.id.sign_in_score)).getText().toString());
        sign.findViewById(R.id.signin_rule_ll).performClick();
        settle(100);
        assertTrue(texts(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).contains("连续签到奖励递增"));
    }

    /** Opened while the server is down, the page has no rules yet, and the rules row opens nothing. */
    @Test
    public void rulesTappedBeforeThePageDataOpenNothing() throws Exception {
        loginDemo();
        // mine waits for member info, so the item is read while the server still answers; stopping
        // it afterwards makes only the sign-in page's own request fail.
        View item = mine().findViewById(R.id.mine_sign_in);
        server.stop();
        ScoreSignInActivity sign = open(main, item);
        // May be null; assertSame then checks that no dialog was created.
        Dialog before = ShadowDialog.getLatestDialog();
        sign.findViewById(R.id.signin_rule_ll).performClick();
        settle(100);
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aSecondSignInTheSameDayIsRefused() throws Exception {
        loginDemo();
        ScoreSignInActivity sign = signIn();
        Dialog first = ShadowDialog.getLatestDialog();
        // Tapped again the same day; after a long settle still no new dialog has appeared.
        sign.findViewById(R.id.sign_in_rightnow).performClick();
        settle(1000);
        assertSame(first, ShadowDialog.getLatestDialog());
        ScoreSignInActivity again = openFromMine(R.id.mine_sign_in);
        waitForText(root(again), "明日签到");
        // A freshly opened page still shows 805, so the refused sign-in added no points.
        assertEquals("805", ((TextView) again.findViewById(R.id.sign_in_score)).getText().toString());
    }

    /** The sign-in page's 积分明细 lists the sign-in under income; the explanation dialog. */
    @Test
    public void pointsHistoryListsIncomeAndExplains() throws Exception {
        loginDemo();
        ScoreSignInActivity sign = signIn();
        BaseObject detail = open(sign, sign.findViewById(R.id.main_top_scoredetail));
        waitForText(root(detail), "每日签到");
        assertTrue(texts(root(detail)).contains("+5"));
        // The date is preceded by a line break, so today's date starts its own text entry.
        assertTrue(texts(root(detail)).contains("\n" + new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        detail.findViewById(R.id.score_detail_explain).performClick();
        settle(100);
        assertTrue(texts(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).contains("积分来源"));
    }

    /** A ledger page with no rows shows the code's "没有数据" tip. */
    @Test
    public void anEmptyLedgerPageShowsTheNoRecordTip() throws Exception {
        loginDemo();
        BaseObject detail = openFromMine(R.id.ll_free_sorce);
        // For the demo member this ledger has no rows.
        waitForText(root(detail), "没有数据");
    }

    /** Balances from the Mine tab, spending first, income on its tab. */
    @Test
    public void balanceHistoryShowsSpendingThenIncome() throws Exception {
        loginDemo();
        BaseObject detail = openFromMine(R.id.ll_coin);
        // The balance total is already shown when the page opens, before the ledger rows load.
        assertEquals("60", ((TextView) detail.findViewById(R.id.total_coin)).getText().toString());
        // The spending tab opens first and shows the 1-coin spend.
        waitForText(root(detail), "-1拍币");
        assertTrue(texts(root(detail)).matches("(?s).*\n\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}\n.*"));
        // "+10拍币" also contains "10拍币", so its absence shows that no income row is on the spending
        // tab.
        assertFalse(texts(root(detail)).contains("10拍币"));
        detail.findViewById(R.id.rl_tab_coin_income).performClick();
        waitForText(root(detail), "+5赠币");
        // The income tab lists both the bonus coins and the coin top-up.
        assertTrue(texts(root(detail)).contains("+10拍币"));
    }

    @Test
    public void couponsSplitIntoUnusedAndUsedOrExpired() throws Exception {
        loginDemo();
        MainTab coupons = openFromMine(R.id.mine_coupon);
        waitForText(root(coupons), "有效期不限");
        // Tab 0 shows unused coupons only; the anniversary coupon appears on tab 1 with its
        // 满100减20 rule.
        assertFalse(texts(root(coupons)).contains("周年庆券"));
        ((TabLayout) coupons.findViewById(R.id.sort_tab)).getTabAt(1).select();
        waitForText(root(coupons), "周年庆券");
        assertTrue(texts(root(coupons)).contains("满100减20"));
    }

    /** 充值 switches to the voucher tab, which opens the voucher catalogue for a result. */
    @Test
    public void rechargeOpensTheVoucherCatalogue() throws Exception {
        loginDemo();
        mine().findViewById(R.id.recharge).performClick();
        settle(100); // lets ButterKnife's click debounce re-arm before the next test
        // Only startActivityForResult calls are recorded here, so this proves the catalogue is
        // opened for a result.
        ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(BuyTicketActivity.class.getName(), next.intent.getComponent().getClassName());
        // The catalogue is started with request code 0.
        assertEquals(0, next.requestCode);
    }
}
