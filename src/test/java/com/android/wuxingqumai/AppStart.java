/*
 * Drives one launch from outside the app. start walks the launcher, the services it started, the
 * splash and then the main screen, in that order. Between steps, run advances the main looper in
 * step with the wall clock so posted and delayed work fires. filled decides when the home lists
 * have content, and print walks the finished view tree for its visible texts before the decor view
 * is drawn into a PNG.
 */
package com.android.wuxingqumai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The app's start (not a test; build/start.sh runs it): opens the launcher activity against the
 * stand-in server named by wuxing.server, runs the services it starts, follows the splash to the
 * main screen, waits for the home tab's data, prints the texts on screen and writes a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // Either the system property or the environment variable must name the server; with
        // neither set, the run stops before any activity is built.
        if (System.getProperty("wuxing.server") == null && System.getenv("WUXING_SERVER") == null) {
            throw new IllegalStateException("set wuxing.server (or WUXING_SERVER) to the stand-in server, 127.0.0.1:PORT");
        }
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class comes from the manifest's launch intent and is loaded by name.
        Activity welcome = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName()), launch).setup().get();
        Intent started;
        // Each started service is created and given one start command (flags 0, start id 1). The
        // loop drains the queue, so services that those services start during creation or their
        // start command are run too.
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            Robolectric.buildService((Class<? extends Service>) Class.forName(started.getComponent().getClassName()), started)
                    .create().startCommand(0, 1);
        }
        Intent next = null;
        // Polls for up to ten seconds, with 20 ms of looper time per check, until the splash has
        // started another activity; getNextStartedActivity removes the intent it returns.
        for (long end = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < end; ) {
            run(20);
            next = shadowOf(welcome).getNextStartedActivity();
        }
        if (next == null) {
            throw new IllegalStateException("the splash opened no next screen");
        }
        Activity main = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        // Waits up to twenty seconds for all three lists to have items. When time runs out it goes
        // on without failing, so the texts and screenshot show whatever has loaded.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; ) {
            run(100);
            if (filled(main, R.id.detail_like_grid1) && filled(main, R.id.detail_like_grid)
                    && filled(main, R.id.main_fragment_grid_sort1)) {
                break;
            }
        }
        run(2000); // images
        View screen = main.getWindow().getDecorView();
        System.out.println("---- " + main.getClass().getSimpleName() + ": texts on screen ----");
        print(screen);
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        File png = new File("target/start-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("---- screenshot: " + png + " ----");
    }

    /** Runs the main looper for a while, its clock following real time. */
    private static void run(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            // Each pass sleeps 20 ms and then moves the looper clock 20 ms, so run(100) gives
            // about five passes and delayed messages fire near their wall-clock time.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        }
    }

    private static boolean filled(Activity activity, int id) {
        View v = activity.findViewById(id);
        // Adapter views count adapter items, and other groups count attached children; a missing
        // id gives null, which fails both checks.
        if (v instanceof AdapterView) {
            return ((AdapterView<?>) v).getCount() > 0;
        }
        return v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0;
    }

    private static void print(View view) {
        // Hidden views, and views with no part on screen, are skipped along with their whole
        // subtree.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
