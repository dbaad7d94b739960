/*
 * Pages through a list of image URLs, one full-size ImageView per page, and shows a position
 * counter such as 2/5. A missing array becomes empty, so the pager has no pages instead of failing
 * on urls.length. Each page view is created on demand, added to the container, and removed when
 * the pager discards it. Tapping any image closes the screen.
 */
package com.android.wuxingqumai.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.app.BaseActivity;
import com.android.wuxingqumai.utils.ObjectUtils;

/**
 * Full-screen viewer for review photos: extras "image_urls" (String[]) and "image_currentid" (the
 * page shown first). A tap closes it.
 */
public class ImagePagerActivity extends BaseActivity {
    private String[] urls;
    private TextView indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        urls = getIntent().getStringArrayExtra("image_urls");
        if (urls == null) {
            urls = new String[0];
        }
        indicator = (TextView) findViewById(R.id.indicator);
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so an identity
                // comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(ImagePagerActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ObjectUtils.photo(ImagePagerActivity.this, urls[position], image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + urls.length);
            }
        });
        int current = getIntent().getIntExtra("image_currentid", 0);
        pager.setCurrentItem(current);
        // Sets the counter for the starting page; onPageSelected updates it on later selections.
        // Math.min keeps the shown number inside the list: current 7 with five URLs gives 5/5, and
        // an empty list gives 0/0.
        indicator.setText((Math.min(current, urls.length - 1) + 1) + "/" + urls.length);
    }
}
