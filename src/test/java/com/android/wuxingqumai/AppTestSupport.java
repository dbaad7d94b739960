package com.android.wuxingqumai;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.wuxingqumai.activity.mine.LoginActivity;
import com.android.wuxingqumai.utils.LoginState;
import com.android.wuxingqumai.utils.ObjectUtils;

import androidx.test.platform.app.InstrumentationRegistry;

import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.Request;
import stubserver.StubServer;

/**
 * Base of the app's tests: a fresh stand-in server for each test on this JVM's port (wuxing.server),
 * and waits that run the main looper while the app's requests go to the server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    private static int port;
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        if (port == 0) {
            String set = System.getProperty("wuxing.server");
            port = set != null ? Integer.parseInt(set.substring(set.indexOf(':') + 1)) : freePort();
            System.setProperty("wuxing.server", "127.0.0.1:" + port);
        }
        server = StubServer.start(port, 3, 2, 1);
        ((Application) app()).registerActivityLifecycleCallbacks(started);
    }

    @After
    public void stopServer() throws InterruptedException {
        // posted work such as ButterKnife's click re-enable must not leak into the next test
        shadowOf(Looper.getMainLooper()).idle();
        // the activities a test leaves open are paused and stopped, as leaving the app would: their
        // order-notice timers and win observers must not reach the next test
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        for (Activity activity : new ArrayList<Activity>(started.resumed)) {
            instrumentation.callActivityOnPause(activity);
        }
        for (Activity activity : new ArrayList<Activity>(started.open)) {
            instrumentation.callActivityOnStop(activity);
        }
        // requests still in flight end here, so their answers can't reach the next test's screens
        OkHttpUtils.getInstance().getOkHttpClient().dispatcher().cancelAll();
        server.stop();
        waitForRequests();
    }

    /** Waits (three seconds at most) until no request of the app is in flight; answers stay queued on the main looper. */
    protected static void waitForRequests() throws InterruptedException {
        Dispatcher requests = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 3000;
        while (requests.runningCallsCount() > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
    }

    private final OpenActivities started = new OpenActivities();

    private static class OpenActivities implements Application.ActivityLifecycleCallbacks {
        final Set<Activity> open = new LinkedHashSet<Activity>();
        final Set<Activity> resumed = new LinkedHashSet<Activity>();

        @Override
        public void onActivityStarted(Activity activity) {
            open.add(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            resumed.add(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            resumed.remove(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            open.remove(activity);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle state) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    private static int freePort() throws IOException {
        for (int i = 0; i < 50; i++) {
            int p;
            try (ServerSocket s = new ServerSocket(0)) {
                p = s.getLocalPort();
            }
            try (ServerSocket ws = new ServerSocket(p + 1)) {
                return p;
            } catch (IOException busy) {
                // the WebSocket port beside it is taken; try another
            }
        }
        throw new IOException("no free port pair");
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper, its clock following real time, until the condition holds (twenty seconds at most). */
    protected static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            step();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
        }
    }

    /** Lets the main looper run for a while (posted work, delayed work, request answers). */
    protected static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            step();
        }
    }

    private static void step() throws InterruptedException {
        long start = System.currentTimeMillis();
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(System.currentTimeMillis() - start, TimeUnit.MILLISECONDS);
    }

    protected static void waitForToast(final String text) throws Exception {
        waitFor("toast " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.showedToast(text);
            }
        });
    }

    /** Posts a form straight to the stand-in server, with the logged-in member's headers if there is one. */
    protected static void post(String path, FormBody.Builder form) throws Exception {
        Request.Builder request = new Request.Builder().url("http://www.shop.example/api/" + path).post(form.build());
        for (Map.Entry<String, String> header : ObjectUtils.getHeader(app()).entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request.build()).execute().close();
    }

    /** Resets the demo member's password as another device would, so the app's login goes stale (40001). */
    protected void resetDemoPassword() throws Exception {
        post("login/send_verify_code", new FormBody.Builder().add("mobile", "13800000000").add("act", "sms_chpass"));
        post("login/forget", new FormBody.Builder().add("mobile", "13800000000")
                .add("sms_code", server.lastCode("13800000000")).add("password", "654321"));
    }

    /** Logs the demo member in through LoginActivity, as a user would. */
    protected static void loginDemo() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ll_login_phone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.ll_login_pd)).setText("123456");
        login.findViewById(R.id.login).performClick();
        waitFor("login", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return LoginState.getInstance().isLogin(app());
            }
        });
    }

    /**
     * A view of the newest window holding the id: popups and dialogs (the order-notice popup may show
     * after the one a test wants, so "the latest popup" is not enough).
     */
    @SuppressWarnings("unchecked")
    protected static View windowView(int id) throws Exception {
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field field = global.getClass().getDeclaredField("mViews");
        field.setAccessible(true);
        List<View> roots = (List<View>) field.get(global);
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = roots.get(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Every text the view tree shows, one string, for assertions on what a screen displays. */
    protected static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }
}
