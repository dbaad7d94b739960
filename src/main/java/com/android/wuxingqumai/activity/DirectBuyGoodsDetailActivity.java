/*
 * Shows one directly bought product. The activity reads a "detailid" extra and fetches the product
 * over HTTP. On success it fills a thumbnail banner pager, price and points labels, a seller line,
 * and a two-page pager holding a detail web fragment and a comment fragment. The fetched
 * DirectBuyGoodsDetail is kept in mInfo, and the fragments are built from it, so the pager content
 * and the detail fragment exist only after a successful response. Failures and offline cases pass
 * the retry and progress views to ObjectUtils.GetDataNet, and buying requires a login before the
 * order confirmation screen opens.
 */
package com.android.wuxingqumai.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.mine.DirectBuyPayOrderActivity1;
import com.android.wuxingqumai.activity.mine.LoginActivity;
import com.android.wuxingqumai.adapt.BaseFragmentAdapter;
import com.android.wuxingqumai.adapt.GridDirectBuyGoodsDetaillikeAdapt;
import com.android.wuxingqumai.app.BaseActivity;
import com.android.wuxingqumai.fragment.BaseLazyFragment;
import com.android.wuxingqumai.fragment.detail.Fragment_Detail_DirectBuy_GoodsDetail_Comment;
import com.android.wuxingqumai.fragment.detail.Fragment_Detail_GoodsDetail_DetailWeb;
import com.android.wuxingqumai.fragment.detail.Fragment_DirectBuy_GoodsDetail_DetailWeb;
import com.android.wuxingqumai.model.detail.DirectBuyGoodsDetail;
import com.android.wuxingqumai.model.detail.DirectBuyGoodsDetailCallback;
import com.android.wuxingqumai.model.detail.MainDetail;
import com.android.wuxingqumai.utils.CommonUtils;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.LoginState;
import com.android.wuxingqumai.utils.MyLog;
import com.android.wuxingqumai.utils.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 类描述：商品详情Activity
 */
