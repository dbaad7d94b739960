/*
 * Base screen that, while in the foreground and online, polls a server every ten seconds for order
 * notices and shows each one as a custom toast, and shows a prize dialog whenever the shared
 * winner observable reports. Timer-thread ticks are posted to a main-thread handler, which fetches
 * only while the screen is showing and then schedules the toast's dismissal three seconds later.
 * The lifecycle methods pair up: onCreate and onDestroy register and unregister with the event
 * bus, onStart and onStop add and remove the winner observer, onResume starts a polling task and
 * onPause cancels it. onDestroy also stops the timer. Subclasses call initTitle after setting a
 * layout that holds the shared title views.
 */
package com.android.wuxingqumai.app;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.MainTab;
import com.android.wuxingqumai.activity.mine.LoginActivity;
import com.android.wuxingqumai.model.WinnerObservable;
import com.android.wuxingqumai.model.WinnerObserver;
import com.android.wuxingqumai.model.group.MainNewOrderMsgData;
import com.android.wuxingqumai.model.group.MainNewOrderMsgDataCallback;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.LoginState;
import com.android.wuxingqumai.utils.MyLog;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.android.wuxingqumai.utils.ReleaseManager;
import com.android.wuxingqumai.view.dialog.CustomToast;
import com.elbbbird.android.socialsdk.otto.BusProvider;

