package com.android.wuxingqumai.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.android.wuxingqumai.AppTestSupport;
import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.BaseObject;
import com.android.wuxingqumai.activity.DirectBuyGoodsDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

/** Jobs 34-35: the goods detail and the seller's store. */
public class GoodsDetailTest extends AppTestSupport {

    private DirectBuyGoodsDetailActivity openDetail(String id) throws Exception {
        Intent i = new Intent(app(), DirectBuyGoodsDetailActivity.class).putExtra("detailid", id);
        final DirectBuyGoodsDetailActivity detail;
        java.lang.reflect.Field f = stubserver.StubServer.class.getDeclaredField("store");
        f.setAccessible(true);
        synchronized (f.get(server)) {
            detail = Robolectric.buildActivity(DirectBuyGoodsDetailActivity.class, i).setup().get();
            System.out.println("LAID OUT " + detail.findViewById(R.id.viewpager).isLaidOut() + " " + detail.findViewById(R.id.viewpager).getWidth());
        }
        waitFor("detail", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(detail.getWindow().getDecorView()).contains("智能手机 64G");
            }
        });
        return detail;
    }

    @Test
    public void detailShowsPriceRecommendationsAndReviews() throws Exception {
        final DirectBuyGoodsDetailActivity detail = openDetail("1");
        final View root = detail.getWindow().getDecorView();
        settle(1500);
        System.out.println("DETAIL:\n" + texts(root));
        detail.findViewById(R.id.rl_tab_comment).performClick();
        waitFor("review", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(root).contains("手机流畅，物流很快。");
            }
        });
        System.out.println("DETAIL2:\n" + texts(root));
    }

    @Test
    public void storeButtonOpensTheStore() throws Exception {
        DirectBuyGoodsDetailActivity detail = openDetail("1");
        detail.findViewById(R.id.store_msg).performClick();
        Intent store = nextStarted(detail);
        assertEquals("店铺详情", store.getStringExtra("title"));
        final BaseObject shop = Robolectric.buildActivity(BaseObject.class, store).setup().get();
        settle(1500);
        System.out.println("STORE:\n" + texts(shop.getWindow().getDecorView()) + " need " + store.getStringExtra("need_id"));
    }
}
