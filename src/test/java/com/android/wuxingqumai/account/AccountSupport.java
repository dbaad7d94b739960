package com.android.wuxingqumai.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.android.wuxingqumai.AppTestSupport;
import com.android.wuxingqumai.MainActivity;
import com.android.wuxingqumai.R;
import com.android.wuxingqumai.fragment.Fragment4;
import com.android.wuxingqumai.utils.LoginState;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Scanner;
import java.util.concurrent.Callable;

/** Steps the account and address tests share. */
abstract class AccountSupport extends AppTestSupport {

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the activity to start another one of the given class and opens it. */
    static <T extends Activity> T follow(final Activity from, Class<T> type) throws Exception {
        return open(type, startedFrom(from, type));
    }

    static Intent startedFrom(final Activity from, Class<?> type) throws Exception {
        waitFor("an activity started", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        Intent next = nextStarted(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The main screen on the Mine tab, the once-per-run identity prompt reset as at a new start. */
    static MainActivity mineTab() throws Exception {
        Field checked = Fragment4.class.getDeclaredField("isChecked");
        checked.setAccessible(true);
        checked.set(null, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mian_tab_rl_4).performClick();
        settle(300);
        return main;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A tap; the looper then runs once, as ButterKnife takes no second tap before that. */
    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A view of the latest popup (MainMsg). */
    static View popup(int id) throws Exception {
        return windowView(id);
    }

    /** Picks row i of the list in the latest dialog. */
    static void pickInDialog(int i) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        ListView list = (ListView) dialog.findViewById(R.id.listview);
        list.performItemClick(null, i, i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A member's data as the server has it (member/info, with the UID and TOKEN the app stored). */
    static JsonObject member() throws Exception {
        URL url = new URL("http://" + System.getProperty("wuxing.server") + "/api/member/info");
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setRequestProperty("UID", LoginState.getInstance().getid(app()));
        c.setRequestProperty("TOKEN", LoginState.getInstance().getUserInfo(app(), 2));
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            JsonObject o = JsonParser.parseString(s.useDelimiter("\\A").next()).getAsJsonObject();
            return o.has("data") && o.get("data").isJsonObject() ? o.getAsJsonObject("data") : null;
        }
    }

    /** The TakePhoto stand-in hands back an image file this test makes (system property wuxing.photo). */
    static void usePhoto() throws Exception {
        File photo = File.createTempFile("photo", ".png");
        photo.deleteOnExit();
        try (InputStream in = new URL("http://" + System.getProperty("wuxing.server") + "/images/avatar1.png").openStream()) {
            Files.copy(in, photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        System.setProperty("wuxing.photo", photo.getPath());
    }

    static boolean loggedIn() {
        return LoginState.getInstance().isLogin(app());
    }
}