import java.util.Observable;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class BaseActivity extends AppCompatActivity {
    /**
     * Created as an empty placeholder in onCreate, so the dismiss calls in onPause, onStop and
     * onDestroy never find it null before a notice arrives; each notice replaces it.
     */
    private CustomToast customToast;
    /**
     * Set in onCreate and used as the context for bus registration, dialogs, the login check and
     * intents.
     */
    private BaseActivity mcontext;
    private AlertDialog dialog;
    /**
     * The current polling task; onResume replaces it and onPause cancels it.
     */
    private task task;
    /**
     * This is true once the activity has paused, stopped or been destroyed, and false again from
     * onCreate, onStart or onResume. It decides whether notices are fetched and whether the delayed toast
     * dismissal runs.
     */
    private boolean isshow = false;
    /**
     * Active only between onStart and onStop; it casts the observable to WinnerObservable, so it
     * must only be added to that observable, and it shows the dialog with the reported title.
     */
    private WinnerObserver winnerObserver = new WinnerObserver() {
        @Override
        public void update(Observable observable, Object data) {
            super.update(observable, data);
            WinnerObservable winnerObservable = (WinnerObservable) observable;
            String notify_title = winnerObservable.getNotify_title();
            NotifyDialog(notify_title);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        makeLogTag();
        mcontext = this;
        // Placeholder toast with empty text and avatar and the id 356.
        customToast = new CustomToast(mcontext, "", "", 356);
        isshow = false;
        // Registered with this instance; onDestroy unregisters the same instance.
        BusProvider.getInstance().register(mcontext);
    }

    /**
     * The layout set before this call must contain main_top_back and main_top_title, or
     * findViewById returns null and the calls below throw; the back arrow then behaves like the
     * system back key.
     */
    public void initTitle(int type, String title) {
        ObjectUtils.StatusBarWhiteBg(mcontext, false);
        // 设置标题部分
        ImageView main_top_back = (ImageView) findViewById(R.id.main_top_back);
        TextView main_top_title = (TextView) findViewById(R.id.main_top_title);
        main_top_back.setVisibility(View.VISIBLE);
        main_top_title.setText(title);
        main_top_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Field initialisers run on the main thread here, so the delayed toast dismissal runs on the
     * UI thread.
     */
    Handler showmsghander = new Handler();

    /**
     * A fresh task is needed on each resume because a TimerTask that was cancelled or already
     * scheduled makes Timer.schedule throw IllegalStateException. With delay 0 and period 10000
     * ms, the first fetch fires at once and then every 10 s; if the device is offline at resume,
     * nothing is scheduled until the next onResume.
     */
    private void MonitorNetwork() {
        task = new task();
        boolean isNetwork = ObjectUtils.isNetworkConnected(this);
        if (isNetwork) {
            MyLog.e("开启订单刷新", "开启订单刷新");
            timer.schedule(task, 0, 10000);
        }
    }

    /**
     * One timer thread for the activity's life; after onDestroy cancels it, any further schedule
     * call would throw IllegalStateException.
     */
    Timer timer = new Timer();

    /**
     * Fetches the latest order notice with no parameters; failures are ignored and a response
     * without data shows nothing.
     */
    private void GetData() {
        final String address = "http://www.orders.example/api/goods/order_notice";
        HttpUtils.get(address, null, new MainNewOrderMsgDataCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(MainNewOrderMsgData response, int id) {
                if (response.getData() != null) {
                    MyLog.e("e", "" + response.toString());
                    // Replacing the field makes the lifecycle dismiss calls and the delayed
                    // dismissal below act on the newest toast.
                    customToast = new CustomToast(BaseActivity.this, response.getData().getMessage(), response.getData().getAvatar(), response.getData().getId());
                    customToast.show();
                    // After 3000 ms the toast is dismissed unless the screen has already paused,
                    // in which case onPause has dismissed it.
                    showmsghander.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isshow) {
                                customToast.dismiss();
                            }
                        }
                    }, 3000);
                }
            }
        });
    }

    /**
     * Built on the main thread, so handleMessage runs on the UI thread; it bridges the timer
     * thread, acting only on what == 1 and ignoring other codes.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    update();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }

        // A tick already queued when onPause cancels the task can still arrive, so the flag stops
        // a fetch while the screen is hidden.
        void update() {
            if (!isshow) {
                GetData();
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        isshow = false;
        // java.util.Observable ignores an observer that is already added, and onStop removes it,
        // so each visible period has at most one registration.
        WinnerObservable.getInstance().addObserver(winnerObserver);

    }

    @Override
    protected void onResume() {
        super.onResume();
        isshow = false;
        // Every resume restarts polling on the shared timer.
        MonitorNetwork();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isshow = true;
        customToast.dismiss();
        // The task is null until MonitorNetwork runs in onResume.
        if (task != null) {
            task.cancel();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isshow = true;
        customToast.dismiss();
        // Pairs with the addObserver in onStart, so no prize dialog is raised while the screen is
        // stopped.
        WinnerObservable.getInstance().deleteObserver(winnerObserver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isshow = true;
        customToast.dismiss();
        BusProvider.getInstance().unregister(mcontext);
        // Ends the timer thread and discards every task scheduled on it.
        timer.cancel();
    }

    /**
     * 使用该类方法可以更方面的获取TAG(所在的类名称)
     */
    public void makeLogTag() {
        ReleaseManager.printLog(getClass().getSimpleName(), getClass().toString() + "---Acvitiy start");
    }

    /**
     * Uses the full class toString as the tag, unlike the no-argument version, which uses the
     * simple name.
     */
    public void makeLogTag(String msg) {
        ReleaseManager.printLog(getClass().toString(), msg);
    }

    /**
     * Runs on the timer's background thread, so it only posts message 1 and never touches views.
     */
    class task extends TimerTask {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    }

    //通知中奖弹窗
    public void NotifyDialog(String notify_title) {
        // 获取Dialog布局
        View v = ((LayoutInflater) mcontext.getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_notify_congraturation, null);
        TextView sure = (TextView) v.findViewById(R.id.dialog_sure);
        TextView dialog_cancel = (TextView) v.findViewById(R.id.dialog_cancel);
        TextView content = (TextView) v.findViewById(R.id.dialog_content);
        // Concatenation turns the Spanned result of Html.fromHtml into plain text, so markup in
        // the title is removed and only its text is shown.
        content.setText("恭喜您，获得" + Html.fromHtml(notify_title) + "\n马上领取吗？");
        // Cancelable, so back or a touch outside also closes it without any navigation.
        final AlertDialog thisDialog = new AlertDialog.Builder(mcontext).setView(v).setCancelable(true).create();
        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thisDialog.dismiss();
            }
        });
        // Closes the dialog first; logged-in users go to MainTab with tabsort_id 2 and
        // tabsort_type 4, others to the login screen.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thisDialog.dismiss();
                if (LoginState.getInstance().isLogin(mcontext)) {
                    Intent intent = new Intent(mcontext, MainTab.class);
                    intent.putExtra("tabsort_id", 2);
                    intent.putExtra("tabsort_type", 4);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
            }
        });
        // The field holds the latest dialog. Each dialog's button handlers dismiss that same
        // dialog.
        dialog = thisDialog;
        thisDialog.show();
    }
}
