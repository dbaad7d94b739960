package com.android.wuxingqumai.market;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.android.wuxingqumai.AppTestSupport;
import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.mine.LoginActivity;
import com.android.wuxingqumai.utils.LoginState;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** Helpers of the market and voucher tests. */
abstract class MarketSupport extends AppTestSupport {

    /** Test-only Alipay that answers paid (resultStatus 9000); registered with @Config(shadows = ...). */
    @Implements(PayTask.class)
    public static class PaidAlipay {
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "9000");
            result.put("result", "");
            result.put("memo", "");
            return result;
        }
    }

    /**
     * Starts the screen while the server holds its answers, so they arrive after the first layout as on
     * a device (a local server otherwise answers inside setup(), before the window is laid out).
     */
    protected <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        Field f = StubServer.class.getDeclaredField("store");
        f.setAccessible(true);
        synchronized (f.get(server)) {
            return Robolectric.buildActivity(type, intent).setup().get();
        }
    }

    protected static void login(String mobile) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ll_login_phone)).setText(mobile);
        ((EditText) login.findViewById(R.id.ll_login_pd)).setText("123456");
        login.findViewById(R.id.login).performClick();
        // up to 30 s: the first request in a fresh sandbox (a test with its own shadows) loads many classes
        for (int i = 0; i < 300 && !LoginState.getInstance().isLogin(app()); i++) {
            settle(100);
        }
        assertTrue("login", LoginState.getInstance().isLogin(app()));
    }

    /** The server's answer to a member GET, as the logged-in member. */
    protected String api(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/api/" + pathAndQuery).openConnection();
        c.setRequestProperty("UID", LoginState.getInstance().getid(app()));
        c.setRequestProperty("TOKEN", LoginState.getInstance().getUserInfo(app(), 2));
        InputStream in = c.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** The next screen started, skipping the system's permission requests (the home tab asks for some). */
    protected static Intent next(Activity activity) {
        Intent i = nextStarted(activity);
        while (i != null && i.getComponent() == null) {
            i = nextStarted(activity);
        }
        return i;
    }

    protected static void waitForText(final View root, final String text) throws Exception {
        waitFor(text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(root).contains(text);
            }
        });
    }
}
