/*
 * Checks the merchant-voucher list that MainTab shows for tabsort_type 9, one status per tab, and
 * using a voucher from it. Each openTab call starts a fresh MainTab into the shared tabs field,
 * selects the tab and waits until that tab's fragment shows an expected text. page looks the
 * fragment up by the tag FragmentPagerAdapter gives it. Views from an earlier openTab call belong
 * to the previous activity.
 */
package com.android.wuxingqumai.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.BaseObject;
import com.android.wuxingqumai.activity.MainTab;

import org.junit.Test;

import java.util.concurrent.Callable;

/** My merchant vouchers by status (MainTab type 9) and using one. */
public class MyVoucherTest extends MarketSupport {

    /**
     * Replaced by every openTab call, so page always reads the most recently opened MainTab.
     */
    private MainTab tabs;

    private View page(int position) {
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>"; the
        // lookup yields null until that position's fragment has been created.
        Fragment f = tabs.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.sort_viewpager + ":" + position);
        return f == null ? null : f.getView();
    }

    private View openTab(int position, final String shown) throws Exception {
        // A new activity each call, so a test can open tab 0 and then tab 3 without any state
        // carried over.
        tabs = open(MainTab.class, new Intent(app(), MainTab.class).putExtra("tabsort_id", 0).putExtra("tabsort_type", 9));
        // Tab 0 is selected when the activity opens, so only later tabs need a click.
        if (position > 0) {
            ((TabLayout) tabs.findViewById(R.id.sort_tab)).getTabAt(position).select();
        }
        // The anonymous Callable can only capture final locals.
        final int p = position;
        waitFor(shown, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The null check comes first because the fragment for an unvisited tab may not
                // exist yet.
                return page(p) != null && texts(page(p)).contains(shown);
            }
        });
        return page(position);
    }

    @Test
    public void vouchersListedByStatus() throws Exception {
        login("13800000000");
        assertTrue(texts(openTab(0, "餐饮代金券 10元")).contains("超市购物券 50元"));
        // Tab 3 lists the movie ticket but not the dining voucher that tab 0 showed.
        String expired = texts(openTab(3, "电影票 30元"));
        assertFalse(expired.contains("餐饮代金券 10元"));
    }

    @Test
    public void emptyStatusOffersTheMarket() throws Exception {
        login("13900000001");
        View unused = openTab(1, "暂无");
        // The empty-state view is clickable and starts a BaseObject titled 大市场.
        unused.findViewById(R.id.no_auction_record).performClick();
        Intent market = next(tabs);
        assertEquals(BaseObject.class.getName(), market.getComponent().getClassName());
        assertEquals("大市场", market.getStringExtra("title"));
    }

    @Test
    public void usingAPermanentVoucherShowsItsCode() throws Exception {
        login("13800000000");
        View all = openTab(0, "餐饮代金券 10元");
        ((RecyclerView) all.findViewById(R.id.listView)).getChildAt(0).performClick();
        Intent use = next(tabs);
        assertEquals("使用商家券", use.getStringExtra("title"));
        // The intent recorded from the row click is opened as a real activity so its loaded
        // content can be inspected.
        BaseObject screen = open(BaseObject.class, use);
        waitForText(screen.getWindow().getDecorView(), "10000501");
        assertTrue(texts(screen.getWindow().getDecorView()).contains("长期有效"));
    }
}
