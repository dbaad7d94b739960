package com.android.wuxingqumai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.android.wuxingqumai.cache.DiskLruCacheHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

/** Job 1: the splash caches the category list and opens the main screen. */
public class StartTest extends AppTestSupport {
    @Test
    public void splashCachesCategoriesAndOpensMain() throws Exception {
        final WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        waitFor("category cache", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return new DiskLruCacheHelper(app()).getAsString("cache_home_sortdata_search") != null;
            }
        });
        assertTrue(new DiskLruCacheHelper(app()).getAsString("cache_home_sortdata_search").contains("catname"));
        waitFor("main screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(welcome).peekNextStartedActivity() != null;
            }
        });
        Intent next = nextStarted(welcome);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
