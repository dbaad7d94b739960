/*
 * Tests the direct-buy market, a BaseObject opened with the market title, whose category tabs page
 * goods through a ViewPager inside a hosted fragment. openMarket stores the activity in the market
 * field, which page() then uses to find a tab's fragment; the second test checks that quick buy
 * routes to login first and then to the pay-order screen.
 */
package com.android.wuxingqumai.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.BaseObject;
import com.android.wuxingqumai.activity.mine.DirectBuyPayOrderActivity1;
import com.android.wuxingqumai.activity.mine.LoginActivity;

import org.junit.Test;

import java.util.concurrent.Callable;

/** The direct-buy market by category tabs and its quick buy. */
public class MarketTest extends MarketSupport {

    /**
     * Set by openMarket, which must run before page() or the quick-buy checks.
     */
    private BaseObject market;

    private View openMarket() throws Exception {
        Intent i = new Intent(app(), BaseObject.class).putExtra("title", "大市场");
        market = open(BaseObject.class, i);
        View root = market.getWindow().getDecorView();
        // The first goods title appears only once the first page has loaded.
        waitForText(root, "智能手机 64G");
        return root;
    }

    private View page(int position) {
        Fragment host = market.getSupportFragmentManager().findFragmentById(R.id.frament);
        // FragmentPagerAdapter tags each page as "android:switcher:" plus the pager id and
        // position; the result is null until that page has been created.
        Fragment f = host.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
        return f == null ? null : f.getView();
    }

    @Test
    public void categoryTabShowsItsGoods() throws Exception {
        View root = openMarket();
        TabLayout tabs = (TabLayout) root.findViewById(R.id.tab);
        assertEquals("家电", tabs.getTabAt(2).getText().toString());
        // Selecting the tab creates page 2, which is why the wait also accepts a null page and
        // keeps polling.
        tabs.getTabAt(2).select();
        waitFor("家电 goods", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View p = page(2);
                return p != null && texts(p).contains("电热水壶");
            }
        });
        String shown = texts(page(2));
        assertTrue(shown.contains("智能电饭煲"));
        // Page 2 lists only its own category, so the first page's phone is absent.
        assertFalse(shown.contains("智能手机 64G"));
    }

    @Test
    public void quickBuyAsksForLoginThenOpensThePayOrder() throws Exception {
        View root = openMarket();
        root.findViewById(R.id.goods_list_item_buy).performClick();
        // Logged out, quick buy starts LoginActivity instead of the order screen.
        assertEquals(LoginActivity.class.getName(), nextStarted(market).getComponent().getClassName());
        login("13800000000");
        root.findViewById(R.id.goods_list_item_buy).performClick();
        Intent buy = nextStarted(market);
        assertEquals(DirectBuyPayOrderActivity1.class.getName(), buy.getComponent().getClassName());
        assertEquals("1", buy.getStringExtra("detailid"));
        // The first card is goods "1" and quick buy always passes a quantity of 1.
        assertEquals(1, buy.getIntExtra("qty", 0));
    }
}
