package com.android.wuxingqumai;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.android.wuxingqumai.model.WinnerObservable;
import com.android.wuxingqumai.model.WinnerObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Observable;

/** The build's whole chain: first-commit code and an aapt-compiled resource under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class BuildChainTest {
    @Test
    public void winNoticeReachesObserverWithTheAppName() {
        Context context = RuntimeEnvironment.getApplication();
        final String[] seen = new String[1];
        WinnerObservable.getInstance().addObserver(new WinnerObserver() {
            @Override
            public void update(Observable observable, Object data) {
                seen[0] = ((WinnerObservable) observable).getNotify_title();
            }
        });
        WinnerObservable.getInstance().setNotify_title(context.getString(R.string.app_name));
        assertEquals("五星趣买", seen[0]);
    }
}