public class DirectBuyGoodsDetailActivity extends BaseActivity {
    @BindView(R.id.indicator)
    TextView indicator;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.click_resetnetwork_msg)
    TextView clickResetnetworkMsg;
    @BindView(R.id.click_resetnetwork_refresh)
    TextView clickResetnetworkRefresh;
    public LinearLayout clickResetnetwork;
    public RelativeLayout progress;
    @BindView(R.id.banner)
    RelativeLayout banner;
    @BindView(R.id.direct_goods_detail_money)
    TextView singleMoney;
    @BindView(R.id.direct_goods_detail_score)
    TextView singleScore;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.store_logo)
    ImageView storeLogo;
    @BindView(R.id.detail_title)
    TextView detailTitle;
    @BindView(R.id.title_type)
    TextView titleType;
    @BindView(R.id.store_msg)
    LinearLayout storeMsg;
    @BindView(R.id.detail_bottom_shouwan)
    LinearLayout detailBottomShouwan;
    @BindView(R.id.detail_bottom_buy)
    LinearLayout detailBottomBuy;
    @BindView(R.id.detail_bottom_shouwan_tv)
    TextView detailBottomShouwanTv;
    @BindView(R.id.direct_goods_detail_bottom_score)
    TextView totalScore;
    @BindView(R.id.direct_goods_detail_bottom_money)
    TextView totalMoney;
    @BindView(R.id.goods_list_item_add)
    TextView goods_list_item_add;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.line_tab_goods_detail)
    View lineTabDetail;
    @BindView(R.id.line_tab_comment)
    View lineTabComment;
    @BindView(R.id.tv_tab_goods_detail)
    TextView tvTabDetail;
    @BindView(R.id.tv_tab_comment)
    TextView tvTabComment;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_img)
    ImageView noDataImg;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.rl_tab_goods_detail)
    RelativeLayout tabDetail;
    @BindView(R.id.rl_tab_comment)
    RelativeLayout tabComment;
    /**
     * Holds the last successful response; setTabSelect and setupViewPager read its data, so both
     * need a response with code 0 first.
     */
    private DirectBuyGoodsDetail mInfo;
    private DirectBuyGoodsDetailActivity mcontext;
    private boolean networkConnected;
    private int type;
    private String spec = "";
    private String num = "1";
    private String common_id = "";
    private GridDirectBuyGoodsDetaillikeAdapt adapter_like;
    private String option = "";
    /**
     * Starts as the "detailid" intent extra and is replaced by the server's product id once data
     * arrives, so later refreshes and orders use that id.
     */
    private String detailid;
    private int join_common_id = 0;
    /**
     * storeid is set only when the response carries a store; before that, the store screen is
     * launched with the text "null", because null plus "" gives that string.
     */
    private String shareurl, sharecontent, sharethumb, bid, storeid;
    private BannerAdapt adapter_banner;
    /**
     * Backing list for BannerAdapt; AddData appends thumbs to it, so each banner page index maps
     * to one thumb entry.
     */
    private ArrayList<DirectBuyGoodsDetail.DataBean.ThumbsBean> Banner = new ArrayList<>();
    /**
     * Assigned in setupViewPager and then used by AddData, so it has to be built before AddData
     * runs.
     */
    private Fragment_DirectBuy_GoodsDetail_DetailWeb fragment1;
    private List<MainDetail.DataBean.GoodsItemBean> goodsItemBeen;
    private int goods_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct_buy_detail_goods_b);
        // Binding has to happen before initUI, which touches the pager and other bound views.
        ButterKnife.bind(this);
        mcontext = this;
        // initUI reads detailid from the intent and installs the banner adapter, and GetDetail and
        // its callback rely on both, hence this order.
        initUI();
        GetDetail(detailid);
    }

    private void initBanner() {
        adapter_banner = new BannerAdapt();
        pager.setAdapter(adapter_banner);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Runs on every scroll frame, so the counter follows the page being dragged; with
                // three thumbs, the first page formats the string with 1 and 3.
                String text = getString(R.string.viewpager_indicator, position + 1, pager.getAdapter().getCount());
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

    private void initUI() {
        ObjectUtils.StatusBarWhiteBg(mcontext, false);
        pager.setFocusable(true);
        pager.setFocusableInTouchMode(true);
        pager.requestFocus();
        // These two views are looked up by hand rather than bound, and they are the views that
        // ObjectUtils.GetDataNet is given on each network outcome.
        progress = (RelativeLayout) findViewById(R.id.progress);
        clickResetnetwork = (LinearLayout) findViewById(R.id.click_resetnetwork);
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        detailid = getIntent().getStringExtra("detailid");

        initBanner();
    }

    @OnClick({R.id.main_top_back, R.id.close, R.id.detail_bottom_buy,
            R.id.rl_tab_goods_detail, R.id.rl_tab_comment,
            R.id.store_msg, R.id.store_in, R.id.click_resetnetwork_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_top_back:
                finish();
                break;
            case R.id.close:
                mcontext.finish();
                break;
            case R.id.detail_bottom_buy://立即购买
                // Buying is gated on login; a logged-out user is sent to LoginActivity instead.
                if (LoginState.getInstance().isLogin(mcontext)) {
                    ToPay(type, 2);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.rl_tab_goods_detail://商品详情
                // The tab highlight is set by hand; pager index 0 is the detail fragment and 1 the
                // comment fragment, matching the order in setupViewPager.
                tvTabDetail.setTextColor(Color.RED);
                tvTabComment.setTextColor(Color.BLACK);
                lineTabDetail.setVisibility(View.VISIBLE);
                lineTabComment.setVisibility(View.INVISIBLE);
                mViewPager.setCurrentItem(0);
                break;
            case R.id.rl_tab_comment://评论
                tvTabDetail.setTextColor(Color.BLACK);
                tvTabComment.setTextColor(Color.RED);
                lineTabDetail.setVisibility(View.INVISIBLE);
                lineTabComment.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(1);
                break;
            case R.id.store_msg:
            case R.id.store_in:
                // Both the seller row and the store entry control open the same store screen,
                // keyed by storeid.
                Intent i = new Intent(mcontext, BaseObject.class);
                i.putExtra("title", "店铺详情");
                i.putExtra("need_id", storeid + "");
                startActivity(i);
                break;
            case R.id.click_resetnetwork_refresh://点击刷新
                // Passes state 3 to GetDataNet, then re-requests the product with the current
                // detailid.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                GetDetail(detailid);
                break;
        }
    }

    /**
     * 切换面板选择
     */
    public void setTabSelect(int index) {

        // Swaps a single fragment into the frament container instead of using the pager; mInfo
        // must already hold data, because getData is read from it.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        switch (index) {
            case 0:
                transaction.replace(R.id.frament,
                        Fragment_Detail_GoodsDetail_DetailWeb.newInstance(mInfo.getData().getContent()));
                break;
            case 1:
                transaction.replace(R.id.frament,
                        Fragment_Detail_DirectBuy_GoodsDetail_Comment.newInstance(mInfo.getData().getId()+""));
                break;
        }
        transaction.commit();
    }

    private void setupViewPager() {
        // The fragment order fixes the pager indices used by the tab clicks: 0 for the detail
        // content, 1 for comments keyed by the product id as text.
        ArrayList<BaseLazyFragment> mFragments = new ArrayList<>();
        fragment1 = Fragment_DirectBuy_GoodsDetail_DetailWeb.newInstance(mInfo.getData().getContent());
        //评论
        Fragment_Detail_DirectBuy_GoodsDetail_Comment fragment2 = Fragment_Detail_DirectBuy_GoodsDetail_Comment.newInstance(mInfo.getData().getId()+"");

        mFragments.add(fragment1);
        mFragments.add(fragment2);
        BaseFragmentAdapter adapter = new BaseFragmentAdapter
                (getSupportFragmentManager(), mFragments);
        // Each successful response builds a new adapter and new fragments, so a refresh replaces
        // both pages rather than updating them.
        mViewPager.setAdapter(adapter);
    }


    private void ToPay(int typeid, int check) {
        Intent intent = new Intent(this, PayActivity.class);
        // Goes on to order confirmation only while goodsItemBeen is null.
        if (goodsItemBeen == null) {
            ToFirmOrder(detailid);
        }

    }

    /**
     * 确认订单
     */
    private void ToFirmOrder(String detailId) {
        Intent intent_address = new Intent(mcontext, DirectBuyPayOrderActivity1.class);
        intent_address.putExtra("detailid", detailId);
        // Quantity is fixed at one; the confirmation screen receives only the product id and this
        // count.
        intent_address.putExtra("qty", 1);

        startActivity(intent_address);
    }

    private void GetDetail(String id) {
        // Connectivity is checked again on each call, so a retry after reconnecting takes the
        // network path.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String url = "https://www.shop.example/api/goods/show?id=" + id;
        MyLog.e("ddd地址", url);
        // When offline, no request is sent: the retry view gets state 4 and a toast reports that
        // the network is not connected.
        if (networkConnected) {
            HttpUtils.get(url, null, dataCallback);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            ObjectUtils.toast(mcontext, "网络未连接");
        }
    }

    //加载数据
    DirectBuyGoodsDetailCallback dataCallback = new DirectBuyGoodsDetailCallback() {

        @Override
        public void onError(Call call, Exception e, int id) {
            // Any request failure passes state 2 to GetDataNet, where the refresh control can
            // start a new request.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
        }

        @Override
        public void onResponse(DirectBuyGoodsDetail response, int id) {
            // A code of 0 marks success; any other code shows the no-data panel with the server's
            // msg text.
            if (response.getCode() == 0) {
                //加载
                mInfo = response;
                // setupViewPager has to run before AddData, since it creates fragment1, which
                // AddData passes the recommendation list to.
                setupViewPager();
                AddData(response);
                String price = response.getData().getPrice();

                shareurl = response.getData().getUrl();
                sharecontent = response.getData().getShare_content();
                sharethumb = response.getData().getThumb();
                // State 1 is handed to GetDataNet only after the views are filled.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            } else {
                noData.setVisibility(View.VISIBLE);
                noDataTv.setText(response.getMsg());
                noDataTv.setVisibility(View.VISIBLE);
            }
        }
    };

    private void AddData(DirectBuyGoodsDetail response) {
        if (response.getData().getStore() != null) {
            bid = response.getData().getStore().getId();
        }

        goods_id = response.getData().getId();
        // Keeps the server id as text for later refresh and order calls; for example, id 42
        // becomes "42".
        detailid = response.getData().getId() + "";
        String price = response.getData().getPrice();
        String score = response.getData().getScore();
        singleMoney.setText("¥" + price);
        singleScore.setText(score + "积分");
        totalMoney.setText("¥" + price);
        totalScore.setText(score + "积分");
        String titleName = response.getData().getName();
        // The name is prefixed with a fixed run of spaces, so it starts indented within the title
        // view.
        detailTitle.setText("                 " + titleName);
        // After both price labels are set, the helper decides from the price text whether the
        // single price and the add label are shown.
        CommonUtils.SetPriceViewHideOrVisible(singleMoney, goods_list_item_add, price);
        fragment1.setTJ_List(response.getData().getTj_list());
        // With no thumbs, the whole banner block is hidden; otherwise the thumbs are appended and
        // the pager is redrawn, since the adapter reads the Banner list directly.
        if (response.getData().getThumbs() != null && response.getData().getThumbs().size() > 0) {
            Banner.addAll(response.getData().getThumbs());
            adapter_banner.notifyDataSetChanged();
        } else {
            banner.setVisibility(View.GONE);
        }

        if (response.getData().getStore() != null) {
            storeMsg.setVisibility(View.VISIBLE);
            storeid = response.getData().getStore().getId();
            ObjectUtils.photo(mcontext, response.getData().getStore().getLogo(), storeLogo);
            String storename = response.getData().getStore().getName();
            SpannableString msp = new SpannableString("本商品由" + storename + "提供及负责发货，并提供售后服务。");
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
            // Colours only the store name red: the span starts after the four-character prefix, so
            // for a name of "ABC" it covers indices 4 to 7, end exclusive.
            msp.setSpan(foregroundColorSpan, "本商品由".length(), "本商品由".length() + storename.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            storeName.setText(msp);
        } else {
            storeMsg.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Pages come straight from Banner; each page inflates a new banner item and loads that thumb's
     * image source into it.
     */
    private class BannerAdapt extends PagerAdapter {
        @Override
        public int getCount() {
            return Banner.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the inflated view itself as the page key, so an identity
            // comparison is enough here.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View itemView = getLayoutInflater().inflate(R.layout.item_fragment_banner, null);
            ImageView photoview = (ImageView) itemView.findViewById(R.id.imageView1);
            ObjectUtils.photo2(mcontext, Banner.get(position).getSrc(), photoview);
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages beyond the ViewPager's off-screen limit are removed here and inflated again by
            // instantiateItem when revisited.
            container.removeView((View) object);
        }
    }
}
