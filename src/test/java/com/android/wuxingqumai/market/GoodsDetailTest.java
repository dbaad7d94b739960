/*
 * Checks the goods detail screen and the store screen reached from it, using goods "1" from the
 * server seed. openDetail waits for the title so that later checks run on a loaded page; the price
 * and reviews are read from the view texts, and the HTML detail from the WebView shadow's last
 * loadDataWithBaseURL.
 */
package com.android.wuxingqumai.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.BaseObject;
import com.android.wuxingqumai.activity.DirectBuyGoodsDetailActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The goods detail (images, price, HTML detail with recommendations, reviews) and the seller's store. */
@Config(qualifiers = "w360dp-h760dp") // the tabs take what the screen leaves below the images and the store
public class GoodsDetailTest extends MarketSupport {

    private DirectBuyGoodsDetailActivity openDetail() throws Exception {
        Intent i = new Intent(app(), DirectBuyGoodsDetailActivity.class).putExtra("detailid", "1");
        DirectBuyGoodsDetailActivity detail = open(DirectBuyGoodsDetailActivity.class, i);
        // The title appears only after the server's answer has been bound, since open() delays
        // answers until after setup.
        waitForText(detail.getWindow().getDecorView(), "智能手机 64G");
        return detail;
    }

    @Test
    public void detailShowsPriceHtmlRecommendationsAndReviews() throws Exception {
        DirectBuyGoodsDetailActivity detail = openDetail();
        View root = detail.getWindow().getDecorView();
        // A recommended goods title is the last part to fill, so waiting for it covers the price
        // and the HTML above.
        waitForText(root, "轻薄笔记本");
        assertTrue(texts(root).contains("¥1299.00"));
        WebView web = (WebView) root.findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("6.1英寸屏幕"));
        GridView liked = (GridView) root.findViewById(R.id.detail_like_grid);
        // The first recommendation carries detailid "2" on the intent it starts.
        liked.performItemClick(liked.getChildAt(0), 0, 0);
        assertEquals("2", nextStarted(detail).getStringExtra("detailid"));
        // Reviews load only when their tab is tapped, hence the wait for the review text after the
        // click.
        detail.findViewById(R.id.rl_tab_comment).performClick();
        waitForText(root, "手机流畅，物流很快。");
    }

    @Test
    public void storeButtonOpensTheSellersStore() throws Exception {
        DirectBuyGoodsDetailActivity detail = openDetail();
        assertTrue(texts(detail.findViewById(R.id.store_msg)).contains("本商品由五行趣买提供"));
        // The store opens as BaseObject with a title extra, which is then opened from the same
        // intent.
        detail.findViewById(R.id.store_in).performClick();
        Intent store = nextStarted(detail);
        assertEquals("店铺详情", store.getStringExtra("title"));
        BaseObject shop = open(BaseObject.class, store);
        waitForText(shop.getWindow().getDecorView(), "五行趣买官方直营店");
        assertTrue(texts(shop.getWindow().getDecorView()).contains("广东省 深圳市"));
    }
}
