/*
 * Shows a tabbed pager screen whose tabs and fragments depend on the integer extra "tabsort_type",
 * and the extra "tabsort_id" picks the page shown first. onCreate sets the title and calls
 * GETSortData. GETSortData fills one of four lists, either from JSON cached on disk (types 0 to 2)
 * or from fixed pairs of label and id, and then calls initUI. initUI attaches a pager adapter and
 * links the TabLayout to it. The adapters read those same lists on every call, so the lists must
 * be filled before initUI runs. For type 2 a grid popup lists the same categories and jumps the
 * pager to the tapped one, and lastPosition is shared between page scrolling and the grid's
 * highlight.
 */
package com.android.wuxingqumai.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.app.BaseActivity;
import com.android.wuxingqumai.cache.DiskLruCacheHelper;
import com.android.wuxingqumai.fragment.group.Fragment_Orderts_History2;
import com.android.wuxingqumai.fragment.group.Fragment_TabBrandList;
import com.android.wuxingqumai.fragment.group.Fragment_TabKillList;
import com.android.wuxingqumai.fragment.group.Fragment_TabNationList;
import com.android.wuxingqumai.fragment.group.Fragment_TabSearchList;
import com.android.wuxingqumai.fragment.member.Fragment_Mine_CollectGoods;
import com.android.wuxingqumai.fragment.member.Fragment_Mine_CollectStore;
import com.android.wuxingqumai.fragment.member.Fragment_Mine_Coupon;
import com.android.wuxingqumai.fragment.member.Fragment_Mine_DirectBuy_Order;
import com.android.wuxingqumai.fragment.member.Fragment_Mine_MerVoucher;
import com.android.wuxingqumai.fragment.member.Fragment_Mine_Message;
import com.android.wuxingqumai.fragment.member.Fragment_Mine_Order;
import com.android.wuxingqumai.fragment.member.Fragment_Mine_Team;
import com.android.wuxingqumai.model.MainTabData;
import com.android.wuxingqumai.model.group.MainSearchDataTotal;
import com.android.wuxingqumai.model.group.MainSearchSortData;
import com.android.wuxingqumai.model.group.SortBrandData;
import com.android.wuxingqumai.model.group.SortNationData;
import com.android.wuxingqumai.utils.GsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainTab extends BaseActivity {
    @BindView(R.id.sort_list)
    ImageView sortList;
    @BindView(R.id.sort_tab)
    TabLayout sortTab;
    @BindView(R.id.sort_viewpager)
    ViewPager sortViewpager;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.gridView_sort)
    GridView gridView_sort;
    @BindView(R.id.pop_sort)
    LinearLayout popSort;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.click_resetnetwork_msg)
    TextView clickResetnetworkMsg;

    /**
     * Holds the most recent instance. It is replaced on every onCreate and cleared when that
     * instance is destroyed.
     */
    public static MainTab intance = null;
    /**
     * When true, the back view and the back key finish this screen with RESULT_OK and an empty
     * Intent.
     */
    public boolean isupdate;
    /**
     * Source lists for the pager. Types 0, 1 and 2 each use their own list, and types 3 to 11 use
     * names. For each type, one list supplies the page count, the titles and the per-page fragment
     * arguments.
     */
    public ArrayList<SortBrandData.DataBean.ListBean> mSortListdata_dapai = new ArrayList<>();
    public ArrayList<SortNationData.Nationdata> mSortListdata_nation = new ArrayList<>();
    public ArrayList<MainSearchDataTotal> mSortListdata_search = new ArrayList<>();
    /**
     * Category tree passed whole to every search-list fragment; it is filled only when sort_type
     * is "0".
     */
    private List<MainSearchSortData.DataBean> mListSort = new ArrayList<>();
    private ArrayList<MainTabData> names = new ArrayList<>();

    private MainTab mcontext;
    /**
     * Chooses the title, how tabs are filled, the tab mode and the adapter. It defaults to 0, the
     * brand list, when the extra is missing.
     */
    private int tabsort_type;
    /**
     * Page index selected once the pager is built, read from "tabsort_id" and defaulting to the
     * first page.
     */
    private int haitaocity;
    private MyFragmentPagerAdapter4 pagerAdapter4;
    /**
     * Index of the page being scrolled or tapped in the grid; the grid uses it to colour the
     * selected item.
     */
    private int lastPosition = 0;
    private MyFragmentPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintab);
        ButterKnife.bind(this);
        mcontext = this;
        intance = this;
        // Both extras are read before GETSortData, because that method and both adapters switch on
        // tabsort_type.
        tabsort_type = getIntent().getIntExtra("tabsort_type", 0);
        haitaocity = getIntent().getIntExtra("tabsort_id", 0);
        // Types outside 0 to 11 set no title but still go through GETSortData and initUI.
        switch (tabsort_type) {
            case 0:
                initTitle(0, "品牌团");
                break;
            case 1:
                initTitle(0, "海淘团");
                break;
            case 2:
                initTitle(0, "商品列表");
                break;
            case 3:
                initTitle(0, "秒杀团");
                break;
            case 4:
                initTitle(0, getString(R.string.app_mine_keyname));
                break;
            case 5:
                initTitle(0, "我的团");
                break;
            case 6:
                initTitle(0, "我的收藏");
                break;
            case 7:
                initTitle(0, "我的优惠券");
                break;
            case 8:
                initTitle(0, "我的订单");
                break;
            case 9:
                initTitle(0, "我的商家券");
                break;
            case 10:
                initTitle(0, "消息");
                break;
            case 11:
                initTitle(0, "我的晒单");
                break;
            default:
                break;
        }
        // Must run after ButterKnife.bind, since it touches the bound tab layout and progress
        // views, and it ends by building the pager.
        GETSortData();
    }

    /**
     * Adapter for every type except 4. Count, title and fragment all read the list chosen by
     * tabsort_type, so a given position refers to the same entry in all three methods.
     * FragmentPagerAdapter keeps each created fragment attached once made.
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        private HashMap<String, Fragment> fragment_mine_order = new HashMap<>();

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            // Type 4 has no case because initUI gives it MyFragmentPagerAdapter4.
            switch (tabsort_type) {
                case 0:
                    // Each brand page gets the category id and its end time from the cached brand
                    // data.
                    fragment = Fragment_TabBrandList.newInstance(mSortListdata_dapai.get(position).getId(), mSortListdata_dapai.get(position).getEnd_time());
                    break;
                case 1:
                    fragment = Fragment_TabNationList.newInstance(mSortListdata_nation.get(position).getId(), mSortListdata_nation.get(position).getThumb());
                    break;
                case 2:
                    // Passes the page index, the category id for that tab, and the full mListSort
                    // tree.
                    fragment = Fragment_TabSearchList.newInstance(position, mSortListdata_search.get(position).getId(), mListSort);
                    break;
                case 3:
                    // For type 3 the id is a query fragment such as "&time=now" for the first tab.
                    fragment = Fragment_TabKillList.newInstance(names.get(position).getId());
                    break;
                case 5:
                    fragment = Fragment_Mine_Team.newInstance(names.get(position).getId());
                    break;
                case 6:
                    // Type 6 has exactly two tabs: position 0 is goods and position 1 is stores.
                    fragment = (position == 0) ? Fragment_Mine_CollectGoods.newInstance() : Fragment_Mine_CollectStore.newInstance();
                    break;
                case 7:
                    fragment = Fragment_Mine_Coupon.newInstance(names.get(position).getId());
                    break;
                case 8:
                    fragment = Fragment_Mine_DirectBuy_Order.newInstance(names.get(position).getId());
                    break;
                case 9:
                    fragment = Fragment_Mine_MerVoucher.newInstance(names.get(position).getId());
                    break;
                case 10:
                    fragment = Fragment_Mine_Message.newInstance(names.get(position).getId());
                    break;
                case 11:
                    // Type 11 position 0 shows the history list; position 1 shows the order list
                    // with the fixed argument "4".
                    fragment = (position == 0) ? Fragment_Orderts_History2.newInstance() : Fragment_Mine_Order.newInstance("4");
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Types 3 to 11 all count the fixed names list, which GETSortData filled.
            int size = 0;
            switch (tabsort_type) {
                case 0:
                    size = mSortListdata_dapai.size();
                    break;
                case 1:
                    size = mSortListdata_nation.size();
                    break;
                case 2:
                    size = mSortListdata_search.size();
                    break;
                default:
                    size = names.size();
                    break;
            }
            return size;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String catname = "";
            switch (tabsort_type) {
                case 0:
                    catname = mSortListdata_dapai.get(position).getCatname();
                    break;
                case 1:
                    catname = mSortListdata_nation.get(position).getCatname();
                    break;
                case 2:
                    catname = mSortListdata_search.get(position).getCatname();
                    break;
                default:
                    catname = names.get(position).getName();
                    break;
            }
            return catname;
        }
    }


    /**
     * Adapter used only for type 4. FragmentStatePagerAdapter saves the state of off-screen pages
     * and destroys them. Each page is an order list filtered by the id from names, for example
     * "100" for the second tab.
     */
    class MyFragmentPagerAdapter4 extends FragmentStatePagerAdapter {

        private HashMap<String, Fragment> fragment_mine_order = new HashMap<>();

        public MyFragmentPagerAdapter4(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            return Fragment_Mine_Order.newInstance(names.get(position).getId());
        }

        @Override
        public int getCount() {
            return names.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return names.get(position).getName();
        }

    }

    /**
     * Fills the source list for the current type and sets the tab mode. Cached types hide the
     * progress view only when their cache entry is non-empty; otherwise the list stays empty, the
     * pager gets zero pages and progress stays visible.
     */
    private void GETSortData() {

        try {
            // Any IOException from the cache shows the no-data view, and the pager is still
            // built.
            DiskLruCacheHelper helper = new DiskLruCacheHelper(mcontext);
            switch (tabsort_type) {
                case 0:
                    // Cached category lists vary in length, so their tabs scroll instead of
                    // sharing the width.
                    sortTab.setTabMode(TabLayout.MODE_SCROLLABLE);
                    // The list is cleared before filling so that a repeat call does not double the
                    // tabs.
                    mSortListdata_dapai.clear();
                    String cache_dapai = helper.getAsString("cache_home_sortdata_dapai");
                    if (!TextUtils.isEmpty(cache_dapai)) {
                        SortBrandData banner = GsonUtils.parseJSON(cache_dapai, SortBrandData.class);
                        mSortListdata_dapai.addAll(banner.getData().getList());
                        progress.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    sortTab.setTabMode(TabLayout.MODE_SCROLLABLE);
                    mSortListdata_nation.clear();
                    String cache_nation = helper.getAsString("cache_home_sortdata_nation");
                    if (!TextUtils.isEmpty(cache_nation)) {
                        SortNationData banner = GsonUtils.parseJSON(cache_nation, SortNationData.class);
                        mSortListdata_nation.addAll(banner.getData());
                        progress.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    sortTab.setTabMode(TabLayout.MODE_SCROLLABLE);
                    String cache_sort = helper.getAsString("cache_home_sortdata_search");
                    String sort_type = getIntent().getStringExtra("sort_type");
                    // Tab 0 is always an "all" entry whose id is sort_type itself, whatever the
                    // cache holds.
                    mSortListdata_search.add(new MainSearchDataTotal(sort_type, "全部"));
                    switch (sort_type) {
                        // With sort_type "0" and three cached categories, mSortListdata_search
                        // ends with four entries: "全部" first, then the three categories in cache
                        // order.
                        case "0"://全部
                            if (!TextUtils.isEmpty(cache_sort)) {
                                MainSearchSortData banner = GsonUtils.parseJSON(cache_sort, MainSearchSortData.class);
                                mListSort.add(new MainSearchSortData.DataBean(sort_type, "全部"));
                                mListSort.addAll(banner.getData());
                                for (int i = 0; i < banner.getData().size(); i++) {
                                    mSortListdata_search.add(new MainSearchDataTotal(banner.getData().get(i).getId(), banner.getData().get(i).getCatname()));
                                }
                                progress.setVisibility(View.GONE);
                            }
                            break;
                        // Any other sort_type, for example "5", adds the sub-categories of the
                        // top-level category whose id equals "5" after the "全部" entry. If no id
                        // matches, only that one tab remains.
                        default://部分
                            if (!TextUtils.isEmpty(cache_sort)) {
                                MainSearchSortData banner = GsonUtils.parseJSON(cache_sort, MainSearchSortData.class);
                                for (int i = 0; i < banner.getData().size(); i++) {
                                    if (banner.getData().get(i).getId().equals(sort_type)) {
                                        List<MainSearchSortData.DataBean.SubBeanX> sub = banner.getData().get(i).getSub();
                                        for (int j = 0; j < sub.size(); j++) {
                                            mSortListdata_search.add(new MainSearchDataTotal(sub.get(j).getId(), sub.get(j).getCatname()));
                                        }
                                    }
                                }
                                progress.setVisibility(View.GONE);
                            }
                            break;
                    }
                    // Only type 2 shows the sort_list button, which opens the category grid in
                    // onClick.
                    sortList.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    // Fixed tab sets are short, so the tabs share the bar width instead of
                    // scrolling.
                    sortTab.setTabMode(TabLayout.MODE_FIXED);
                    progress.setVisibility(View.GONE);
                    names.add(new MainTabData("正在抢购", "&time=now"));
                    names.add(new MainTabData("即将开始", "&time=well"));
                    break;
                case 4:
                    progress.setVisibility(View.GONE);
                    sortTab.setTabMode(TabLayout.MODE_FIXED);
                    // Type 4 builds five tabs with ids "0", "100", "1", "2" and "3", which
                    // MyFragmentPagerAdapter4 hands to each order fragment.
                    names.add(new MainTabData("全部", "0"));
                    names.add(new MainTabData(getString(R.string.app_mine_keyname1), "100"));
                    names.add(new MainTabData(getString(R.string.app_mine_keyname2), "1"));
                    names.add(new MainTabData(getString(R.string.app_mine_keyname3), "2"));
                    names.add(new MainTabData("待付款", "3"));
                    break;
                case 5:
                    progress.setVisibility(View.GONE);
                    sortTab.setTabMode(TabLayout.MODE_FIXED);
                    names.add(new MainTabData("全部", "0"));
                    names.add(new MainTabData("拼团中", "1"));
                    names.add(new MainTabData("已成团", "10"));
                    names.add(new MainTabData("拼团失败", "2"));
                    break;
                case 6:
                    progress.setVisibility(View.GONE);
                    sortTab.setTabMode(TabLayout.MODE_FIXED);
                    names.add(new MainTabData("商品", "0"));
                    names.add(new MainTabData("店铺", "1"));
                    break;
                case 7:
                    progress.setVisibility(View.GONE);
                    sortTab.setTabMode(TabLayout.MODE_FIXED);
                    names.add(new MainTabData("未使用", "1"));
                    // The id "2|3" is passed unchanged to the coupon fragment for the second tab.
                    names.add(new MainTabData("已使用/已过期", "2|3"));
                    break;
                case 8:
                    progress.setVisibility(View.GONE);
                    // Type 8 has six tabs, so it scrolls like the cached types; tabsort_id 2, for
                    // example, opens on "待发货".
                    sortTab.setTabMode(TabLayout.MODE_SCROLLABLE);
                    names.add(new MainTabData("全部", "0"));
                    names.add(new MainTabData("待付款", "100"));
                    names.add(new MainTabData("待发货", "101"));
                    names.add(new MainTabData("待收货", "102"));
                    names.add(new MainTabData("已完成", "110"));
                    names.add(new MainTabData("取消", "111"));
                    break;
                case 9:
                    progress.setVisibility(View.GONE);
                    sortTab.setTabMode(TabLayout.MODE_SCROLLABLE);
                    names.add(new MainTabData("全部", "0"));
                    names.add(new MainTabData("未使用", "1"));
                    names.add(new MainTabData("已使用", "2"));
                    names.add(new MainTabData("已过期", "3"));
                    break;
                case 10:
                    sortTab.setTabMode(TabLayout.MODE_FIXED);
                    progress.setVisibility(View.GONE);
                    names.add(new MainTabData("消息", "0"));
                    names.add(new MainTabData("公告", "1"));
                    break;
                case 11:
                    sortTab.setTabMode(TabLayout.MODE_FIXED);
                    progress.setVisibility(View.GONE);
                    names.add(new MainTabData("我的晒单", "0"));
                    names.add(new MainTabData("待晒单", "1"));
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
            progress.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
        }
        // Runs even after an IOException, so the pager is built with whatever the list holds,
        // possibly nothing.
        initUI();
    }

    /**
     * Attaches the adapter for the current type, links the tabs and selects the starting page. It
     * must follow GETSortData, because the adapters read the lists immediately.
     */
    private void initUI() {
        switch (tabsort_type) {
            case 4:
                pagerAdapter4 = new MyFragmentPagerAdapter4(getSupportFragmentManager());
                sortViewpager.setAdapter(pagerAdapter4);
                break;
            default:
                pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
                sortViewpager.setAdapter(pagerAdapter);
                break;
        }
        // setupWithViewPager takes its tab titles from the adapter, so the adapter has to be set
        // first.
        sortTab.setupWithViewPager(sortViewpager);
        // ViewPager clamps an index beyond the page range to the last page, so a large tabsort_id
        // opens the final tab.
        sortViewpager.setCurrentItem(haitaocity);
        sortViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled reports the leftmost visible page, so lastPosition follows swipes
                // and the grid opens with the current tab highlighted.
                lastPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * One handler for the grid popup. sort_list opens it, and close and close_img hide it.
     */
    @OnClick({R.id.sort_list, R.id.close, R.id.click_resetnetwork, R.id.close_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sort_list:
                popSort.setVisibility(View.VISIBLE);
                // A new adapter is made on each opening over mSortListdata_search itself, so grid
                // position n and pager page n are the same category.
                GridSearchSortAdapt adapter_gridsort = new GridSearchSortAdapt(mSortListdata_search);
                gridView_sort.setAdapter(adapter_gridsort);
                gridView_sort.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // setSeclection writes the shared lastPosition; setCurrentItem then moves
                        // the pager, and its scroll callbacks update lastPosition again.
                        adapter_gridsort.setSeclection(position);
                        adapter_gridsort.notifyDataSetChanged();
                        sortViewpager.setCurrentItem(position);
                        popSort.setVisibility(View.GONE);
                    }
                });
                break;
            case R.id.close:
                popSort.setVisibility(View.GONE);
                break;
            case R.id.close_img:
                popSort.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Grid adapter for the category popup. It shows each entry's catname and highlights the entry
     * at lastPosition.
     */
    private class GridSearchSortAdapt extends BaseAdapter {

        private ArrayList<MainSearchDataTotal> listdata;

        public GridSearchSortAdapt(ArrayList<MainSearchDataTotal> listdata) {
            this.listdata = listdata;
        }

        public void setSeclection(int position) {
            lastPosition = position;
        }

        @Override
        public int getCount() {
            return listdata.size();
        }

        /**
         * The click listener works from position alone, so neither getItem nor getItemId is used
         * to look up data.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A fresh row is inflated on every call instead of reusing convertView, so each redraw
            // rebuilds every item.
            View view = getLayoutInflater().inflate(R.layout.item_main_type_sort, null);
            TextView tv_sort = (TextView) view.findViewById(R.id.tv_sort);
            tv_sort.setText(listdata.get(position).getCatname());
            // The entry matching lastPosition gets the highlight colour, and every other entry
            // gets the plain one.
            if (lastPosition == position) {
                tv_sort.setTextColor(Color.parseColor("#FF2741"));
            } else {
                tv_sort.setTextColor(Color.parseColor("#5a5a5a"));
            }
            return view;
        }
    }

    /**
     * Handler for the back view. It does nothing while isupdate is false, its default.
     */
    @OnClick(R.id.back)
    public void onClick() {
        if (this.isupdate) {
            // The empty Intent carries no extras, so the caller only learns that the result is
            // RESULT_OK.
            Intent data = new Intent();
            setResult(Activity.RESULT_OK, data);
            this.finish();
        }
        return;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While isupdate is set the back key finishes with RESULT_OK and the event is consumed.
        if (this.isupdate && keyCode == KeyEvent.KEYCODE_BACK) {
            Intent data = new Intent();
            setResult(Activity.RESULT_OK, data);
            this.finish();
            return true;
        } else {
            // Other keys, and back while isupdate is false, get the default handling.
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        // The field is cleared only if it still points here, since a newer instance's onCreate may
        // already have replaced it.
        if (intance == this) {
            intance = null;
        }
        super.onDestroy();
    }
}
