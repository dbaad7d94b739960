package com.android.wuxingqumai.orders;

import android.content.Intent;
import android.view.View;

import com.android.wuxingqumai.activity.BaseObject;
import com.android.wuxingqumai.activity.AuctioningPayOrderActivity;

import org.junit.Test;

public class ProbeTest extends OrdersSupport {
    private static void show(String name, View v) throws Exception {
        settle(2500);
        System.out.println("SCREEN " + name + ": " + texts(v).replace('\n', '|'));
    }

    @Test
    public void probe() throws Exception {
        loginDemo();
        show("MT8all", page(openTab(8, 0)));
        show("MT4won", page(openTab(4, 2)));
        show("MT11", page(openTab(11, 0)));
        for (String sn : new String[]{"20240101000101", "20240101000102", "20240101000103", "20240101000104", "20240101000106"}) {
            show("detail " + sn, open(BaseObject.class, new Intent(app(), BaseObject.class).putExtra("title", "订单详情").putExtra("need_id", sn).putExtra("type", 1)).getWindow().getDecorView());
        }
        show("express", open(BaseObject.class, new Intent(app(), BaseObject.class).putExtra("title", "物流详情").putExtra("need_id", "20240101000103")).getWindow().getDecorView());
        show("group", open(BaseObject.class, new Intent(app(), BaseObject.class).putExtra("title", "订单详情").putExtra("need_id", "20240101000103")).getWindow().getDecorView());
        show("rate", open(BaseObject.class, new Intent(app(), BaseObject.class).putExtra("title", "评价").putExtra("good_id", "1").putExtra("id", "104").putExtra("buy_num", "1").putExtra("thumb", "x")).getWindow().getDecorView());
        show("reviews", open(BaseObject.class, new Intent(app(), BaseObject.class).putExtra("title", "商品评价").putExtra("need_id", "1")).getWindow().getDecorView());
        for (String id : new String[]{"203", "205", "207", "208"}) {
            show("aucorder " + id, open(AuctioningPayOrderActivity.class, new Intent(app(), AuctioningPayOrderActivity.class).putExtra("order_id", id).putExtra("address_id", "1")).getWindow().getDecorView());
        }
    }
}
