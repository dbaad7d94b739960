package com.android.wuxingqumai.orders;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.wuxingqumai.AppTestSupport;
import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.MainTab;

import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

/** Helpers of the order tests: open a screen, wait for a text, reach a list row, tap the open dialog. */
abstract class OrdersSupport extends AppTestSupport {

    static MainTab openTab(int type, int tab) {
        Intent i = new Intent(app(), MainTab.class).putExtra("tabsort_type", type).putExtra("tabsort_id", tab);
        return Robolectric.buildActivity(MainTab.class, i).setup().get();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The view of the page the user sees (the fragment whose tab is selected, or the only one). */
    static View page(FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getUserVisibleHint()) {
                return f.getView();
            }
        }
        return a.getWindow().getDecorView();
    }

    static void waitText(final View root, final String text) throws Exception {
        waitFor("text " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(root).contains(text);
            }
        });
    }

    /** Row `position` of the page's list, scrolled into view. */
    static View row(View root, final int position) throws Exception {
        final RecyclerView list = (RecyclerView) root.findViewById(R.id.listView);
        waitFor("row " + position, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                if (list.getAdapter() == null || list.getAdapter().getItemCount() <= position) {
                    return false;
                }
                list.scrollToPosition(position);
                return list.findViewHolderForAdapterPosition(position) != null;
            }
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first row of the page's list that shows this text. */
    static View rowShowing(View root, String text) throws Exception {
        RecyclerView list = (RecyclerView) root.findViewById(R.id.listView);
        for (int i = 0; ; i++) {
            View row = row(root, i);
            if (texts(row).contains(text)) {
                return row;
            }
            assertTrue("no row shows " + text, i + 1 < list.getAdapter().getItemCount());
        }
    }

    /** Taps a view of the popup (MainMsg) shown last. */
    static void tapPopup(int id) throws Exception {
        windowView(id).performClick();
    }
}
