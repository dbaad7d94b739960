package com.android.wuxingqumai.auction;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.wuxingqumai.AppTestSupport;
import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.GoodsDetailActivity;
import com.android.wuxingqumai.service.WebSocketService3;
import com.google.gson.JsonParser;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.util.concurrent.Callable;

import stubserver.StubServer;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/** Opens the auction detail over a live WebSocketService3, and lets other members act against the server. */
abstract class AuctionTestSupport extends AppTestSupport {
    private ServiceController<WebSocketService3> socket3;

    /**
     * A long first countdown keeps a period open while a loaded machine opens the screens; a bid
     * (2 s per bid) then ends it soon.
     */
    @Before
    public void openSocket() throws Exception {
        server.stop();
        server = StubServer.start(server.port(), 60, 2, 1);
        socket3 = Robolectric.buildService(WebSocketService3.class).create();
    }

    @After
    public void closeSocket() {
        socket3.destroy();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(GoodsDetailActivity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static void waitText(final View root, final int id, final String expected) throws Exception {
        waitFor(expected, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(root.findViewById(id)).contains(expected);
            }
        });
    }

    static void waitText(GoodsDetailActivity a, int id, String expected) throws Exception {
        waitText(a.getWindow().getDecorView(), id, expected);
    }

    /** The live detail of an auction as its list item opens it, once the auction has arrived. */
    static GoodsDetailActivity detail(String id) throws Exception {
        Intent intent = new Intent(app(), GoodsDetailActivity.class).putExtra("ischecking_det", 1).putExtra("detailid", id);
        final GoodsDetailActivity d = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        waitFor("auction " + id, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(d, R.id.product_name).length() > 0;
            }
        });
        return d;
    }

    /** Another member's session token, from the server's login. */
    static String token(String mobile) throws Exception {
        Request login = new Request.Builder().url("http://www.shop.example/api/login/act_login")
                .post(new FormBody.Builder().add("username", mobile).add("password", "123456").build()).build();
        String body = OkHttpUtils.getInstance().getOkHttpClient().newCall(login).execute().body().string();
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data").get("TOKEN").getAsString();
    }

    /** Another member bids from their own connection. */
    static void bidAs(int mid, String token, int auctionId) {
        WebSocket ws = OkHttpUtils.getInstance().getOkHttpClient().newWebSocket(
                new Request.Builder().url("ws://www.shop.example:8282/").build(), new WebSocketListener() {
                });
        ws.send("{\"type\":\"join_auction\",\"id\":" + auctionId + ",\"mid\":" + mid + ",\"token\":\"" + token + "\"}");
    }

    static void get(String url) throws Exception {
        OkHttpUtils.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute().close();
    }
}
