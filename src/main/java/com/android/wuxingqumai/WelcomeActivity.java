/*
 * Shows a splash screen that starts background work and then hands off to MainActivity. onCreate
 * records this instance in the static intance, opens a disk cache, requests the category list and
 * then calls initData. initData starts four WebSocket services and schedules the switch to
 * MainActivity after 4000 ms. The category request runs alongside the timer, and a successful
 * reply is written to the disk cache. onDestroy cancels the pending switch and releases intance.
 */
package com.android.wuxingqumai;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.android.wuxingqumai.cache.DiskLruCacheHelper;
import com.android.wuxingqumai.model.group.MainSearchSortData;
import com.android.wuxingqumai.model.group.MainSearchSortDataCallback;
import com.android.wuxingqumai.service.WebSocketService;
import com.android.wuxingqumai.service.WebSocketService1;
import com.android.wuxingqumai.service.WebSocketService2;
import com.android.wuxingqumai.service.WebSocketService3;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.MyLog;
import com.android.wuxingqumai.utils.ObjectUtils;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class WelcomeActivity extends AppCompatActivity {

    private WelcomeActivity mcontext ;

    private Intent serviceIntent;
    private Intent serviceIntent1;
    private Intent serviceIntent2;
    private Intent serviceIntent3;
    private DiskLruCacheHelper helper;
    private Timer timer;

    public static WelcomeActivity intance=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        intance=this;
        mcontext = this;

        // If opening fails, helper stays null; the reply handler checks for that before writing.
        try {
            helper = new DiskLruCacheHelper(mcontext);
        } catch (IOException e) {
            e.printStackTrace();
        }


        //获取分类列表数据
        GetSortData();


        initData();


    }

    private void initData() {
        //创建开启Service的Intent
        serviceIntent = new Intent(this, WebSocketService.class);
        serviceIntent1 = new Intent(this, WebSocketService1.class);
        serviceIntent2 = new Intent(this, WebSocketService2.class);
        serviceIntent3 = new Intent(this, WebSocketService3.class);

        // All four services are started on every launch, whatever the network state.
        startService(serviceIntent);
        startService(serviceIntent1);
        startService(serviceIntent2);
        startService(serviceIntent3);

        timer = new Timer();
        // Fires once after 4000 ms on the Timer's own thread, whether or not the category data has
        // arrived, unless onDestroy cancelled it. It then opens MainActivity and finishes this screen.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                startActivity(new Intent(mcontext, MainActivity.class));
                finish();
            }
        }, 4000);

    }


    /**
     * 获取主页分类列表数据
     */
    private void GetSortData() {
        boolean isconnect = ObjectUtils.isNetworkConnected(mcontext);
        String url = "http://www.shop.example/api/goods/getcat";
        MyLog.e("地址", url);
        // With no network the request is skipped, and nothing here retries it before the timer
        // moves on.
        if (isconnect) {
            HttpUtils.get(url, null, new MainSearchSortDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(MainSearchSortData response, int id) {

                    // Only a reply with code 0 is cached, stored as its toString text under the
                    // key cache_home_sortdata_search.
                    if (response.getCode() == 0 && helper != null) {
                        helper.put("cache_home_sortdata_search", response.toString());
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling keeps the pending task from opening MainActivity after this screen is gone,
        // for example when the user leaves before 4000 ms have passed.
        if (timer != null) {
            timer.cancel();
        }
        // A newer WelcomeActivity may already have replaced intance, so only a reference to this
        // instance is cleared.
        if (intance == this) {
            intance = null;
        }
        super.onDestroy();
    }

}
