package com.android.wuxingqumai.member;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.wuxingqumai.AppTestSupport;
import com.android.wuxingqumai.MainActivity;
import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.mine.LoginActivity;
import com.android.wuxingqumai.utils.LoginState;

import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

/** Helpers of the member-screen tests: the Mine tab, opening what a click starts, waiting for texts. */
abstract class MemberScreens extends AppTestSupport {
    MainActivity main;

    /** Logs a seeded member in through LoginActivity. */
    static void login(String mobile) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ll_login_phone)).setText(mobile);
        ((EditText) login.findViewById(R.id.ll_login_pd)).setText("123456");
        login.findViewById(R.id.login).performClick();
        waitFor("login", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return LoginState.getInstance().isLogin(app());
            }
        });
    }

    /** The Mine tab's view once the member info has arrived. */
    View mine() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mian_tab_rl_4).performClick();
        final View[] tab = new View[1];
        waitFor("mine tab", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                android.support.v4.app.Fragment f = main.getSupportFragmentManager().findFragmentByTag("TAG4");
                tab[0] = f == null ? null : f.getView();
                return tab[0] != null && !"0".equals(((TextView) tab[0].findViewById(R.id.money_auction)).getText().toString());
            }
        });
        return tab[0];
    }

    /** Clicks the view and opens the activity the click starts from the given one. */
    static <T extends Activity> T open(Activity from, View click) throws Exception {
        shadowOf(from).clearNextStartedActivities();
        click.performClick();
        settle(100);
        Intent next = nextStarted(from);
        @SuppressWarnings("unchecked")
        Class<T> c = (Class<T>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(c, next).setup().get();
    }

    /** Clicks an item of the Mine tab and opens what it starts. */
    <T extends Activity> T openFromMine(int id) throws Exception {
        View item = mine().findViewById(id);
        return open(main, item);
    }

    static void waitForText(final View root, final String text) throws Exception {
        waitFor("text " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(root).contains(text);
            }
        });
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }
}
