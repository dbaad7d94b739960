/*
 * Shows a paged list of comments for one auction inside the goods detail screen. Each row has an
 * avatar, a formatted time, a user name, a title, text and a strip of thumbnails that opens
 * ImagePagerActivity. onAttach hands mHandler to the host GoodsDetailActivity, which posts message
 * 2 to ask for the next page. GetDataListData requests ten items for auction_id and inserts them
 * into AdaptList at lastposition. page and lastposition are shared by the request callbacks and
 * the handler, and every network response or error ends with mActivity.notifyFinish.
 * SecurityInfoFragment must be called on the instance before its view is built and its data
 * loaded.
 */
package com.android.wuxingqumai.fragment.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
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
import com.android.wuxingqumai.activity.GoodsDetailActivity;
import com.android.wuxingqumai.activity.ImagePagerActivity;
import com.android.wuxingqumai.adapt.MyDateViewHolder;
import com.android.wuxingqumai.fragment.BaseLazyFragment;
import com.android.wuxingqumai.model.auction.Orderts_HistoryData;
import com.android.wuxingqumai.model.auction.Orderts_HistoryDataCallback;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.LoginState;
import com.android.wuxingqumai.utils.MyLog;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.android.wuxingqumai.view.CustomViewpager;
import com.android.wuxingqumai.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class Fragment_Orderts_History extends BaseLazyFragment {
    private static final String ARG_PARAM1 = "param1";
    private String mParam1;
    private View view;
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    private FragmentActivity mcontext;
    private boolean networkConnected;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    /**
     * Logged-in member id, parsed in initView and left at 0 when LoginState has no id. This class
     * only logs it and does not send it with the request.
     */
    private int mid;
    private String token;
    /**
     * Backing list handed to the adapter in initRecycle. Each successful response reassigns this
     * field to a fresh list holding only the new page, and that list is what gets passed to
     * adapter.addData.
     */
    private ArrayList<Orderts_HistoryData.DataBean.ListBean> listdata = new ArrayList<>();
    private AdaptList adapter;
    /**
     * 1-based page number sent as "page". The handler raises it before a request, and it is
     * lowered again when a later page fails or the device is offline.
     */
    private int page = 1;
    /**
     * Number of rows already added, used as the insertion index for the next page. After two full
     * pages of 10 it is 20, so page 3 is inserted at index 20.
     */
    private int lastposition = 0;
    /**
     * This fragment's index inside viewpager, passed to setObjectForPosition in initView.
     */
    private int position;
    private CustomViewpager viewpager;
    private GoodsDetailActivity mActivity;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    private String auction_id;

    /**
     * Stores the pager, this fragment's index in it and the auction whose comments are listed.
     * These values live only in fields, so they must be set before initView runs and before any
     * request is made.
     */
    public void SecurityInfoFragment(CustomViewpager viewpager, int position, String auction_id) {
        this.position = position;
        this.viewpager = viewpager;
        this.auction_id = auction_id;
    }

    public static Fragment_BidHistory newInstance() {
        Fragment_BidHistory fragment = new Fragment_BidHistory();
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
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a GoodsDetailActivity, or this cast throws ClassCastException. Handing
        // it mHandler here is what lets the activity trigger paging.
        mActivity = (GoodsDetailActivity) activity;
        mActivity.setHandler1(mHandler);
    }

    @Override
    protected void initPrepare() {
        ReFreshData();
    }

    private void initRecycle() {
        //创建默认的线性LayoutManager
        adapter = new AdaptList(mcontext, listdata, "");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Nested scrolling is off. Paging comes from the activity's message to mHandler, not from
        // a scroll listener on this list.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    protected void initData() {
        // Page 1 is requested only when online. When offline, only GetDataNet mode 4 is applied,
        // and loading waits for a tap on click_resetnetwork.
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        if (networkConnected) {
            GetDataListData();
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_recycle_pastedturnover, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        // Any non-empty id must be numeric, or parseInt throws NumberFormatException. token is
        // user info entry 2 from LoginState.
        if (LoginState.getInstance().getid(mcontext) != null && !LoginState.getInstance().getid(mcontext).equals("")) {
            mid = Integer.parseInt(LoginState.getInstance().getid(mcontext));
            token = LoginState.getInstance().getUserInfo(mcontext, 2);
        }
        // Uses viewpager, when SecurityInfoFragment set one. A fragment recreated by the system
        // has none.
        if (viewpager != null) {
            viewpager.setObjectForPosition(view, position);
        }
        // Must follow ButterKnife.bind, because initRecycle uses the bound mRecyclerView.
        initRecycle();
        return view;
    }


    private void ReFreshData() {
    }

    @OnClick(R.id.click_resetnetwork)
    public void onClick() {
        // Retries with the current value of page, which may be above 1 after earlier paging.
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        GetDataListData();
    }

    private void GetDataListData() {
        // Connectivity is checked again on every call, so a connection lost after initData is
        // still caught here.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        HashMap<String, String> map = new HashMap<>();
        // Parameters are sent as strings, for example page "2", size "10" and the auction_id.
        map.put("page", page + "");
        map.put("size", 10 + "");
        map.put("auction_id", auction_id);
        MyLog.e("auction_id", auction_id);
        MyLog.e("mid", mid + "");
        // When offline, a later page is moved back and the activity's load-more is ended.
        if (networkConnected) {
            HttpUtils.get("http://www.auction-shop.example/api/auction/comment", map, new Orderts_HistoryDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A failed page 1 switches the views through GetDataNet mode 2. A failed later
                    // page is rolled back, so the next message 2 asks for it again: page 3 fails,
                    // page drops to 2, and the next message raises it back to 3.
                    mActivity.notifyFinish();
                    if (page == 1) {
                        ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                    } else {
                        page--;
                    }
                }

                @Override
                public void onResponse(Orderts_HistoryData response, int id) {
                    // Runs for every response, including a nonzero code.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    switch (response.getCode()) {
                        case 0:
                            listdata = new ArrayList<>();
                            if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                                for (int i = 0; i < response.getData().getList().size(); i++) {
                                    // Rows are copied with item type 3, the only type AdaptList
                                    // registers, so each one uses item_ordertoshare_ry.
                                    listdata.add(
                                            new Orderts_HistoryData.DataBean.ListBean(
                                                    3,
                                                    response.getData().getList().get(i).getId(),
                                                    response.getData().getList().get(i).getThumbs(),
                                                    response.getData().getList().get(i).getMid(),
                                                    response.getData().getList().get(i).getContent(),
                                                    response.getData().getList().get(i).getStar(),
                                                    response.getData().getList().get(i).getC_time(),
                                                    response.getData().getList().get(i).getUsername(),
                                                    response.getData().getList().get(i).getTitle(),
                                                    response.getData().getList().get(i).getPhoto()));
                                }
                                // Inserts the new page after the rows already shown. With
                                // lastposition 10 and a page of 4 items, the rows land at indexes
                                // 10 to 13 and lastposition becomes 14.
                                adapter.addData(lastposition, listdata);
                                lastposition = lastposition + response.getData().getList().size();
                                noData.setVisibility(View.GONE);
                                mActivity.notifyFinish();
                            } else {
                                // An empty page shows the no-data view only when no earlier rows
                                // are on screen.
                                if (lastposition == 0) {
                                    noData.setVisibility(View.VISIBLE);
                                }
                                mActivity.notifyFinish();
                            }
                            break;
                        // Any nonzero code leaves the list as it is and only ends the load.
                        default:
                            mActivity.notifyFinish();
                            break;
                    }
                }
            });
        } else {
            // When offline on page 1, the no-data view and its text are shown. On a later page,
            // page is rolled back and the activity's load is ended instead.
            if (page == 1) {
                noData.setVisibility(View.VISIBLE);
                noDataTv.setVisibility(View.VISIBLE);
            } else {
                page--;
                mActivity.notifyFinish();
            }
            ObjectUtils.toast(mcontext, "网络未连接");
        }
    }

    /**
     * Adapter with a single registered view type, 3, mapped to item_ordertoshare_ry. It keeps its
     * own FragmentActivity for screen metrics and image loading.
     */
    public class AdaptList extends BaseMultiItemQuickAdapter<Orderts_HistoryData.DataBean.ListBean, MyDateViewHolder> {
        private FragmentActivity mcontext;
        private String type;
        private int limitposition;

        public AdaptList(FragmentActivity context, List<Orderts_HistoryData.DataBean.ListBean> data, String type) {
            super(data);
            this.mcontext = context;
            this.type = type;
            addItemType(3, R.layout.item_ordertoshare_ry);
        }

        @Override
        protected void convert(MyDateViewHolder holder, Orderts_HistoryData.DataBean.ListBean mainlistdata) {
            // Only type 3 is bound. A row of any other type is left as inflated.
            switch (holder.getItemViewType()) {
                case 3:
                    // mContext here is the field inherited from BaseMultiItemQuickAdapter, not
                    // this class's mcontext.
                    ObjectUtils.photoCircle(mContext, mainlistdata.getPhoto(), (ImageView) holder.getView(R.id.toastpic_comsumer));
                    // c_time is a string of seconds. A non-numeric value makes parseInt throw. The
                    // value is multiplied as a long, so "1500000000" becomes 1500000000000 ms
                    // without int overflow, and the result is formatted in the device's default
                    // time zone.
                    int time = Integer.parseInt(mainlistdata.getC_time());
                    long msl = time * 1000L;
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String d = format.format(msl);
                    holder.setText(R.id.recently_day, d);
                    holder.setText(R.id.detail_phonenumber, d);
                    holder.setText(R.id.detail_phonenumber, mainlistdata.getUsername());
                    holder.setText(R.id.statement_title, mainlistdata.getTitle());
                    holder.setText(R.id.statement_content, mainlistdata.getContent());
                    NestFullListView tabrow = ((NestFullListView) holder.getView(R.id.main_fragment_grid_sort1));
                    DisplayMetrics dm = new DisplayMetrics();
                    // Fills dm with the window's display size. dm.widthPixels / 2 is half the
                    // screen width, for example 540 on a 1080 px display.
                    mcontext.getWindowManager().getDefaultDisplay().getMetrics(dm);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dm.widthPixels / 2, -1);
                    // Each thumbnail URL gets one item_detail_orderts_grid view, whose image is
                    // loaded through ObjectUtils.photo2.
                    tabrow.setAdapter(new NestFullListViewAdapter<String>(R.layout.item_detail_orderts_grid, mainlistdata.getThumbs()) {
                        @Override
                        public void onBind(int pos, String testBean, NestFullViewHolder holder) {
                            ObjectUtils.photo2(mcontext, testBean, (ImageView) holder.getView(R.id.item_grid_detail_like_img));
                        }
                    });
                    tabrow.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
                        @Override
                        public void onItemClick(NestFullListView nestFullListView, View view, int position) {
                            // Open the image viewer at the tapped thumbnail
                            Intent intent = new Intent(getActivity(), ImagePagerActivity.class);
                            Bundle bundle = new Bundle();
                            // The array is sized to the thumbnail list so that toArray fills it in
                            // order. The tapped index goes as image_currentid, so the viewer opens
                            // on that image.
                            String[] array = new String[mainlistdata.getThumbs().size()];
                            bundle.putStringArray("image_urls", mainlistdata.getThumbs().toArray(array));
                            intent.putExtras(bundle);
                            intent.putExtra("image_currentid", position);
                            startActivity(intent);
                        }
                    });
                    break;
            }
        }
    }

    // Message 2 from the activity loads the next page
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 2 is handled, and any other message is ignored.
            switch (msg.what) {
                case 2:
                    // page is advanced before the request and moved back if that page fails.
                    page++;
                    GetDataListData();
                    break;
            }
        }

    };
}
