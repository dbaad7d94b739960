/*
 * Shows a swipeable image banner for one goods item, built from a MainDetail passed in through the
 * arguments. The factory stores the model in the fragment's Bundle, and onCreate reads it back.
 * initView inflates the layout, binds the views and builds the pager adapter; initData then copies
 * the item's thumbnail strings into the shared Banner list and notifies the adapter. The inner
 * adapter reads that list directly, so any change to the list must be followed by
 * notifyDataSetChanged. A page indicator text is refreshed as the pager scrolls.
 */
package com.android.wuxingqumai.fragment.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.fragment.BaseLazyFragment;
import com.android.wuxingqumai.model.detail.MainDetail;
import com.android.wuxingqumai.utils.ObjectUtils;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link Fragment_Detail_Goods#newInstance} factory method to
 * create an instance of this fragment.
 */
public class Fragment_Detail_Goods extends BaseLazyFragment {

    private int detailid;
    private int type;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM3 = "param3";
    private BannerAdapt adapter_banner;
    private boolean networkConnected;
    private FragmentActivity mcontext;
    private String storeid;
    private View view;
    /**
     * Backing list for BannerAdapt; getCount and instantiateItem read it directly, so the pager
     * shows no pages until GetDetailData fills it.
     */
    private ArrayList<String> Banner = new ArrayList<>();
    /**
     * Kept from initView so the adapter can inflate page views later.
     */
    private LayoutInflater inflater;
    @BindView(R.id.pager)
    ViewPager pager;
    private MainDetail response;
    @BindView(R.id.top)
    ImageView top;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;
    @BindView(R.id.indicator)
    TextView indicator;

    public Fragment_Detail_Goods() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment Fragment_Detail_Goods.
     */
    public static Fragment_Detail_Goods newInstance(MainDetail param1,int iskaipin) {
        Fragment_Detail_Goods fragment = new Fragment_Detail_Goods();
        Bundle args = new Bundle();
        // The model must be Serializable to go into the Bundle; the system rebuilds the fragment
        // with these same arguments when it recreates it.
        args.putSerializable(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM3,iskaipin);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments response stays null, yet GetDetailData requires it to be set.
            response= (MainDetail) getArguments().getSerializable(ARG_PARAM1);
        }

    }

    @Override
    protected void initPrepare() {

    }

    //初始化布局
    private void initLayout() {
        initBanner();
    }

    private void initBanner() {
        adapter_banner = new BannerAdapt();
        // The adapter is attached while Banner is still empty; pages appear once GetDetailData
        // notifies it.
        pager.setAdapter(adapter_banner);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled fires repeatedly during a drag and reports the left-hand visible
                // page, so the label can change before a swipe settles; on the third of five
                // images it passes 3 and 5 to the format string.
                CharSequence text = getString(R.string.viewpager_indicator,
                        position + 1, pager.getAdapter().getCount());
                indicator.setText(text);
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
        GetDetailData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        view = inflater.inflate(R.layout.activity_refund_detail, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        initLayout();
        return view;
    }

    /**
     * 获取详情数据
     */

    private void GetDetailData() {
        // Depends on response from onCreate and on adapter_banner built in initView, so initView
        // must have run before this.
        type = response.getData().getTypeid();
        detailid = response.getData().getId();
        String team_price = response.getData().getTeam_price();
        SpannableString msp = new SpannableString("￥" + team_price);
        //设置货币单位字体大小
        msp.setSpan(new AbsoluteSizeSpan(13, true), 0, 1, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        // Null or empty thumbs leave the banner empty; otherwise the strings are appended, not
        // replaced, so a second call adds them again.
        if (response.getData().getThumbs() != null && response.getData().getThumbs().size() > 0) {
            Banner.addAll(response.getData().getThumbs());
            adapter_banner.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.close, R.id.top})
    public void onClick(View view) {
        switch (view.getId()) {
            // Closing ends the hosting activity, not just this fragment.
            case R.id.close:
                mcontext.finish();
                break;
        }
    }


    private class BannerAdapt extends PagerAdapter {
        @Override
        public int getCount() {
            return Banner.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent and added by hand; the view itself is returned as the page
            // key, which isViewFromObject matches by identity.
            View view = inflater.inflate(R.layout.item_fragment_banner, null);
            ImageView photoview = (ImageView) view.findViewById(R.id.imageView1);
            // Passes the string at this position and the page's ImageView to ObjectUtils.photo2.
            ObjectUtils.photo2(mcontext, Banner.get(position), photoview);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes exactly the view that instantiateItem returned for this page.
            container.removeView((View) object);
        }

    }
}
