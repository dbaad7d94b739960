/*
 * Drives WelcomeActivity against the StubServer: the splash must store the category list in the
 * disk cache under KEY and then start MainActivity, must start nothing if left early, and must
 * keep the cached value when the server is down.
 */
package com.android.wuxingqumai.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.android.wuxingqumai.AppTestSupport;
import com.android.wuxingqumai.MainActivity;
import com.android.wuxingqumai.WelcomeActivity;
import com.android.wuxingqumai.cache.DiskLruCacheHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** The splash caches the category list and opens the main screen. */
public class StartTest extends AppTestSupport {
    private static final String KEY = "cache_home_sortdata_search";

    @Test
    public void splashCachesCategoriesAndOpensMain() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // A fresh DiskLruCacheHelper on each poll reads what the splash wrote to disk.
        waitFor("category cache", () -> new DiskLruCacheHelper(app()).getAsString(KEY) != null);
        assertTrue(new DiskLruCacheHelper(app()).getAsString(KEY).contains("catname"));
        // peek leaves the intent queued so that nextStarted can still read it on the next line.
        waitFor("main screen", () -> shadowOf(welcome).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
    }

    @Test
    public void splashLeftBeforeItsTimeOpensNothing() throws Exception {
        ActivityController<WelcomeActivity> splash = Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Leaving the splash at once and then letting 4.5 s pass must start no activity.
        splash.pause().stop().destroy();
        settle(4500);
        assertNull(shadowOf(splash.get()).peekNextStartedActivity());
    }

    @Test
    public void cacheKeepsOldValueWhenServerErrs() throws Exception {
        new DiskLruCacheHelper(app()).put(KEY, "old");
        server.stop();
        try {
            Robolectric.buildActivity(WelcomeActivity.class).setup();
            settle(1500);
            // A failed request must leave the cached category list as it was.
            assertEquals("old", new DiskLruCacheHelper(app()).getAsString(KEY));
        } finally {
            // Restarts with the 3, 2, 1 arguments on the same port so later tests find a running
            // server.
            server = StubServer.start(server.port(), 3, 2, 1);
        }
    }
}
