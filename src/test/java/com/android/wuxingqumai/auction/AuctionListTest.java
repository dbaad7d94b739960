/*
 * Opens the third main tab with WebSocketService1 running and checks the auction list it fills:
 * category filtering, opening an item's detail, clearing on a category tap, and what a row shows
 * when a period ends with or without a sale. openList waits for the fragment tagged TAG3 to have a
 * view and then for a known item, so each test starts from a drawn list. closeList destroys the
 * service created for it.
 */
package com.android.wuxingqumai.auction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.android.wuxingqumai.MainActivity;
import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.GoodsDetailActivity;
import com.android.wuxingqumai.service.WebSocketService1;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.util.concurrent.Callable;

/** All auctions by category (Main → tab 3, Fragment3) over WebSocketService1. */
public class AuctionListTest extends AuctionTestSupport {
    private ServiceController<WebSocketService1> socket1;
    private MainActivity main;
    private View page;
    private View list;

    @Before
    public void openList() throws Exception {
        // Created before the activity and destroyed after each test, so no socket service carries
        // over between tests.
        socket1 = Robolectric.buildService(WebSocketService1.class).create();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mian_tab_rl_3).performClick();
        waitFor("tab 3", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Fragment f3 = main.getSupportFragmentManager().findFragmentByTag("TAG3");
                return f3 != null && f3.getView() != null;
            }
        });
        page = main.getSupportFragmentManager().findFragmentByTag("TAG3").getView();
        list = page.findViewById(R.id.listView);
        waitText(page, R.id.listView, "智能手机 64G");
    }

    @After
    public void closeList() {
        socket1.destroy();
    }

    @Test
    public void categoryNarrowsTheListAndAnItemOpensItsDetail() throws Exception {
        // All four auctions are listed before any category is picked.
        assertEquals(4, ((RecyclerView) list).getAdapter().getItemCount());
        final ListView side = (ListView) page.findViewById(R.id.sort_listview);
        waitFor("categories", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Categories load on their own; more than two children means the item at index 2
                // exists to click.
                return side.getAdapter() != null && side.getChildCount() > 2;
            }
        });
        // Clicks the third category, passing 2 as both position and id.
        side.performItemClick(side.getChildAt(2), 2, 2);
        waitText(page, R.id.listView, "智能电饭煲（新手专享）");
        assertFalse(texts(list).contains("智能手机 64G"));
        ((RecyclerView) list).getChildAt(0).performClick();
        Intent detail = nextStarted(main);
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the auction id as a string extra.
        assertEquals("3", detail.getStringExtra("detailid"));
    }

    /** A category picked before its answer comes (here the server is down): the old rows go at once. */
    @Test
    public void pickedCategoryClearsTheListUntilItsAnswer() throws Exception {
        final ListView side = (ListView) page.findViewById(R.id.sort_listview);
        waitFor("categories", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return side.getAdapter() != null && side.getChildCount() > 2;
            }
        });
        // With the server stopped the category's answer never comes, so an empty list after 300 ms
        // shows the rows were cleared on the tap itself.
        server.stop();
        side.performItemClick(side.getChildAt(2), 2, 2);
        settle(300);
        assertEquals(0, ((RecyclerView) list).getChildCount());
    }

    @Test
    public void endOfAPeriodShowsItsWinnerAndOffersTheNext() throws Exception {
        // After member 2's bid the period ends, and the row shows the bidder, the last winner and
        // the next period's start price.
        bidAs(2, token("13900000001"), 1);
        waitText(page, R.id.listView, "ID: 竞拍达人");
        waitText(page, R.id.listView, "上期得主:竞拍达人");
        // The new period's price shows as zero.
        assertTrue(texts(list).contains("￥0\n"));
        waitText(page, R.id.listView, "起拍价");
    }

    @Test
    public void periodUnderTheReservePriceIsVoid() throws Exception {
        // The same flow ends below the reserve price, so the row reports the period as unsold
        // instead of naming a winner.
        bidAs(2, token("13900000001"), 2);
        waitText(page, R.id.listView, "ID: 竞拍达人");
        waitText(page, R.id.listView, "上期流拍");
    }
}
