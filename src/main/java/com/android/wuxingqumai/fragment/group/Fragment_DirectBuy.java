/*
 * Shows goods categories as tabs in a pager. On data load it requests the category list for the
 * current page over HTTP, and the callback rebuilds cat_list with a leading entry of id "0"
 * followed by the server's categories. The pager adapter reads cat_list directly, so each tab's
 * title and the id handed to its Fragment_DirectBuy_TabList come from the same list position.
 * Without a network connection it shows a toast, and the retry view as well on the first page.
 * Errors and non-zero response codes switch the progress and no-data views instead of the pager.
 */
package com.android.wuxingqumai.fragment.group;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.fragment.BaseLazyFragment;
import com.android.wuxingqumai.fragment.detail.Fragment_DirectBuy_TabList;
import com.android.wuxingqumai.model.group.DirectBuyData;
import com.android.wuxingqumai.model.group.DirectBuyDataCallback;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 直购
 */
public class Fragment_DirectBuy extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;

    private static final String ARG_PARAM1 = "param1";

    private FragmentActivity mcontext;
    private View view;
    private boolean networkConnected;
    private LayoutInflater inflater;
    private StaggeredGridLayoutManager mLayoutManager;

    private GroupFragmentPagerAdapters pagerAdapter;
    /**
     * Backing list for the pager adapter; it is cleared and refilled on every response with
     * non-null data, so once data has arrived index 0 is always the entry with id "0".
     */
    private ArrayList<DirectBuyData.DataBean> cat_list = new ArrayList<>();
    /**
     * Sent as the "page" query parameter; starts at 1 and is only incremented by
     * onLoadMoreRequested, and the value 1 decides whether the retry view and empty view are
     * shown.
     */
    private int page = 1;

    /**
     * Sets an empty argument Bundle, so getArguments() is non-null in onCreate.
     */
    public static Fragment_DirectBuy newInstance() {
        Fragment_DirectBuy fragment = new Fragment_DirectBuy();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Keeps the inflater and the activity; GetBDMain uses mcontext for the connectivity check
        // and toasts, so it relies on this having run first.
        this.inflater = inflater;
        view = inflater.inflate(R.layout.fragment_directbuy, container, false);
        mcontext = getActivity();
        // Fills the @BindView fields from the inflated layout; the response callback writes to
        // these views.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initPrepare() {
        initUI();
    }

    @Override
    protected void onInvisible() {


    }

    @Override
    protected void initData() {
        GetBDMain();
    }

    /**
     * Advances the page before requesting, e.g. page 1 becomes 2; the response still replaces
     * cat_list rather than appending to it.
     */
    @Override
    public void onLoadMoreRequested() {
        page++;
        GetBDMain();
    }

    private void initUI() {

    }

    private void GetBDMain() {
        // Connectivity is checked again for each request, so a later call can succeed after an
        // earlier offline one.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "http://www.mall.example/api/goods/category";
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        if (networkConnected) {
            HttpUtils.get(address, map, dataCallback);
        } else {

            // Only the first page switches to the retry view; on later pages the current views
            // stay and just the toast appears.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }
            ObjectUtils.toast(mcontext, "网络未连接");

        }
    }

    /**
     * Receives the parsed DirectBuyData for each request made by GetBDMain.
     */
    DirectBuyDataCallback dataCallback = new DirectBuyDataCallback() {


        @Override
        public void onError(Call call, Exception e, int id) {
            // Passes 2 to GetDataNet, the same value GetBDMain uses when offline, while onResponse
            // passes 1.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
        }

        @Override
        public void onResponse(DirectBuyData response, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);

            // Code 0 counts as success; any other code shows the no-data view and the server's
            // message.
            if (response.getCode() == 0) {

                // Null data on page 1 shows the empty view; null data on a later page leaves all
                // views as they were.
                if (response.getData() == null && page == 1) {
                    noData.setVisibility(View.VISIBLE);

                } else if (response.getData() != null) {
                    // Example: a response with three categories gives cat_list four entries, index
                    // 0 being the id "0" entry, so the pager shows four tabs and tab 0 asks for
                    // category "0".
                    cat_list.clear();
                    // leading "all" tab with category id 0
                    cat_list.add(new DirectBuyData.DataBean("0", "全部", "", "", "", "",""));
                    cat_list.addAll(response.getData());


                    // A new adapter is set only when the server list is non-empty; an empty list
                    // leaves cat_list holding just the id "0" entry and the pager keeps whatever
                    // adapter it had.
                    if (response.getData() != null && response.getData().size() > 0) {
                        pagerAdapter = new GroupFragmentPagerAdapters(getChildFragmentManager());
                        viewPager.setAdapter(pagerAdapter);
                        // The tabs are built from the adapter's getPageTitle values.
                        tabLayout.setupWithViewPager(viewPager);

                    }
                }

            }else {
                noData.setVisibility(View.VISIBLE);
                noDataTv.setVisibility(View.VISIBLE);
                noDataTv.setText(response.getMsg());

            }


        }
    };

    /**
     * Reads cat_list at call time; getCount, getItem and getPageTitle all index the same list, so
     * valid positions run from 0 to size minus 1.
     */
    private class GroupFragmentPagerAdapters extends FragmentPagerAdapter {

        public GroupFragmentPagerAdapters(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each tab fragment gets its position and its category id, e.g. position 0 gets id
            // "0".
            return Fragment_DirectBuy_TabList.newInstance(position, cat_list.get(position).getId());
        }

        @Override
        public int getCount() {
            return cat_list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return cat_list.get(position).getCatname();
        }
    }
}
