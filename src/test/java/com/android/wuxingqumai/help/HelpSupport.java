package com.android.wuxingqumai.help;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.android.wuxingqumai.AppTestSupport;
import com.android.wuxingqumai.MainActivity;
import com.android.wuxingqumai.R;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import okhttp3.Request;

/** Helpers of the help package's tests. */
abstract class HelpSupport extends AppTestSupport {

    static ActivityController<MainActivity> mineTab() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.mian_tab_rl_4).performClick();
        settle(300);
        return main;
    }

    /** Opens the activity an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** Clicks a view (then lets the looper run) and returns the intent it started, skipping earlier ones. */
    static Intent click(Activity from, View view) throws Exception {
        while (nextStarted(from) != null) {
            // drop what was started before (the permission request of the home tab)
        }
        view.performClick();
        settle(100);
        return nextStarted(from);
    }

    static Intent click(Activity from, int id) throws Exception {
        return click(from, from.findViewById(id));
    }

    /** Clicks a view whose answer from the server starts another screen, and returns that screen's intent. */
    static Intent clickAndWait(final Activity from, int id) throws Exception {
        Intent started = click(from, id);
        if (started == null) {
            waitFor("a started screen", new Callable<Boolean>() {
                public Boolean call() {
                    return shadowOf(from).peekNextStartedActivity() != null;
                }
            });
            started = nextStarted(from);
        }
        return started;
    }

    /** Fetches a URL the way the app's WebViews would reach the stand-in server. */
    static String fetch(String url) throws Exception {
        return OkHttpUtils.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
    }

    static void waitForText(final View view, final String text) throws Exception {
        waitFor(text, new Callable<Boolean>() {
            public Boolean call() {
                return texts(view).contains(text);
            }
        });
    }
}
