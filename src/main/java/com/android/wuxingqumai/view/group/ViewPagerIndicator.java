/*
 * Dot row and auto-turning driver for an image banner ViewPager. autoScroll binds the pager to the
 * inner adapter and picks the turning mode; setViewPager fills the shared banner list;
 * setNotifyDataSetChanged rebuilds the dots. A repeating main-thread task advances the page every
 * 4 seconds. It runs only while autoScroll is on, the host is marked visible, a pager is bound and
 * the view is attached. Tapping an image whose link starts with "http" opens that link in BaseWeb.
 */
package com.android.wuxingqumai.view.group;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.wuxingqumai.activity.BaseWeb;
import com.android.wuxingqumai.model.detail.Banner;
import com.android.wuxingqumai.utils.ObjectUtils;

import java.util.ArrayList;

/**
 * Dot row of an image banner. autoScroll binds the banner pager, setViewPager gives the images;
 * the pager turns every few seconds while visible, and an image with an http link opens it.
 */
public class ViewPagerIndicator extends LinearLayout {
    /**
     * Delay between page turns, in milliseconds.
     */
    private static final long SCROLL_INTERVAL = 4000;

    /**
     * Shared by the adapter and the dot builder, so both follow the same list.
     */
    private final ArrayList<Banner.Bannerdata> banners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final BannerAdapter adapter = new BannerAdapter();
    private ViewPager pager;
    private boolean autoScroll;
    private boolean visible = true;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            // The page index wraps: with 3 images on page 2, the next page is 0. With one image or
            // none, no turn happens, but the task still reschedules itself.
            if (pager != null && adapter.getCount() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getCount(), true);
            }
            // Re-posting from inside the task makes it repeat every SCROLL_INTERVAL until
            // scheduleScroll's conditions fail or the view is detached.
            scheduleScroll();
        }
    };

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Shows the banner in pager; a type other than 0 turns the pages automatically. The fragment
     * manager is not needed since the pages are plain image views.
     */
    public void autoScroll(FragmentManager fm, ViewPager pager, int type) {
        // The adapter and page listener are attached once per pager. A later call with the same
        // pager only changes the mode and restarts the timer.
        if (this.pager != pager) {
            this.pager = pager;
            pager.setAdapter(adapter);
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Keeps the dots in step with both user swipes and automatic turns.
                    selectDot(position);
                }
            });
        }
        // Type 0 turns off turning; any other value turns it on.
        autoScroll = type != 0;
        scheduleScroll();
    }

    /**
     * Replaces the images and refreshes the pages, but the dots stay as they were until
     * setNotifyDataSetChanged runs.
     */
    public void setViewPager(ArrayList<Banner.Bannerdata> list) {
        banners.clear();
        if (list != null) {
            banners.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    public void setNotifyDataSetChanged() {
        adapter.notifyDataSetChanged();
        removeAllViews();
        // Dots are 6 dp wide, with half of that as margin on each side, e.g. 3 dp.
        int size = dp(6);
        for (int i = 0; i < banners.size(); i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            addView(dot, params);
        }
        // With one image or none, the row is hidden since there is nothing to switch between.
        setVisibility(banners.size() > 1 ? VISIBLE : GONE);
        selectDot(pager == null ? 0 : pager.getCurrentItem());
        scheduleScroll();
    }

    /**
     * Turning runs only while the host is visible.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
        scheduleScroll();
    }

    private void scheduleScroll() {
        // Removing first keeps at most one pending turn, however often this is called.
        handler.removeCallbacks(scrollTask);
        if (autoScroll && visible && pager != null) {
            handler.postDelayed(scrollTask, SCROLL_INTERVAL);
        }
    }

    private void selectDot(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            // The selected dot is white, and the others are white at about half opacity (alpha
            // 0x80).
            drawable.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            getChildAt(i).setBackground(drawable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the turning while detached; onAttachedToWindow restarts it.
        handler.removeCallbacks(scrollTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleScroll();
    }

    private int dp(int value) {
        // Rounds to the nearest pixel, e.g. 6 dp at density 2.75 gives 16.5 + 0.5, which truncates
        // to 17 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return banners.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and re-create every page on notifyDataSetChanged,
            // so replaced images show at once.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final Banner.Bannerdata data = banners.get(position);
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ObjectUtils.photo2(container.getContext(), data.getThumb(), imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    String link = data.getLink();
                    // The "http" prefix also covers https links. Other links, or a null link, make
                    // the tap do nothing.
                    if (link != null && link.startsWith("http")) {
                        Intent intent = new Intent(v.getContext(), BaseWeb.class);
                        intent.putExtra("web_url", link);
                        v.getContext().startActivity(intent);
                    }
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the ImageView returned by instantiateItem, so it is removed directly.
            container.removeView((View) object);
        }
    }
}
